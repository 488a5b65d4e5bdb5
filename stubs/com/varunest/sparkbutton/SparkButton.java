/*
 * Small replacement for the SparkButton library (served by no registry here): a tap toggles the
 * checked state and reports it through onEvent; setChecked changes it without an event. Checked
 * draws red, unchecked grey; there is no animation.
 */
package com.varunest.sparkbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SparkButton extends ImageView {

    private boolean checked;
    private SparkEventListener listener;

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setChecked(false);
    }

    public void setEventListener(SparkEventListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setBackgroundColor(checked ? Color.rgb(0xE5, 0x39, 0x35) : Color.rgb(0xBD, 0xBD, 0xBD));
    }

    @Override
    public boolean performClick() {
        setChecked(!checked);
        // onEventAnimationStart and onEventAnimationEnd never fire here, unlike the library's
        // animated tap.
        if (listener != null)
            listener.onEvent(this, checked);
        return super.performClick();
    }
}

/*
 * Holds a process-wide network flag and shows a long Snackbar announcing a successful connection,
 * tinted with the theme's primary color.
 */
package com.ixbelia.fazalahmadchishti.videos.util;

import android.app.Application;
import android.graphics.Color;
import android.view.View;

import com.ixbelia.fazalahmadchishti.videos.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.snackbar.Snackbar;

public class BasicMethods extends Application {

    /**
     * Static, so it is shared by all callers; starts false.
     */
    public static boolean networkState =false;

    public static void displaySnackBarConnected(View view) {
        Snackbar snackbar = Snackbar
                .make(view, "Connected Successfully", Snackbar.LENGTH_LONG);


        View snackBarView = snackbar.getView();
        // Resolves colorPrimary from the view's theme, so the bar matches the current theme.
        snackBarView.setBackgroundColor(MaterialColors.getColor(snackBarView, R.attr.colorPrimary));
        snackbar.setActionTextColor(Color.WHITE);

        snackbar.show();
    }


}

/*
 * Stand-in for the YouTube Android Player API's view (served by no registry here): a player is not
 * rebuilt. initialize answers, once the caller's current step is over as the real service does,
 * with a player whose loadVideo only logs the id it was given; nothing is played.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        final YouTubePlayer player = new YouTubePlayer() {
            @Override
            public void loadVideo(String videoId) {
                Log.d("YouTubePlayer", "loadVideo " + videoId);
            }
        };
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // wasRestored is always false here; the library passes true when a player is
                // restored.
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }
}

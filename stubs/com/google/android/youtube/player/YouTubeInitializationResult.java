/*
 * Stand-in for the YouTube Android Player API's initialisation result (served by no registry
 * here). The stand-in player never fails; a recoverable result's dialog only names the result.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SERVICE_MISSING, INTERNAL_ERROR;

    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        // The library's dialog offers a way to recover; this one only shows the result's name.
        return new AlertDialog.Builder(activity).setMessage(name()).create();
    }
}

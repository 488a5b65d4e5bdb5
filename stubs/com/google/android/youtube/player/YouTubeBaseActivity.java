/*
 * Stand-in for the YouTube Android Player API (served by no registry here): the player's host
 * activity is a plain Activity.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}

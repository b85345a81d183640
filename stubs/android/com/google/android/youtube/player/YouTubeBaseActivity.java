/*
 * Stands in for the YouTube player, which is not served and needs the YouTube app: the plain
 * activity that hosts a YouTubePlayerView.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}

/*
 * Stands in for the YouTube player, which is not served and needs the YouTube app. The stand-in
 * never fails to initialize, so it hands out no value of this type.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}

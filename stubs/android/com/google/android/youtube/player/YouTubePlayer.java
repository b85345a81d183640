/*
 * Stands in for the YouTube player, which is not served and needs the YouTube app: it keeps the
 * cued video, whether it plays and where it is, and moves on with the clock while playing. No
 * picture or sound.
 */
package com.google.android.youtube.player;

import android.os.SystemClock;

/**
 * A class here, whereas the YouTube API declares YouTubePlayer as an interface; this stub also has
 * no loadVideo, no release and no setters for the playback or state listeners.
 */
public final class YouTubePlayer {

    /** Every video lasts this long: the stand-in has no service to ask. */
    static final int VIDEO_LENGTH_MILLIS = 10 * 60 * 1000;

    private String videoId;
    private int positionMillis;
    /** Uptime when playback last started from positionMillis; -1 while paused. */
    private long playingSince = -1;

    YouTubePlayer() {
    }

    public void cueVideo(String videoId, int startMillis) {
        this.videoId = videoId;
        playingSince = -1;
        positionMillis = clamp(startMillis);
    }

    public void play() {
        if (videoId != null && !isPlaying()) {
            positionMillis = getCurrentTimeMillis();
            playingSince = SystemClock.uptimeMillis();
        }
    }

    public void pause() {
        positionMillis = getCurrentTimeMillis();
        playingSince = -1;
    }

    public boolean isPlaying() {
        return playingSince >= 0 && getCurrentTimeMillis() < getDurationMillis();
    }

    public void seekToMillis(int millis) {
        positionMillis = clamp(millis);
        if (playingSince >= 0) {
            playingSince = SystemClock.uptimeMillis();
        }
    }

    public int getCurrentTimeMillis() {
        long played = playingSince < 0 ? 0 : SystemClock.uptimeMillis() - playingSince;
        return (int) Math.min(positionMillis + played, getDurationMillis());
    }

    public int getDurationMillis() {
        return videoId == null ? 0 : VIDEO_LENGTH_MILLIS;
    }

    private int clamp(int millis) {
        return Math.max(0, Math.min(millis, getDurationMillis()));
    }

    public interface Provider {

        void initialize(String developerKey, OnInitializedListener listener);
    }

    public interface OnInitializedListener {

        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** Implemented by the lecture screens with no methods; this player reports no events. */
    public interface PlaybackEventListener {
    }

    /** Implemented by the lecture screens with no methods; this player reports no state changes. */
    public interface PlayerStateChangeListener {
    }
}

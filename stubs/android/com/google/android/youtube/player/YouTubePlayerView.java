/*
 * Stands in for the YouTube player, which is not served and needs the YouTube app: a view that
 * hands out its player and shows nothing.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private final YouTubePlayer player = new YouTubePlayer();

    /**
     * Any context is accepted, whereas the YouTube view throws IllegalStateException unless its
     * context is a YouTubeBaseActivity.
     */
    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attributes) {
        super(context, attributes);
    }

    /** Hands this view's player to listener on the main thread; there is no service to fail. */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationSuccess(this, player, false));
    }
}

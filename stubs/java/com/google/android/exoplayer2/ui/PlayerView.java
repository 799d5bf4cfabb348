/** Stand-in for ExoPlayer's PlayerView: a dark surface (no video is rendered, so the player is not kept). */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Ignores the player, whereas ExoPlayer's PlayerView attaches it and renders its video.
     */
    public void setPlayer(Player player) {
    }
}

package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import r4.h1_2;

/** Stand-in for ExoPlayer's PlayerView: a dark surface holding the player it shows (no video is rendered). */
public class PlayerView extends FrameLayout {
    private h1_2 player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setPlayer(h1_2 player) {
        this.player = player;
    }
}

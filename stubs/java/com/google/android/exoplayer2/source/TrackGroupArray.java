/** Stand-in for ExoPlayer's TrackGroupArray: only a listener parameter type, never built here. */
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    /**
     * Private here; ExoPlayer's TrackGroupArray has a public constructor.
     */
    private TrackGroupArray() {
    }
}

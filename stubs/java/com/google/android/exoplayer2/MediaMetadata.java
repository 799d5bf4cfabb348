/** Stand-in for ExoPlayer's MediaMetadata: only a listener parameter type, never built here. */
package com.google.android.exoplayer2;

public final class MediaMetadata {
    private MediaMetadata() {
    }
}

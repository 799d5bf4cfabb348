/** Stand-in for ExoPlayer's MediaItem: only a listener parameter type, never built here. */
package com.google.android.exoplayer2;

public final class MediaItem {
    private MediaItem() {
    }
}

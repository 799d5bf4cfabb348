/** Stand-in for ExoPlayer's TrackSelectionArray: only a listener parameter type, never built here. */
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
    /**
     * Private here; ExoPlayer's constructor is public.
     */
    private TrackSelectionArray() {
    }
}

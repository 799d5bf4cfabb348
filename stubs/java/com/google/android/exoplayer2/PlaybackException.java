/**
 * Stand-in for ExoPlayer's PlaybackException. Its {@code errorCode} here carries the player's error type as the app
 * reads it (0 source, 1 renderer, 2 unexpected); this stand-in only reports 0, for a source error.
 */
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}

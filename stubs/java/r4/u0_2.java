package r4;

/** Stand-in for ExoPlayer's type of the media item: only a listener parameter type, never built here. */
public final class u0_2 {
    private u0_2() {
    }
}

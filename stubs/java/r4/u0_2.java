/** Stand-in for ExoPlayer's type of the media item: only a listener parameter type, never built here. */
package r4;

public final class u0_2 {
    private u0_2() {
    }
}

/** Stand-in for ExoPlayer's type of playback parameters: only a listener parameter type, never built here. */
package r4;

public final class g1_2 {
    private g1_2() {
    }
}

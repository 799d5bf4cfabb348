/** Stand-in for ExoPlayer's type of the track group array: only a listener parameter type, never built here. */
package j5;

public final class f0_2 {
    private f0_2() {
    }
}

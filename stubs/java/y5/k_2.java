/** Stand-in for ExoPlayer's type of the track selection array: only a listener parameter type, never built here. */
package y5;

public final class k_2 {
    private k_2() {
    }
}

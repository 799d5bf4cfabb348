/** Stand-in for ExoPlayer's type of the timeline: only a listener parameter type, never built here. */
package r4;

public final class s1_2 {
    private s1_2() {
    }
}

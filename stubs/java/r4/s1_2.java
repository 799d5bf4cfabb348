package r4;

/** Stand-in for ExoPlayer's type of the timeline: only a listener parameter type, never built here. */
public final class s1_2 {
    private s1_2() {
    }
}

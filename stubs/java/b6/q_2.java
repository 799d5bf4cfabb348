/** Stand-in for a shortened ExoPlayer type whose nested listener StreamResponseHandler implements: compile-only. */
package b6;

public final class q_2 {
    private q_2() {
    }

    public interface a_2 {
        void b(Object value);
    }
}

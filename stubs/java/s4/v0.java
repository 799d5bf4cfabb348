/** Stand-in for a shortened ExoPlayer type that StreamResponseHandler hands a state to: compile-only. */
package s4;

public interface v0 {
    void i(a_2 state);

    class a_2 {
    }
}

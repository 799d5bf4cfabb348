/** Stand-in for ExoPlayer's playback exception: {@code q} is the error type (0 source, 1 renderer, 2 unexpected). */
package r4;

public class e1_2 extends Exception {
    public final int q;

    public e1_2(String message, Throwable cause, int type) {
        super(message, cause);
        q = type;
    }
}

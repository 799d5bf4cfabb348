/** Stand-in for a helper the shortened build moved out of the app: a StringBuilder starting with the text. */
package android.support.v4.media;

public final class c_2 {
    private c_2() {
    }

    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }
}

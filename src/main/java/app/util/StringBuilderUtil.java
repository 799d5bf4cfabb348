/** Stand-in for a helper the shortened build moved out of the app: a StringBuilder starting with the text. */
package app.util;

public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static StringBuilder startingWith(String text) {
        return new StringBuilder(text);
    }
}

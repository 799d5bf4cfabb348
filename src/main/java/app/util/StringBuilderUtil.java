package app.util;

/**
 * Makes a StringBuilder that starts with the given text.
 */
public final class StringBuilderUtil {
    /**
     * Wraps new StringBuilder(text).
     */
    public static StringBuilder startingWith(String text) {
        return new StringBuilder(text);
    }
}

/** Stand-in for ExoPlayer's HttpDataSource: holds the HTTP factory base and its request-property map. */
package a6;

import java.util.LinkedHashMap;
import java.util.Map;

public final class v_2 {
    private v_2() {
    }

    /** Base of HTTP data source factories: {@code a} holds the headers sent with every request. */
    public abstract static class a_2 {
        public final g_2 a = new g_2();

        /** The User-Agent header value, or null for the HTTP client's own. */
        abstract String userAgent();
    }

    /** Request properties (header name to value). */
    public static final class g_2 {
        private final Map<String, String> values = new LinkedHashMap<>();

        /** Sets a header, replacing an earlier value of the same name. */
        public synchronized void b(String name, String value) {
            values.put(name, value);
        }

        synchronized Map<String, String> snapshot() {
            return new LinkedHashMap<>(values);
        }
    }
}

/** Stand-in for ExoPlayer's HttpDataSource: holds the HTTP factory base and its request-property map. */
package com.google.android.exoplayer2.upstream;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An interface in ExoPlayer; here only a holder.
 */
public final class HttpDataSource {
    private HttpDataSource() {
    }

    /** Base of HTTP data source factories: its request properties hold the headers sent with every request. */
    public abstract static class BaseFactory {
        private final RequestProperties defaultRequestProperties = new RequestProperties();

        public final RequestProperties getDefaultRequestProperties() {
            return defaultRequestProperties;
        }

        /** The User-Agent header value, or null for the HTTP client's own. */
        abstract String userAgent();
    }

    /** Request properties (header name to value). */
    public static final class RequestProperties {
        private final Map<String, String> values = new LinkedHashMap<>();

        /** Sets a header, replacing an earlier value of the same name. */
        public synchronized void set(String name, String value) {
            values.put(name, value);
        }

        /**
         * Package-private and a mutable copy here; ExoPlayer's getSnapshot is public and returns
         * an unmodifiable map.
         */
        synchronized Map<String, String> getSnapshot() {
            return new LinkedHashMap<>(values);
        }
    }
}

/** Stand-in for ExoPlayer's DefaultDataSourceFactory: carries the user agent and request headers used to load a stream. */
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;
import java.util.Map;
import okhttp3.Request;

public class DefaultDataSourceFactory {
    private final String userAgent;
    private final HttpDataSource.RequestProperties properties;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.userAgent = userAgent;
        this.properties = null;
    }

    public DefaultDataSourceFactory(Context context, HttpDataSource.BaseFactory httpFactory) {
        this.userAgent = httpFactory.userAgent();
        this.properties = httpFactory.getDefaultRequestProperties();
    }

    /**
     * Copies the other factory's user agent and headers, whereas ExoPlayer keeps the given factory
     * as the base one it wraps.
     */
    public DefaultDataSourceFactory(Context context, DefaultDataSourceFactory factory) {
        this.userAgent = factory.userAgent;
        this.properties = factory.properties;
    }

    /** Builds a GET for {@code uri} with the headers and user agent; throws IllegalArgumentException/NPE for a bad URL or header. */
    public Request newRequest(Uri uri) {
        Request.Builder builder = new Request.Builder().url(uri.toString());
        if (properties != null) {
            for (Map.Entry<String, String> header : properties.getSnapshot().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (userAgent != null) {
            builder.header("User-Agent", userAgent);
        }
        return builder.build();
    }
}

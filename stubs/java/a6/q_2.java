/** Stand-in for ExoPlayer's DefaultDataSourceFactory: carries the user agent and request headers used to load a stream. */
package a6;

import android.content.Context;
import android.net.Uri;
import java.util.Map;
import okhttp3.Request;

public class q_2 {
    private final String userAgent;
    private final v_2.g_2 properties;

    public q_2(Context context, String userAgent) {
        this.userAgent = userAgent;
        this.properties = null;
    }

    public q_2(Context context, v_2.a_2 httpFactory) {
        this.userAgent = httpFactory.userAgent();
        this.properties = httpFactory.a;
    }

    public q_2(Context context, q_2 factory) {
        this.userAgent = factory.userAgent;
        this.properties = factory.properties;
    }

    /** Builds a GET for {@code uri} with the headers and user agent; throws IllegalArgumentException/NPE for a bad URL or header. */
    public Request newRequest(Uri uri) {
        Request.Builder builder = new Request.Builder().url(uri.toString());
        if (properties != null) {
            for (Map.Entry<String, String> header : properties.snapshot().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (userAgent != null) {
            builder.header("User-Agent", userAgent);
        }
        return builder.build();
    }
}

/**
 * Stand-in for a renamed HTTP logging interceptor: hands on to OkHttp's HttpLoggingInterceptor,
 * with level 1..4 meaning NONE, BASIC, HEADERS, BODY (read at each request; anything else is NONE).
 */
package logging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {
    private static final HttpLoggingInterceptor.Level[] LEVELS = {
            HttpLoggingInterceptor.Level.NONE, HttpLoggingInterceptor.Level.BASIC,
            HttpLoggingInterceptor.Level.HEADERS, HttpLoggingInterceptor.Level.BODY};

    public int level;
    private final HttpLoggingInterceptor delegate = new HttpLoggingInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        delegate.setLevel(level >= 1 && level <= 4 ? LEVELS[level - 1] : HttpLoggingInterceptor.Level.NONE);
        return delegate.intercept(chain);
    }
}

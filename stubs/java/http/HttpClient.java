/**
 * Stand-in for a renamed OkHttp client with a field-style builder: every call goes to a real
 * OkHttp 3.14.9 client built from the builder's fields.
 */
package http;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HttpClient extends OkHttpClient {
    private final OkHttpClient delegate;

    public HttpClient(Builder builder) {
        OkHttpClient.Builder real = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(builder.retryOnConnectionFailure);
        for (Interceptor interceptor : builder.interceptors) {
            real.addInterceptor(interceptor);
        }
        delegate = real.build();
    }

    @Override
    public Call newCall(Request request) {
        return delegate.newCall(request);
    }

    /** Settings read once by the HttpClient constructor; timeouts in milliseconds. */
    public static class Builder {
        public int connectTimeout = 10_000;
        public int readTimeout = 10_000;
        public List<Interceptor> interceptors = new ArrayList<>();
        public boolean retryOnConnectionFailure = true;
    }
}

/** Stand-in for ExoPlayer's DefaultHttpDataSourceFactory: an HTTP factory with a user agent (may be null). */
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory extends HttpDataSource.BaseFactory {
    private final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    String userAgent() {
        return userAgent;
    }
}

/** Stand-in for ExoPlayer's HlsMediaSource: a playlist URI with the data source factory that loads it. */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import okhttp3.Request;

public final class HlsMediaSource {
    private final Uri uri;
    private final DefaultDataSourceFactory factory;

    private HlsMediaSource(Uri uri, DefaultDataSourceFactory factory) {
        this.uri = uri;
        this.factory = factory;
    }

    /** The request that fetches the playlist. */
    public Request request() {
        return factory.newRequest(uri);
    }

    public static final class Factory {
        private final DefaultDataSourceFactory factory;

        public Factory(DefaultDataSourceFactory factory) {
            this.factory = factory;
        }

        /** Creates the source for {@code uri}. */
        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri, factory);
        }
    }
}

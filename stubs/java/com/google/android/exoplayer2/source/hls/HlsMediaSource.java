/** Stand-in for ExoPlayer's HlsMediaSource: a playlist URI with the data source factory that loads it. */
package com.google.android.exoplayer2.source.hls;

import a6.q_2;
import android.net.Uri;
import okhttp3.Request;

public final class HlsMediaSource {
    private final Uri uri;
    private final q_2 factory;

    private HlsMediaSource(Uri uri, q_2 factory) {
        this.uri = uri;
        this.factory = factory;
    }

    /** The request that fetches the playlist. */
    public Request request() {
        return factory.newRequest(uri);
    }

    public static final class Factory {
        private final q_2 factory;

        public Factory(q_2 factory) {
            this.factory = factory;
        }

        /** Creates the source for {@code uri}. */
        public HlsMediaSource a(Uri uri) {
            return new HlsMediaSource(uri, factory);
        }
    }
}

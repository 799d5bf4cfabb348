/**
 * Stand-in for ExoPlayer's SimpleExoPlayer. No video is rendered: preparing fetches the HLS playlist through OkHttp
 * (off the main thread, with the factory's user agent and headers) and reports state 2 (buffering), then 3 (ready) or
 * a source error (error code 0) followed by state 1 (idle); with no source it reports 4 (ended). Listeners are called
 * on the main looper; a new listener hears the current state once. After release nothing is reported and every call
 * is tolerated. A changed play flag is reported with the current state; position and window are only kept.
 */
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class SimpleExoPlayer implements Player {
    private static final OkHttpClient HTTP = new OkHttpClient();

    /**
     * The inner player that keeps the listeners (in ExoPlayer its ExoPlayerImpl; here this player): the app's
     * removeListener calls reach it directly.
     */
    public final SimpleExoPlayer player = this;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private HlsMediaSource source;
    private volatile Call load;
    private boolean playWhenReady;
    private int window;
    private long position;
    private int state = 1;
    private boolean released;

    private SimpleExoPlayer() {
    }

    /** Builder. */
    public static final class Builder {
        public Builder(Context context) {
        }

        /**
         * The context is unused here; ExoPlayer's builder uses it to create its renderers and
         * components.
         */
        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    /** Sets the play flag. */
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            // Only onPlayerStateChanged is called here; ExoPlayer also calls
            // onPlayWhenReadyChanged.
            report(state, false);
        }
    }

    /** Seeks to a window and position (ms). */
    public void seekTo(int windowIndex, long positionMs) {
        window = windowIndex;
        position = positionMs;
    }

    /** Seeks in the current window. */
    public void seekTo(long positionMs) {
        position = positionMs;
    }

    /** Sets the media source (may be null). */
    public void setMediaSource(HlsMediaSource mediaSource, boolean resetPosition) {
        source = mediaSource;
        if (resetPosition) {
            window = 0;
            position = 0;
        }
    }

    /** Adds a listener; it hears the current state once. */
    public void addListener(Player.EventListener listener) {
        if (released || listener == null) {
            return;
        }
        listeners.add(listener);
        boolean flag = playWhenReady;
        int current = state;
        // ExoPlayer does not call a newly added listener with the current state; this stub does.
        main.post(() -> {
            if (listeners.contains(listener)) {
                listener.onPlayerStateChanged(flag, current);
            }
        });
    }

    /** Removes a listener. */
    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    /** Prepares: acts only when idle. */
    public void prepare() {
        if (released || state != 1) {
            return;
        }
        if (source == null) {
            change(4);
            return;
        }
        change(2);
        HlsMediaSource loading = source;
        new Thread(() -> {
            Exception error = null;
            try {
                Call call = HTTP.newCall(loading.request());
                load = call;
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + response.request().url());
                    }
                    // The body is read and dropped: nothing is parsed or buffered, whereas
                    // ExoPlayer parses the playlist and reaches ready only after media is
                    // buffered.
                    response.body().bytes();
                }
            } catch (Exception e) {
                error = e;
            }
            Exception failure = error;
            main.post(() -> {
                if (failure != null) {
                    failed(failure);
                } else if (!released) {
                    change(3);
                }
            });
        }, "playlist-load").start();
    }

    /** Releases: stops loading; nothing is reported afterwards. */
    public void release() {
        released = true;
        listeners.clear();
        state = 1;
        Call call = load;
        if (call != null) {
            call.cancel();
        }
    }

    public long getCurrentPosition() {
        return position;
    }

    /** Current window index. */
    public int getCurrentWindowIndex() {
        return window;
    }

    /** The play flag. */
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    private void change(int newState) {
        state = newState;
        report(newState, true);
    }

    private void report(int newState, boolean stateChanged) {
        boolean flag = playWhenReady;
        List<Player.EventListener> targets = new ArrayList<>(listeners);
        main.post(() -> {
            for (Player.EventListener listener : targets) {
                if (listeners.contains(listener)) {
                    listener.onPlayerStateChanged(flag, newState);
                }
                if (stateChanged && listeners.contains(listener)) {
                    listener.onPlaybackStateChanged(newState);
                }
            }
        });
    }

    private void failed(Exception cause) {
        if (released) {
            return;
        }
        change(1);
        PlaybackException error = new PlaybackException("Source error", cause, 0);
        for (Player.EventListener listener : new ArrayList<>(listeners)) {
            if (listeners.contains(listener)) {
                listener.onPlayerError(error);
            }
            if (listeners.contains(listener)) {
                listener.onPlayerErrorChanged(error);
            }
        }
    }
}

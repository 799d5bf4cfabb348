/**
 * Stand-in for Glide's request manager: load(url) starts a request. Images are downloaded
 * with OkHttp and decoded off the main thread and set on the main looper; the newest request for
 * an ImageView wins.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class RequestManager {
    static final RequestManager INSTANCE = new RequestManager();

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    /** The latest request per view (the view's tag for this loader). */
    private final Map<ImageView, RequestBuilder> latest = Collections.synchronizedMap(new WeakHashMap<>());

    private RequestManager() {
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(this, url);
    }

    void start(RequestBuilder request, ImageView view) {
        // An earlier request for this view keeps downloading and is only discarded when it
        // arrives, whereas Glide cancels it.
        latest.put(view, request);
        if (request.options.placeholderId != 0) {
            view.setImageResource(request.options.placeholderId);
        } else {
            view.setImageDrawable(null);
        }
        if (request.url == null) {
            showError(request, view);
            return;
        }
        executor.execute(() -> {
            // Downloads and decodes the full image every time: no memory or disk cache and no
            // downsampling to the view's size, unlike Glide.
            Bitmap bitmap = download(request.url);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (latest.get(view) != request) {
                    return;
                }
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else {
                    showError(request, view);
                }
            });
        });
    }

    private static void showError(RequestBuilder request, ImageView view) {
        if (request.options.errorId != 0) {
            view.setImageResource(request.options.errorId);
        }
    }

    private Bitmap download(String url) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            byte[] bytes = response.body().bytes();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }
}

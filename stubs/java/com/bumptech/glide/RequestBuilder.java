/** Stand-in for Glide's request builder: apply(options), then into(view). */
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

public final class RequestBuilder {
    private final RequestManager manager;
    final String url;
    RequestOptions options = new RequestOptions();

    RequestBuilder(RequestManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    public RequestBuilder apply(RequestOptions options) {
        // Replaces earlier options here; Glide's apply merges them instead.
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        manager.start(this, view);
    }
}

/** Stand-in for Glide's request builder: apply(options) / a(options), then into(view) / A(view). */
package com.bumptech.glide;

import android.widget.ImageView;

import m3.g_2;

public final class RequestBuilder {
    private final RequestManager manager;
    final String url;
    g_2 options = new g_2();

    RequestBuilder(RequestManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    public RequestBuilder apply(g_2 options) {
        this.options = options;
        return this;
    }

    public RequestBuilder a(g_2 options) {
        return apply(options);
    }

    public void into(ImageView view) {
        manager.start(this, view);
    }

    public void A(ImageView view) {
        into(view);
    }
}

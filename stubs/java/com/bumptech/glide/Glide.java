/**
 * Stand-in for Glide's entry point: with(context) and get(context).getRequestManagerRetriever().get(context)
 * all give the same shared request manager.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class Glide {
    private static final Glide INSTANCE = new Glide();

    private final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    public static Glide get(Context context) {
        return INSTANCE;
    }

    /**
     * The context is ignored here; Glide ties each manager to the context's lifecycle.
     */
    public static RequestManager with(Context context) {
        return RequestManager.INSTANCE;
    }

    public RequestManagerRetriever getRequestManagerRetriever() {
        return requestManagerRetriever;
    }
}

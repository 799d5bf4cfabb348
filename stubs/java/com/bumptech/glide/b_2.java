/**
 * Stand-in for Glide's entry point (shortened build): d(activity), e(context) and b(context).v.d(context)
 * all give the same shared request manager as Glide.with.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    /** The request manager retriever. */
    public final Retriever v = new Retriever();

    public static b_2 b(Context context) {
        return INSTANCE;
    }

    public static RequestManager d(Activity activity) {
        return RequestManager.INSTANCE;
    }

    public static RequestManager e(Context context) {
        return RequestManager.INSTANCE;
    }

    public static final class Retriever {
        public RequestManager d(Context context) {
            return RequestManager.INSTANCE;
        }
    }
}

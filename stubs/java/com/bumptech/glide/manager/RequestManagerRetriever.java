/** Stand-in for Glide's RequestManagerRetriever: get(context) gives the shared request manager, as Glide.with does. */
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {
    public RequestManager get(Context context) {
        return Glide.with(context);
    }
}

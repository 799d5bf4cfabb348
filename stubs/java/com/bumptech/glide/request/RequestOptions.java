/**
 * Stand-in for Glide's RequestOptions: placeholder and error resources. b() and c() keep their
 * shortened names: they are two of its no-argument transforms (centerCrop, centerInside, fitCenter
 * ...), and the use does not tell which.
 */
package com.bumptech.glide.request;

public class RequestOptions {
    /** Drawable shown while loading (0 = none). */
    public int placeholderId;
    /** Drawable shown when the load fails (0 = keep the placeholder). */
    public int errorId;

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    /** Transform: the bitmap is shown as decoded, the ImageView's scale type applies. */
    public RequestOptions b() {
        return this;
    }

    /** Transform: the bitmap is shown as decoded, the ImageView's scale type applies. */
    public RequestOptions c() {
        return this;
    }
}

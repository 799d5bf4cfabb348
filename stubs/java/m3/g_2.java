/** Stand-in for Glide's request options (shortened build): placeholder and error resources. */
package m3;

public class g_2 {
    /** Drawable shown while loading (0 = none). */
    public int placeholderId;
    /** Drawable shown when the load fails (0 = keep the placeholder). */
    public int errorId;

    public g_2 k(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public g_2 g(int resourceId) {
        errorId = resourceId;
        return this;
    }

    /** Crop transform: the bitmap is shown as decoded, the ImageView's scale type applies. */
    public g_2 b() {
        return this;
    }

    /** Crop transform: the bitmap is shown as decoded, the ImageView's scale type applies. */
    public g_2 c() {
        return this;
    }
}

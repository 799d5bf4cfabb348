/*
 * Holds what a loaded native ad needs to render: the activity, the close button and the views that
 * take clicks. closeView is null and clickViews is empty until the caller fills them.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Renderer handed to a loaded native ad: holds the shared close button and the views that take the
 * ad's clicks.
 */
public class NativeAdHolder {
    public final Activity activity;
    public View closeView;
    public List<View> clickViews = new ArrayList<>();

    public NativeAdHolder(Activity activity) {
        this.activity = activity;
    }
}

/*
 * Volley error listener that turns any failure into the literal "fail" for LinkResponseTask, so
 * errors reuse the same hide-progress-and-toast path.
 */
package listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import links.LinkResponseTask;

/**
 * Volley error listener for channel type 10: a failed request reaches the task as "fail".
 */
public final class LinkErrorListener implements Response.ErrorListener {
    public final LinkResponseTask task;

    public LinkErrorListener(LinkResponseTask task) {
        this.task = task;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error details are dropped.
        task.onLinkResponse("fail");
    }
}

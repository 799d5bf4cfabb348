/*
 * Holds one untyped target and exposes it through several entry points. A Volley listener forwards
 * string replies, a pull-to-refresh listener calls refresh, b forwards to its argument, and
 * onStreamLinkLoaded stores a link and opens Exo7. Each entry point casts target to its own type,
 * so an instance works only through the one matching what it was built with; any other throws
 * ClassCastException.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telreria.thopptvcrickets02.activity.Exo7;
import com.telreria.thopptvcrickets02.activity.MixActivity;
import com.telreria.thopptvcrickets02.activity.SplashActivity;

import app.ads.AdManager;
import app.callback.StringResultCallback;
import app.ui.HomeFragment;

public final class StreamResponseHandler implements SwipeRefreshLayout.OnRefreshListener, b6.q_2.a_2, com.android.volley.Response.Listener {

    public final Object target;

    public StreamResponseHandler(Object target) {
        this.target = target;
    }

    @Override
    public void b(Object response) {
        s4.v0.a_2 state = (s4.v0.a_2) target;
        ((s4.v0) response).i(state);
    }

    /**
     * link must not be null. A value other than "fail" is saved under "streamlinkswf" and
     * committed before the Exo7 intent goes to AdManager.
     */
    public void onStreamLinkLoaded(String link) {
        MixActivity activity = (MixActivity) target;
        activity.headerProgress.setVisibility(View.GONE);
        if (!link.equalsIgnoreCase("fail")) {
            activity.editor.putString("streamlinkswf", link);
            Intent intent = CustomTabsHelper.commitAndCreateIntent(activity.editor, activity, Exo7.class);
            if (SplashActivity.adsEnabled) {
                AdManager.showAdDialog(activity, intent);
            } else {
                AdManager.showInterstitial(activity, intent, false);
            }
        } else {
            Toast.makeText(activity, "Server not responding", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {
        HomeFragment fragment = (HomeFragment) target;
        fragment.refresh();
    }

    // Volley Response.Listener
    @Override
    public void onResponse(Object response) {
        ((StringResultCallback) target).onComplete((String) response);
    }
}

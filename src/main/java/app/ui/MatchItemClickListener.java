/*
 * Click handler for one live-match carousel page. It copies the match's id, title and type into an
 * intent for LiveDataActivity, marked "Live". It then routes the intent through the ad dialog or
 * the interstitial, depending on SplashActivity.adsEnabled.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.telreria.thopptvcrickets02.activity.LiveDataActivity;
import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.model.MultimatchModel;

/**
 * Opens the live data screen in live mode for one page of the live-match carousel.
 */
public final class MatchItemClickListener implements View.OnClickListener {
    public final MultiMatchFragment.MatchPagerAdapter adapter;
    /**
     * The page index, fixed when the listener is created.
     */
    public final int position;

    public MatchItemClickListener(MultiMatchFragment.MatchPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time, so the adapter's list must still hold that index, or
        // get throws IndexOutOfBoundsException.
        MultimatchModel match = adapter.matches.get(position);
        Activity activity = (Activity) view.getContext();
        Intent intent = new Intent(activity, LiveDataActivity.class);
        // String concatenation turns each value into text. A null title, for example, arrives as
        // the text "null".
        intent.putExtra("MatchId", "" + match.getMatchId());
        intent.putExtra("Match", "" + match.getTitle());
        // "MatchType" is the fixed string "Live", while the match's own type goes under "MatchT".
        intent.putExtra("MatchType", "Live");
        intent.putExtra("MatchT", "" + match.getMatchType());
        if (SplashActivity.adsEnabled) {
            AdManager.showAdDialog(activity, intent);
        } else {
            AdManager.showInterstitial(activity, intent, false);
        }
    }
}

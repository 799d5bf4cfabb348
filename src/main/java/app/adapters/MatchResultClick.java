/*
 * On a tap on a result card, builds an intent for LiveDataActivity. It carries the match id, the
 * fixed match type "Result", the entry's own match type and its title. The intent then goes to
 * AdManager: to showAdDialog when adsEnabled is set, otherwise to showInterstitial with false.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.telreria.thopptvcrickets02.activity.LiveDataActivity;
import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.model.MatchResultModel;

public final class MatchResultClick implements View.OnClickListener {
    public MatchResultClick(MatchResultAdapter adapter, MatchResultModel.MatchResultEntry match) {
        this.adapter = adapter;
        this.match = match;
    }

    @Override
    public final void onClick(View view) {
        MatchResultAdapter adapter = this.adapter;
        MatchResultModel.MatchResultEntry match = this.match;
        Intent intent = new Intent(adapter.activity, LiveDataActivity.class);
        // Joining with "" makes the id a string, and a null arrives as the text "null" rather than
        // as a null extra.
        intent.putExtra("MatchId", "" + match.getMatchId());
        intent.putExtra("MatchType", "Result");
        intent.putExtra("MatchT", match.getMatchType());
        intent.putExtra("Match", "" + match.getTitle());
        if (SplashActivity.adsEnabled) {

            AdManager.showAdDialog(adapter.activity, intent);
        } else AdManager.showInterstitial(adapter.activity, intent, false);
    }

    public final MatchResultAdapter adapter;
    public final MatchResultModel.MatchResultEntry match;
}

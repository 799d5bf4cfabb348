/*
 * Handles a tap on a match card. It builds an intent for TeamDetailsActivity carrying the match
 * id, the list of prediction images and the tournament name, then hands the intent to AdManager.
 * With adsEnabled set it goes through showAdDialog, otherwise through showInterstitial with false.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.activity.TeamDetailsActivity;
import com.telreria.thopptvcrickets02.model.Catdatamodel;

import java.util.ArrayList;

public final class MatchDetailClick implements View.OnClickListener {
    public MatchDetailClick(MainMatchesAdapter adapter, Catdatamodel match, ArrayList images) {
        this.adapter = adapter;
        this.match = match;
        this.images = images;
    }

    @Override
    public final void onClick(View view) {
        MainMatchesAdapter adapter = this.adapter;
        Catdatamodel match = this.match;
        ArrayList images = this.images;
        Intent intent = new Intent(adapter.activity, TeamDetailsActivity.class);
        intent.putExtra("mathchid", match.getMatchId());
        // A raw ArrayList matches the Serializable overload of putExtra, so the list travels as a
        // serialized extra.
        intent.putExtra("arrayimage", images);
        intent.putExtra("match_name", match.getTournamentName());
        if (SplashActivity.adsEnabled) {
            AdManager.showAdDialog(adapter.activity, intent);
        } else AdManager.showInterstitial(adapter.activity, intent, false);
    }

    public final MainMatchesAdapter adapter;
    public final Catdatamodel match;
    public final ArrayList images;
}

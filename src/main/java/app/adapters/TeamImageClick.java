/*
 * Opens a Best Teams image full screen. The image URL goes into an intent for
 * TeamFullImageActivity under "imgpath". The intent is then passed to AdManager's ad dialog when
 * adsEnabled is set, otherwise to its interstitial with false.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.activity.TeamFullImageActivity;

public final class TeamImageClick implements View.OnClickListener {
    public TeamImageClick(BestTeamsAdapter adapter, String imagePath) {
        this.adapter = adapter;
        this.imagePath = imagePath;
    }

    @Override
    public final void onClick(View view) {
        BestTeamsAdapter adapter = this.adapter;
        String imagePath = this.imagePath;
        Intent intent = new Intent(adapter.activity, TeamFullImageActivity.class);
        // This is the same string Glide loaded into the card, so the full view shows the image
        // that was tapped.
        intent.putExtra("imgpath", imagePath);
        if (SplashActivity.adsEnabled) AdManager.showAdDialog(adapter.activity, intent);
        else AdManager.showInterstitial(adapter.activity, intent, false);
    }

    public final BestTeamsAdapter adapter;
    public final String imagePath;
}

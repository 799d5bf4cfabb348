/*
 * On a tap on a news row, sends the article's title, content and image URL to NewsDetailsActivity
 * as string extras. The intent goes through AdManager's ad dialog when adsEnabled is set,
 * otherwise through its interstitial with false.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.telreria.thopptvcrickets02.activity.NewsDetailsActivity;
import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.model.NewsModel;

public final class NewsClick implements View.OnClickListener {
    public NewsClick(NewsAdapter adapter, NewsModel.Article news) {
        this.adapter = adapter;
        this.news = news;
    }

    @Override
    public final void onClick(View view) {
        NewsAdapter adapter = this.adapter;
        NewsModel.Article news = this.news;
        Intent intent = new Intent(adapter.activity, NewsDetailsActivity.class);
        // Each value is joined with "", so a missing field arrives as the text "null", never as a
        // null extra.
        intent.putExtra("newsTitle", "" + news.getTitle());
        intent.putExtra("newsDesc", "" + news.getContent());
        intent.putExtra("newsImage", "" + news.getUrlToImage());
        if (SplashActivity.adsEnabled) {
            AdManager.showAdDialog(adapter.activity, intent);
        } else AdManager.showInterstitial(adapter.activity, intent, false);
    }

    public final NewsAdapter adapter;
    public final NewsModel.Article news;
}

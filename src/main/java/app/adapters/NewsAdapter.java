/*
 * Shows a list of news articles in a RecyclerView, with ad slots mixed into chosen rows.
 * getItemViewType picks a type from the position alone, onCreateViewHolder inflates the same row
 * layout for every type and adds a native ad or a rotating promo banner to it, and
 * onBindViewHolder fills the article fields whatever the type. The banner rotation lives in
 * adCounter, which all banner views of one adapter share and which advances only when a new banner
 * view is created.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.gallery.AdClickListener;

import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.model.NewsModel;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list read by getItemCount and onBindViewHolder; the adapter keeps the caller's list
     * itself, so the caller must call a notify method after changing it.
     */
    public final ArrayList<NewsModel.Article> newsList;
    public Activity activity;
    /**
     * -1 means no banner view has been created yet; the first banner raises it to 0.
     */
    public int adCounter=-1;

    public NewsAdapter(Activity activity, ArrayList<NewsModel.Article> newsList) {
        this.newsList = newsList;
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

   @Override
    public int getItemViewType(int position) {
       // Position 0 gets type 0 (native ad), every later multiple of three gets type 1 (banner),
       // and the rest get type 2. For example 3 and 6 give 1, while 4 gives 2.
       if (position == 0) {
           return 0;
       } else if (position % 3 == 0) {
           return 1;
       } else {
           return 2;
       }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every view type is built as a NewsViewHolder, so this cast holds; ad rows still show an
        // article, since binding ignores the type.
        NewsViewHolder newsHolder = (NewsViewHolder) holder;
        NewsModel.Article news = newsList.get(position);
        newsHolder.newsHeading.setText(news.getTitle());
        newsHolder.newsText.setText(news.getDescription());
        // Loads the article image, with the launcher icon as the placeholder and as the fallback
        // on error.
        com.bumptech.glide.Glide.with(activity).load(news.getUrlToImage()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.ic_launcher).c().error(R.mipmap.ic_launcher)).into(newsHolder.newsImage);

        // A new listener on each bind, so a recycled row opens the article now bound to it rather
        // than the one it showed before.
        newsHolder.cardView.setOnClickListener(new NewsClick(this, news));
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The banner card is hidden first, so only type 1 rows show it; type 0 rows add the native
        // ad and type 2 rows add no ad view of their own.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_news, parent, false);
        FrameLayout bannerCard = view.findViewById(R.id.card_banner_ads);
        ImageView bannerImage = view.findViewById(R.id.img_quereka);

        bannerCard.setVisibility(View.GONE);
        String urlString="";
        if (viewType == 0) { // Native Ads
            FrameLayout nativeAdCard = view.findViewById(R.id.QurekaAds_native);
            RelativeLayout nativeAdContainer = view.findViewById(R.id.ry_native);
            // When SplashActivity.adsEnabled is false the native ad is loaded into the container;
            // otherwise the container is shown with its own click handler.
            if (!SplashActivity.adsEnabled) {
                AdManager.loadNativeAdVisible(activity, nativeAdContainer);
            } else {
                nativeAdContainer.setVisibility(View.VISIBLE);
                nativeAdCard.setOnClickListener(new AdClickListener(this, 1));
            }
        } else if (viewType == 1) { // Banner Ads
            // Rotation runs 0 -> promoUrlA, 1 -> promoUrlB, 2 -> promoUrlA, each with its own
            // image. The fourth banner view starts the rotation over at 0. Recycled views keep the
            // target chosen here, because this runs only at creation.
            adCounter++;
            // Five banner views created in turn take counters 0, 1, 2, 0, 1, so the fifth links to
            // promoUrlB with the qureka1 image.
            if (adCounter == 0) {
                urlString = SplashActivity.promoUrlA;
                bannerImage.setImageResource(R.drawable.qureka);
            } else if (adCounter == 1) {
                urlString = SplashActivity.promoUrlB;
                bannerImage.setImageResource(R.drawable.qureka1);
            } else if (adCounter == 2) {
                urlString = SplashActivity.promoUrlA;
                bannerImage.setImageResource(R.drawable.qureka2);
            } else {
                adCounter = 0; // The fourth starts the rotation over as the first
                urlString = SplashActivity.promoUrlA;
                bannerImage.setImageResource(R.drawable.qureka);
            }

            bannerCard.setVisibility(View.VISIBLE);
            bannerCard.setOnClickListener(new NewsTabClick(this, urlString));

        }

        return new NewsViewHolder(view);
    }


    public static class NewsViewHolder extends RecyclerView.ViewHolder{
        public TextView newsText, newsHeading;
        public ImageView newsImage;
        public RelativeLayout cardView;
        public NewsViewHolder(View itemView) {
            super(itemView);
            newsImage = itemView.findViewById(R.id.newsImage);
            newsHeading = itemView.findViewById(R.id.newsHeading);
            newsText = itemView.findViewById(R.id.newsText);
            cardView = itemView.findViewById(R.id.card_view);
        }

    }
}

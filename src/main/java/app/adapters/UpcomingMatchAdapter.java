/*
 * Shows matches in a RecyclerView, with a result line when one is given and ad slots placed by
 * position like the news list. getItemViewType chooses the slot, onCreateViewHolder inflates one
 * row layout and adds a native ad card or a rotating promo banner, and onBindViewHolder fills the
 * match fields for every row. Taps on the ads go to ShareTabListener and OpenUrlClickListener,
 * which read this adapter's activity and, for banners, its adCounter.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.model.UpcomingMatchesModel;

import java.util.ArrayList;

public class UpcomingMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list, kept by reference and read on each bind.
     */
    public ArrayList<UpcomingMatchesModel.UpcomingMatch> matches;
    public Activity activity;
    /**
     * Stays -1 until the first banner view is created; OpenUrlClickListener reads it when a banner
     * is tapped.
     */
    public int adCounter=-1;

    public UpcomingMatchAdapter(Activity activity, ArrayList<UpcomingMatchesModel.UpcomingMatch> matches, boolean isLoading) {
        this.matches = matches;
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }



    @Override
    public int getItemViewType(int position) {
        // Row 0 gets the native ad, rows 3, 6, 9 and so on a banner, the rest none; a list of 7
        // gives types 0, 2, 2, 1, 2, 2, 1.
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
        // Any failure here, such as a holder of another class or a missing row, is printed and the
        // row keeps whatever it already showed.
        try {
            UpcomingMatchViewHolder matchHolder = (UpcomingMatchViewHolder) holder;
            UpcomingMatchesModel.UpcomingMatch matchData = matches.get(position);
            matchHolder.title.setText(matchData.getTitle());
            // Logs the venue at error level on every bind, writing "null" when it is missing.
            Log.e(" getVenue ", "" + matchData.getVenue());
            matchHolder.venue.setText(matchData.getVenue());
            matchHolder.matchTime.setText(matchData.getMatchTime());
            matchHolder.leftTeamName.setText(matchData.getTeamA());
            matchHolder.rightTeamName.setText(matchData.getTeamB());
            // Image URL is getImageUrl() plus the team image path. When the path is null the
            // placeholder is shown instead.
            if (matchData.getTeamAImage() != null) {
                com.bumptech.glide.Glide.with(activity).load(matchData.getImageUrl()+ matchData.getTeamAImage()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.ic_launcher).c().error(R.mipmap.ic_launcher)).into(matchHolder.leftTeamImage);
            } else {
                matchHolder.leftTeamImage.setImageResource(R.mipmap.ic_launcher);
            }
            if (matchData.getTeamBImage() != null) {
                com.bumptech.glide.Glide.with(activity).load(matchData.getImageUrl()+matchData.getTeamBImage()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.ic_launcher).c().error(R.mipmap.ic_launcher)).into(matchHolder.rightTeamImage);
            } else {
                matchHolder.rightTeamImage.setImageResource(R.mipmap.ic_launcher);
            }
            // The result shows only for a non-null, non-empty string; hiding it otherwise keeps a
            // recycled row from showing a previous match's result.
            if (matchData.getResult() != null && matchData.getResult().length() > 0) {
                matchHolder.result.setVisibility(View.VISIBLE);
                matchHolder.result.setText(matchData.getResult());
            } else {
                matchHolder.result.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_upcoming_home, parent, false);
        FrameLayout bannerCard = view.findViewById(R.id.card_banner_ads);
        ImageView bannerImage = view.findViewById(R.id.img_quereka);

        // Hidden first, so only type 1 rows show the banner; type 0 rows add the native ad
        // instead.
        bannerCard.setVisibility(View.GONE);
        String urlString="";
        if (viewType == 0) { // Native Ads
            FrameLayout nativeAdCard = view.findViewById(R.id.QurekaAds_native);
            RelativeLayout nativeAdContainer = view.findViewById(R.id.ry_native);

            // When SplashActivity.adsEnabled is false the native ad loads into the container; otherwise
            // the container is shown and a tap opens the Custom Tab.
            if (!SplashActivity.adsEnabled) {
                AdManager.loadNativeAdVisible(activity, nativeAdContainer);
            } else {
                nativeAdContainer.setVisibility(View.VISIBLE);
                // A new listener per created view; it reads AdManager.targetUrl when tapped, not
                // now.
                nativeAdCard.setOnClickListener(new ShareTabListener(this));
            }
        } else if (viewType == 1) { // Banner Ads
            // Rotation runs 0 -> promoUrlA, 1 -> promoUrlB, 2 -> promoUrlA, each with its own
            // image. The fourth banner view starts the rotation over at 0.
            adCounter++;
            // The counter belongs to this adapter alone, so the news list rotates on its own; a
            // recycled view keeps the URL chosen here, since this runs only at creation. Five
            // banner views created in turn take 0, 1, 2, 0, 1, so the fifth links to promoUrlB.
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
            // The chosen URL is fixed in the listener, while the listener reads adCounter again at
            // tap time.
            bannerCard.setOnClickListener(new OpenUrlClickListener(this, urlString));

        }

        return new UpcomingMatchViewHolder(view);
    }


    public static class UpcomingMatchViewHolder extends RecyclerView.ViewHolder {
        public TextView title,result,venue, matchTime, leftTeamName, rightTeamName;
        public ImageView leftTeamImage, rightTeamImage;

        /**
         * Looks up the row's text and image views once, so each bind need not search the layout
         * again.
         */
        public UpcomingMatchViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtTitle);
            result= itemView.findViewById(R.id.txtResult);
            venue= itemView.findViewById(R.id.txtVenue);
            matchTime = itemView.findViewById(R.id.txtMatchTime);
            leftTeamName = itemView.findViewById(R.id.txtLeftSideTeam);
            rightTeamName = itemView.findViewById(R.id.txtRightSideTeam);

            leftTeamImage = itemView.findViewById(R.id.leftSideTeamImg);
            rightTeamImage = itemView.findViewById(R.id.rightSideTeamImg);

            RelativeLayout cardView = itemView.findViewById(R.id.card_view);
        }

    }
}

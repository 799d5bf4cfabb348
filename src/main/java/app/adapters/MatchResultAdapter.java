/*
 * Binds finished-match result cards and places ad slots by position, using the same position rules
 * and banner cycle as MainMatchesAdapter. Row 0 is a native ad slot, and every position that is a
 * multiple of 3 is a banner row. Every row uses one layout and ResultHolder, so ad rows also show
 * a result. Team logos are loaded with Glide from imageBaseUrl joined to the entry's image name,
 * with noti_icon as the fallback. Card taps go to MatchResultClick and banner taps to
 * ResultTabClick, and both read activity or adsIndex from this adapter.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.gallery.AdSlotClickListener;

import com.bumptech.glide.Glide;
import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.model.MatchResultModel;

import java.util.ArrayList;

public class MatchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class ResultHolder extends RecyclerView.ViewHolder {
        public ImageView leftTeamImage;
        public TextView leftTeamText;
        public TextView resultText;
        public RelativeLayout cardLayout;
        public ImageView rightTeamImage;
        public TextView rightTeamText;
        public TextView timeText;
        public TextView titleText;
        public TextView venueText;

        public ResultHolder(View itemView) {
            super(itemView);
            this.cardLayout = (RelativeLayout) itemView.findViewById(R.id.card_view);
            this.titleText = (TextView) itemView.findViewById(R.id.txtTitle);
            this.resultText = (TextView) itemView.findViewById(R.id.txtResult);
            this.venueText = (TextView) itemView.findViewById(R.id.txtVenue);
            this.timeText = (TextView) itemView.findViewById(R.id.txtMatchTime);
            this.leftTeamText = (TextView) itemView.findViewById(R.id.txtLeftSideTeam);
            this.rightTeamText = (TextView) itemView.findViewById(R.id.txtRightSideTeam);
            this.leftTeamImage = (ImageView) itemView.findViewById(R.id.leftSideTeamImg);
            this.rightTeamImage = (ImageView) itemView.findViewById(R.id.rightSideTeamImg);
        }
    }

    public Activity activity;
    /**
     * Counts banner rows inflated, starting at -1. ResultTabClick ignores clicks while it is -1,
     * before any banner row exists.
     */
    public int adsIndex = -1;
    /**
     * Joined to each team image name by plain concatenation, so it has to end exactly where the
     * name begins, for example with a slash.
     */
    public final String imageBaseUrl;
    /**
     * Results in display order. The row count follows the size of this list.
     */
    public ArrayList<MatchResultModel.MatchResultEntry> resultList;

    public MatchResultAdapter(Activity activity, ArrayList<MatchResultModel.MatchResultEntry> resultList, String imageBaseUrl) {
        this.resultList = resultList;
        this.activity = activity;
        this.imageBaseUrl = imageBaseUrl;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
    }

    @Override
    public int getItemCount() {
        return this.resultList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        // Position 0 is type 0, the native ad slot. Positions 3, 6, 9 and so on are type 1, banner
        // rows. Others, such as 1, 2 and 4, are type 2.
        return position % 3 == 0 ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception here, including a failed cast, is printed and the row keeps whatever views
        // it had already set.
        try {
            ResultHolder viewHolder = (ResultHolder) holder;
            MatchResultModel.MatchResultEntry matchResult = this.resultList.get(position);
            viewHolder.titleText.setText(matchResult.getTitle());
            viewHolder.venueText.setText(matchResult.getVenue());
            viewHolder.leftTeamText.setText(matchResult.getTeamA());
            viewHolder.rightTeamText.setText(matchResult.getTeamB());
            viewHolder.resultText.setText(matchResult.getResult());
            viewHolder.timeText.setText(matchResult.getMatchTime());
            // A null image name skips loading and shows the placeholder instead.
            if (matchResult.getTeamAImage() != null) {
                // noti_icon shows while the logo loads and stays if the load fails.
                com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.noti_icon).c().error(R.drawable.noti_icon);
                Glide.with(this.activity).load(this.imageBaseUrl + matchResult.getTeamAImage()).apply(requestOptions).into(viewHolder.leftTeamImage);}
            else {
                // Set explicitly so a recycled row does not keep the previous entry's logo.
                viewHolder.leftTeamImage.setImageResource(R.drawable.noti_icon);
            }

            if (matchResult.getTeamBImage() != null) {
                com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.noti_icon).c().error(R.drawable.noti_icon);
                Glide.with(this.activity).load(this.imageBaseUrl + matchResult.getTeamBImage()).apply(options).into(viewHolder.rightTeamImage);
            } else {
                viewHolder.rightTeamImage.setImageResource(R.drawable.noti_icon);
            }
            // A new listener is set on every bind so that the tap carries this position's entry.
            viewHolder.cardLayout.setOnClickListener(new MatchResultClick(this, matchResult));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_matches_result, parent, false);
        FrameLayout bannerCard = (CardView) view.findViewById(R.id.card_banner_ads);
        ImageView bannerImage = (ImageView) view.findViewById(R.id.img_quereka);
        // All view types inflate this layout, and only type 1 makes the banner visible again, so
        // it is hidden first.
        bannerCard.setVisibility(View.GONE);
        if (viewType == 0) {
            FrameLayout nativeAdCard = (CardView) view.findViewById(R.id.QurekaAds_native);
            RelativeLayout nativeAdContainer = (RelativeLayout) view.findViewById(R.id.ry_native);

            // When adsEnabled is false, AdManager loads a native ad into the container. When it is
            // true, the container is shown and a tap goes to AdSlotClickListener with slot 1.
            if (!SplashActivity.adsEnabled) {
                AdManager.loadNativeAd(this.activity,nativeAdContainer);
            } else {
                nativeAdContainer.setVisibility(View.VISIBLE);
                nativeAdCard.setOnClickListener(new AdSlotClickListener(this, 1));
            }
        } else if (viewType == 1) {
            String link;
            // This runs per created holder, not per position. The 1st, 2nd and 3rd banner rows get
            // SplashActivity.promoUrlA, promoUrlB and promoUrlA. The 4th starts over as the 1st.
            int bannerIndex = this.adsIndex + 1;
            // Trace: a counter of -1 gives index 0 (promoUrlA, first drawable), then 1
            // (promoUrlB), then 2 (promoUrlA, third drawable). The fourth holder gets index 3,
            // takes the branch that sets the counter to 0, and the fifth gets index 1 again.
            this.adsIndex++;

            if (bannerIndex == 0) {         // bannerIndex == 0 → Qureka

                link = SplashActivity.promoUrlA;
                bannerImage.setImageResource(R.drawable.qureka);

            } else if (bannerIndex == 1) {

                link = SplashActivity.promoUrlB;
                bannerImage.setImageResource(R.drawable.qureka1);

            } else if (bannerIndex != 2) {

                // The 4th starts the cycle over as the 1st, so the counter never returns to -1.
                adsIndex = 0;
                link = SplashActivity.promoUrlA;
                bannerImage.setImageResource(R.drawable.qureka);

            } else {          // bannerIndex == 2

                link = SplashActivity.promoUrlA;
                bannerImage.setImageResource(R.drawable.qureka2);

            }
            bannerCard.setVisibility(View.VISIBLE);
            // The link and image are fixed when the holder is created, so a recycled banner holder
            // keeps them at later banner positions.
            bannerCard.setOnClickListener(new ResultTabClick(this, link));
        }
        return new ResultHolder(view);
    }

}

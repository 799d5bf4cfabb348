/*
 * Binds match cards (tournament, formatted date, both teams' logos and names) and places ad slots
 * by position. Row 0 is a native ad slot, and every position that is a multiple of 3 is a banner
 * row. All rows use one layout and one holder, so ad rows also show a match. The ad parts are set
 * up in onCreateViewHolder, once per created holder, while match data is bound in onBindViewHolder
 * for each position. Card taps go to MatchDetailClick and banner taps to CustomTabClick, and both
 * read activity or adsIndex from this adapter.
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
import app.gallery.AdSlotClick;

import com.bumptech.glide.Glide;
import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.model.Catdatamodel;
import com.telreria.thopptvcrickets02.model.Team1data;
import com.telreria.thopptvcrickets02.model.Team2data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public class MainMatchHolder extends RecyclerView.ViewHolder {
        public TextView categoryText;
        public RelativeLayout cardLayout;
        public TextView dateText;
        public ImageView team1Image;
        public TextView team1Name;
        public ImageView team2Image;
        public TextView team2Name;

        public MainMatchHolder(View itemView) {
            super(itemView);
            this.cardLayout = (RelativeLayout) itemView.findViewById(R.id.card_view);
            this.dateText = (TextView) itemView.findViewById(R.id.matchdate);
            this.team1Image = (ImageView) itemView.findViewById(R.id.t1image);
            this.team2Image = (ImageView) itemView.findViewById(R.id.t2image);
            this.team1Name = (TextView) itemView.findViewById(R.id.team1fullname);
            this.team2Name = (TextView) itemView.findViewById(R.id.team2fullname);
            this.categoryText = (TextView) itemView.findViewById(R.id.txtCategory);
        }
    }

    /**
     * Each bind overwrites these with the bound match's team lists, so they hold the last bound
     * row's lists, not one list per row.
     */
    public List<Team1data> team1List;
    public List<Team2data> team2List;
    public Activity activity;
    /**
     * Counts banner rows inflated so far. It starts at -1 so the first banner row gets index 0.
     * CustomTabClick reads it too and ignores clicks while it is -1, before any banner row exists.
     */
    public int adsIndex = -1;
    /**
     * Matches in display order. Every position is one row, ad positions included.
     */
    public final List<Catdatamodel> matches;


    public MainMatchesAdapter(List<Catdatamodel> matches, Activity activity) {
        this.team1List = new ArrayList();
        this.team2List = new ArrayList();
        this.matches = matches;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.matches.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is type 0, the native ad slot.
        if (position == 0) {
            return 0;
        }
        // Positions 3, 6, 9 and so on are type 1, the banner rows. Others, such as 1, 2, 4 and 5,
        // are type 2, plain match rows.
        return position % 3 == 0 ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Every holder here is a MainMatchHolder, so match data is bound into ad rows as well.
            if (holder instanceof MainMatchHolder) {
                Catdatamodel match = this.matches.get(position);
                MainMatchHolder viewHolder = (MainMatchHolder) holder;
                viewHolder.categoryText.setText(match.getTournamentName());
                String dateString = match.getMatchDate();
                // The stored date is read with a two-digit year and 24-hour time. It is shown as
                // day, short month and 12-hour time with AM/PM, so an input time of 18:30:00 is
                // shown as 6:30 PM.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
                try {
                    ((MainMatchHolder) holder).dateText.setText(new SimpleDateFormat("d MMM, h:mm a").format(inputFormat.parse(dateString)));
                } catch (ParseException e) {
                    // If parsing fails, the date view keeps its previous text, which for a
                    // recycled holder is another row's date.
                    e.printStackTrace();
                }
                String images = match.getPredictionImg();
                // The prediction images arrive as one comma-separated string, so "a,b,c" becomes
                // three entries. An empty string gives a single empty entry.
                final ArrayList<String> imageList = new ArrayList(Arrays.asList(images.split(",")));
                viewHolder.cardLayout.setOnClickListener(new MatchDetailClick(this, match, imageList));
                this.team1List = match.team1Data;
                this.team2List = match.team2Data;

                // Each pass writes into the same two views, so when a list has several entries
                // only the last team's logo and name remain.
                for(int i = 0; i < this.team1List.size(); ++i) {
                    Team1data team1 = this.team1List.get(i);
                    Glide.with(this.activity).load(team1.getTeamLogo()).into(viewHolder.team1Image);
                    viewHolder.team1Name.setText(team1.getTeamName());
                }

                for(int j = 0; j < this.team2List.size(); ++j) {
                    Team2data team2 = this.team2List.get(j);

                    Glide.with(this.activity).load(team2.getTeamLogo()).into(viewHolder.team2Image);
                    viewHolder.team2Name.setText(team2.getTeamName());
                }
            }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_main, parent, false);
        // Every view type inflates this same layout. The banner is hidden first so that only type
        // 1 rows turn it back on.
        FrameLayout bannerCard = (CardView) view.findViewById(R.id.card_banner_ads);
        ImageView bannerImage = (ImageView) view.findViewById(R.id.img_quereka);
        bannerCard.setVisibility(View.GONE);
        if (viewType == 0) {
            FrameLayout nativeAdCard = (CardView) view.findViewById(R.id.QurekaAds_native);
            RelativeLayout nativeAdContainer = (RelativeLayout) view.findViewById(R.id.ry_native);

            // When adsEnabled is false, AdManager loads a native ad into the container. When it is
            // true, the container is shown and a tap goes to AdSlotClick with slot 1.
            if (!SplashActivity.adsEnabled) {
                AdManager.loadNativeAd(this.activity,nativeAdContainer);
            } else {
                nativeAdContainer.setVisibility(View.VISIBLE);
                nativeAdCard.setOnClickListener(new AdSlotClick(this, 1));
            }
        } else if (viewType == 1) {

            String link;
            // Cycle: 1st banner row gets SplashActivity.promoUrlA, 2nd promoUrlB, 3rd promoUrlA
            // with the third image. The 4th starts over as the 1st.
            int bannerIndex = this.adsIndex + 1;
            // The counter advances once per banner holder created, not per banner position.
            // Because RecyclerView reuses holders, the cycle follows holder creation order rather
            // than list order.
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
                // Trace: the counter goes -1, 0, 1, 2 and gives banner indexes 0, 1 and 2. The
                // next holder gets index 3, lands here and sets the counter to 0, so the holder
                // after it gets index 1 and promoUrlB.
                link = SplashActivity.promoUrlA;
                bannerImage.setImageResource(R.drawable.qureka);

            } else {          // bannerIndex == 2

                link = SplashActivity.promoUrlA;
                bannerImage.setImageResource(R.drawable.qureka2);

            }


            bannerCard.setVisibility(View.VISIBLE);
            // The link is fixed when the holder is created, so a recycled banner holder keeps its
            // link and image at any later banner position.
            bannerCard.setOnClickListener(new CustomTabClick(this, link));
        }

        return new MainMatchHolder(view);
    }


}

/*
 * Shows a list of image URLs as numbered cards. Glide loads each URL into its card's image, and a
 * tap passes the same URL to TeamImageClick, which opens it full screen after an ad step. The
 * activity passed in is Glide's lifecycle owner and also supplies the layout inflater.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telreria.thopptvcrickets02.R;

import java.util.List;

public class BestTeamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * The image URLs, one per row. The row count follows the size of this list.
     */
    public final List<String> items;

    public class BestTeamHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView imageView;
        public TextView titleText;

        public BestTeamHolder(View itemView) {
            super(itemView);
            this.titleText = (TextView) itemView.findViewById(R.id.bestteam);
            this.cardView = (CardView) itemView.findViewById(R.id.cardclick);
            this.imageView = (ImageView) itemView.findViewById(R.id.img);
        }
    }

    public BestTeamsAdapter(List<String> items, Activity activity) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only BestTeamHolder, so every holder passes this check.
        if (holder instanceof BestTeamHolder) {
            BestTeamHolder viewHolder = (BestTeamHolder) holder;
            // Rows are numbered from one: position 0 shows "Best Teams 1" and position 4 shows
            // "Best Teams 5".
            viewHolder.titleText.setText("Best Teams " + (position + 1));
            viewHolder.cardView.setOnClickListener(new TeamImageClick(this, items.get(position)));
            Glide.with(this.activity).load(this.items.get(position)).into(viewHolder.imageView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This string is the system service name of the layout inflater. The inflater comes from
        // the activity, not from parent.
        LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
        return new BestTeamHolder(inflater.inflate(R.layout.raw_teamdetail, parent, false));
    }

}

/*
 * Lists odds entries. Each row shows the two session values, the batting team, two rates, overs,
 * score, and a time cut from the submission date. There is a single row type and holder, and any
 * exception during a bind is caught and dropped, so one malformed entry does not stop the list
 * from drawing.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.model.MatchOddsModel;

import java.util.ArrayList;

public class MatchOddsAdapter extends RecyclerView.Adapter {

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static public class OddsHolder extends RecyclerView.ViewHolder {
        public TextView battingTeam;
        public TextView overs;
        public TextView rateA;
        public TextView rateB;
        public TextView score;
        public TextView sessionA;
        public TextView sessionB;
        public TextView timeText;

        public OddsHolder(View itemView) {
            super(itemView);
            this.sessionA = (TextView) itemView.findViewById(R.id.SessionA);
            this.sessionB = (TextView) itemView.findViewById(R.id.SessionB);
            this.battingTeam = (TextView) itemView.findViewById(R.id.Battingteam);
            this.rateA = (TextView) itemView.findViewById(R.id.MrateA);
            this.rateB = (TextView) itemView.findViewById(R.id.MrateB);
            this.overs = (TextView) itemView.findViewById(R.id.oversions);
            this.score = (TextView) itemView.findViewById(R.id.Score);
            this.timeText = (TextView) itemView.findViewById(R.id.time);
        }
    }

    /**
     * Entries in display order. The row count follows the size of this list.
     */
    public ArrayList<MatchOddsModel.MatchOddsEntry> oddsList;

    public MatchOddsAdapter(Context context, ArrayList<MatchOddsModel.MatchOddsEntry> oddsList) {
        this.oddsList = oddsList;
    }

    @Override
    public int getItemCount() {
        return this.oddsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates only OddsHolder, so this cast matches every holder the
        // adapter produces.
        OddsHolder oddsHolder = (OddsHolder) holder;
        // Any failure is swallowed. Only the time can fail, and it is cleared first, so a
        // recycled row never keeps another entry's time.
        try {
            MatchOddsModel.MatchOddsEntry entry = this.oddsList.get(position);
            oddsHolder.sessionA.setText(entry.getSessionA());
            oddsHolder.sessionB.setText(entry.getSessionB());
            oddsHolder.battingTeam.setText(entry.getBattingTeam());
            oddsHolder.rateA.setText(entry.getMRateA());
            oddsHolder.rateB.setText(entry.getMRateB());
            oddsHolder.overs.setText(entry.getOvers());
            oddsHolder.score.setText(entry.getScore());
            oddsHolder.timeText.setText("");
            if (entry.getSubDate().contains("")) {
                // Takes the text from the first space up to the last colon, keeping the leading
                // space: "x 10:15:30" becomes " 10:15", dropping the seconds. With no space, begin
                // is -1 and substring throws, so the catch leaves the time empty.
                oddsHolder.timeText.setText(entry.getSubDate().substring(entry.getSubDate().indexOf(" "), entry.getSubDate().lastIndexOf(":")));
            }
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the row gets layout params from the RecyclerView without being
        // added to it here.
        return new OddsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_match_odds, parent, false));
    }



}

/*
 * Fills a scorecard list of batters, one row per player with name, runs, balls, fours, sixes,
 * strike rate, dismissal text and photo. The adapter keeps the caller's list and a base URL that
 * is put before each player's image path. The binding steps sit inside a try, so a failure in one
 * row is printed and leaves that row partly filled instead of stopping the list.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.model.AllPlayersModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PlayerAdapter extends RecyclerView.Adapter {

    public final ArrayList<AllPlayersModel.PlayerInfo> players;
    public final Context context;
    /**
     * Joined directly to each image path, so any separator between them must be in one of the two
     * strings.
     */
    public final String baseUrl;

    public PlayerAdapter(Context context, ArrayList<AllPlayersModel.PlayerInfo> players, String baseUrl) {
        this.players = players;
        this.context = context;
        this.baseUrl = baseUrl;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast sits outside the try, so a holder of another class throws here instead of being
        // printed.
        PlayerViewHolder playerHolder = (PlayerViewHolder) holder;
        try {
            AllPlayersModel.PlayerInfo playerInfo = players.get(position);
            // A not-out batter is marked with a trailing star; the white text colours are set only
            // in the other branch.
            if (playerInfo.getNotOut() == 1) {
                playerHolder.playerName.setText(playerInfo.getPlayerName() + "*");
            } else {
                playerHolder.playerName.setText(playerInfo.getPlayerName());
                playerHolder.playerName.setTextColor(context.getResources().getColor(R.color.white));
                playerHolder.playerScore.setTextColor(context.getResources().getColor(R.color.white));
                playerHolder.playerBalls.setTextColor(context.getResources().getColor(R.color.white));
                playerHolder.playerFours.setTextColor(context.getResources().getColor(R.color.white));
                playerHolder.playerSix.setTextColor(context.getResources().getColor(R.color.white));
                playerHolder.playerStrikeRate.setTextColor(context.getResources().getColor(R.color.white));
            }
            // A null or blank dismissal hides the field, so a recycled row does not keep the
            // previous player's text.
            if (playerInfo.getOutBy() != null && playerInfo.getOutBy().trim().length() > 0) {
                playerHolder.outBy.setText("" + playerInfo.getOutBy());
                playerHolder.outBy.setVisibility(View.VISIBLE);
            } else {
                playerHolder.outBy.setVisibility(View.GONE);
            }
            playerHolder.playerScore.setText("" + playerInfo.getRuns());
            playerHolder.playerBalls.setText("" + playerInfo.getBalls());
            playerHolder.playerFours.setText("" + playerInfo.getFours());
            playerHolder.playerSix.setText("" + playerInfo.getSixes());
            // Strike rate is runs per hundred balls, rounded to one decimal: 45 runs off 30 balls
            // gives 150 and 10 off 3 gives 333.3. With zero runs the text is "0.00" whatever the
            // balls; nonzero runs off zero balls divide by a double zero and DecimalFormat shows
            // infinity.
            if (playerInfo.getRuns() != 0) {
                playerHolder.playerStrikeRate.setText("" + new DecimalFormat("#.#").format(playerInfo.getRuns() / ((double) playerInfo.getBalls()) * 100));
            } else {
                playerHolder.playerStrikeRate.setText("0.00");
            }
            {
                // Loads only when a path is present; otherwise the view shows the placeholder.
                if (!TextUtils.isEmpty(playerInfo.getPlayerImage())) {
                    com.bumptech.glide.Glide.with(context).load(baseUrl + playerInfo.getPlayerImage()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.ic_launcher).c().error(R.mipmap.ic_launcher)).into(playerHolder.playerImage);
                } else {
                    playerHolder.playerImage.setImageResource(R.mipmap.ic_launcher);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Only one view type exists, so every holder built here is a PlayerViewHolder, which the
        // cast in onBindViewHolder relies on.
        return new PlayerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_player_item, parent, false));
    }


    public static class PlayerViewHolder extends RecyclerView.ViewHolder {
        public TextView playerName, playerScore, playerBalls, playerFours, playerSix, playerStrikeRate, outBy;
        public ImageView playerImage;

        public PlayerViewHolder(View view) {
            super(view);
            playerName = view.findViewById(R.id.txtPlayerName);
            playerScore = view.findViewById(R.id.txtPlayerScore);
            playerBalls = view.findViewById(R.id.txtPlayerBalls);
            playerFours = view.findViewById(R.id.txtPlayerFours);
            playerSix = view.findViewById(R.id.txtPlayerSix);
            playerStrikeRate = view.findViewById(R.id.txtPlayerSR);
            outBy = view.findViewById(R.id.outBy);
            playerImage = view.findViewById(R.id.img_player);
        }
    }
}

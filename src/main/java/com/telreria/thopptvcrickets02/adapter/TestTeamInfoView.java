/*
 * Binds one batsman's scorecard row for the PlaceholderView library: the @Layout and @View
 * annotations tie this class and its fields to the raw_player_item views, and the library calls
 * the @Resolve method once those fields are set. The constructor only stores the context and the
 * AllPlayersModel.PlayerInfo, and onResolved copies name, dismissal text, balls, runs, fours and
 * sixes into the views. It then derives the strike rate and loads the player photo with Glide.
 */
package com.telreria.thopptvcrickets02.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.SplashActivity;
import com.telreria.thopptvcrickets02.model.AllPlayersModel;

import java.text.DecimalFormat;

@Layout(R.layout.raw_player_item)
public class TestTeamInfoView {

    @View(R.id.txtPlayerName)
    public TextView txtPlayerName;
    @View(R.id.txtPlayerFours)
    public TextView txtPlayerFours;
    @View(R.id.txtPlayerSix)
    public TextView txtPlayerSix;
    @View(R.id.img_player)
    public ImageView img_player;
    @View(R.id.txtPlayerBalls)
    public TextView txtPlayerBalls;
    @View(R.id.txtPlayerSR)
    public TextView txtPlayerSR;
    @View(R.id.txtPlayerScore)
    public TextView txtPlayerScore;
    @View(R.id.outBy)
    public TextView outBy;

    /**
     * Kept for Glide.with, which ties the image load to this context.
     */
    public Context mContext;
    public AllPlayersModel.PlayerInfo mInfo;

    public TestTeamInfoView(Context mContext, AllPlayersModel.PlayerInfo mInfo) {
        this.mContext = mContext;
        this.mInfo = mInfo;

    }

    @Resolve
    public void onResolved() {
        try {
            outBy.setText(mInfo.getOutBy());
            txtPlayerBalls.setText("" + mInfo.getBalls());
            txtPlayerScore.setText("" + mInfo.getRuns());
            txtPlayerName.setText(mInfo.getPlayerName());
            txtPlayerFours.setText("" + mInfo.getFours());
            txtPlayerSix.setText("" + mInfo.getSixes());

            // Strike rate is runs divided by balls times 100, printed with at most one decimal: 45
            // runs off 30 balls gives "150", and 7 off 9 gives 77.777... which prints as "77.8".
            if (mInfo.getRuns() != 0) {
                // strike rate: runs per 100 balls
                txtPlayerSR.setText("" + (new DecimalFormat("#.#").format((double) mInfo.getRuns() / mInfo.getBalls() * 100)));
            } else {
                // Zero runs skips the division and shows a fixed two-decimal zero instead.
                txtPlayerSR.setText("0.00");
            }
            // Without an image name no request is made, so the view keeps whatever its layout
            // shows; the same drawable serves as both placeholder and error image.
            if (mInfo.getPlayerImage() != null) {
                Glide.with(mContext)
                        .load(SplashActivity.playerImageUrl + mInfo.getPlayerImage())
                        .apply(new RequestOptions().placeholder(R.drawable.erroe_img).c().error(R.drawable.erroe_img))
                        .into(img_player);
            }

        } catch (Exception e) {

        }
    }
}

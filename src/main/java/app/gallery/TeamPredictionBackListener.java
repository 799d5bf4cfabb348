package app.gallery;

import android.view.View;

import com.telreria.thopptvcrickets02.activity.TeamPredictionActivity;
import com.telreria.thopptvcrickets02.model.Mainmodel;

import java.util.ArrayList;

/**
 * Back button handler; calling onBackPressed makes it behave exactly like the system back key.
 */
public final class TeamPredictionBackListener implements View.OnClickListener {
    public final TeamPredictionActivity activity;

    @Override
    public final void onClick(View view) {
        TeamPredictionActivity activity = this.activity;
        ArrayList<Mainmodel> list = TeamPredictionActivity.categoryList;
        activity.onBackPressed();
    }

    public TeamPredictionBackListener(TeamPredictionActivity activity) {
        this.activity = activity;
    }
}

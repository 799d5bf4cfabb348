/*
 * Retrofit callback that turns the category list in a Mainmodel response into the pages and tabs
 * of TeamPredictionActivity. When a response has a body, its results are stored in the static
 * categoryList and one CategoryFragment per category is added to a fresh CategoryPagerAdapter. The
 * adapter is bound to the ViewPager and TabLayout, and each tab then gets a custom view with the
 * category logo and name. A missing body goes to onFailure, the same as a network failure, and
 * that path shows a toast. The success path and the failure path both dismiss the activity's
 * loading dialog.
 */
package app.gallery;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.telreria.thopptvcrickets02.R;
import com.telreria.thopptvcrickets02.activity.TeamPredictionActivity;
import com.telreria.thopptvcrickets02.model.Mainmodel;

import java.util.ArrayList;
import java.util.Objects;

import app.ui.CategoryFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class TeamPredictionLoadCallback implements Callback<Mainmodel> {
    public final TeamPredictionActivity activity;

    @Override
    public void onResponse(Call<Mainmodel> call, Response<Mainmodel> response) {
        // An unsuccessful status carries no body: it ends like a failed call.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        // categoryList is static, so every class reading TeamPredictionActivity.categoryList sees this
        // latest result.
        TeamPredictionActivity.categoryList = response.body().results;
        TeamPredictionActivity teamActivity = this.activity;
        ViewPager pager = teamActivity.viewPager;
        Objects.requireNonNull(teamActivity);
        // Each response replaces the activity's fragment list and adapter instead of adding to
        // them, so a repeated load does not duplicate pages.
        teamActivity.categories = new ArrayList<>();
        teamActivity.pagerAdapter = teamActivity.new CategoryPagerAdapter(teamActivity.getSupportFragmentManager());
        int i = 0;
        // Fragment and title are added at the same index, so page i, its title and categoryList
        // entry i stay aligned; three categories give pages 0, 1 and 2.
        for (int index = 0; index < TeamPredictionActivity.categoryList.size(); index++) {
            CategoryFragment fragment = new CategoryFragment(TeamPredictionActivity.categoryList.get(index).getCategoryId());
            teamActivity.categories.add(fragment);
            TeamPredictionActivity.CategoryPagerAdapter adapter = teamActivity.pagerAdapter;
            String title = TeamPredictionActivity.categoryList.get(index).getCategoryName();
            adapter.fragments.add(fragment);
            adapter.pageTitles.add(title);
        }
        pager.setAdapter(teamActivity.pagerAdapter);
        TeamPredictionActivity tabActivity = this.activity;
        // setupWithViewPager creates one tab per adapter page, which is why the loop below can
        // look up each custom view by the same index.
        tabActivity.tabLayout.setupWithViewPager(tabActivity.viewPager);
        TeamPredictionActivity iconActivity = this.activity;
        Objects.requireNonNull(iconActivity);
        for (; i < TeamPredictionActivity.categoryList.size(); i++) {
            // If setting up a tab's view or logo throws, the error is logged and that tab is
            // skipped, so the remaining tabs and the dialog dismissal still run.
            try {
                iconActivity.tabLayout.getTabAt(i).setCustomView(R.layout.custom_tab);
                Glide.with(iconActivity).load(TeamPredictionActivity.categoryList.get(i).getCategoryLogo())
                        .into((ImageView) iconActivity.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.imgTab));
                ((TextView) iconActivity.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tabtitle)).setText(TeamPredictionActivity.categoryList.get(i).getCategoryName());
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    break;
                }
            }
        }
        this.activity.loadingDialog.dismiss();
    }

    public TeamPredictionLoadCallback(TeamPredictionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<Mainmodel> call, Throwable e) {
        Toast.makeText(activity, "please check your internet connection", Toast.LENGTH_SHORT).show();
        // The dialog is closed here as well, so a failed load does not leave it on screen.
        activity.loadingDialog.dismiss();
    }
}

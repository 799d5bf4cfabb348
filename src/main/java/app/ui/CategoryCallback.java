/*
 * Handles the reply to a category request for a CategoryFragment. A reply with a body stores its
 * results in the fragment class's static categories list and shows them through a new
 * MainMatchesAdapter. A reply without a body is wrapped in an HttpException and sent through
 * onFailure.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.adapters.MainMatchesAdapter;

import com.telreria.thopptvcrickets02.model.Catdatamodel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class CategoryCallback implements Callback<Catdatamodel> {
    public final CategoryFragment fragment;

    public CategoryCallback(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Catdatamodel> call, Response<Catdatamodel> response) {
        // An error status brings no body and is reported as a failure.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        // The static field is shared by every CategoryFragment instance, so the latest reply
        // replaces the list for all of them.
        CategoryFragment.categories = response.body().results;

        // An empty list keeps the loader visible, yet the adapter below is still set with that
        // empty list.
        if (CategoryFragment.categories.size() == 0) {
            fragment.loader.setVisibility(View.VISIBLE);
        } else {
            fragment.loader.setVisibility(View.GONE);
        }

        fragment.recyclerView.setAdapter(new MainMatchesAdapter(CategoryFragment.categories, fragment.getActivity()));
    }

    @Override
    public void onFailure(Call<Catdatamodel> call, Throwable t) {
        // Every failure shows the same connection message, unless the fragment has been detached.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "please check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Builds a fragment view holding a vertically scrolling RecyclerView with default item animations.
 * Callers must attach an adapter themselves.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telreria.thopptvcrickets02.R;

/**
 * Sets up an empty vertical list. No adapter is attached here, so nothing shows until one is set.
 */
public class TeamARosterFragment extends BaseFragment {

    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_team, container, false);

        // Kept in a public field so others can set the adapter later.
        recyclerView = rootView.findViewById(R.id.recyclerTeamA);
        // If getActivity() returns null, getApplicationContext throws.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        return rootView;
    }
}

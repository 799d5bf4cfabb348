package app.ui;

import android.widget.CompoundButton;

import java.util.Objects;

public final class SearchToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SearchFragment owner;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SearchFragment searchFragment = owner;
        int i = SearchFragment.STATE_ID;
        // Throws if the listener was built with a null owner.
        Objects.requireNonNull(searchFragment);
        if (isChecked) {
            owner.search(owner.searchEditText.getText().toString().trim());
        }
    }

    public SearchToggleListener(SearchFragment searchFragment) {
        this.owner = searchFragment;
    }
}

/*
 * Checked-change listener that, when its button becomes checked, passes the trimmed live score
 * text of its HomeFragment to speakBall.
 */
package app.ui;

import android.widget.CompoundButton;

import java.util.Objects;

public final class SearchToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final HomeFragment owner;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Throws NullPointerException on any change if built with a null fragment; unchecking
        // otherwise does nothing.
        Objects.requireNonNull(owner);
        if (isChecked) {
            owner.speakBall(owner.liveScoreText.getText().toString().trim());
        }
    }

    public SearchToggleListener(HomeFragment owner) {
        this.owner = owner;
    }
}

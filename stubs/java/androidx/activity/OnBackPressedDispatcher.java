/**
 * Stand-in for androidx OnBackPressedDispatcher: no callbacks are ever added, so onBackPressed()
 * runs the fallback the activity built it with.
 */
package androidx.activity;

public final class OnBackPressedDispatcher {
    private final Runnable fallbackOnBackPressed;

    public OnBackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackOnBackPressed = fallbackOnBackPressed;
    }

    public void onBackPressed() {
        // A null fallback throws here; androidx skips it.
        fallbackOnBackPressed.run();
    }
}

/*
 * Shows a bare spinning ProgressBar in a non-cancelable dialog. Code must call dismiss.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * A small dialog with a spinning progress view, shown while something loads.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity) {
        super(activity);
        // Back presses and outside taps cannot close it.
        setCancelable(false);
        setContentView(new ProgressBar(activity));
    }
}

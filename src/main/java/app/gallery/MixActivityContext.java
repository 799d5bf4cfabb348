package app.gallery;

import android.content.Context;

import com.telreria.thopptvcrickets02.activity.MixActivity;

/**
 * Keeps a reference to the MixActivity next to the wrapped base context.
 */
public class MixActivityContext extends d2.b_2 {
    public final MixActivity activity;

    public MixActivityContext(MixActivity activity, Context base) {
        super(base);
        this.activity = activity;
    }
}

/*
 * For kind 0, builds a VIEW intent whose URI is the playstore_url string followed by the package
 * name. For any other kind, it opens the shared Custom Tab.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telreria.thopptvcrickets02.R;

/**
 * Kind 0 (Exit's rate button): opens the app's store page, as RateAppClickListener does.
 * Kind 1 (a house-ad view in a list): opens AdManager.targetUrl in a Custom Tab.
 */
public final class AdSlotClick implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public AdSlotClick(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        if (kind == 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The resource string is followed directly by the package name, so it must end where
            // an id is expected.
            intent.setData(Uri.parse(context.getString(R.string.playstore_url) + context.getPackageName()));
            context.startActivity(intent);
        } else {
            // Any kind other than 0 reaches this branch.
            AdSlotClickListener.openTargetTab(context);
        }
    }
}

/** Stand-in for androidx CardView: a FrameLayout, white with rounded corners unless the layout sets a background. */
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cardBackgroundColor, cardCornerRadius and cardElevation attributes are ignored;
        // androidx CardView reads them.
        if (getBackground() == null) {
            float density = getResources().getDisplayMetrics().density;
            GradientDrawable card = new GradientDrawable();
            card.setColor(0xFFFFFFFF);
            card.setCornerRadius(4 * density);
            setBackground(card);
            setElevation(2 * density);
        }
    }
}

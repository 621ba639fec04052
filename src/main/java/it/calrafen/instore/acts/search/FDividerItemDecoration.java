/*
 * Draws a vertical list divider using the drawable given by resource id.
 */
package it.calrafen.instore.acts.search;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

/** A vertical list divider drawn with the given drawable. */
public class FDividerItemDecoration extends DividerItemDecoration {

    public FDividerItemDecoration(Context context, int drawableRes) {
        super(context, VERTICAL);
        Drawable divider = ContextCompat.getDrawable(context, drawableRes);
        // When the resource resolves to null, the divider from DividerItemDecoration's own default
        // is kept.
        if (divider != null) setDrawable(divider);
    }
}

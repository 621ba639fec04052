/*
 * An image view, usable from XML, built on TouchImageView. It answers the horizontal scroll check
 * through the platform's View.canScrollHorizontally.
 */
package it.calrafen.instore.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import it.calrafen.instore.acts.flyer.TouchImageView;

@SuppressLint("AppCompatCustomView")
public class ZoomView extends TouchImageView {

    public ZoomView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * Sends the check to canScrollHorizontally(direction). Java dispatch means any override of
     * that method also decides this one.
     */
    @Override
    public boolean canScrollHorizontallyFroyo(int direction) {
        return canScrollHorizontally(direction);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        getImageMatrix();

        super.setImageBitmap(bm);
    }
}

/*
 * Lazily created singleton that releases a view's bitmap background. When the background is a
 * BitmapDrawable, its bitmap is recycled, the background is cleared, an ImageView's image bitmap
 * is also cleared, and a garbage collection is requested. Views with any other background, or
 * none, are left untouched.
 */
package it.mxm345.cache;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

public class CTXMemoryManagement {

    private static CTXMemoryManagement instance;

    private CTXMemoryManagement() {}

    public static CTXMemoryManagement getInstance() {
        if(instance == null) {
            instance = new CTXMemoryManagement();
        }
        return instance;
    }

    public void freeMemory(View imageView) {
        if(imageView != null && imageView.getBackground() != null) {
            if(imageView.getBackground() instanceof BitmapDrawable) {
                BitmapDrawable bd = (BitmapDrawable) imageView.getBackground();
                if(bd != null) {
                    // After recycle the bitmap can no longer be drawn, which is why the background
                    // is detached from the view straight after.
                    bd.getBitmap().recycle();
                }
                if(imageView != null) {
                    imageView.setBackground(null);
                    if(imageView instanceof ImageView) {
                        ((ImageView) imageView).setImageBitmap(null);
                    }
                    // Only a request; the runtime decides whether and when a collection happens.
                    System.gc();
                }
            }
        }
    }

}

/*
 * Static helpers that load images into ImageViews through the Picasso singleton. The URL loaders
 * that check their input load img_placeholder for a null or empty URL. For other URLs they build a
 * request that is fitted to the view and cropped or scaled inside it. The private bitmap helpers
 * put an image either into a background view or into a foreground view, depending on how their
 * aspect ratios compare.
 */
package it.calrafen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import it.calrafen.LaCalrafenApplication;
import it.calrafen.R;
import it.calrafen.instore.common.Utils;

public class PicassoUtils {

    /**
     * Passed to Utils.roundDouble for both the bitmap ratio and the view ratio, so both are
     * rounded the same way before they are compared.
     */
    private static final int RATIO_ROUND_VALUE = 1;
    private static int BLUR_LEVEL = 15;

    public static void loadUrl(ImageView image, String url, int placeHolder, Transformation transformation) {

        // The empty check returns before the URL reaches Picasso. The view then shows the bundled
        // placeholder instead.
        if (url == null || url.length() == 0) {
            Picasso.get()
                    .load(R.drawable.img_placeholder)
                    .into(image);
            return;
        }

    }

    /**
     * Delegates with centerCrop true, so by default the image fills the view and its edges are cut
     * off.
     */
    public static void loadUrl(ImageView image, String url) {

        loadUrl(image, url, true);
    }

    public static void loadUrl(ImageView image, Transformation transformation, String url) {

    }

    public static void loadUrl(ImageView image, String url, int placeHolder, boolean centerCrop) {

        if (url == null || url.length() == 0) {
            Picasso.get()
                    .load(R.drawable.img_placeholder)
                    .into(image);
            return;
        }

        // placeHolder shows while the image loads, and img_placeholder replaces it if the load
        // fails. fit() waits until the view is measured and resizes to its bounds, which Picasso
        // needs before centerCrop or centerInside.
        RequestCreator requestCreator = Picasso.get()
                .load(url)
                .error(R.drawable.img_placeholder)
                .placeholder(placeHolder)
                .fit();

        // centerCrop fills the view and crops the overflow. centerInside scales the image down so
        // all of it stays visible.
        if (centerCrop) {
            requestCreator.centerCrop();
        } else {
            requestCreator.centerInside();
        }
        requestCreator.into(image);
    }

    public static void loadUrl(ImageView image, String url, boolean centerCrop) {

        if (url == null || url.length() == 0) {
            Picasso.get()
                    .load(R.drawable.img_placeholder)
                    .into(image);
            return;
        }

        // Unlike the overload above, this one sets no placeholder and no error drawable.
        RequestCreator requestCreator = Picasso.get()
                .load(url)
                .fit();

        if (centerCrop) {
            requestCreator.centerCrop();
        } else {
            requestCreator.centerInside();
        }
        requestCreator.into(image);
    }

    public static void loadDrawable(ImageView image, int res, int placeHolder, Transformation transformation) {

    }


    public static void loadWithBlur(final Context context, final ImageView imageViewBlured, final ImageView imageView, final String url) {

    }

    private static void loadBitmapPlaceholder(ImageView imageViewBlured, ImageView imageView)
    {
        // On failure, the background view gets the placeholder and the foreground view is hidden.
        imageViewBlured.setImageDrawable(ContextCompat.getDrawable(LaCalrafenApplication.Companion.getApp(), R.drawable.img_placeholder));

        imageView.setVisibility(View.INVISIBLE);
    }

    private static void loadBitmap(final ImageView imageViewBlured, final ImageView imageView, final Bitmap bitmap)
    {
        // Measured sizes are only known at layout, so the ratios are computed just before drawing.
        // The listener removes itself first so that it runs only once.
        ViewTreeObserver vto = imageViewBlured.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                imageViewBlured.getViewTreeObserver().removeOnPreDrawListener(this);
                int finalHeight = imageViewBlured.getMeasuredHeight();
                int finalWidth = imageViewBlured.getMeasuredWidth();

                int bitMapHeight = bitmap.getHeight();
                int bitMapWidth = bitmap.getWidth();

                // Both ratios are height divided by width. For example, a bitmap ratio of 0.8 and
                // a view ratio of 1.2 after rounding give the threshold 1.2 - 0.4 = 0.8.
                double bitmapRatio = Utils.roundDouble(( (double)bitMapHeight / (double)bitMapWidth), RATIO_ROUND_VALUE);

                double imageViewRatio = Utils.roundDouble(( (double)finalHeight / (double)finalWidth) , RATIO_ROUND_VALUE);

                // In that example 0.8 >= 0.8, so the bitmap fills the background view. A much
                // wider bitmap, such as one at 0.5, falls below 0.8 and goes to the foreground
                // view instead.
                if (bitmapRatio >= (imageViewRatio - 0.4) ) {
                    imageViewBlured.setImageBitmap(bitmap);
                    imageView.setVisibility(View.INVISIBLE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(bitmap);
                }

                // Returning true lets the current draw pass go ahead.
                return true;
            }
        });
    }
}

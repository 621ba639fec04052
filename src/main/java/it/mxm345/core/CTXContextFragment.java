/*
 * Base fragment with shared UI helpers. When its view is destroyed it releases that view's memory
 * through CTXMemoryManagement. Its static helpers store an image id on a background thread and
 * build Universal Image Loader options that send the stored cookies with each download. Subclasses
 * use actionOnClick to debounce dashboard clicks through one static flag in GLayoutFragment.
 */
package it.mxm345.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import it.mxm345.cache.CTXImageCache;
import it.mxm345.cache.CTXMemoryManagement;
import it.mxm345.core.cookies.PersistentCookieStore;
import it.mxm345.ui.gui.GLayoutFragment;
import it.mxm345.utils.Utils;

import java.util.HashMap;

/**
 * Base Fragment that frees the memory held by its view when the view is destroyed.
 */
public class CTXContextFragment extends Fragment {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super.onDestroyView(), while getView() still returns the view being torn
        // down.
        CTXMemoryManagement.getInstance().freeMemory(getView());
    }

    /**
     * Each call starts a new thread. A null cache makes the call do nothing.
     */
    public static void storeImageAsync(final CTXImageCache imageCache, final long imageId) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (imageCache != null)
                    imageCache.storeImageId(imageId);
            }
        }).start();
    }

    /**
     * Configure Universal Image Loader to load images with the given placeholder
     *
     * @param context        contest activity
     * @param placeholderRes placeholder identifier
     * @return configuration of universal image loader
     */
    public static DisplayImageOptions configUniversalImageLoaderForPlaceholder(Context context, int placeholderRes) {

        // The cookies are read once, when the options are built. Cookies stored later are not sent
        // with images loaded using these options.
        PersistentCookieStore persistentCookieStore = new PersistentCookieStore(context);
        HashMap<String, String> headerCookies = persistentCookieStore.getHeaderCookies();

        // RGB_565 uses 2 bytes per pixel with no alpha. The same placeholder is shown while
        // loading, for an empty URI and when loading fails.
        return new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisk(true)
                .extraForDownloader(headerCookies)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .showImageOnLoading(placeholderRes)
                .showImageForEmptyUri(placeholderRes)
                .showImageOnFail(placeholderRes)
                .build();
    }

    /**
     * Because the flag is static, a click through any instance blocks every dashboard click for
     * 2000 ms. new Handler() binds to the calling thread's looper, so this must run on a looper
     * thread such as the main thread.
     */
    protected void actionOnClick(ViewGroup layout) {
        if (GLayoutFragment.IS_DASH_CLICKABLE) {
            GLayoutFragment.IS_DASH_CLICKABLE = false;
            layout.performClick();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GLayoutFragment.IS_DASH_CLICKABLE = true;
                }
            }, 2000);
        }
    }

    protected void getImage(ImageView imageView, long imageId) {
      Utils.getImage(imageView, imageId);
    }
  }

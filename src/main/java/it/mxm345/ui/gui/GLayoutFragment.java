/*
 * Displays one tile: a background image with a title, a description and a separator, coloured and
 * sized from a style object. A factory fills the arguments bundle and stores the style and the
 * ImagesManagerInterface directly in fields. onCreate reads the arguments back; onCreateView binds
 * the views, resolves the image as a local file or else through the manager, and loads it with
 * Universal Image Loader. The hosting parent must be a GLayoutParentFragment, whose
 * hasTransparency10 flag sets the overlay. With customClick, taps report the tile's screen half
 * through onClickViewListener.
 */
package it.mxm345.ui.gui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import it.mxm345.R;
import it.mxm345.ui.gui.GLayoutParentFragment.ChildFragment;
import it.mxm345.utils.Utils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

public class GLayoutFragment extends Fragment implements OnClickListener {

    /**
     * Static, so one tap locks taps on every instance for 2 seconds, not just on this one.
     */
    public static boolean IS_DASH_CLICKABLE = true;
    private static final String ARG_IMAGE_URI = "image_uri";
    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_SCALE_TYPE = "scale_type";
    private static final String ARG_STYLE = "style";
    private static final String ARG_CUSTOM_CLICK = "customClick";
    /**
     * When true, onCreateView makes the whole root view clickable, with this fragment as the
     * listener.
     */
    boolean customClick;
    private String mImageUri;
    private String mTitle;
    private String mDescription;
    private ScaleType mScaleType;
    /**
     * Style and manager are not in the arguments, so they are null after recreation. A null
     * manager leaves the image empty, through the NullPointerException catch, whenever the uri
     * isn't a local file.
     */
    private StyleGLayout mStyleGLayout;
    private ImageView blockImageBackground;
    private TextView blockName;
    private TextView blockDescription;
    private ImageView blockLineSeparator;
    private ImagesManagerInterface imagesManager;
    private Bitmap bitmap;

    public static GLayoutFragment newInstance(String imageUri, String title, String description, ScaleType scaleType, ImagesManagerInterface imagesManager, StyleGLayout style, boolean customClick) {
        GLayoutFragment fragment = new GLayoutFragment();
        buildInstance(imageUri, title, description, fragment, scaleType, imagesManager, style, customClick);
        return fragment;
    }

    private static void buildInstance(String imageUri, String title, String description, GLayoutFragment fragment, ScaleType scaleType, ImagesManagerInterface imagesManager, StyleGLayout style, boolean customClick) {
        // Rejected early because onCreateView needs it to resolve any uri that isn't an existing
        // file.
        if (imagesManager == null)
            throw new RuntimeException("ImagesManagerInterface cannot be null");
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_URI, imageUri);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_DESCRIPTION, description);
        // ScaleType is an enum, so it can be stored as a Serializable.
        args.putSerializable(ARG_SCALE_TYPE, scaleType);
        args.putBoolean(ARG_CUSTOM_CLICK, customClick);
        fragment.mStyleGLayout = style;
        fragment.imagesManager = imagesManager;
        fragment.setArguments(args);
    }

    /**
     * Empty hook called from onClick with the tile's screen half; subclasses override it to react.
     */
    protected void onClickViewListener(PositionOnScreen position) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mImageUri = getArguments().getString(ARG_IMAGE_URI);
            mTitle = getArguments().getString(ARG_TITLE);
            mDescription = getArguments().getString(ARG_DESCRIPTION);
            customClick = getArguments().getBoolean(ARG_CUSTOM_CLICK, false);
            mScaleType = (ScaleType) getArguments().getSerializable(ARG_SCALE_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ui_fragment_glayout, container, false);

        if (mStyleGLayout == null)
            mStyleGLayout = new StyleGLayout(getActivity());

        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        blockImageBackground = (ImageView) view.findViewById(R.id.block_image_background);
        blockImageBackground.setScaleType(mScaleType);
        blockName = (TextView) view.findViewById(R.id.block_name);
        blockDescription = (TextView) view.findViewById(R.id.block_description);
        blockLineSeparator = (ImageView) view.findViewById(R.id.line_separator);

        blockName.setText(mTitle);
        blockDescription.setText(mDescription);

        blockLineSeparator.setBackgroundColor(mStyleGLayout.getSeparatorColor());
        blockName.setTextColor(mStyleGLayout.getTitleColor());
        blockDescription.setTextColor(mStyleGLayout.getDescriptionColor());
        blockName.setTextSize(mStyleGLayout.getTitleSize());
        blockDescription.setTextSize(mStyleGLayout.getDescriptionSize());

        // Casts the parent fragment, so hosting this fragment anywhere else fails here.
        if (!((GLayoutParentFragment) getParentFragment()).hasTransparency10)
            view.findViewById(R.id.transparency).setVisibility(View.INVISIBLE);
        else
            view.findViewById(R.id.transparency).setVisibility(View.VISIBLE);

        try {
            // A null or empty uri leaves the image unset. Otherwise the uri is used as is when it
            // names an existing file, and is mapped through getImage when it doesn't. A null from
            // getImage makes new File throw, which is caught at the end.
            if (mImageUri != null && !mImageUri.equals("")) {
                String imagePath;

                File imageFile = new File(mImageUri);

                if (imageFile.exists()) {
                    imagePath = imageFile.getAbsolutePath();
                } else {
                    imagePath = imagesManager.getImage(mImageUri);
                }

                File f = new File(imagePath);
                ImageViewAware imageAware = new ImageViewAware(blockImageBackground, true);

                // A resolved value that isn't an existing file is treated as a web address. If it
                // won't parse as a URL or URI, the error is logged and nothing is shown.
                if (!f.exists()) {
                    try {
                        URL url = new URL(imagePath);
                        // validates the address before loading it
                        url.toURI();
                        ImageLoader.getInstance().displayImage(url.toString(), imageAware, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                            }
                        });
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }

                } else {
                    ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(imagePath), imageAware, new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                        }
                    });
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        if (customClick) {
            view.setOnClickListener(this);
        }

        // The separator sits between the two texts, so it is hidden if either one is null or
        // empty.
        if (mTitle == null || mTitle.equals("") || mDescription == null || mDescription.equals(""))
            blockLineSeparator.setVisibility(View.INVISIBLE);

        return view;
    }

    @Override
    public void onClick(final View v) {
        // Clearing both the static flag and the view's clickable state makes repeat taps within 2
        // seconds do nothing app-wide; the Handler restores both after 2000 ms.
        if (IS_DASH_CLICKABLE) {
            IS_DASH_CLICKABLE = false;
            v.setClickable(false);
            int[] location = {0, 0};
            v.getLocationOnScreen(location);
            int display_height = Utils.getDisplayHeight(getActivity());
            // Compares the view's top edge, not its centre. For example, on a 1920 px display a
            // tile whose top is at y=1000 is past 960 and reports BOTTOM.
            if (location[1] > (display_height / 2)) {
                onClickViewListener(PositionOnScreen.BOTTOM);
            } else {
                onClickViewListener(PositionOnScreen.TOP);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    v.setClickable(true);
                    IS_DASH_CLICKABLE = true;
                }
            }, 2_000);
        }
    }

    protected void setTitleVisibility(boolean visible) {
        blockName.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        // Hiding the title also hides the separator, but showing the title again doesn't bring the
        // separator back.
        if (!visible)
            blockLineSeparator.setVisibility(View.INVISIBLE);
    }

    protected void setDescriptionVisibility(boolean visible) {
        blockDescription.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    protected void removeDescription() {
        // GONE frees the description's space in the layout, unlike INVISIBLE in
        // setDescriptionVisibility.
        blockDescription.setVisibility(View.GONE);
    }

    /**
     * Same setup as newInstance but builds a ChildFragment, which buildInstance accepts as a
     * GLayoutFragment; the onClick flag becomes customClick.
     */
    public static ChildFragment newChildInstance(String imageUri, String title, String description, ScaleType scaleType, ImagesManagerInterface imagesManager, StyleGLayout style, boolean onClick) {
        ChildFragment fragment = new ChildFragment();
        buildInstance(imageUri, title, description, fragment, scaleType, imagesManager, style, onClick);
        return fragment;
    }

    /**
     * Only valid once onCreateView has run, since blockImageBackground is null before that;
     * requestLayout makes the new height take effect.
     */
    public void forceImageHeightTo(int height) {
        blockImageBackground.getLayoutParams().height = height;
        blockImageBackground.requestLayout();
    }

    @Override
    public void onDestroyView() {
        // Clears the image view before the base class tears the view down, so the view no longer
        // holds its bitmap.
        blockImageBackground.setImageBitmap(null);
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
            View view = getView();
            if (view != null) {
                blockImageBackground.setBackground(null);
                view.setBackground(null);
            }
        }
        System.gc();

        super.onDestroyView();
    }
}

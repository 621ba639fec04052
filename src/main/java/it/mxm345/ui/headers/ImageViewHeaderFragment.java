/*
 * Builds a header fragment showing one image over an optional colored background. The newInstance
 * overloads all funnel into the five-argument version, which packs the values into the arguments
 * Bundle. onCreate unpacks them into fields, and onCreateView reads those fields to inflate the
 * layout, apply the color and margin, load the image and set the scale type. The image comes from
 * Utils.getImage when imageId is positive, otherwise from a drawable resource.
 */
package it.mxm345.ui.headers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import it.mxm345.R;
import it.mxm345.core.CTXContextFragment;
import it.mxm345.utils.Logger;
import it.mxm345.utils.Utils;

public class ImageViewHeaderFragment extends CTXContextFragment {
	
	/**
	 * Bundle keys shared by newInstance (writing) and onCreate (reading); both sides must use the
	 * same key.
	 */
	private static final String IMAGE_ID = "image_id";
	private static final String DEFAULT_IMAGE = "default_image";
	private static final String BACKGROUND_COLOR = "background_color";
	private static final String SCALE_TYPE = "scale_type";
	private static final String DP_MARGIN = "dp_margin";
	
	private long imageId;
	private int imageResource;
	private int backgroundColor;
	private ImageView.ScaleType scaleType;
	private int dpMargin;
	

	/**
	 * Shorter overloads default to FIT_CENTER and a margin of 0, which means no margin is applied.
	 */
	public static ImageViewHeaderFragment newInstance(long imageId, int defaultImage, int backgroundColor) {	
		return newInstance(imageId, defaultImage, backgroundColor, ImageView.ScaleType.FIT_CENTER);
	}
	
	public static ImageViewHeaderFragment newInstance(long imageId, int defaultImage, int backgroundColor, int margin) {	
		return newInstance(imageId, defaultImage, backgroundColor, ImageView.ScaleType.FIT_CENTER, margin);
	}
	
	public static ImageViewHeaderFragment newInstance(long imageId, int defaultImage, int backgroundColor, ImageView.ScaleType scaleType) {	
		return newInstance(imageId, defaultImage, backgroundColor, scaleType, 0);
	}
	
	/**
	 * The scale type is stored by enum name because Bundle has no enum putter, and onCreate
	 * restores it with valueOf. A null scaleType throws here.
	 */
	public static ImageViewHeaderFragment newInstance(long imageId, int defaultImage, int backgroundColor, ImageView.ScaleType scaleType, int margin) {
		ImageViewHeaderFragment fragment = new ImageViewHeaderFragment();
        Bundle args = new Bundle();
        args.putLong(IMAGE_ID, imageId);
        args.putInt(DEFAULT_IMAGE, defaultImage);
        args.putInt(BACKGROUND_COLOR, backgroundColor);
        args.putString(SCALE_TYPE, scaleType.name());
        args.putInt(DP_MARGIN, margin);
        fragment.setArguments(args);
        return fragment;
    }
	
	/**
	 * The framework recreates fragments through this no-argument constructor, so all configuration
	 * has to travel in the arguments Bundle.
	 */
	public ImageViewHeaderFragment() {
		//mandatory empty constructor
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: 0 for the numbers and null for
        // scaleType.
        if (getArguments() != null) {
        	imageId = getArguments().getLong(IMAGE_ID);
        	imageResource = getArguments().getInt(DEFAULT_IMAGE);
        	backgroundColor = getArguments().getInt(BACKGROUND_COLOR);
        	scaleType = ImageView.ScaleType.valueOf(getArguments().getString(SCALE_TYPE));
        	dpMargin = getArguments().getInt(DP_MARGIN);
        }
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ui_headers_image_view, container, false);
		String imageContextName = "context_image_id_" + imageId;

		// -1 means no background color. Any other value is treated as a color resource id and
		// resolved through getColor.
		if (backgroundColor != -1) {
			LinearLayout layoutBackground = (LinearLayout) view.findViewById(R.id.background_logo);
			layoutBackground.setBackgroundColor(getResources().getColor(backgroundColor));
		}

		ImageView imageView = (ImageView) view.findViewById(R.id.imageView1);
		if (dpMargin != 0) {
			// The cast assumes the image's parent in ui_headers_image_view is a LinearLayout.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
			// The same value goes to all four sides and is converted from dp to pixels first.
			int pxMargin = Math.round(dpMargin * getResources().getDisplayMetrics().density);
			params.setMargins(pxMargin, pxMargin, pxMargin, pxMargin);
			imageView.setLayoutParams(params);
		}
		
		// A positive imageId loads the image through Utils.getImage, and a failure there is only
		// logged. A default resource is used only when imageId is not positive and imageResource
		// is not -1.
		if (imageId > 0) {
			try {
				Utils.getImage(imageView, imageId);
			} catch (Exception e) {
				Logger.error(e);
			}
		} else if (imageResource != -1) {
			imageView.setImageDrawable(getResources().getDrawable(imageResource));
		}
		
		// The scale type is applied whichever way the image was set.
		imageView.setScaleType(scaleType);
		
		return view;
	}
}

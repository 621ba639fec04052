/*
 * An ImageView that sizes itself to its drawable's aspect ratio. onMeasure compares the drawable's
 * width-to-height ratio with the width-to-height ratio of the space offered, then fills either the
 * full width or the full height and derives the other side. Any exception during this falls back
 * to the stock ImageView measurement.
 */
package it.mxm345.ui.headers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewHeader extends ImageView {

	public ImageViewHeader(Context context) {
		super(context);		
	}

	public ImageViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);		
	}

	public ImageViewHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		try {
			Drawable d = getDrawable();
			if (d == null) {
				// With no drawable the view collapses to 0x0 instead of using the offered size.
				setMeasuredDimension(0, 0);
				return;
			}

			float aspectRatio = (float) d.getIntrinsicWidth() / (float) d.getIntrinsicHeight();
			// An UNSPECIFIED height gives a ratio of 0, so the width always decides. Example:
			// offered 400x300 (1.33) with a 200x100 drawable (2.0) takes the first branch and
			// gives 400x200.
			float viewRatio = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? 0f
					: (float) MeasureSpec.getSize(widthMeasureSpec) / (float) MeasureSpec.getSize(heightMeasureSpec);

			if (aspectRatio >= viewRatio) {
				int width = MeasureSpec.getSize(widthMeasureSpec);
				int height = (int) (width / aspectRatio);
				setMeasuredDimension(width, height);
			} else {
				// A drawable narrower than the space keeps the full height. Example: offered
				// 400x300 with a 100x200 drawable gives 150x300.
				int height = MeasureSpec.getSize(heightMeasureSpec);
				int width = (int) (height * aspectRatio);
				setMeasuredDimension(width, height);
			}

		} catch (Exception e) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}

	}

}

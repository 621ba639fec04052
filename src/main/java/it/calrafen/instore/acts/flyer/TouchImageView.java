/*
 * Shows an image fitted and centred in the view, lets a pinch zoom it and a drag pan it, and
 * restores the fit on a double tap. A single matrix holds the image's current placement. Fitting
 * rebuilds the matrix from scratch, while gestures add scale or translation on top of it. After
 * each change, keepInside corrects the image's mapped bounds so that it stays centred or covers
 * the view. The relative zoom is tracked separately and decides whether a parent may intercept
 * touches.
 */
package it.calrafen.instore.acts.flyer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose image fits the view and can be zoomed with a pinch (1x to 4x), moved with a
 * drag while zoomed, and reset with a double tap.
 */
@SuppressLint("AppCompatCustomView")
public class TouchImageView extends ImageView {

    /**
     * Upper bound on zoom relative to the fitted size. Pinching is clamped so zoom stays within 1
     * and this value.
     */
    private static final float MAX_ZOOM = 4f;

    /**
     * Holds the whole current transform: the fit scale and centring, multiplied by every later
     * pinch and drag.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Zoom relative to the fitted image, where 1 means fully fitted. Every fitImage call resets it
     * to 1.
     */
    private float zoom = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so zoom times factor stays between 1 and 4. For example, zoom 3
                // with a raw factor of 1.5 is capped at 4/3, giving 4. Zoom 1.2 with a raw factor
                // of 0.5 is raised to 1/1.2, giving 1.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / zoom));
                zoom *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances are the finger's movement reversed, so the negation makes the
                // image follow the finger. keepInside then cancels any part that would expose an
                // edge.
                matrix.postTranslate(-distanceX, -distanceY);
                keepInside();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Resets the scale and position at once and sets zoom to 1, so the parent can take
                // over swipes again.
                fitImage();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image needs fitting against its own intrinsic size. The matrix must be rebuilt
        // because the one from the earlier image no longer fits.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new view size changes the fit scale, so the image is fitted again and any zoom is
        // dropped.
        fitImage();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, the parent may not intercept, so drags pan the image. At zoom 1, the
        // parent can take horizontal swipes. Returning true consumes every event.
        getParent().requestDisallowInterceptTouchEvent(zoom > 1f);
        return true;
    }

    /** Whether the zoomed image can still move in the direction (negative: left). */
    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF r = imageRect();
        if (r == null) return false;
        // Uses a one-pixel tolerance, so rounding in the mapped rectangle does not report scroll
        // room when the edge is already in line.
        return direction < 0 ? r.left < -1f : r.right > getWidth() + 1f;
    }

    /** The same check for callers of the older name. */
    public boolean canScrollHorizontallyFroyo(int direction) {
        return canScrollHorizontally(direction);
    }

    /** Fits the whole image, centred, in the view: zoom back to 1. */
    private void fitImage() {
        Drawable d = getDrawable();
        // An override called from the superclass constructor runs before this class's field
        // initializers, so matrix can still be null. A zero view size or a drawable without
        // intrinsic size also leaves the matrix untouched.
        if (matrix == null || d == null || getWidth() == 0 || getHeight() == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        // For example, a 1000×500 view and a 2000×2000 image give min(0.5, 0.25) = 0.25. The image
        // becomes 500×500 and is shifted 250 to the right to centre it.
        float fit = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        matrix.setScale(fit, fit);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * fit) / 2f, (getHeight() - d.getIntrinsicHeight() * fit) / 2f);
        zoom = 1f;
        setImageMatrix(matrix);
    }

    /** Centres the image on an axis where it is smaller than the view, else keeps the view covered. */
    private void keepInside() {
        RectF r = imageRect();
        if (r == null) return;
        // For example, with a view 1000 wide, an 800-wide image at left 50 moves by 50 to be
        // centred. A 1500-wide image at left 20 moves by −20 so that no gap shows.
        float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2f - r.left
                : r.left > 0 ? -r.left : r.right < getWidth() ? getWidth() - r.right : 0;
        float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2f - r.top
                : r.top > 0 ? -r.top : r.bottom < getHeight() ? getHeight() - r.bottom : 0;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    /**
     * Maps the drawable's intrinsic bounds through the current matrix, giving where the image lies
     * in view coordinates. It returns null when there is no drawable.
     */
    private RectF imageRect() {
        Drawable d = getDrawable();
        if (d == null) return null;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(r);
        return r;
    }
}

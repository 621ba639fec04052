/*
 * Draws a row of rectangular page-indicator dots for a pager. buildPagerLayout appends one dot per
 * page with the first highlighted. setPagerSelectorId recolours every dot so that only the given
 * index uses the selected colour. Colours default to the silver and white resources. The setters
 * affect only dots drawn later; existing dots keep their drawable until the next selection.
 */
package contentmodule.mxm345.plugin.layout;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import contentmodule.mxm345.plugin.R;

public class CmPagerSelector extends LinearLayout {

    int color = 0;
    int selectedColor = 0;

    public CmPagerSelector(Context context) {
        super(context);
        color = ContextCompat.getColor(getContext(), R.color.silver);
        selectedColor = ContextCompat.getColor(getContext(), R.color.white);
    }

    public CmPagerSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        color = ContextCompat.getColor(getContext(), R.color.silver);
        selectedColor = ContextCompat.getColor(getContext(), R.color.white);
    }

    public CmPagerSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        color = ContextCompat.getColor(getContext(), R.color.silver);
        selectedColor = ContextCompat.getColor(getContext(), R.color.white);
    }

    /**
     * Appends without removing existing children. For example, calling it with 3 on a row that
     * already holds 3 dots gives 6.
     */
    public void buildPagerLayout(int size) {
        for (int i = 0; i < size; i++) {
            this.addView(i == 0 ? createDot(true) : createDot(false));
        }
    }

    private void updateDot(ImageView view, boolean selected) {
        if (selected) {
            view.setBackground(createDotDrawable(selectedColor));
        } else {
            view.setBackground(createDotDrawable(color));
        }
    }


    private ImageView createDot(boolean selected) {
        ImageView dt = new ImageView(getContext());
        updateDot(dt, selected);
        // Every dot, including the last, gets the spacing as a right margin, so the row ends with
        // trailing space.
        int paddingBetweenDots = (int) getResources().getDimension(R.dimen.cm_dots_padding);
        int dotSizeW = (int) getResources().getDimension(R.dimen.cm_dots_rect_width);
        int dotSizeH = (int) getResources().getDimension(R.dimen.cm_dots_rect_height);
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(dotSizeW, dotSizeH);
        params.setMargins(0, 0, paddingBetweenDots, 0);
        dt.setLayoutParams(params);
        return dt;
    }

    /**
     * Each call makes a new rectangle filled with the colour; drawables are not shared between
     * dots.
     */
    private Drawable createDotDrawable(int color) {
        RectShape rect = new RectShape();
        ShapeDrawable drawable = new ShapeDrawable(rect);
        Paint paint = drawable.getPaint();
        paint.setColor(color);
        return drawable;
    }

    public void setPagerColor(int color) {
        this.color = color;
    }

    public void setPagerColorSelected(int color) {
        this.selectedColor = color;
    }

    public void setPagerSelectorId(int selectorId) {
        selectDot(selectorId);
    }

    /**
     * A position outside 0 to getChildCount()-1, such as -1, leaves every dot unselected.
     */
    private void selectDot(int pos) {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView dot = (ImageView) getChildAt(i);
            updateDot(dot, i == pos);
        }
    }
}

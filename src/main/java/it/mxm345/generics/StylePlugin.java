/*
 * Serializable holder of the tile colours and text sizes that DefaultTileFragment applies. The
 * Context constructor fills all four colours from one white resource and both sizes from one
 * dimension converted from pixels to dp. The fields are private and have no setters, so values can
 * only be set through these constructors.
 */
package it.mxm345.generics;

import android.content.Context;
import android.content.res.Resources;

import it.mxm345.R;
import it.mxm345.utils.Utils;

import java.io.Serializable;

public abstract class StylePlugin implements Serializable {

    private int bgColor;
    private int titleColor;
    private int descriptionColor;
    private int separatorColor;
    private float titleSize;
    private float descriptionSize;

    /**
     * Leaves every colour at 0 and both sizes at 0.
     */
    public StylePlugin() {

    }

    public StylePlugin(Context context) {

        Resources resources = context.getResources();

        this.bgColor = resources.getColor(R.color.white);
        this.separatorColor = resources.getColor(R.color.white);
        this.titleColor = resources.getColor(R.color.white);
        this.descriptionColor = resources.getColor(R.color.white);

        // The dimension is converted because DefaultTileFragment passes these sizes to
        // TextView.setTextSize(float), which treats its argument as scaled pixels.
        this.titleSize = Utils.convertPixelsToDp(resources.getDimension(R.dimen.text_size_ui_x_small), context);
        this.descriptionSize = Utils.convertPixelsToDp(resources.getDimension(R.dimen.text_size_ui_x_small), context);
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getDescriptionColor() {
        return descriptionColor;
    }

    public int getSeparatorColor() {
        return separatorColor;
    }

    public float getTitleSize() {
        return titleSize;
    }

    public float getDescriptionSize() {
        return descriptionSize;
    }
}

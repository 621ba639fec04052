/*
 * Holds the look of a drag panel: background drawable and colour, close and drag icons, separator
 * colour, and title and description colours and sizes. The context-only constructor loads every
 * value from app resources. The other constructor takes the icons, text colours and sizes from the
 * caller and leaves the rest at Java defaults. Every value can be changed later through plain
 * getters and setters.
 */
package it.mxm345.ui.gui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import it.mxm345.R;
import it.mxm345.generics.StylePlugin;
import it.mxm345.utils.Utils;

public class StyleGLayout extends StylePlugin {

    //drag
    private Drawable dragBkgDrawable;
    private int dragBkgColor;
    private Drawable closeIcoDrawable;
    private Drawable dragIcoDrawable;
    private int dragSeparatorColor;
    private int dragTitleColor;
    private int dragDescriptionColor;
    private float dragTitleSize;
    private float dragDescriptionSize;


    public StyleGLayout(Context context) {
        super(context);
        Resources resource=context.getResources();
        dragBkgDrawable = resource.getDrawable(R.drawable.ui_bg_glass);
        closeIcoDrawable = resource.getDrawable(R.drawable.close);
        dragIcoDrawable = resource.getDrawable(R.drawable.ui_ic_drag);
        // The background colour defaults to fully transparent.
        dragBkgColor = resource.getColor(android.R.color.transparent);
        dragSeparatorColor = resource.getColor(R.color.separator_drag_desc);
        dragTitleColor = resource.getColor(R.color.drag_desc_text_color);
        // Title and description share one text colour by default.
        dragDescriptionColor = resource.getColor(R.color.drag_desc_text_color);
        // getDimension returns pixels, so each text size is passed through Utils.convertPixelsToDp
        // before it is stored.
        dragTitleSize = Utils.convertPixelsToDp(resource.getDimension(R.dimen.text_size_ui_x_small),context);
        dragDescriptionSize = Utils.convertPixelsToDp(resource.getDimension(R.dimen.text_size_ui_small),context);
    }

    public StyleGLayout(Context context, Drawable closeIcoDrawable, Drawable dragIcoDrawable, int dragTitleColor, int dragDescriptionColor, float dragTitleSize, float dragDescriptionSize) {
        // Fields not taken here keep their defaults: the background drawable is null, and the
        // background and separator colours are 0, which is a fully transparent colour int.
        super(context);
        this.closeIcoDrawable = closeIcoDrawable;
        this.dragIcoDrawable = dragIcoDrawable;
        this.dragTitleColor = dragTitleColor;
        this.dragDescriptionColor = dragDescriptionColor;
        this.dragTitleSize = dragTitleSize;
        this.dragDescriptionSize = dragDescriptionSize;
    }

    /**
     * The accessors below store and return values with no checks, so nulls and any int are
     * accepted.
     */
    public Drawable getDragBkgDrawable() {
        return dragBkgDrawable;
    }

    public void setDragBkgDrawable(Drawable dragBkgDrawable) {
        this.dragBkgDrawable = dragBkgDrawable;
    }

    public int getDragBkgColor() {
        return dragBkgColor;
    }

    public void setDragBkgColor(int dragBkgColor) {
        this.dragBkgColor = dragBkgColor;
    }

    public Drawable getCloseIcoDrawable() {
        return closeIcoDrawable;
    }

    public void setCloseIcoDrawable(Drawable closeIcoDrawable) {
        this.closeIcoDrawable = closeIcoDrawable;
    }

    public Drawable getDragIcoDrawable() {
        return dragIcoDrawable;
    }

    public void setDragIcoDrawable(Drawable dragIcoDrawable) {
        this.dragIcoDrawable = dragIcoDrawable;
    }

    public int getDragSeparatorColor() {
        return dragSeparatorColor;
    }

    public void setDragSeparatorColor(int dragSeparatorColor) {
        this.dragSeparatorColor = dragSeparatorColor;
    }

    public int getDragTitleColor() {
        return dragTitleColor;
    }

    public void setDragTitleColor(int dragTitleColor) {
        this.dragTitleColor = dragTitleColor;
    }

    public int getDragDescriptionColor() {
        return dragDescriptionColor;
    }

    public void setDragDescriptionColor(int dragDescriptionColor) {
        this.dragDescriptionColor = dragDescriptionColor;
    }

    public float getDragTitleSize() {
        return dragTitleSize;
    }

    public void setDragTitleSize(float dragTitleSize) {
        this.dragTitleSize = dragTitleSize;
    }

    public float getDragDescriptionSize() {
        return dragDescriptionSize;
    }

    public void setDragDescriptionSize(float dragDescriptionSize) {
        this.dragDescriptionSize = dragDescriptionSize;
    }
}

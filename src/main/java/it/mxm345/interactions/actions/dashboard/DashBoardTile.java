/*
 * A RelativeLayout that carries one tile's pixel size and its offset from the dashboard's top-left
 * corner; DashBoardLayout reads these values to size the tile and place it. The view id passed in
 * becomes the tile's Android id.
 */
package it.mxm345.interactions.actions.dashboard;

import android.content.Context;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class DashBoardTile extends RelativeLayout {

    private int width;
    private int height;
    private int fromLeft;
    private int fromTop;

    private int unitWidth;
    private int unitHeight;
    private int toRightOf;
    private int toLeftOf;
    /**
     * No code here assigns belowList, toRightOf or toLeftOf, so their getters return null, 0 and
     * 0.
     */
    private ArrayList<Integer> belowList;


    public DashBoardTile(Context context, int width, int height, int fromLeft, int fromTop, int id) {
        super(context);
        this.width = width;
        this.height = height;
        this.fromLeft = fromLeft;
        this.fromTop = fromTop;
        this.setId(id);
    }


    /**
     * Named getTileWidth and getTileHeight because View already defines final getWidth and
     * getHeight for the measured size.
     */
    public int getTileWidth() {
        return width;
    }

    public int getTileHeight() {
        return height;
    }

    public int getToRightOf() {
        return toRightOf;
    }

    public int getToLeftOf() {
        return toLeftOf;
    }

    public int getUnitWidth() {
        return unitWidth;
    }

    public int getUnitHeight() {
        return unitHeight;
    }

    public int getFromLeft() {
        return fromLeft;
    }

    public int getFromTop() {
        return fromTop;
    }

    public ArrayList<Integer> getBelowList() {
        return belowList;
    }

    public void setUnit(int w, int h) {
        unitWidth = w;
        unitHeight = h;
    }
}

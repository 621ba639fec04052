/*
 * Models one dashboard tile: its grid slot (1-based position, width and height in grid units), its
 * pixel size, display texts and colours, the action it opens, and a failure flag.
 * setScreenPosition turns the grid slot into a "top", "center" or "bottom" string, which
 * getPositionOnScreen then maps to a PositionOnScreen. For Parcelable transfer, writeToParcel and
 * the Parcel constructor must handle the same fields in the same order. Title, subtitle, colours,
 * preview image id, tilePosition and screenPosition are not part of the parcel, so they come back
 * null or zero after a parcel round trip.
 */
package it.mxm345.interactions.actions.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import it.mxm345.ui.Layout;
import it.mxm345.ui.gui.PositionOnScreen;

import java.io.Serializable;

public class DashBoardBlock implements Parcelable, Serializable {
    // position [1max], width, height
    private int position ;
    private int width;
    private int height;
    /**
     * The field constructor leaves the pixel size at 0; only the setters or the Parcel constructor
     * fill it.
     */
    private int pixelWidth;
    private int pixelHeight;
    private CTXBaseEntity entity;
    /**
     * Stays 0 until setFailed sets it to 1; no code here sets it back to 0, and it travels in the
     * parcel as an int.
     */
    private int failed = 0;

    private TilePosition tilePosition;
    private String titleColor;
    private String subTitleColor;

    private String title;
    private String subTitle;
    private long previewImageId;

    /**
     * Holds "top", "center" or "bottom" after setScreenPosition and null before it, which
     * getPositionOnScreen treats as TOP.
     */
    private String screenPosition;

    private String interactionId;
    private String actionType;
    private String actionId;
    private Layout layout;

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getSubTitleColor() {
        return subTitleColor;
    }

    public void setSubTitleColor(String subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public TilePosition getTilePosition() {
        return tilePosition;
    }

    public void setTilePosition(TilePosition tilePosition) {
        this.tilePosition = tilePosition;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public long getPreviewImageId() {
        return previewImageId;
    }

    public void setPreviewImageId(long previewImageId) {
        this.previewImageId = previewImageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCTXEntity(CTXBaseEntity entity){
        this.entity = entity;
    }

    public void setInteractionId(String id) {
        this.interactionId = id;
    }
    public void setFailed() {
        this.failed = 1;
    }



    /**
     * Uses integer grid arithmetic: (position - 1) / maxUnitWidth is the 0-based row of the
     * block's first cell, and adding maxUnitWidth before dividing gives the 1-based row. A block
     * is bottom if it spans all rows or its last row is the grid's last row. It is top if its
     * 1-based row lies in the upper half, bottom if that row is at or beyond maxRow / 2 + factor,
     * and center otherwise. maxUnitWidth must be non-zero once the first test fails.
     */
    public void  setScreenPosition(int maxUnitWidth, int maxRow) {
        // TOP CENTER BOTTOM
        int factor = 1;
        // For an odd row count, factor 2 keeps the middle row out of the bottom band. With
        // maxUnitWidth 3 and maxRow 5, position 7 (height 1) is row 3: that is not at most 2 and
        // not at least 4, so center; position 10 is row 4, so bottom. With maxRow 4, factor 1
        // makes rows 1-2 top and rows 3-4 bottom, leaving no center.
        if (maxRow % 2 != 0) {
            factor = 2;
        }
        if (maxRow == height) {
            screenPosition = "bottom";
        } else if (((position - 1) / maxUnitWidth) + height == maxRow) {
            screenPosition = "bottom";
        } else if ((position - 1 + maxUnitWidth) / maxUnitWidth <= maxRow / 2) {
            screenPosition = "top";
        } else if ((((position - 1 + maxUnitWidth) / maxUnitWidth)  >= (maxRow / 2) + factor)) {
            screenPosition = "bottom";
        } else {
            screenPosition = "center";
        }
    }



    public enum TilePosition {
        TOP_LEFT, TOP_CENTER,
        TOP_RIGHT, CENTER_LEFT,
        CENTER_CENTER, CENTER_RIGHT,
        BOTTOM_RIGHT, BOTTOM_LEFT,
        BOTTOM_CENTER;

        private static final String POS_TOP = "top";
        private static final String POS_BOTTOM = "bottom";
        private static final String POS_CENTER = "center";
        private static final String POS_LEFT = "left";
        private static final String POS_RIGHT = "right";

        /**
         * Matching is case-insensitive. A null or empty verticalPosition counts as "top", and a
         * null or empty horizontalPosition counts as "left". Any unrecognised pair returns
         * TOP_LEFT, so ("bottom", "x") gives TOP_LEFT.
         */
        public static TilePosition getTilePosition(String verticalPosition, String horizontalPosition) {
            TilePosition tilePosition = TOP_LEFT;
            if (verticalPosition == null || verticalPosition.isEmpty()) {
                verticalPosition = POS_TOP;
            }
            if (horizontalPosition == null || horizontalPosition.isEmpty()) {
                horizontalPosition = POS_LEFT;
            }
            if (verticalPosition.equalsIgnoreCase(POS_TOP)) {
                if (horizontalPosition.equalsIgnoreCase(POS_LEFT)) {
                    tilePosition = TOP_LEFT;
                } else if (horizontalPosition.equalsIgnoreCase(POS_CENTER)) {
                    tilePosition = TOP_CENTER;
                } else if (horizontalPosition.equalsIgnoreCase(POS_RIGHT)) {
                    tilePosition = TOP_RIGHT;
                }
            } else if (verticalPosition.equalsIgnoreCase(POS_CENTER)) {
                if (horizontalPosition.equalsIgnoreCase(POS_LEFT)) {
                    tilePosition = CENTER_LEFT;
                } else if (horizontalPosition.equalsIgnoreCase(POS_CENTER)) {
                    tilePosition = CENTER_CENTER;
                } else if (horizontalPosition.equalsIgnoreCase(POS_RIGHT)) {
                    tilePosition = CENTER_RIGHT;
                }
            } else if (verticalPosition.equalsIgnoreCase(POS_BOTTOM)) {
                if (horizontalPosition.equalsIgnoreCase(POS_LEFT)) {
                    tilePosition = BOTTOM_LEFT;
                } else if (horizontalPosition.equalsIgnoreCase(POS_CENTER)) {
                    tilePosition = BOTTOM_CENTER;
                } else if (horizontalPosition.equalsIgnoreCase(POS_RIGHT)) {
                    tilePosition = BOTTOM_RIGHT;
                }
            }
            return tilePosition;
        }
    }
    /**
     * Builds a block from layout data; pixel size, entity and interactionId stay unset, failed
     * starts at 0, and screenPosition stays null until setScreenPosition runs.
     */
    public DashBoardBlock(int position, int width, int height, String actionType, String actionId, Layout layout, String title, long previewImageId, String subTitle, String titleColor, String subTitleColor, TilePosition tilePosition) {
        this.position = position;
        this.width = width;
        this.height = height;
        this.actionType = actionType;
        this.actionId = actionId;
        this.layout = layout;
        this.title = title;
        this.previewImageId = previewImageId;
        this.subTitle = subTitle;
        this.titleColor = titleColor;
        this.subTitleColor = subTitleColor;
        this.tilePosition = tilePosition;
    }

    public int getPosition() {
        return position;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public String getActionType() {
        return actionType;
    }

    public String getActionId() {
        return actionId;
    }

    public int getFailed() {
        return failed;
    }

    public Layout getLayout() {
        return layout;
    }

    public String getScreenPosition() {
        return screenPosition;
    }

    public int getPixelWidth() {
        return pixelWidth;
    }

    public int getPixelEight() {
        return pixelHeight;
    }
    public CTXBaseEntity getEntity(){
        return  entity;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these values back in exactly this order; adding, removing
        // or reordering a write without the matching read shifts every later field.
        dest.writeInt(position);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(actionType);
        dest.writeString(actionId);
        if (layout != null) {
            // The enum constant's name is written so the reader can rebuild it with
            // Layout.valueOf.
            dest.writeString(layout.name());
        } else {
            // keep the field order stable for the reader
            dest.writeString(null);
        }
        dest.writeString(interactionId);
        dest.writeInt(failed);
        dest.writeInt(pixelHeight);
        dest.writeInt(pixelWidth);
        // The entity goes through Java serialization, which requires CTXBaseEntity to be
        // Serializable; the reader casts the result back to CTXBaseEntity.
        dest.writeSerializable(entity);
    }

    /**
     * Lets Android rebuild blocks from a Parcel by delegating to the Parcel constructor.
     */
    public static final Creator<DashBoardBlock> CREATOR = new Creator<DashBoardBlock>() {
        @Override
        public DashBoardBlock[] newArray(int size) {
            return new DashBoardBlock[size];
        }

        @Override
        public DashBoardBlock createFromParcel(Parcel parcel) {
            return new DashBoardBlock(parcel);
        }
    };

    public DashBoardBlock(Parcel parcel) {
        position = parcel.readInt();
        width = parcel.readInt();
        height = parcel.readInt();
        actionType = parcel.readString();
        actionId = parcel.readString();
        // An unknown layout name makes valueOf throw IllegalArgumentException, which is caught so
        // the block loads with a null layout instead of failing the whole read; a null name also
        // gives null.
        try {
            String layoutName = parcel.readString();
            layout = layoutName != null ? Layout.valueOf(layoutName) : null;
        } catch (IllegalArgumentException ignored) {
            layout = null;
        }
        interactionId = parcel.readString();
        failed = parcel.readInt();
        pixelHeight = parcel.readInt();
        pixelWidth = parcel.readInt();
        entity = (CTXBaseEntity)parcel.readSerializable();
    }

    public void setPixelWidth(int pixelWidth) {
        this.pixelWidth = pixelWidth;
    }

    public void setPixelEight(int pixelEight) {
        this.pixelHeight = pixelEight;
    }

    /**
     * Only "bottom" yields BOTTOM; null, "top", "center" and any other value all yield TOP.
     */
    public PositionOnScreen getPositionOnScreen() {
        if (screenPosition == null) {
            return PositionOnScreen.TOP;
        } else if (screenPosition.equals("bottom")) {
            return PositionOnScreen.BOTTOM;
        } else if (screenPosition.equals("center")) {
            return PositionOnScreen.TOP;
        }
        return PositionOnScreen.TOP;
    }

}

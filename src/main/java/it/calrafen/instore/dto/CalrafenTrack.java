/*
 * Holds one track's title, position, preview URL and track element in private fields behind
 * getters and setters, and writes them to a parcel as four values in a fixed order.
 */
package it.calrafen.instore.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One track of a product's track list. It is parceled through CalrafenProduct's typed list. The
 * Gson names map the JSON keys to the private fields.
 */
public class CalrafenTrack implements Parcelable, Serializable {


    private static final long serialVersionUID = 1510360946163884539L;
    @SerializedName("title")
    private String title;

    @SerializedName("position")
    private int position;

    @SerializedName("previewUrl")
    private String previewUrl;

    @SerializedName("trackElement")
    private String trackElement;

    public CalrafenTrack() {
        super();
    }


    public CalrafenTrack(String title, int position, String previewtUrl,String trackElement) {
        super();
        this.title = title;
        this.position = position;
        this.previewUrl = previewtUrl;
        this.trackElement=trackElement;
    }

    /**
     * Must read title, position, previewUrl and trackElement in the order writeToParcel writes
     * them, or every later value shifts.
     */
    protected CalrafenTrack(Parcel in) {
        title = in.readString();
        position = in.readInt();
        previewUrl = in.readString();
        trackElement = in.readString();
    }

    /**
     * Returns the title without surrounding whitespace, so " Intro " becomes "Intro"; the stored
     * field keeps its spaces, and a null title returns null.
     */
    public String getTitle() {
        if(this.title!=null)
            return this.title.trim();
        else
            return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }
    /**
     * True only for a non-null, non-empty preview URL; a string of spaces still counts as
     * playable.
     */
    public boolean isPlayable() {
        return previewUrl != null && !previewUrl.isEmpty();
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getTrackElement() {
        return trackElement;
    }

    public void setTrackElement(String trackElement) {
        this.trackElement = trackElement;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(position);
        dest.writeString(previewUrl);
        dest.writeString(trackElement);
    }

    /**
     * createTypedArrayList in CalrafenProduct uses this to rebuild each track.
     */
    public static final Creator<CalrafenTrack> CREATOR = new Creator<CalrafenTrack>() {
        @Override
        public CalrafenTrack createFromParcel(Parcel in) {
            return new CalrafenTrack(in);
        }

        @Override
        public CalrafenTrack[] newArray(int size) {
            return new CalrafenTrack[size];
        }
    };
}

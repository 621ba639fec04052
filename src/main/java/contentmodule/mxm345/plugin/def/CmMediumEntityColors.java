/*
 * Carries the four optional text and background colors of one medium, filled through its public
 * fields by CmMediumEntity's setters. It can travel by Java serialization or as an Android
 * Parcelable, with CREATOR rebuilding it from a parcel.
 */
package contentmodule.mxm345.plugin.def;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CmMediumEntityColors implements Parcelable, Serializable {
    public static final Parcelable.Creator<CmMediumEntityColors> CREATOR = new Parcelable.Creator<CmMediumEntityColors>() {
        @Override
        public CmMediumEntityColors createFromParcel(Parcel parcel) {
            return new CmMediumEntityColors(parcel);
        }

        @Override
        public CmMediumEntityColors[] newArray(int size) {
            return new CmMediumEntityColors[size];
        }
    };

    public String bgColor;

    public String commentColor;

    public String descriptionColor;

    public String titleColor;

    public CmMediumEntityColors() {}

    /**
     * Reads fields in the order writeToParcel writes them: title, description, comment,
     * background. Changing one order without the other would swap colors.
     */
    protected CmMediumEntityColors(Parcel parcel) {
        this.titleColor = parcel.readString();
        this.descriptionColor = parcel.readString();
        this.commentColor = parcel.readString();
        this.bgColor = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.titleColor);
        parcel.writeString(this.descriptionColor);
        parcel.writeString(this.commentColor);
        parcel.writeString(this.bgColor);
    }
}

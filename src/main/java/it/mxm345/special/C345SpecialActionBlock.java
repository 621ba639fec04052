/*
 * Holds one special block read from JSON: a label, a small or medium layout, portrait and
 * landscape image ids, a display order and an optional call to action. fromJson sets each field
 * only when its key is present. The block can also pass through an Android Parcel, and the parcel
 * constructor reads the fields in the same fixed order that writeToParcel writes them.
 */
package it.mxm345.special;

import android.os.Parcel;
import android.os.Parcelable;

import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class C345SpecialActionBlock implements Parcelable, Serializable {

    private String label;
    /**
     * Defaults to small, so a fresh instance and JSON without a layout key both keep a non-null
     * layout, which writeToParcel needs when it calls name().
     */
    private Layout layout = Layout.small;
    private long portraitImageId;
    private long landscapeImageId;

    /**
     * Returns null for null input. Each key is read in its own try block, so a value of the wrong
     * type is logged and skipped while the other fields are still read. For example,
     * {"label":"A","order":"x"} gives label A and order 0.
     */
    public static C345SpecialActionBlock fromJson(JSONObject jsonObject) {

        if (jsonObject != null) {
            C345SpecialActionBlock cta = new C345SpecialActionBlock();
            if (jsonObject.has("label")) {
                try {
                    cta.label = jsonObject.getString("label");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (jsonObject.has("layout")) {
                try {
                    // The string must be exactly small or medium, matching case. For any other
                    // string, valueOf throws IllegalArgumentException, which this JSONException
                    // catch does not handle, so it propagates out of fromJson.
                    cta.layout = Layout.valueOf(jsonObject.getString("layout"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (jsonObject.has("portraitImageId")) {
                try {
                    cta.portraitImageId = jsonObject.getLong("portraitImageId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (jsonObject.has("landscapeImageId")) {
                try {
                    cta.landscapeImageId = jsonObject.getLong("landscapeImageId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (jsonObject.has("order")) {
                try {
                    cta.order = jsonObject.getInt("order");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (jsonObject.has("callToAction")) {
                try {
                    JSONObject jsonObjectCTA = jsonObject.getJSONObject("callToAction");
                    cta.callToAction = new CTXBaseEntity.GlobalCallToAction(jsonObjectCTA);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return cta;
        }
        return null;

    }

    public enum Layout {
        small,
        medium;
    }

    public Layout getLayout() {
        return layout;
    }

    public String getLabel() {
        return label;
    }

    public long getPortraitImageId() {
        return portraitImageId;
    }

    public long getLandscapeImageId() {
        return landscapeImageId;
    }

    /**
     * Stays 0 when absent. C345SpecialEntity.Blockomparator compares blocks by this value.
     */
    private int order;

    public int getOrder() {
        return order;
    }

    private CTXBaseEntity.GlobalCallToAction callToAction;

    public CTXBaseEntity.GlobalCallToAction getCallToAction() {
        return callToAction;
    }

    public C345SpecialActionBlock() {
    }

    public static final Parcelable.Creator<C345SpecialActionBlock> CREATOR = new Parcelable.Creator<C345SpecialActionBlock>() {
        @Override
        public C345SpecialActionBlock createFromParcel(Parcel in) {
            return new C345SpecialActionBlock(in);
        }

        @Override
        public C345SpecialActionBlock[] newArray(int size) {
            return new C345SpecialActionBlock[size];
        }
    };

    /**
     * Must read the fields in exactly the order writeToParcel writes them. If either side changes
     * alone, every later field is read from the wrong position.
     */
    protected C345SpecialActionBlock(Parcel t) {

        this.label = t.readString();
        this.portraitImageId = t.readLong();
        this.landscapeImageId = t.readLong();
        this.order = t.readInt();
        this.callToAction = t.readParcelable(CTXBaseEntity.GlobalCallToAction.class.getClassLoader());
        // The layout travels last, as its enum name.
        this.layout = Layout.valueOf(t.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeLong(portraitImageId);
        dest.writeLong(landscapeImageId);
        dest.writeInt(order);
        // callToAction may be null here, because writeParcelable accepts null and readParcelable
        // then gives null back.
        dest.writeParcelable(callToAction, flags);
        dest.writeString(layout.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}

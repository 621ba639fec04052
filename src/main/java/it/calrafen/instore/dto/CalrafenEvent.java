/*
 * Event at a store, with location and description, that can be built three ways. Jackson can build
 * it through the annotated constructor, used by readEvent for a single tree and by readEvents for
 * the "events" array of a response. It can also be rebuilt from a Parcel through CREATOR. The
 * Parcel constructor and writeToParcel must keep the same field order, because Parcel data carries
 * no names. id is written bare and every other string carries a presence flag.
 */
package it.calrafen.instore.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.gms.maps.model.LatLng;

import it.calrafen.base.network.api.JsonMapping;
import it.calrafen.utils.Parcelables;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.UUID;

/**
 * DTO di un evento in negozio, letto da JSON tramite Jackson.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CalrafenEvent implements Parcelable, Serializable
{
    /**
     * Fixed so that serialized forms stay compatible while fields keep the same shape.
     */
    private static final long serialVersionUID = 3197801523676486389L;

    /**
     * Always non-null: both constructors build it with UUID.fromString, which throws on a
     * malformed string rather than returning null.
     */
    public final UUID id;
    public final String phone;
    public final String dateText;
    public final String eanCode;
    public final String timeStamp;
    public final String description;
    public final String image;
    public final String type;
    public double latitude;
    public double longitude;
    public final String title;

    public String store;
    public String storeName;
    public String address;
    public String city;

    /**
     * The JSON key names differ from some field names, for example "storeTitle" fills storeName
     * and "titleEvent" fills title. Unknown keys are ignored through the class annotation.
     */
    @JsonCreator
    public CalrafenEvent(
            @JsonProperty("id") String id,
            @JsonProperty("eanCode") String eanCode,
            @JsonProperty("storeTitle") String storeName,
            @JsonProperty("storeId") String store,
            @JsonProperty("storeAddress") String address,
            @JsonProperty("storePhone") String phone,
            @JsonProperty("latitude") double latitude,
            @JsonProperty("longitude") double longitude,
            @JsonProperty("type") String typeEvent,
            @JsonProperty("city") String city,
            @JsonProperty("date") String timeStamp,
            @JsonProperty("dateText") String dateTitle,
            @JsonProperty("titleEvent") String title,
            @JsonProperty("description") String description,
            @JsonProperty("image") String imageUrl) {

        // A missing or malformed "id" makes construction fail, so no event exists without an id.
        this.id = UUID.fromString(id);
        this.store = store;
        this.storeName = storeName;
        this.address = address;
        this.phone = phone;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.dateText = dateTitle;
        this.timeStamp = timeStamp;
        this.description = description;
        this.image = imageUrl;
        this.type = typeEvent;
        this.eanCode = eanCode;
    }

    public LatLng getLatLng() {
        return new LatLng(latitude, longitude);
    }

    /**
     * Returns null on a read failure, whereas readEvents rethrows its failure unchecked.
     */
    public static CalrafenEvent readEvent(TreeNode json) {
        try {
            JsonParser reader = JsonMapping.mapper().treeAsTokens(json);
            return reader.readValueAs(CalrafenEvent.class);
        } catch (IOException exc) {
            return null;
        }
    }

    /**
     * Expects the array under the "events" key of the given object; an IOException becomes a
     * RuntimeException.
     */
    public static List<CalrafenEvent> readEvents(TreeNode result) {
        try {
            TreeNode content = result.get("events");

            JsonParser reader = JsonMapping.mapper().treeAsTokens(content);
            return reader.readValueAs(new TypeReference<List<CalrafenEvent>>() {});
        } catch (IOException exc) {
            throw new RuntimeException(exc);
        }
    }

    /**
     * Android uses this to rebuild events from a Parcel, through the private Parcel constructor.
     */
    public static final Creator<CalrafenEvent> CREATOR = new Creator<CalrafenEvent>() {
        @Override
        public CalrafenEvent createFromParcel(Parcel in) {
            return new CalrafenEvent(in);
        }

        @Override
        public CalrafenEvent[] newArray(int size) {
            return new CalrafenEvent[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes. A presence flag is read before each string,
     * and a false flag restores null. The coordinates are plain doubles with no flag.
     */
    private CalrafenEvent(Parcel in) {
        this.id = UUID.fromString(in.readString());
        this.storeName = Parcelables.readBoolean(in) ? in.readString() : null;
        this.store = Parcelables.readBoolean(in) ? in.readString() : null;
        this.address = Parcelables.readBoolean(in) ? in.readString() : null;
        this.phone = Parcelables.readBoolean(in) ? in.readString() : null;
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.type = Parcelables.readBoolean(in) ? in.readString() : null;
        this.city = Parcelables.readBoolean(in) ? in.readString() : null;
        this.timeStamp = Parcelables.readBoolean(in) ? in.readString() : null;
        this.dateText = Parcelables.readBoolean(in) ? in.readString() : null;
        this.title = Parcelables.readBoolean(in) ? in.readString() : null;
        this.description = Parcelables.readBoolean(in) ? in.readString() : null;
        this.image = Parcelables.readBoolean(in) ? in.readString() : null;
        this.eanCode = Parcelables.readBoolean(in) ? in.readString() : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is written without a flag; this relies on id never being null.
        dest.writeString(id.toString());
        // The result of Parcelables.writeBoolean decides whether the string follows, so a null
        // field writes only its flag.
        if (Parcelables.writeBoolean(dest, storeName != null))
            dest.writeString(storeName);
        if (Parcelables.writeBoolean(dest, store != null))
            dest.writeString(store);
        if (Parcelables.writeBoolean(dest, address != null))
            dest.writeString(address);
        if (Parcelables.writeBoolean(dest, phone != null))
            dest.writeString(phone);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        if (Parcelables.writeBoolean(dest, type != null))
            dest.writeString(type);
        if (Parcelables.writeBoolean(dest, city != null))
            dest.writeString(city);
        if (Parcelables.writeBoolean(dest, timeStamp != null))
            dest.writeString(timeStamp);
        if (Parcelables.writeBoolean(dest, dateText != null))
            dest.writeString(dateText);
        if (Parcelables.writeBoolean(dest, title != null))
            dest.writeString(title);
        if (Parcelables.writeBoolean(dest, description != null))
            dest.writeString(description);
        if (Parcelables.writeBoolean(dest, image != null))
            dest.writeString(image);
        if (Parcelables.writeBoolean(dest, eanCode != null))
            dest.writeString(eanCode);
    }


    @Override
    public int describeContents() {
        return 0;
    }
}

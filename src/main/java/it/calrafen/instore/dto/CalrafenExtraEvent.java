/*
 * Event tied to a product and shop, built from JSON by parseList or rebuilt from a Parcel through
 * CREATOR. The Parcel constructor and writeToParcel are mirror images: each field is preceded by a
 * flag and read back in the same fixed order. This order differs from the argument order of the
 * public constructor. Fields are mutable and public.
 */
package it.calrafen.instore.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.JsonNode;

import it.calrafen.utils.Parcelables;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike CalrafenEvent, every field, including id, carries a presence flag in the Parcel.
 */
public class CalrafenExtraEvent implements Parcelable, Serializable
{


    public String id;
    public String title;
    public String subtitle;
    public String description;
    /**
     * 0 doubles as "absent" in the Parcel format.
     */
    public long date;
    public String link;
    public String city;

    public String imageUrl;
    public String contributors;
    public String productTitle;
    public String shop;


    /**
     * city comes before shop here but after link in the Parcel order; callers must follow this
     * argument order, not the Parcel one.
     */
    public CalrafenExtraEvent(String id, String title, String subtitle, String description, long date, String link, String imageUrl, String contributors, String productTitle, String city, String shop) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;

        this.date = date;
        this.link = link;

        this.imageUrl = imageUrl;
        this.contributors = contributors;
        this.productTitle = productTitle;
        this.city = city;
        this.shop = shop;

    }

    /**
     * A false flag gives null for strings and 0 for date, so a date of 0 written as absent comes
     * back as 0 and the round trip holds.
     */
    public CalrafenExtraEvent(Parcel in) {
        this.id = Parcelables.readBoolean(in) ? in.readString() : null;
        this.title = Parcelables.readBoolean(in) ? in.readString() : null;
        this.subtitle = Parcelables.readBoolean(in) ? in.readString() : null;
        this.description = Parcelables.readBoolean(in) ? in.readString() : null;
        this.date = Parcelables.readBoolean(in) ? in.readLong() : 0;
        this.link = Parcelables.readBoolean(in) ? in.readString() : null;
        this.city = Parcelables.readBoolean(in) ? in.readString() : null;

        this.imageUrl = Parcelables.readBoolean(in) ? in.readString() : null;
        this.contributors = Parcelables.readBoolean(in) ? in.readString() : null;
        this.productTitle = Parcelables.readBoolean(in) ? in.readString() : null;

        this.shop = Parcelables.readBoolean(in) ? in.readString() : null;


    }

    /**
     * Returns null for a missing or JSON-null node. Any element missing one of the eleven keys
     * throws on get and the whole list becomes null. asLong also converts numeric text, so a
     * "date" given as a quoted number still parses.
     */
    public static List<CalrafenExtraEvent> parseList(JsonNode conExtraEvents) {
        List<CalrafenExtraEvent> extraEvents = new ArrayList<>();

        try {
            if (conExtraEvents == null || conExtraEvents.isNull())
                return null;

            for (JsonNode extraEvent : conExtraEvents) {

                CalrafenExtraEvent event = new CalrafenExtraEvent(
                        extraEvent.get("id").asText(),
                        extraEvent.get("title").asText(),
                        extraEvent.get("subTitle").asText(),
                        extraEvent.get("description").asText(),
                        extraEvent.get("date").asLong(),
                        extraEvent.get("link").asText(),
                        extraEvent.get("imageUrl").asText(),
                        extraEvent.get("contributors").asText(),
                        extraEvent.get("productTitle").asText(),
                        extraEvent.get("city").asText(),
                        extraEvent.get("shop").asText()
                );

                extraEvents.add(event);
            }

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return extraEvents;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the public Parcel constructor.
     */
    public static final Creator<CalrafenExtraEvent> CREATOR = new Creator<CalrafenExtraEvent>() {
        @Override
        public CalrafenExtraEvent createFromParcel(Parcel in) {
            return new CalrafenExtraEvent(in);
        }

        @Override
        public CalrafenExtraEvent[] newArray(int size) {
            return new CalrafenExtraEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // same order as the Parcel constructor
        if (Parcelables.writeBoolean(dest, id != null))
            dest.writeString(id);

        if (Parcelables.writeBoolean(dest, title != null))
            dest.writeString(title);

        if (Parcelables.writeBoolean(dest, subtitle != null))
            dest.writeString(subtitle);

        if (Parcelables.writeBoolean(dest, description != null))
            dest.writeString(description);

        // Unlike the strings, date is flagged by value: 0 is treated as missing and no long
        // follows the flag.
        if (Parcelables.writeBoolean(dest, date != 0))
            dest.writeLong(date);

        if (Parcelables.writeBoolean(dest, link != null))
            dest.writeString(link);

        if (Parcelables.writeBoolean(dest, city != null))
            dest.writeString(city);

        if (Parcelables.writeBoolean(dest, imageUrl != null))
            dest.writeString(imageUrl);

        if (Parcelables.writeBoolean(dest, contributors != null))
            dest.writeString(contributors);

        if (Parcelables.writeBoolean(dest, productTitle != null))
            dest.writeString(productTitle);

        // shop is last in both methods; adding a field means appending it at the same position on
        // both sides.
        if (Parcelables.writeBoolean(dest, shop != null))
            dest.writeString(shop);


    }
}

/*
 * Holds a named list of special blocks, as returned by C345SpecialAction. fromJson reads the name
 * and turns each element of the specialBlocks array into a C345SpecialActionBlock. The entity can
 * also pass through an Android Parcel, with its blocks written as a typed list. Blockomparator
 * orders blocks by their order value.
 */
package it.mxm345.special;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class C345SpecialEntity implements Parcelable, Serializable {

    private String name;

    /**
     * Stays null when the JSON has no specialBlocks key, so callers must handle null as well as an
     * empty list.
     */
    private ArrayList<C345SpecialActionBlock> specialActionBlocks;

    public static C345SpecialEntity fromJson(JSONObject jsonObject) {

        if (jsonObject != null) {
            C345SpecialEntity specialEntity = new C345SpecialEntity();

            if (jsonObject.has("name")) {
                try {
                    specialEntity.name = jsonObject.getString("name");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            // If one element is not an object, the JSONException ends the loop but keeps the
            // blocks already added. For example, an array of an object, the number 5 and another
            // object yields one block.
            if (jsonObject.has("specialBlocks")) {
                try {


                    JSONArray jCTAArray = jsonObject.getJSONArray("specialBlocks");

                    specialEntity.specialActionBlocks = new ArrayList<>();
                    for (int i = 0; i < jCTAArray.length(); i++) {
                        JSONObject ctaJson = jCTAArray.getJSONObject(i);

                        specialEntity.specialActionBlocks.add( C345SpecialActionBlock.fromJson(ctaJson));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            return specialEntity;
        }
        return null;

    }

    public C345SpecialEntity() {
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<C345SpecialActionBlock> getSpecialActionBlocks() {
        return specialActionBlocks;
    }

    public void setSpecialActionBlocks(ArrayList<C345SpecialActionBlock> specialActionBlocks) {
        this.specialActionBlocks = specialActionBlocks;
    }

    public static final Creator<C345SpecialEntity> CREATOR = new Creator<C345SpecialEntity>() {
        @Override
        public C345SpecialEntity createFromParcel(Parcel in) {
            return new C345SpecialEntity(in);
        }

        @Override
        public C345SpecialEntity[] newArray(int size) {
            return new C345SpecialEntity[size];
        }
    };

    /**
     * Reads the name and then the list, matching writeToParcel. A null list written by
     * writeTypedList comes back as null from createTypedArrayList.
     */
    protected C345SpecialEntity(Parcel t) {
        this.name = t.readString();
        this.specialActionBlocks  = t.createTypedArrayList(C345SpecialActionBlock.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList( specialActionBlocks);

    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Sorts by ascending order. For example, orders 3 and 1 compare to 2, so the block with order
     * 1 goes first.
     */
    public static class Blockomparator implements Comparator<C345SpecialActionBlock> {

        @Override
        public int compare(C345SpecialActionBlock specialBlock1, C345SpecialActionBlock specialBlock2) {

            return (specialBlock1.getOrder() - specialBlock2.getOrder());
        }

    }
}

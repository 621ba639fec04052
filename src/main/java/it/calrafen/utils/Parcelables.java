/*
 * Static helpers that write booleans and string maps to an Android Parcel and read them back; a
 * Parcel is read sequentially, so each read must follow the same order as its write.
 */
package it.calrafen.utils;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

public final class Parcelables {
    /**
     * readBoolean treats any byte other than NO as true.
     */
    public static final byte YES = 1;
    public static final byte NO = 0;

    /**
     * Returns the value written so the call can be used inline.
     */
    public static boolean writeBoolean(final Parcel dest, final boolean value) {
        dest.writeByte(value ? YES : NO);
        return value;
    }

    public static boolean readBoolean(final Parcel src) {
        return src.readByte() != NO;
    }

    public static void writeStringMap(final Parcel dest, final Map<String, String> map) {
        // The size prefix tells readStringMap how many key/value pairs follow.
        dest.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

	public static Map<String, String> readStringMap(final Parcel src) {
		int size = src.readInt();
		Map<String, String> map = new HashMap<>(size);
		for (int i = 0; i < size; i++) {
			// Arguments are evaluated left to right, so the key is read before its value, matching
			// the write order.
			map.put(src.readString(), src.readString());
		}
		return map;
	}
}

/*
 * A geofence record of latitude, longitude, radius, int id and optional data string that can
 * travel in a Parcel, through Java serialization and as an org.json object. fromJson reads the
 * same five keys that getAsJson writes. The Parcel constructor reads fields in the exact order
 * writeToParcel writes them. equals compares all five fields, while equalsWithoutIds skips the id,
 * which Geo uses to reject duplicates.
 */
package it.geo.geofences;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class GeoFence implements Parcelable, Serializable {

	private double lat;
	private double lng;
	private String data;
	private int id;
	private int radiusMt;

	public GeoFence() {}

	/**
	 * The four numeric keys are required, and each get call throws JSONException if one is absent.
	 * getAsJson omits "data" when it is null, so a missing "data" is read back as null.
	 */
	public static GeoFence fromJson(JSONObject json) throws JSONException {
		return new GeoFence.Builder()
			   .id(json.getInt("id"))
			   .lat(json.getDouble("lat"))
			   .lng(json.getDouble("lng"))
			   .radiusMt(json.getInt("radiusMt"))
			   .data(json.isNull("data") ? null : json.getString("data"))
			   .build();
	}

	@Override public int describeContents() { return 0; }

	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeInt(radiusMt);
		dest.writeDouble(lat);
		dest.writeDouble(lng);
		dest.writeString(data);
	}

	/**
	 * Reads must match writeToParcel's order (id, radiusMt, lat, lng, data); swapping two fields
	 * of the same type would silently mix up their values.
	 */
	protected GeoFence(Parcel in) {
		id = in.readInt();
		radiusMt = in.readInt();
		lat = in.readDouble();
		lng = in.readDouble();
		data = in.readString();
	}

	public static final Parcelable.Creator<GeoFence> CREATOR = new Parcelable.Creator<GeoFence>() {
		public GeoFence createFromParcel(Parcel source) {
			return new GeoFence(source);
		}

		public GeoFence[] newArray(int size) {
			return new GeoFence[size];
		}
	};

	@Override public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;

		GeoFence gf = (GeoFence)obj;
		if (id != gf.id) return false;
		if (radiusMt != gf.radiusMt) return false;
		// Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
		// hashCode's use of doubleToLongBits.
		if (Double.compare(gf.lat, lat) != 0) return false;
		if (Double.compare(gf.lng, lng) != 0) return false;
		if (data != null ? !data.equals(gf.data) : gf.data != null) return false;
		return true;
	}

	/**
	 * Same as equals without the id check; e.g. two fences at the same point with radius 100, null
	 * data and ids 1 and 2 match here but not in equals.
	 */
	public boolean equalsWithoutIds(Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;

		GeoFence gf = (GeoFence)obj;
		if (radiusMt != gf.radiusMt) return false;
		if (Double.compare(gf.lat, lat) != 0) return false;
		if (Double.compare(gf.lng, lng) != 0) return false;
		if (data != null ? !data.equals(gf.data) : gf.data != null) return false;
		return true;
	}

	public JSONObject getAsJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("id", id);
		json.put("radiusMt", radiusMt);
		json.put("lat", lat);
		json.put("lng", lng);
		json.put("data", data);
		return json;
	}

	public String getData() {
		return data;
	}

	public int getId() {
		return id;
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	public int getRadiusMt() {
		return radiusMt;
	}

	/**
	 * Combines the fields with multiplier 31; doubles go through doubleToLongBits so that fences
	 * equal under Double.compare hash alike.
	 */
	@Override public int hashCode() {
		int result;
		long temp;
		result = (int)(id ^ (id >>> 32));
		result = 31 *  result + radiusMt;
		temp = Double.doubleToLongBits(lat);
		result = 31 *  result + (int)(temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(lng);
		result = 31 *  result + (int)(temp ^ (temp >>> 32));
		result = 31 *  result + (data != null ? data.hashCode() : 0);
		return result;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public void setRadiusMt(int radiusMt) {
		this.radiusMt = radiusMt;
	}

	@Override public String toString() {
		// Leaves out the coordinates; Geo's transition toasts show this text.
		return id + " " + radiusMt + " " + data;
	}

	/**
	 * Unset fields keep Java defaults (0 for numbers, null for data), and build returns a new
	 * GeoFence on each call, so one Builder can produce several fences.
	 */
	public static class Builder {

		private double lat;
		private double lng;
		private String data;
		private int id;
		private int radiusMt;

		public GeoFence build() {
			GeoFence gf = new GeoFence();
			gf.id = id;
			gf.radiusMt = radiusMt;
			gf.lat = lat;
			gf.lng = lng;
			gf.data = data;

			return gf;
		}

		public Builder data(String data) {
			this.data = data;
			return this;
		}

		public Builder id(int id) {
			this.id = id;
			return this;
		}

		public Builder lat(double lat) {
			this.lat = lat;
			return this;
		}

		public Builder lng(double lng) {
			this.lng = lng;
			return this;
		}

		public Builder radiusMt(int radiusMt) {
			this.radiusMt = radiusMt;
			return this;
		}

	}

}

/*
 * Constants: one minute in milliseconds and the Intent extra keys of Geo's transition broadcasts.
 */
package it.geo;

public class GeoConstants {

	public static final int LOCATION_SIGNIFICANTLY_NEWER = 1000 * 60;
	public static final String BROADCAST_PARAM_GEOFENCE      = "EXTRA_PARAM_GEOFENCE";
	public static final String BROADCAST_PARAM_TANSITION     = "EXTRA_PARAM_TRANSITION";

}

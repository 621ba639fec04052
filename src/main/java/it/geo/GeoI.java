package it.geo;

import android.content.BroadcastReceiver;

import it.geo.geofences.GeoFence;
import it.geo.location.GeoLocationManagerI;

import java.util.ArrayList;

/**
 * Public entry point to the geofence feature. Obtained through Geo.get after Geo.init has run;
 * before that, Geo.get throws. Broadcasts for transitions go to the class passed to
 * setAppReceiver.
 */
public interface GeoI {

	/**
	 * Add a geofence.
	 * @param geofence The geofence to be added
	 */
	public void addGeofence(GeoFence geofence) throws GeoException;

	/**
	 * Returns the broadcastReceiver that will handle the geofence notifications
	 */
	public Class<? extends BroadcastReceiver> getAppReceiver();

	/**
	 *
	 * @return The location manager
	 */
	public GeoLocationManagerI getGeoLocationManager();

	/**
	 * Returns the geofence list
	 * @return The geofence arraylist
	 */
	public ArrayList<GeoFence> getGeofences();

	/**
	 * Should be called when user grant the permissions
	 */
	public void onPermissionsObtained();

	/**
	 * Remove all the geofences
	 */
	public void removeAllGeofences();

	/**
	 * Remove the geofence
	 */
	public void removeGeofence(GeoFence geofence);

	/**
	 * Set the broadcastReceiver that will handle the geofence notifications
	 */
	public void setAppReceiver(Class<? extends BroadcastReceiver> appReceiver);

}

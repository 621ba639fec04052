/*
 * Operations Geo forwards to its selected engine: adding, removing and releasing geofences.
 */
package it.geo.geofences;

public interface GeofenceHandler {

	void release();
	void addGeofence(GeoFence geofence);
	void removeAllGeofences();
	void removeGeofence(GeoFence geofence);

}

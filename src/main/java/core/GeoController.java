package core;

import android.content.Context;

import geofence.db.GeoDatabase;
import it.geo.geofences.GeoFence;

/**
 * What the geofence engines, the location manager and the receivers need from the geofence
 * library's host (it.geo.Geo): its context, the fence and location store, and the enter/exit
 * events.
 */
public interface GeoController {

    Context getContext();

    void release();

    GeoDatabase getGeofenceStore();

    GeoDatabase getDatabase();

    GeoDatabase getGeoFenceManager();

    GeoDatabase getLocationCache();

    void sendEnterBroadcast(GeoFence geofence);

    void sendExitBroadcast(GeoFence geofence);

    void onGeoFenceEntered(GeoFence geofence);

    void onGeoFenceExited(GeoFence geofence);
}

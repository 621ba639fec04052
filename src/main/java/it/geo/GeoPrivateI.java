/*
 * Gives geofence code the database and a Context, and takes fence enter, exit and refresh calls.
 */
package it.geo;

import android.content.Context;

import it.geo.db.GeoDB;
import it.geo.geofences.GeoFence;

public interface GeoPrivateI {

    GeoDB database();

    Context getContext();

    void onEnterGeofence(GeoFence fence);

    void onExitGeofence(GeoFence fence);

    void refreshGeofences();
}

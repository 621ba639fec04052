/*
 * Thin adapter over GeoDatabase. Each method forwards straight to one inherited call (getAll,
 * saveFence, removeFence, clearFences) without adding any logic.
 */
package it.geo.db;

import android.content.Context;

import geofence.db.GeoDatabase;
import it.geo.geofences.GeoFence;

import java.util.List;

/**
 * The geofence store under the names the GeoExecutor path uses.
 */
public class GeoDB extends GeoDatabase {

    public GeoDB(Context context) {
        super(context);
    }

    /**
     * Returns the list from getAll unchanged.
     */
    public List<GeoFence> getGeoFences() {
        return getAll();
    }

    public void addGeoFence(GeoFence geoFence) {
        saveFence(geoFence);
    }

    public void deleteGeoFence(int id) {
        removeFence(id);
    }

    public void deleteGeoFences() {
        clearFences();
    }
}

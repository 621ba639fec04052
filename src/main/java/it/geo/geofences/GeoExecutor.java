/*
 * Keeps the geofence database in step with add, remove and remove-all calls through the shared
 * GeoPrivateI. The platform executors extend it and call super for this database part.
 */
package it.geo.geofences;

import it.geo.GeoPrivateI;

public class GeoExecutor implements GeoExecutorI {

    protected GeoPrivateI geoPrivateI;

    public GeoExecutor(GeoPrivateI geoPrivateI) {
        this.geoPrivateI = geoPrivateI;
    }

    @Override
    public void addGeofence(GeoFence fence) {
        geoPrivateI.database().addGeoFence(fence);
    }

    @Override
    public void removeGeofence(GeoFence fence) {
        // Deletes by id, so the fence must carry the id it was stored under.
        geoPrivateI.database().deleteGeoFence(fence.getId());
    }

    @Override
    public void removeAllGeofences() {
        geoPrivateI.database().deleteGeoFences();
    }

    /**
     * Does nothing here. Both executors call it before re-adding each stored fence.
     */
    @Override
    public void refreshGeofences() {
    }
}

/*
 * Registers geofences as LocationManager proximity alerts on top of GeoExecutor's database
 * bookkeeping. Each fence gets its own broadcast PendingIntent to ProximityBroadcastReceiver,
 * using the fence id as both its request code and EXTRA_ID. Building the intent again from the
 * same id matches it when the alert is removed. Alerts never expire. removeAllGeofences and
 * refreshGeofences work through the stored fences one at a time.
 */
package it.geo.geofences.proximity.executors;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import it.geo.GeoPrivateI;
import it.geo.geofences.GeoExecutor;
import it.geo.geofences.GeoFence;
import it.geo.geofences.proximity.georeceivers.ProximityBroadcastReceiver;

public class ProximityGeoExecutor extends GeoExecutor {

    private LocationManager locationManager;

    public ProximityGeoExecutor(GeoPrivateI geoPrivateI) {
        super(geoPrivateI);
        locationManager = (LocationManager) geoPrivateI.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void addGeofence(GeoFence fence) {
        super.addGeofence(fence);
        locationManager.addProximityAlert(
                fence.getLat(),
                fence.getLng(),
                fence.getRadiusMt(),
                -1,
                getGeofencePendingIntent(fence.getId())
        );
    }

    @Override
    public void removeGeofence(GeoFence fence) {
        super.removeGeofence(fence);
        locationManager.removeProximityAlert(getGeofencePendingIntent(fence.getId()));
    }

    @Override
    public void removeAllGeofences() {
        // Alerts are removed one intent at a time, so only fences still in the database are
        // unregistered before the table is cleared.
        for (GeoFence geoFence : geoPrivateI.database().getGeoFences()) {
            removeGeofence(geoFence);
        }
        super.removeAllGeofences();
    }

    @Override
    public void refreshGeofences() {
        super.refreshGeofences();
        for (GeoFence geoFence : geoPrivateI.database().getGeoFences()) {
            removeGeofence(geoFence);
            addGeofence(geoFence);
        }
    }

    protected PendingIntent getGeofencePendingIntent(int id) {
        Intent intent = new Intent(geoPrivateI.getContext(), ProximityBroadcastReceiver.class);
        // We need a different request code for every intent to have multiple calls registered
        intent.putExtra("EXTRA_ID", id);
        // Intents that differ only in extras match the same PendingIntent, so the id is used as
        // the request code to keep them apart. For example, fence 7 gets request code 7, and
        // removing fence 7 cancels only that alert.
        return PendingIntent.getBroadcast(geoPrivateI.getContext(), id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
}

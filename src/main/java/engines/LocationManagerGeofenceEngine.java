/*
 * Registers geofences as Android LocationManager proximity alerts, on top of the bookkeeping that
 * DefaultGeofenceHandler does in each overridden call. Each fence gets its own broadcast
 * PendingIntent, built from the fence id. Adding and removing both rebuild that same intent, so a
 * removal targets exactly the alert that was added. release re-registers every fence held in the
 * controller's database.
 */
package engines;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import core.GeoController;
import it.geo.geofences.DefaultGeofenceHandler;
import it.geo.geofences.GeoFence;
import it.geo.geofences.proximity.georeceivers.ProximityBroadcastReceiver;

import java.util.List;

public class LocationManagerGeofenceEngine extends DefaultGeofenceHandler {

    private LocationManager locationManager;

    public LocationManagerGeofenceEngine(GeoController geo) {
        super(geo);
        locationManager = (LocationManager) geo.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void release() {
        super.release();
        // clean up, re-add all geofences
        List<GeoFence> geofences = geo.getDatabase().getAll();
        // Removing before adding keeps a single alert per fence, because the rebuilt intent
        // matches the one already registered.
        for (GeoFence geofence : geofences) {
            removeGeofence(geofence);
            addGeofence(geofence);
        }
    }

    @Override
    public void addGeofence(GeoFence geofence) {
        super.addGeofence(geofence);
        // An expiration of -1 keeps the alert active until it is removed.
        locationManager.addProximityAlert(
                geofence.getLat(),
                geofence.getLng(),
                geofence.getRadiusMt(),
                -1,
                createProximityIntent(geofence.getId())
        );
    }

    @Override
    public void removeAllGeofences() {
        List<GeoFence> geofences = geo.getDatabase().getAll();
        for (GeoFence geofence : geofences) {
            removeGeofence(geofence);
        }
        // The base class runs only after the loop has read the fence list and dropped each alert.
        super.removeAllGeofences();
    }

    @Override
    public void removeGeofence(GeoFence geofence) {
        super.removeGeofence(geofence);
        PendingIntent pi = createProximityIntent(geofence.getId());
        locationManager.removeProximityAlert(pi);
    }

    protected PendingIntent createProximityIntent(int id) {
        Intent i = new Intent(geo.getContext(), ProximityBroadcastReceiver.class);
        i.putExtra("EXTRA_ID", id);
        // The fence id is the request code, so each fence gets a distinct PendingIntent. For
        // example, id 7 gives request code 7 and EXTRA_ID 7, and FLAG_UPDATE_CURRENT refreshes the
        // extras of an existing intent.
        return PendingIntent.getBroadcast(
                geo.getContext(),
                id,
                i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
        );
    }
}

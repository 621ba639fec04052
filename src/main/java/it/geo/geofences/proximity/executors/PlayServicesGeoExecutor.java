/*
 * Registers geofences with the Play services GeofencingClient on top of GeoExecutor's database
 * bookkeeping. Each fence becomes a circular region that never expires, is watched for enter and
 * exit, and uses the fence id as a string for its request id. Every registration shares one
 * broadcast PendingIntent to PlayServicesBroadcastReceiver. Single removals go by request id,
 * while removeAllGeofences drops everything tied to that shared intent. refreshGeofences removes
 * and re-adds each fence stored in the database.
 */
package it.geo.geofences.proximity.executors;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import it.geo.GeoPrivateI;
import it.geo.geofences.GeoExecutor;
import it.geo.geofences.GeoFence;
import it.geo.geofences.proximity.georeceivers.PlayServicesBroadcastReceiver;

import java.util.Collections;

public class PlayServicesGeoExecutor extends GeoExecutor {
    private static final String TAG = "PlayServicesGeoExecutor";
    /**
     * Obtained once from the GeoPrivateI context and used for every call.
     */
    private GeofencingClient mGeofencingClient;

    public PlayServicesGeoExecutor(GeoPrivateI geoPrivateI) {
        super(geoPrivateI);
        mGeofencingClient = LocationServices.getGeofencingClient(geoPrivateI.getContext());
    }

    @Override
    public void addGeofence(GeoFence fence) {
        super.addGeofence(fence);
        // The fence is stored first and then registered. The returned Task is not observed, so
        // this returns before registration completes.
        mGeofencingClient.addGeofences(getGeofencingRequest(fence), getGeofencePendingIntent());
    }

    @Override
    public void removeGeofence(GeoFence fence) {
        super.removeGeofence(fence);
        // The id string must match the one given to setRequestId, or no registered geofence is
        // removed.
        mGeofencingClient.removeGeofences(Collections.singletonList(String.valueOf(fence.getId())));
    }

    @Override
    public void removeAllGeofences() {
        // Removing by the shared PendingIntent drops every geofence registered through it, even
        // ones with no database row, and then the table is cleared.
        mGeofencingClient.removeGeofences(getGeofencePendingIntent());
        super.removeAllGeofences();
    }

    @Override
    public void refreshGeofences() {
        super.refreshGeofences();
        // For each stored fence, removeGeofence deletes its row and registration by id, and
        // addGeofence stores it again and registers it again.
        for (GeoFence geoFence : geoPrivateI.database().getGeoFences()) {
            removeGeofence(geoFence);
            addGeofence(geoFence);
        }
    }

    /**
     * Wraps one fence in its own request, and getRadiusMt is passed as the radius in metres.
     */
    private GeofencingRequest getGeofencingRequest(GeoFence geoFence) {
        // Build the geofence
        Geofence geofence = new Geofence.Builder()
                // Set the request ID of the geofence. This is a string to identify this
                // geofence.
                .setRequestId(String.valueOf(geoFence.getId()))
                .setCircularRegion(
                        geoFence.getLat(),
                        geoFence.getLng(),
                        geoFence.getRadiusMt()
                )
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER |
                        Geofence.GEOFENCE_TRANSITION_EXIT)
                .build();

        // Build the geofence request
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();

        // The INITIAL_TRIGGER_ENTER flag indicates that geofencing service should trigger a
        // GEOFENCE_TRANSITION_ENTER notification when the geofence is added and if the device
        // is already inside that geofence.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);

        // Add the geofences to be monitored by geofencing service.
        builder.addGeofences(Collections.singletonList(geofence));

        // Return a GeofencingRequest.
        return builder.build();
    }

    /**
     * Request code 0 and an identical Intent return the same PendingIntent on every call.
     * FLAG_UPDATE_CURRENT keeps it, and FLAG_MUTABLE lets Play services add the geofencing event
     * extras when it delivers.
     */
    protected PendingIntent getGeofencePendingIntent() {
        Intent intent = new Intent(geoPrivateI.getContext(), PlayServicesBroadcastReceiver.class);
        return PendingIntent.getBroadcast(geoPrivateI.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }


}

/*
 * Registers geofences through the Play Services GeofencingClient, on top of the bookkeeping that
 * DefaultGeofenceHandler does in each overridden call. Every fence shares one broadcast
 * PendingIntent, and each fence is identified to Play Services by its id turned into a string.
 * Removing one fence goes by that string id, while removing all of them goes by the shared intent.
 * release re-registers every stored fence.
 */
package engines;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import core.GeoController;
import it.geo.geofences.DefaultGeofenceHandler;
import it.geo.geofences.GeoFence;
import it.geo.geofences.proximity.georeceivers.PlayServicesBroadcastReceiver;

import java.util.Collections;
import java.util.List;

public class PlayServicesGeofenceEngine extends DefaultGeofenceHandler {
    private GeofencingClient client;

    public PlayServicesGeofenceEngine(GeoController geo) {
        super(geo);
        client = LocationServices.getGeofencingClient(geo.getContext());
    }

    @Override
    public void release() {
        super.release();
        // clean up, re-add all geofences
        List<GeoFence> geofences = geo.getDatabase().getAll();
        // Each stored fence is removed by its request id and then added again with a freshly built
        // request.
        for (GeoFence geofence : geofences) {
            removeGeofence(geofence);
            addGeofence(geofence);
        }
    }

    @Override
    public void addGeofence(GeoFence geofence) {
        super.addGeofence(geofence);
        GeofencingRequest request = buildRequest(geofence);
        // Every fence is sent with the same intent, so the receiver has to tell fences apart by
        // the request ids in the geofencing event.
        client.addGeofences(request, createPlayServicesIntent());
    }

    protected PendingIntent createPlayServicesIntent() {
        Intent intent = new Intent(geo.getContext(), PlayServicesBroadcastReceiver.class);
        // The constant request code 0 makes every call return the same shared PendingIntent.
        return PendingIntent.getBroadcast(geo.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    @Override
    public void removeAllGeofences() {
        // Removing by the shared intent drops all fences registered with it in one call, so no
        // loop is needed here.
        client.removeGeofences(createPlayServicesIntent());
        super.removeAllGeofences();
    }

    @Override
    public void removeGeofence(GeoFence geofence) {
        super.removeGeofence(geofence);
        // For example, id 42 becomes "42", the same string that buildRequest passes to
        // setRequestId.
        List<String> id = Collections.singletonList(String.valueOf(geofence.getId()));
        client.removeGeofences(id);
    }

    private GeofencingRequest buildRequest(GeoFence geofence) {
        // Each fence is a circle that never expires and reports both entering and leaving.
        Geofence request = new Geofence.Builder()
                .setRequestId(String.valueOf(geofence.getId()))
                .setCircularRegion(
                        geofence.getLat(),
                        geofence.getLng(),
                        geofence.getRadiusMt()
                )
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                .build();

        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // With INITIAL_TRIGGER_ENTER, an enter event fires right away if the device is already
        // inside the fence when it is added.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(Collections.singletonList(request));
        return builder.build();
    }
}

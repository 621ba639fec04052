/*
 * Receives Play Services geofencing broadcasts and forwards each triggering geofence to the shared
 * geo controller as an enter or an exit. The event is parsed from the intent. Each triggering
 * geofence's request id is parsed as an integer and looked up in the geofence manager. The event's
 * transition type then selects onGeoFenceEntered or onGeoFenceExited. Other transition types, or
 * an event without a triggering list, are logged as errors.
 */
package it.geo.geofences.proximity.georeceivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import it.geo.Geo;
import it.geo.R;
import it.geo.geofences.GeoFence;
import it.geo.utils.GeoLog;

import java.util.List;

public class PlayServicesBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "PlayServicesBroadcastReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        GeoLog.fileLog(context, TAG, "onReceive");
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        // Get all the geofences that triggered this transition.
        List<Geofence> geoFences = event.getTriggeringGeofences();

        if (geoFences != null) {
            for (Geofence g : geoFences) {
                // The request id must be a decimal integer string, because Integer.valueOf throws
                // NumberFormatException on anything else and that ends onReceive. The looked-up
                // fence is passed on even when the manager returns null for it.
                GeoFence gf = Geo.getGeoController().getGeoFenceManager().getGeoFence(Integer.valueOf(g.getRequestId()));
                int transition = event.getGeofenceTransition();
                // Only enter and exit are forwarded; any other transition value, such as dwell,
                // falls to the error branch.
                if (transition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                    Geo.getGeoController().onGeoFenceEntered(gf);
                    GeoLog.fileLog(context, TAG, "enter");
                } else if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                    Geo.getGeoController().onGeoFenceExited(gf);
                    GeoLog.fileLog(context, TAG, "exit");
                } else {
                    // Log the error.
                    GeoLog.fileLog(context, TAG, "unkonw er1");
                    Log.e(TAG,
                            context.getResources().getString(R.string.unknown_geofence_error));
                }
            }
        } else {
            GeoLog.fileLog(context, TAG, "unkonw er2");
            // Log the error.
            Log.e(TAG,
                    context.getResources().getString(R.string.unknown_geofence_error));
        }
        // Reached after the loop or the error branch, so it is skipped only if an exception
        // escapes earlier.
        setResultCode(Activity.RESULT_OK);
    }
}

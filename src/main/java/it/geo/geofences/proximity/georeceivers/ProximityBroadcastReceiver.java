/*
 * Handles LocationManager proximity alerts. It reads an entering flag and a geofence id from the
 * intent extras, looks up that geofence, and tells the geo controller about an enter or an exit.
 * An id with no matching geofence is logged as an error and nothing is forwarded.
 */
package it.geo.geofences.proximity.georeceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.util.Log;

import it.geo.Geo;
import it.geo.R;
import it.geo.geofences.GeoFence;
import it.geo.utils.GeoLog;

public class ProximityBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "ProximityBroadcastReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        GeoLog.fileLog(context, TAG, "onReceive");
        String key = LocationManager.KEY_PROXIMITY_ENTERING;

        // A missing flag defaults to false, so such an intent is reported as an exit.
        boolean entering = intent.getBooleanExtra(key, false);
        // A missing "EXTRA_ID" yields 0, which is looked up like any other id.
        int id = intent.getIntExtra("EXTRA_ID", 0);
        GeoFence g = Geo.getGeoController().getGeoFenceManager().getGeoFence(id);
        if (g != null) {
            if (entering) {
                GeoLog.fileLog(context, TAG, "enter");
                Geo.getGeoController().onGeoFenceEntered(g);

            } else {
                GeoLog.fileLog(context, TAG, "exit");
                Geo.getGeoController().onGeoFenceExited(g);
            }
        }else {
            GeoLog.fileLog(context, TAG, "unknow er3");
            // Log the error.
            Log.e(TAG,
                    context.getResources().getString(R.string.unknown_geofence_error));
        }
    }
}

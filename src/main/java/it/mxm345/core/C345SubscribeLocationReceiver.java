/*
 * Keeps a repeating cycle alive that tries to get one location fix for the push subscription,
 * rescheduling itself with AlarmManager while the configured interval is nonzero. On each
 * broadcast it first sets the alarm for a third of the interval, so missing permissions, disabled
 * providers or a fix that never arrives lead to a sooner retry. Once a fix arrives, that alarm is
 * replaced by one at the full interval. The static listener field is shared across receiver
 * instances, so each broadcast removes any location request that is still pending before
 * registering a new one.
 */
package it.mxm345.core;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import it.mxm345.utils.Logger;

import java.util.Calendar;

public class C345SubscribeLocationReceiver extends BroadcastReceiver {
    private static final String TAG = "C345SubscribeLocationReceiver";
    private LocationManager mLocationManager;
    /**
     * Shared by all receiver instances; holds the one location request still waiting for a fix, or
     * null when none is pending.
     */
    private static LocationListener sPendingLocationListener;

    private interface LocationUpdateListener {
        void onLocationUpdate();
    }

    @Override
    public void onReceive(final Context context, Intent intent) {

        // Interval in seconds from the client config; zero turns the whole cycle off, so no alarm
        // and no location request are set.
        int updateLocationForPushSubscribeInSecs = ContextClient.get().getConfig().updateLocationForPushSubscribeInSecs;

        if (updateLocationForPushSubscribeInSecs == 0) {
            return;
        }

        Logger.info("%s: onReceive", TAG);

        // Stops here only when neither fine nor coarse location is granted; the retry at a third
        // of the interval lets the cycle resume once permission is given, e.g. 900 s gives a check
        // every 300 s.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.info("%s: onReceive: no Permissions", TAG);
            start(context, updateLocationForPushSubscribeInSecs / 3);
            return;
        } else {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = false;
            boolean network_enabled = false;
            // Each provider query is wrapped on its own so an exception from one still lets the
            // other be checked; a query that throws counts as disabled.
            try {
                gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch(Exception e){
                e.printStackTrace();
            }
            try {
                network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch(Exception ex){
                ex.printStackTrace();
            }
            if(!gps_enabled && !network_enabled){
                Logger.info("%s: onReceive: providers not enabled", TAG);
                start(context, updateLocationForPushSubscribeInSecs / 3);
                return;
            }
        }

        // Sets the short retry before asking for a fix, so the receiver fires again if no location
        // ever arrives; with integer division an interval of 1 or 2 seconds gives 0, and start
        // then schedules nothing.
        start(context, updateLocationForPushSubscribeInSecs / 3);
        startUpdateLocationUntilSuccess(context, new LocationUpdateListener() {
            @Override
            public void onLocationUpdate() {
                Logger.info("%s: onReceive: startUpdateLocationUntilSuccess success", TAG);
                // start reuses the same PendingIntent, so a fix replaces the pending short alarm
                // with one at the full interval.
                start(context, updateLocationForPushSubscribeInSecs);
            }
        });
    }

    /**
     * Registers one location request on the best enabled low-power coarse provider and calls
     * listener when a fix arrives; it registers nothing if there is no LocationManager, no enabled
     * provider or no location permission.
     */
    private void startUpdateLocationUntilSuccess(final Context context, final LocationUpdateListener listener) {
        Logger.info("%s: init", TAG);
        final Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(true);
        criteria.setSpeedRequired(false);
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager != null) {
            // Removes any request left from an earlier broadcast so at most one listener stays
            // registered.
            if (sPendingLocationListener != null) {
                mLocationManager.removeUpdates(sPendingLocationListener);
                sPendingLocationListener = null;
            }
            // enabledOnly is true, so null means no provider that meets the criteria is enabled.
            final String provider = mLocationManager.getBestProvider(criteria, true);
            if (provider != null) {
                Logger.info("%s: onReceive: startUpdateLocationUntilSuccess requestLocationUpdates", TAG);
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Asks for updates at most every 10 ms or 20 m; the listener is stored in the
                    // static field in the same expression so a later broadcast can remove it.
                    mLocationManager.requestLocationUpdates(provider, 10l, 20f, sPendingLocationListener = new LocationListener() {

                        @Override
                        public void onLocationChanged(Location location) {
                            Logger.info("%s: onReceive: startUpdateLocationUntilSuccess onLocationUpdate", TAG);
                            // Notifies first, then unregisters; if permission was revoked in the
                            // meantime the removal is skipped, and later fixes call the listener
                            // again.
                            listener.onLocationUpdate();
                            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                                    ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                Logger.info("%s: onReceive: startUpdateLocationUntilSuccess removeUpdates", TAG);
                                mLocationManager.removeUpdates(this);
                                // Clears the field only if it still points to this listener, so a
                                // newer request registered by a later broadcast is kept.
                                if (sPendingLocationListener == this) {
                                    sPendingLocationListener = null;
                                }
                            }
                        }

                        @Override
                        public void onStatusChanged(String s, int i, Bundle bundle) {

                        }

                        @Override
                        public void onProviderEnabled(String s) {

                        }

                        @Override
                        public void onProviderDisabled(String s) {

                        }
                    });
                }
            }
        }
    }


    /**
     * Schedules one broadcast to this receiver the given number of seconds from now; zero
     * schedules nothing.
     */
    public static void start(Context context, long updateLocationForPushSubscribeInSecs) {
        if(updateLocationForPushSubscribeInSecs == 0){
            return;
        }

        Logger.info("%s: onReceive: startUpdateLocationUntilSuccess start(" + updateLocationForPushSubscribeInSecs + ")", TAG);
        Intent i = new Intent(context, C345SubscribeLocationReceiver.class);
        // Every call uses request code 0 and the same explicit intent, so it targets the same
        // PendingIntent and a new alarm replaces the earlier one.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.SECOND, ((int) updateLocationForPushSubscribeInSecs));
        // RTC uses wall-clock time and does not wake a sleeping device; the alarm is delivered
        // when the device next wakes.
        am.set(AlarmManager.RTC, cal.getTimeInMillis(), pi);
    }

    /**
     * Matches the same intent and request code as start, so it removes the alarm that start set.
     */
    public static void cancel(Context context) {
        Intent i = new Intent(context, C345SubscribeLocationReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pi);
    }


}

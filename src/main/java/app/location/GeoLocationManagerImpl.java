/*
 * Delivers device location from Android's LocationManager to registered listeners and to a
 * location cache held by the host controller. startLocationUpdates attaches one shared listener.
 * Its callbacks are posted to the main thread, where they notify each registered
 * GeoLocationListener and then store the fix in the host's cache; stopLocationUpdates detaches it.
 * onPermissionsObtained and getLocation(long) instead register one-shot listeners on the passive,
 * network and GPS providers, and these remove themselves after the first fix. The latter blocks
 * the caller on a shared lock until that fix arrives or the timeout expires. getLocation() picks
 * the best of each provider's last known fix and the cached one, and every request first checks
 * that fine or coarse location permission is granted, otherwise using the cache or doing nothing.
 */
package app.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import core.GeoController;

import app.util.LocationUtils;

import it.geo.location.GeoLocationListener;
import it.geo.location.GeoLocationManagerI;

import java.util.concurrent.CopyOnWriteArraySet;

public class GeoLocationManagerImpl implements GeoLocationManagerI {
    /**
     * Monitor for getLocation(long): the caller waits on it and the one-shot listener notifies it
     * from the looper thread.
     */
    private final Object lock = new Object();
    private GeoController host;
    /**
     * Bound to the main looper, so dispatch from locationListener always runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write set: dispatch iterates a snapshot, so listeners may register or unregister
     * from inside a callback, and adding one already present has no effect.
     */
    private CopyOnWriteArraySet<GeoLocationListener> listeners = new CopyOnWriteArraySet<>();
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            // Listeners are notified before the cache is updated, so a listener reading the cache
            // during its callback still sees the previous fix.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (GeoLocationListener listener : listeners) {
                        listener.onGeoLocationChanged(location);
                    }
                    host.getLocationCache().setLastLocation(location);
                }
            });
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
    };

    private LocationManager locationManager;

    /**
     * host must not be null; its context yields the LocationManager used by every later call.
     */
    public GeoLocationManagerImpl(GeoController host) {
        this.host = host;
        locationManager = (LocationManager) host.getContext()
                .getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void onPermissionsObtained() {
        // Proceeds if either fine or coarse permission is held; only when both are denied does it
        // return without requesting anything.
        if (ActivityCompat.checkSelfPermission(host.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(host.getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // One-shot listener: whichever provider delivers first, its fix goes to the cache and
        // removeUpdates(this) drops the registrations on all three providers, since they share
        // this instance. Registered listeners are not notified of this fix.
        LocationListener updateForResultListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                host.getLocationCache().setLastLocation(location);
                locationManager.removeUpdates(this);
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
        };

        // Zero minimum time and distance ask for a fix as soon as any provider has one.
        locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER,
                0, 0, updateForResultListener);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                0, 0, updateForResultListener);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                0, 0, updateForResultListener);
    }

    @Override
    public void registerListener(GeoLocationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void startLocationUpdates(String provider) {
        if (ActivityCompat.checkSelfPermission(host.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(host.getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Only the network, passive and GPS provider names are accepted; any other name, or null,
        // is silently ignored. Calling again with another provider adds a second registration of
        // the same listener rather than replacing the first.
        if (LocationManager.NETWORK_PROVIDER.equals(provider) ||
                LocationManager.PASSIVE_PROVIDER.equals(provider) ||
                LocationManager.GPS_PROVIDER.equals(provider))
        locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
    }

    @Override
    public void stopLocationUpdates() {
        // Removes locationListener from every provider it was registered with by
        // startLocationUpdates.
        locationManager.removeUpdates(locationListener);
    }

    @Override
    public void unregisterListener(GeoLocationListener listener) {
        listeners.remove(listener);
    }

    @Override
    public Location getLocation(long timeout) {
        // Without either permission, returns the cached fix at once without waiting.
        if (ActivityCompat.checkSelfPermission(host.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(host.getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return host.getLocationCache().getLastLocation();
        }

        LocationListener updateForResultListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Unregistering first stops the other providers from delivering more fixes through
                // this listener; the fix is cached before notifyAll so the woken caller's
                // getLocation() can see it.
                locationManager.removeUpdates(this);
                host.getLocationCache().setLastLocation(location);
                // Blocks until the caller releases the lock, which happens only once it is inside
                // wait, so the notification cannot be lost.
                synchronized (lock) {
                    lock.notifyAll();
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
        };

        // Callbacks are delivered on this thread's looper because the calling thread is about to
        // block in wait; delivering on the caller's own looper, such as the main thread's, would
        // hold every fix back until the timeout.
        HandlerThread looperThread = new HandlerThread("GeoLocationManagerImpl");
        looperThread.start();
        // Registering while holding the lock keeps a fix that arrives immediately from notifying
        // before the caller has started waiting.
        synchronized (lock) {
            locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER,
                    0, 0, updateForResultListener, looperThread.getLooper());
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    0, 0, updateForResultListener, looperThread.getLooper());
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    0, 0, updateForResultListener, looperThread.getLooper());
            // Blocks until a fresh fix arrives or the timeout expires
            try {
                // Per Object.wait, a timeout of 0 waits with no limit and a negative one throws
                // IllegalArgumentException.
                lock.wait(timeout);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag that catching InterruptedException cleared, so
                // callers can still see the interruption.
                Thread.currentThread().interrupt();
            }
        }
        // Runs whether or not a fix came, so the listener is detached on timeout too; quitting
        // then stops the looper thread.
        locationManager.removeUpdates(updateForResultListener);
        looperThread.quit();

        // Returns the best candidate from getLocation() rather than the fix that woke the caller;
        // that fix takes part through the cache it was stored in.
        return getLocation();
    }

    @Override
    public Location getLocation() {
        if (ActivityCompat.checkSelfPermission(host.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(host.getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return host.getLocationCache().getLastLocation();
        }

        // Any of these may be null when the provider has no last known fix.
        Location passiveLocation =
                locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        Location networkLocation =
                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        Location gpsLocation =
                locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        // pickBetterLocation returns the non-null side if one is null, and null if both are.
        // Otherwise the first argument wins unless the second is significantly newer or, within
        // the time window, the first is more than 60 less accurate. E.g. accuracies 10 and 50 give
        // a delta of -40, so the first is kept; 100 and 20 give 80, so the second is chosen.
        Location bestNetworkLocation = LocationUtils.pickBetterLocation(passiveLocation,
                networkLocation);
        Location bestGpsLocation = LocationUtils.pickBetterLocation(gpsLocation,
                host.getLocationCache().getLastLocation());

        // Ties in this final round favour the passive/network result over the GPS/cache one.
        Location bestLocation = LocationUtils.pickBetterLocation(bestNetworkLocation,
                bestGpsLocation);

        return bestLocation;
    }
}

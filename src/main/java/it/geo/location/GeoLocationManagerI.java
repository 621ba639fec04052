/*
 * Contract for a location source: current location queries, listener registration, starting and
 * stopping updates, and a hook for granted permissions.
 */
package it.geo.location;

import android.location.Location;

public interface GeoLocationManagerI {

    public Location getLocation();

    public void registerListener(GeoLocationListener listener);

    public void unregisterListener(GeoLocationListener listener);

    void onPermissionsObtained();

    void startLocationUpdates(String cloudLocationProvider);

    void stopLocationUpdates();

    Location getLocation(long l);
}

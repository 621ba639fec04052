/*
 * Callback through which changed locations are delivered to registered listeners.
 */
package it.geo.location;

import android.location.Location;

public interface GeoLocationListener {
    void onGeoLocationChanged(Location location);
}

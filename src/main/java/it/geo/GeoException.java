/*
 * Checked exception that Geo.addGeofence throws when an equal geofence is already stored.
 */
package it.geo;

public class GeoException extends Exception {

    public GeoException(String message) {
        super(message);
    }

}

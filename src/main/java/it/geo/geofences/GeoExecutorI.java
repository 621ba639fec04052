/*
 * Adds, removes, clears and refreshes geofences, hiding which service monitors them.
 */
package it.geo.geofences;

public interface GeoExecutorI {
    void addGeofence(GeoFence fence);

    void removeGeofence(GeoFence fence);

    void removeAllGeofences();

    void refreshGeofences();
}

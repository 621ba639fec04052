/*
 * Handler that only edits the controller's geofence store and starts no location monitoring, so it
 * raises no enter or exit events itself; Geo uses it under DISABLE_ALL.
 */
package it.geo.geofences;

import core.GeoController;

public class DefaultGeofenceHandler implements GeofenceHandler {

	protected GeoController geo;

	public DefaultGeofenceHandler(GeoController geo) {
		this.geo = geo;
	}

	@Override public void addGeofence(GeoFence g) {
		geo.getGeofenceStore().saveFence(g);
	}

	@Override public void removeAllGeofences() {
		geo.getGeofenceStore().clearFences();
	}

	@Override public void removeGeofence(GeoFence g) {
		// Removal goes by id, so the stored fence with that id is removed whatever its
		// coordinates.
		geo.getGeofenceStore().removeFence(g.getId());
	}

	@Override public void release() {
		// no-op
	}

}

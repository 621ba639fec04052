/*
 * Singleton entry point of the geofence library: init builds it from the Application, and get or
 * getGeoController return it, or throw until init has run. The constructor picks a geofence engine
 * from the force_has_play_services string resource and creates the GeoDatabase store and the
 * location manager. Adding and removing fences is delegated to that engine, while listing reads
 * the store. Enter and exit callbacks become broadcasts to the app's receiver class, which is
 * saved through ObjectFileStore and reloaded on first use.
 */
package it.geo;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import core.GeoController;
import geofence.db.GeoDatabase;
import engines.LocationManagerGeofenceEngine;
import engines.PlayServicesGeofenceEngine;
import it.geo.geofences.DefaultGeofenceHandler;
import it.geo.geofences.GeoFence;
import it.geo.geofences.GeofenceHandler;
import it.geo.location.GeoLocationManagerI;
import app.location.GeoLocationManagerImpl;
import app.util.LocationUtils;
import app.util.ObjectFileStore;

import java.util.ArrayList;

import org.json.JSONException;

public class Geo implements GeoI, GeoController {

	private static Geo instance;

	/**
	 * Both accessors return the same object and throw a bare RuntimeException if init has not been
	 * called.
	 */
	public static GeoController getGeoController() {
		if (instance == null) throw new RuntimeException();
		return instance;
	}

	public static GeoI get() {
		if (instance == null) throw new RuntimeException();
		return instance;
	}

	/**
	 * Each call replaces the instance with a new one; the previous engine is not released here.
	 */
	public static void init(Application app) {
		instance = new Geo(app);
	}

	/**
	 * The resource text must equal one of these names exactly, or valueOf throws
	 * IllegalArgumentException during construction.
	 */
	private enum LocationProviderMode {
		NONE,                  // uses the default implementation (by checking if the google play services is available on the device)
		FORCE_PLAY_SERVICES,
		FORCE_PROXIMITY,
		DISABLE_ALL
	}

	private Context context;
	private Class appReceiver;
	private GeofenceHandler geofenceHandler;
	private GeoDatabase geofenceStore;
	private GeoLocationManagerI locationManager;

	private Geo(Context c) {
        context = c;

		// Geofence and LocationManager section
		LocationProviderMode providerMode = LocationProviderMode.valueOf(context.getString(R.string.force_has_play_services));
		// Boxed so that null can stand for DISABLE_ALL.
		Boolean hasPlayServices;

        switch (providerMode) {
            case FORCE_PLAY_SERVICES:
                hasPlayServices = true;
                break;
            case FORCE_PROXIMITY:
                hasPlayServices = false;
                break;
            case DISABLE_ALL:
                hasPlayServices = null;
                break;
            default:
				// NONE ends here, deciding from whether Play Services is available on the device.
				hasPlayServices = LocationUtils.isPlayServicesAvailable(context);
        }

		// Engines receive this before geofenceStore and locationManager are assigned below, so an
		// engine constructor that reads either would see null.
		if (hasPlayServices != null)
			geofenceHandler =
				hasPlayServices ?
				new PlayServicesGeofenceEngine(this) : // PLAY SERVICES
				new LocationManagerGeofenceEngine(this); // LOCATION MANAGER
		else {
			// only keeps the geofences in the store
			geofenceHandler = new DefaultGeofenceHandler(this);
		}

        geofenceStore = new GeoDatabase(context);
		locationManager = new GeoLocationManagerImpl(this);
    }

	@Override
	public void addGeofence(GeoFence geofence) throws GeoException {
		// Duplicates are checked ignoring ids: a stored fence with the same radius, coordinates
		// and data causes GeoException even when the ids differ.
		ArrayList<GeoFence> gs = getGeofences();
		for (GeoFence g : gs)
			if (geofence.equalsWithoutIds(g))
				throw new GeoException("GeoFence already exists");

		geofenceHandler.addGeofence(geofence);
	}

	@Override
	public Class getAppReceiver() {
		if (appReceiver == null) {
			// Loaded from file only while the field is null, so a missing saved receiver is looked
			// up again on each call.
			appReceiver = (Class)ObjectFileStore.load(context, "RECEIVER_KEY");
		}
		return appReceiver;
	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public GeoLocationManagerI getGeoLocationManager() {
		return locationManager;
	}

	@Override
	public ArrayList<GeoFence> getGeofences() {
        // A fresh list each time, so callers can add or remove entries without changing the store.
        return new ArrayList<>(geofenceStore.getFences());
	}

	@Override
	public void onPermissionsObtained() {
		locationManager.onPermissionsObtained();
	}

	@Override
	public void removeAllGeofences() {
		geofenceHandler.removeAllGeofences();
	}

	@Override
	public void removeGeofence(GeoFence geofence) {
		geofenceHandler.removeGeofence(geofence);
	}

	@Override
	public void setAppReceiver(Class appReceiver) {
		this.appReceiver = appReceiver;
		// Saved so that getAppReceiver can restore it after a new Geo instance is built.
		ObjectFileStore.save(context, appReceiver, "RECEIVER_KEY");
	}

	@Override
	public void release() {
		geofenceHandler.release();
	}

	/**
	 * This getter and the three after it all return the same GeoDatabase.
	 */
	@Override
	public GeoDatabase getGeofenceStore() {
		return geofenceStore;
	}

	@Override
	public GeoDatabase getDatabase() {
		return geofenceStore;
	}

	@Override
	public GeoDatabase getGeoFenceManager() {
		return geofenceStore;
	}

	@Override
	public GeoDatabase getLocationCache() {
		return geofenceStore;
	}

	@Override
	public void onGeoFenceEntered(GeoFence geofence) {
		sendEnterBroadcast(geofence);
	}

	@Override
	public void onGeoFenceExited(GeoFence geofence) {
		sendExitBroadcast(geofence);
	}

	@Override
	public void sendEnterBroadcast(GeoFence geofence) {
		try {

            // A receiver must have been set, in this run or an earlier one, before any transition
            // arrives.
            Intent broadcastIntent = new Intent(context, getAppReceiver());
            // The receiver gets the fence as a JSON string readable by GeoFence.fromJson, plus a
            // transition flag that is true for enter and false for exit.
            broadcastIntent.putExtra(GeoConstants.BROADCAST_PARAM_GEOFENCE, geofence.getAsJson().toString());
            broadcastIntent.putExtra(GeoConstants.BROADCAST_PARAM_TANSITION, true);
            context.sendBroadcast(broadcastIntent);
			// Each entry also shows a short toast with the fence's id, radius and data.
			Toast.makeText(context, "enter: " + geofence.toString(), Toast.LENGTH_SHORT).show();


        } catch (JSONException e) {
            // Only getAsJson can throw here; in that case neither the broadcast nor the toast is
            // sent.
            e.printStackTrace();
        }
	}

    @Override
    public void sendExitBroadcast(GeoFence geofence) {
        try {

            // Same as sendEnterBroadcast except that the transition flag is false.
            Intent broadcastIntent = new Intent(context, getAppReceiver());
            broadcastIntent.putExtra(GeoConstants.BROADCAST_PARAM_GEOFENCE, geofence.getAsJson().toString());
            broadcastIntent.putExtra(GeoConstants.BROADCAST_PARAM_TANSITION, false);
            context.sendBroadcast(broadcastIntent);
			Toast.makeText(context, "exit: " + geofence.toString(), Toast.LENGTH_SHORT).show();


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

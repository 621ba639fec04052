/*
 * Carries the settings the client is built with: app and package identity, server URL, user agent,
 * push and Bluetooth switches, and loop and reset intervals. Most fields are public finals set
 * once by the package-private constructor; serverUrl and apiVersion stay writable. pushEnabled is
 * derived from gcmSenderId rather than passed in. The device id is read lazily from Android secure
 * settings and kept after the first non-null read.
 */
package it.mxm345.core;

import android.provider.Settings;

public class Config {

	private static final String OS_NAME = "Android";

	/**
	 * The initializer runs before the constructor body, so "1" remains when the argument is null
	 * or empty and is replaced otherwise. For example, "2" gives "2" and null gives "1".
	 */
	public String apiVersion = "1";
	
	/**
	 * Questa è la chiave del prodotto, che identifica l'applicazione.
	 */
	public final String appKey;

	public final String packageName;
	public final String packageVersion;

	public final String accountName;

	public String serverUrl;

	/**
	 * User-agent da utilizzare nelle chiamate al client server.
	 */
	public final String userAgent;

	public final String deviceOS;

	/** identificativo usato per push gcm */
	public final String gcmSenderId;

	public final boolean pushEnabled;

	public final int appVersionNumber;

	public final boolean unsafe;

	public final boolean isDebugEnable;

	public final boolean isPushEnable;

	public final boolean isBluetoothActive;

	public final int updateLocationForPushSubscribeInSecs;

	public final int secsForTriggersLoop;

	public final int secsForCacheFlow;

	/**
	 * The interval (seconds) among flush of local beacons triggers stack
	 */
	public final int secsForResetLocalBeaconsTriggers;

	/**
	 * The interval (seconds) among flush of local geozone triggers stack
	 */
	public final int secsForResetLocalGeoTriggers;

	public final boolean showAlwaysLocalPush;

	public final boolean usePreciseGeofence;

	/**
	 * Show at most one notification per local trigger per day.
	  */
	public final boolean debounceNotificationsDaily;

	public final boolean keepBeaconInteractionMute;

	public final boolean keepGeofenceInteractionMute;

	private String deviceId;

	/**
	 * Many neighbouring parameters share a type (runs of booleans and ints), so swapped arguments
	 * still compile. Check call sites against this order.
	 */
	Config(final String appKey, final String packageName, final String packageVersion,
		   final String accountName, final String serverUrl, final String userAgent, final String gcmSenderId,
		   final int appVersionNumber, final boolean unsafe, final boolean isDebugEnable, 
		   final boolean isPushEnable, final int secsForTriggersLoop, 
		   final boolean isBluetoothActive, final int updateLocationForPushSubscribeInSecs, 
		   final int secsForCacheFlow, final int secsForResetLocalBeaconsTriggers, 
		   final int secsForResetLocalGeoTriggers, final boolean showAlwaysLocalPush,
		   final boolean usePreciseGeofence, final boolean debounceNotificationsDaily,
		   final boolean keepBeaconInteractionMute, final boolean keepGeofenceInteractionMute, 
		   final String apiVersion) {
		this.appKey = appKey;
		this.packageName = packageName;
		this.packageVersion = packageVersion;
		this.accountName = accountName;
		this.serverUrl = serverUrl;
		this.userAgent = userAgent;
		// Always "Android", whatever the arguments are.
		this.deviceOS = OS_NAME;
		this.gcmSenderId = gcmSenderId;
		// True for any non-null sender id, including an empty one. It is independent of
		// isPushEnable, which comes straight from the caller.
		this.pushEnabled = gcmSenderId != null;
		this.appVersionNumber = appVersionNumber;
		this.unsafe = unsafe;
		this.isDebugEnable = isDebugEnable;
		this.isPushEnable = isPushEnable;
		this.secsForTriggersLoop = secsForTriggersLoop;
		this.isBluetoothActive = isBluetoothActive;
		this.updateLocationForPushSubscribeInSecs = updateLocationForPushSubscribeInSecs;
		this.secsForCacheFlow = secsForCacheFlow;
		this.secsForResetLocalBeaconsTriggers = secsForResetLocalBeaconsTriggers;
		this.secsForResetLocalGeoTriggers = secsForResetLocalGeoTriggers;
		this.showAlwaysLocalPush = showAlwaysLocalPush;
		this.usePreciseGeofence = usePreciseGeofence;
		this.debounceNotificationsDaily = debounceNotificationsDaily;
		this.keepBeaconInteractionMute = keepBeaconInteractionMute;
		this.keepGeofenceInteractionMute = keepGeofenceInteractionMute;

		if ((apiVersion != null) && (!apiVersion.isEmpty())) {
			this.apiVersion = apiVersion;
		}
	}

	public String getDeviceId() {
		if (deviceId == null) {
			// Needs ContextClient.getApplication() to be available. If the lookup gives null, it
			// is retried on the next call.
			deviceId = Settings.Secure.getString(ContextClient.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return deviceId;
	}
}

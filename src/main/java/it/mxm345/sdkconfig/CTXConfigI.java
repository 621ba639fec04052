package it.mxm345.sdkconfig;

/**
 * Read-only view of the SDK settings. Every member only returns a value, whatever the comments
 * below say. Of the interval getters, only updateLocationForPushSubscribeInSecs states its unit,
 * seconds.
 */
public interface CTXConfigI {
    String getApiVersion();

    String getAppKey();

    String getSenderId();

    String getAccount();

    String getEndpoint();

    boolean isDebugEnable();

    boolean isGcmPushEnable();

    boolean isBluetoothEnable();

    /**
     * Set the interval to update triggers
     */
    int getUpdateTriggersInterval();

    boolean getPreciseGeofence();

    /**
     * Set if a local notification has to be shown even if the application is in foreground
     */
    boolean showAlwaysLocalPush();

    /**
     * Set if to automatically mute a Geofence if an interaction is present
     */
    boolean keepGeofenceInteractionMute();

    /**
     * Set if to automatically mute a Beacon if an interaction is present
     */
    boolean keepBeaconInteractionMute();

    /**
     * Set the amount of time for geofence pauses.
     */
    int getGeoTriggerDefaultPauseInterval();

    /**
     * Set the amount of time for beacon pauses.
     */
    int getBeaconsTriggerDefaultPauseInterval();

    /**
     * Set if to debounce notifications on a daily basis
     */
    boolean getDebounceNotificationsDaily();

    /**
     * Set the interval used to update the cache.
     */
    int getUpdateCacheInterval();

    /**
     * Set the interval, in seconds, for updating the location for push subscription.
     */
    int updateLocationForPushSubscribeInSecs();

    /**
     * Set if to use the internal memory cache.
     */
    boolean useCacheInternalMemory();
}

/*
 * Builds the SDK Config from a CTXConfigI and from the app's own package info, and checks required
 * values in manifest metadata. readConfiguration also sets two static fields as side effects: the
 * server URL, which is kept only when the endpoint is not blank, and the internal-memory cache
 * flag, which is set on every call. required turns a metadata value into a non-blank string or
 * throws ContextRuntimeException.
 */
package it.mxm345.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import it.mxm345.sdkconfig.CTXConfigI;
import it.mxm345.utils.Logger;

import java.util.Locale;

/**
 * Manifest reader: read properties from the <code>AndroidManifest.xml</code> file.
 */
public class ManifestReader {

    /**
     * Error message for missed metadata in the manifest file.
     */
    private static final String ERROR_MESSAGE = "Missing required meta data in the manifest:\n"
            + "Context library requires a meta data field %s as the %s\n"
            + "of the application.";

    /**
     * Compared with the configured endpoint to set the metrics flag.
     */
    private static final String STAGING_URL_DEFAULT = "http://server.example/context2";

    /**
     * Property: server url, taken from the configured endpoint.
     */
    public static String sServerUrl;

    /**
     * Overwritten on every readConfiguration call from useCacheInternalMemory().
     */
    public static boolean sUseCacheInternalMemory;

    /**
     * Read configuration of the application from the given {@link CTXConfigI}.
     *
     * @return config as parsed from the configuration
     * @throws ContextRuntimeException
     */
     static Config readConfiguration(Context context, CTXConfigI configI) throws ContextRuntimeException {
        // A missing package name becomes an Error, while a ContextRuntimeException is logged and
        // rethrown unchanged.
        try {
            Logger.info("Start reading configuration");

            String pkg = context.getPackageName();
            PackageInfo pi = context.getPackageManager().getPackageInfo(pkg, 0);
            String appVersion = pi.versionName;
            int vcode = pi.versionCode;

            boolean debug = configI.isDebugEnable();
            int cacheUpdateIntervalSec = configI.getUpdateCacheInterval();
            // Log calls after this line follow the configured debug flag.
            Logger.initLogger(debug);

            String apiKey =  configI.getAppKey();
            Object gcmSenderIdFromConfig = configI.getSenderId();
            String gcmSenderId;
            // When getSenderId() is null, a warning is logged and Config receives a null sender
            // id.
            if (configI.getSenderId()!=null) {
                 gcmSenderId =  configI.getSenderId();
            } else if (gcmSenderIdFromConfig instanceof Number) {
                gcmSenderId = Long.toString(((Number) gcmSenderIdFromConfig).longValue());
            } else {
                Logger.warning("GCM Sender id not defined, push notifications will not be available");
                gcmSenderId = null;
            }
            String account =  configI.getAccount();

            String serverUrl = configI.getEndpoint();

            Logger.info("ServerUrl: " + serverUrl);

            // A null or blank endpoint leaves sServerUrl with its earlier value, which is null
            // before any successful read.
            if(serverUrl!=null &&  serverUrl.trim().length() > 0) {
                sServerUrl = serverUrl;
            }

            int beaconCheckIntervalSec = configI.getBeaconsTriggerDefaultPauseInterval();
            int geofencingCheckIntervalSec = configI.getGeoTriggerDefaultPauseInterval();

            sUseCacheInternalMemory = configI.useCacheInternalMemory();

            boolean bluetoothEnabled = configI.isBluetoothEnable();


            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String appVer = pi.versionName;
            // The agent uses the second lookup's versionName and falls back to the first. Example:
            // package com.example.app with version 1.2 gives
            // "Context-Android/com.example.app/1.2".
            String agent =  "Context-Android/" + pkg + "/" + (appVer != null ? appVer : appVersion);

            boolean autoPushEnabled = configI.isGcmPushEnable();

            int updateTriggersIntervalSec = configI.getUpdateTriggersInterval();
            int periodicNetLocationUpdateSec =  configI.updateLocationForPushSubscribeInSecs();


            boolean showAlways =  configI.showAlwaysLocalPush();


            boolean preciseGeofence =  configI.getPreciseGeofence();
            boolean periodicPushDebounce =  configI.getDebounceNotificationsDaily();
            boolean keepBeaconInteractionMute =  configI.keepBeaconInteractionMute();
            boolean keepGeofenceInteractionMute =  configI.keepGeofenceInteractionMute();
            String contextAPIVersion =  configI.getApiVersion();
            // Metrics are on only for an exact string match with STAGING_URL_DEFAULT; a trailing
            // slash or a different scheme turns them off.
            boolean metrics = STAGING_URL_DEFAULT.equals(serverUrl);

            // Arguments are positional and many share the types int or boolean, so swapping two of
            // them still compiles; keep this order in step with the Config constructor.
            return new Config(apiKey,pkg,appVersion,account,serverUrl,agent,gcmSenderId,vcode,metrics,debug,
                    autoPushEnabled,updateTriggersIntervalSec,bluetoothEnabled,periodicNetLocationUpdateSec,cacheUpdateIntervalSec,
                    beaconCheckIntervalSec,geofencingCheckIntervalSec,showAlways,preciseGeofence,periodicPushDebounce,keepBeaconInteractionMute
            		,keepGeofenceInteractionMute, contextAPIVersion);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(e);
            throw new Error("self package name was not found", e); // should NEVER happen
        } catch (ContextRuntimeException e) {
            Logger.error(e);
            throw e;
        }
    }

    /**
     * Get some required value from the manifest metadata and check it for 'null' value.
     *
     * @param metadata
     *            AndroidManifest.xml metadata
     * @param key
     *            metadata key
     * @param description
     *            description printed if <code>key</code> value has not been
     *            parsed
     * @returns key value
     * @throws ContextRuntimeException
     *             if <code>key</code> value has not been parsed
     */
     static String required(Bundle metadata, String key, String description) throws ContextRuntimeException {
        // Null metadata fails before any key is read.
        if (null == metadata) {
            throw new ContextRuntimeException("Missing metadata");
        }
        Object ret = metadata.get(key);
        String s;
        // Integer values are accepted and turned into text, so 42 becomes "42"; any other type
        // counts as missing.
        if(ret instanceof String) {
            s = (String)ret;
        } else if(ret instanceof Integer) {
            s = Integer.toString((Integer) ret);
        } else {
            s = null;
        }
        // An empty or whitespace-only value throws with the key and description in the message,
        // formatted with Locale.US.
        if (s == null || s.length() == 0 || s.trim().length() == 0) {
            throw new ContextRuntimeException(String.format(Locale.US, ERROR_MESSAGE, key, description));
        }
        return s;
    }

}

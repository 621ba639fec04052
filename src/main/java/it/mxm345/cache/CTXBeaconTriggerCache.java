package it.mxm345.cache;

import android.content.Context;

import it.mxm345.core.CTXBaseCache;

import org.json.JSONObject;

/**
 * The class CTXBeaconTriggerCache.java is used to store on cache memory the images of beacon triggers
 * images.
 */

public class CTXBeaconTriggerCache extends CTXBaseCache {

    /**
     * Stores beacon trigger entries in their own private preferences file.
     */
    public CTXBeaconTriggerCache(Context context) {
        super(context);
        filenameCache = "pathxp_beacon_trigger_cache.pref";
        baseCache = context.getSharedPreferences(filenameCache, Context.MODE_PRIVATE);
        baseCacheEditor = baseCache.edit();
    }

    /**
     * Action data holds no images for this cache, so nothing is stored from it.
     */
    @Override
    protected void addActionDataOnCache(JSONObject actionData) { }

}

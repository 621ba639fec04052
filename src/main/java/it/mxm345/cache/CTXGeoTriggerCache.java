package it.mxm345.cache;

import android.content.Context;

import it.mxm345.core.CTXBaseCache;

import org.json.JSONObject;

/**
 * The class CTXGeoTriggerCache.java is used to store on cache memory the images of geo
 * triggers images.
 */

public class CTXGeoTriggerCache extends CTXBaseCache {

    /**
     * Stores geo trigger entries in a private preferences file.
     */
    public CTXGeoTriggerCache(Context context) {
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

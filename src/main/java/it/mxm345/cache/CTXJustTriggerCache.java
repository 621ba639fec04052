package it.mxm345.cache;

import android.content.Context;

import it.mxm345.core.CTXBaseCache;

import org.json.JSONObject;

/**
 * The class CTXJustTriggerCache.java is used to store on cache memory the images of QR
 * triggers images.
 */

public class CTXJustTriggerCache extends CTXBaseCache {

    /**
     * Stores QR trigger entries in a private preferences file.
     */
    public CTXJustTriggerCache(Context context) {
        super(context);
        filenameCache = "pathxp_just_trigger_cache.pref";
        baseCache = context.getSharedPreferences(filenameCache, Context.MODE_PRIVATE);
        baseCacheEditor = baseCache.edit();
    }

    /**
     * Action data holds no images for this cache, so nothing is stored from it.
     */
    @Override
    protected void addActionDataOnCache(JSONObject actionData) { }

}

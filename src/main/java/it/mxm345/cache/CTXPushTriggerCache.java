package it.mxm345.cache;

import android.content.Context;

import it.mxm345.core.CTXBaseCache;

import org.json.JSONObject;

/**
 * The class CTXPushTriggerCache.java is used to store on cache memory the images of push trigger
 * images.
 */

public class CTXPushTriggerCache extends CTXBaseCache {

    /**
     * Stores push trigger entries in a private preferences file.
     */
    public CTXPushTriggerCache(Context context) {
        super(context);
        filenameCache = "pathxp_push_trigger_cache.pref";
        baseCache = context.getSharedPreferences(filenameCache, Context.MODE_PRIVATE);
        baseCacheEditor = baseCache.edit();
    }

    /**
     * Nothing is stored from action data here.
     */
    @Override
    protected void addActionDataOnCache(JSONObject actionData) { }

}

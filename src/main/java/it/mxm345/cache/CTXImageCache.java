package it.mxm345.cache;

import android.content.Context;

import it.mxm345.core.CTXBaseCache;

import org.json.JSONObject;

/**
 * The class CTXImageCache.java is used to store on cache memory the images of portal
 * blocks.
 */

public class CTXImageCache extends CTXBaseCache {

    /**
     * Stores image entries for portal blocks in a private preferences file.
     */
    public CTXImageCache(Context context) {
        super(context);
        filenameCache = "pathxp_image_cache.pref";
        baseCache = context.getSharedPreferences(filenameCache, Context.MODE_PRIVATE);
        baseCacheEditor = baseCache.edit();
    }

    /**
     * Nothing is stored from action data here.
     */
    @Override
    protected void addActionDataOnCache(JSONObject actionData) { }

}

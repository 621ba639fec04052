package it.mxm345.cache;

import android.content.Context;

import it.mxm345.core.CTXBaseCache;

import org.json.JSONObject;

/**
 * The class CTXNotificationCache.java is used to store on cache memory the images of
 * notifications.
 */

public class CTXNotificationCache extends CTXBaseCache {

    /**
     * Stores notification image entries in a private preferences file.
     */
    public CTXNotificationCache(Context context) {
        super(context);
        filenameCache = "pathxp_notification_cache.pref";
        baseCache = context.getSharedPreferences(filenameCache, Context.MODE_PRIVATE);
        baseCacheEditor = baseCache.edit();
    }

    /**
     * The method takes data and it takes the image id and the it caches them
     * @param actionData the action data downloaded from the service
     */
    @Override
    protected void addActionDataOnCache(JSONObject actionData) {
        // Only the "imageId" key is passed on for caching.
        storeImageOnCache(actionData, "imageId");
    }

}

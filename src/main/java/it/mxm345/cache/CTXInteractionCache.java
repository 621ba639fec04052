package it.mxm345.cache;

import android.content.Context;

import it.mxm345.core.CTXBaseCache;
import it.mxm345.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class CTXInteractionCache.java is used to store on cache memory the images of portal
 * blocks.
 */

public class CTXInteractionCache extends CTXBaseCache {


    public CTXInteractionCache(Context context) {
        super(context);
        filenameCache = "pathxp_interaction_cache.pref";

        baseCache = context.getSharedPreferences(filenameCache, Context.MODE_PRIVATE);
        baseCacheEditor = baseCache.edit();
    }

    /**
     * The method takes data and it takes the image id from every blocks and it caches them.
     * @param actionData the action data downloaded from the service
     */
    @Override
    public void addActionDataOnCache(JSONObject actionData) {
        // getJSONArray throws if a key is missing and never returns null. A missing "dashboard" or
        // "dashboardBlocks" therefore ends in the catch.
        try {
            JSONObject dashboard = actionData.getJSONObject("dashboard");
            if(dashboard.getJSONArray("dashboardBlocks") != null &&
                    dashboard.getJSONArray("dashboardBlocks").length() != 0) {
                for(int i=0; i<dashboard.getJSONArray("dashboardBlocks").length(); i++) {
                    JSONObject block = dashboard.getJSONArray("dashboardBlocks").getJSONObject(i);
                    // "0" means the block has no preview. A non-numeric id makes getLong throw and
                    // stops the loop at that block.
                    if(block.has("previewImageId") &&
                            !block.getString("previewImageId").equals("0") )
                        storeImageId(block.getLong("previewImageId"));
                }
            }
        }catch (JSONException e) {
            Logger.error(e);
        }
    }

}

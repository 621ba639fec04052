/*
 * Background task that fetches one interaction through ContextClient and compares its "updated"
 * value with the previously cached copy. It stores the new copy in the interaction cache when the
 * value differs. Once back on the main thread, it reloads the layout through CacheManager only
 * when the cache changed and the response is not being ignored.
 */
package it.mxm345.core;

import android.os.AsyncTask;

import it.mxm345.cache.CTXInteractionCache;
import it.mxm345.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class CTXInteractionAsyncTask extends AsyncTask<CTXAsyncParameters, Void, Boolean> {
  private static final String TAG = "CTXInteractionAsyncTask";

  CTXAsyncParameters asyncParameters;

  public CTXInteractionAsyncTask() {
    Logger.info("%s: Constructor CTXInteractionAsyncTask", TAG);
  }

  /**
   * Returning false is the only result that triggers a reload. Every path except a changed
   * existing copy returns true.
   */
  @Override
  protected Boolean doInBackground(final CTXAsyncParameters... params) {
    Logger.info("%s: doInBackground CTXInteractionAsyncTask", TAG);

    JSONObject interactionCached = null;

    // Only the first parameter is used. A failed fetch is logged and leaves interactionCached
    // null, which leads to a result of true.
    if (params != null && params.length > 0) {
      asyncParameters = params[0];
      CTXActionGetInteraction actionGetInteractionResult = new CTXActionGetInteraction(asyncParameters.getTraceId(), asyncParameters.getConfig(),
              asyncParameters.getInteractionId());

      try {
        interactionCached = ContextClient.get().executeAction(actionGetInteractionResult);
      } catch (ContextException e) {
        Logger.error(e);
      }
    }


    JSONObject oldJsonObject = asyncParameters.getOldJsonObjectCached();

    try {
      // A response whose "cache" key is false is treated as invalid and is not stored.
      if (interactionCached != null && interactionCached.has("cache") && !interactionCached.getBoolean("cache")) {
        //Risposta del server non valida.
        return true;
      } else if (interactionCached != null && (oldJsonObject == null || !oldJsonObject.getString("updated").equals(interactionCached.getString("updated")))) {
        // Example: an old copy with "updated" A and a fetched copy with B is stored. If
        // addDataOnCache returns true, the task returns false and the layout reloads. With no old
        // copy the data is stored but true is returned, so nothing reloads.
        boolean wasEmpty = ((CTXInteractionCache) asyncParameters.getCache()).addDataOnCache(asyncParameters.getKey(), interactionCached);
        if (oldJsonObject != null)
          return !wasEmpty;
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return true;

  }

  /**
   * The parameter holds the doInBackground result, and the layout reloads when it is false.
   */
  @Override
  protected void onPostExecute(Boolean wasEmpty) {
    if(!asyncParameters.isIgnoreResponse() && !wasEmpty){
      Logger.info("CTXInteractionCache: changed, reload Valid Interactions");
      CacheManager.updateLayout();
    } else {
      Logger.info("CTXInteractionCache: not changed");
    }
  }
}

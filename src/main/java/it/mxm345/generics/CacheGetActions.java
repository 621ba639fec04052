/*
 * Handles a cache-fill response by taking the JSON array of actions from the body and storing each
 * element in the cache of the plugin registered for actionType. Each element is stored under its
 * "id". On success the callback's onFinished is called. Any exception calls onFailed and is
 * rethrown wrapped in a ContextException.
 */
package it.mxm345.generics;

import it.mxm345.core.CacheManager;
import it.mxm345.core.Config;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextException;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CacheGetActions extends CacheManager.BaseCacheAction<Void> {

    public CacheGetActions(String traceId, Config config, String actionType, String actionName, long lastUpdate) {
        super(actionName, actionType, traceId, config, lastUpdate);
    }

    @Override
    protected Void parseBody(JSONObject body, ContextClient.CallbackResultAction callback) throws ContextException {
        try {
            JSONArray arrayActions = this.getActions(body);

            ActionPlugin plugin = ContextClient.get().getPlugin(this.actionType);

            JSONObject jsonActionMap;
            for (int i = 0; i < arrayActions.length(); i++) {
                jsonActionMap = arrayActions.getJSONObject(i);
                // optString yields an empty string when "id" is missing, and the element is still
                // stored under that key.
                String id = jsonActionMap.optString("id");

                plugin.getCache().addDataOnCache(id, jsonActionMap);

                // The layout refresh runs once per stored element, not once after the loop.
                CacheManager.updateLayout();
            }

            if (callback != null)
                callback.onFinished();
            return null; // void return
        } catch (Exception e) {
            if (callback != null)
                callback.onFailed();
            throw new ContextException("Error parsing json", e);
        }
    }

    /**
     * Returns the first array-valued key containing "Action", as met in JSONObject key order. When
     * no key matches, the empty array makes parseBody store nothing and still report success.
     */
    private JSONArray getActions(JSONObject jsonObject) {
        for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
            String key = iterator.next();

            try {
                Object value = jsonObject.get(key);
                if (value instanceof JSONArray) {
                    if (key.contains("Action"))
                        return (JSONArray) value;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return new JSONArray();
    }

}

/*
 * Turns server JSON arrays of geo, just and push triggers into trigger objects, each held both in
 * a caller-supplied list and in a map keyed by interaction id. For every array element, each
 * method reads the common fields with optString, so an absent field becomes an empty string. It
 * then commits the raw JSON object to a CacheManager cache keyed by the trigger id, builds the
 * trigger, and appends it to the caller's list and map. The list is neither sorted nor
 * de-duplicated here. A JSONException stops the loop partway and is rethrown as ContextException,
 * so triggers handled before the failing element stay both cached and in the caller's collections.
 */
package it.mxm345.interactions.queue;

import android.content.Context;

import it.mxm345.core.CacheManager;
import it.mxm345.core.ContextException;
import it.mxm345.interactions.triggers.GeoTrigger;
import it.mxm345.interactions.triggers.JustTrigger;
import it.mxm345.interactions.triggers.PushTrigger;
import it.mxm345.interactions.triggers.Trigger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses triggers from json, caching each one.
 * <p>
 */
public class TriggerParser {

    //	GEOTRIGGER parsing---------------------------------------------------------------------------------------

    /**
     * This function scans the json arraylist and populate the queue each trigger found.
     *
     * @param result,geoTrigger as json array
     * @throws ContextException the context exception
     */
    public static void getGeoTriggersFromJson(JSONArray result, Context context, ArrayList<GeoTrigger> geoTriggers, HashMap<String, GeoTrigger> geoTriggersByInteracionId) throws ContextException {
        try {
            for (int i = 0; i < result.length(); i++) {
                JSONObject trigger = result.getJSONObject(i);
                // getJSONArray throws when "geoRegions" is absent or not an array, so one geo
                // trigger without regions aborts the whole parse instead of being skipped.
                JSONArray geoRegionJsArray = trigger.getJSONArray("geoRegions");

                ArrayList<GeoRegion> geoRegions = new ArrayList<GeoRegion>();
                for (int k = 0; k < geoRegionJsArray.length(); k++) {
                    JSONObject geoRegionJsObj = geoRegionJsArray.getJSONObject(k);
                    // Coordinates are passed to GeoRegion as strings unconverted; a missing key
                    // yields an empty string rather than an exception.
                    String lat = geoRegionJsObj.optString("lat");
                    String lon = geoRegionJsObj.optString("lon");
                    String radius = geoRegionJsObj.optString("radius");

                    GeoRegion geoRegion = new GeoRegion(lat, lon, radius);
                    geoRegions.add(geoRegion);

                }

                String interactionId = trigger.optString("interactionId");
                String startDate = trigger.optString("startDate");
                String endDate = trigger.optString("endDate");
                String id = trigger.optString("id");
                String notificationText = trigger.optString("notificationText");

                // The raw object is cached before the trigger is built, so the cache keeps every
                // field the server sent, including ones not read here; each trigger is committed
                // on its own.
                CacheManager.getInstance().storeInCacheAndCommit(CacheManager.getInstance().getGeoTriggerCache(), id, trigger);

                GeoTrigger geoTrigger = new GeoTrigger(interactionId, startDate, endDate, id, notificationText, geoRegions, Trigger.InteractionState.getInteractionStates(trigger));
                geoTriggers.add(geoTrigger);
                // With a repeated interactionId both triggers stay in the list but the map keeps
                // only the later one; for two entries with interaction "a", the list has size 2
                // and the map one entry pointing at the second.
                geoTriggersByInteracionId.put(interactionId, geoTrigger);


            }
        } catch (JSONException e) {
            // The original JSONException is kept as the cause, so the failing key is still visible
            // to callers.
            throw new ContextException("Error parsing json", e);
        }

    }

    //JUSTTRIGGER parsing---------------------------------------------------------------------------------------

    /**
     * This function scans the json arraylist and populate the queue each trigger found.
     *
     * @param result,JustTrigger as json array
     * @throws ContextException the context exception
     */
    public static void getJustTriggersFromJson(JSONArray result, Context context, ArrayList<JustTrigger> justTriggers, HashMap<String, JustTrigger> justTriggersByInteracionId) throws ContextException {
        try {
            for (int i = 0; i < result.length(); i++) {
                JSONObject trigger = result.getJSONObject(i);

                String interactionId = trigger.optString("interactionId");
                String startDate = trigger.optString("startDate");
                String endDate = trigger.optString("endDate");
                String id = trigger.optString("id");

                CacheManager.getInstance().storeInCacheAndCommit(CacheManager.getInstance().getJustTriggerCache(), id, trigger);

                // Unlike geo triggers, notificationText is not read for just triggers and is
                // passed as null.
                JustTrigger justTrigger = new JustTrigger(interactionId, startDate, endDate, id, null, Trigger.InteractionState.getInteractionStates(trigger));
                justTriggers.add(justTrigger);
                justTriggersByInteracionId.put(interactionId, justTrigger);
            }

        } catch (JSONException e) {
            throw new ContextException("Error parsing json", e);
        }

    }

    //PUSHTRIGGER parsing----------------------------------------------------------------------------

    /**
     * This function scans the json arraylist and populate the queue each trigger found.
     *
     * @param result,PushTrigger as json array
     * @throws ContextException the context exception
     */
    public static void getPushTriggersFromJson(JSONArray result, Context context, ArrayList<PushTrigger> pushTriggers, HashMap<String, PushTrigger> pushTriggersByInteracionId) throws ContextException {
        try {
            for (int i = 0; i < result.length(); i++) {
                JSONObject trigger = result.getJSONObject(i);

                String interactionId = trigger.optString("interactionId");
                String startDate = trigger.optString("startDate");
                String endDate = trigger.optString("endDate");
                String id = trigger.optString("id");

                CacheManager.getInstance().storeInCacheAndCommit(CacheManager.getInstance().getPushTriggerCache(), id, trigger);

                // Push triggers are likewise built with a null notification text; only the four
                // common fields and the interaction states come from the JSON.
                PushTrigger pushTrigger = new PushTrigger(interactionId, startDate, endDate, id, null, Trigger.InteractionState.getInteractionStates(trigger));
                pushTriggers.add(pushTrigger);
                pushTriggersByInteracionId.put(interactionId, pushTrigger);
            }

        } catch (JSONException e) {
            throw new ContextException("Error parsing json", e);
        }

    }

}

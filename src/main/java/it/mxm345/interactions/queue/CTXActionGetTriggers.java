/*
 * Fetches the trigger set for the device by posting its last coordinates, then rebuilds the local
 * trigger state from the response. The raw response is cached, then geo, push and just triggers
 * are parsed into TriggerOnServer and QueueTriggerHappened and fed to TriggerBasket. Just and push
 * triggers are merged into one push list for the queue before TriggerOnServer is serialized. With
 * fine location permission the Geo library's geofences are then synced with the response: fences
 * not in the response are removed and every response fence is added. Finally startVI is posted to
 * the main thread and the caller's callback runs.
 */
package it.mxm345.interactions.queue;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import it.geo.Geo;
import it.geo.GeoException;
import it.geo.geofences.GeoFence;
import it.mxm345.core.ApplicationManager;
import it.mxm345.core.CacheManager;
import it.mxm345.core.Config;
import it.mxm345.core.ContextAction;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextException;
import it.mxm345.core.InteractionManager;
import it.mxm345.core.Namespace;
import it.mxm345.interactions.local.geofence.geolib.GeofenceReceiver;
import it.mxm345.interactions.triggers.GeoTrigger;
import it.mxm345.interactions.triggers.JustTrigger;
import it.mxm345.interactions.triggers.NoTrigger;
import it.mxm345.interactions.triggers.PushTrigger;
import it.mxm345.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CTXActionGetTriggers extends ContextAction<Void> {

    private static final String
        WORKFLOW = "actionWorkflow",
        ACTION_GETTRIGGERSACTION = "actionGetTriggers2";

    private static final Object TAG = CTXActionGetTriggers.class.getSimpleName();

    /**
     * Last known position, sent as lastLat and lastLon in the request body.
     */
    private double lastLon;
    private double lastLat;

    public final static Object mutextGeoTrigger = new Object();

    public CTXActionGetTriggers(String token, Config config, double lastLat, double lastLon) {
        super(WORKFLOW, ACTION_GETTRIGGERSACTION, token, Namespace.PRIVATE, config);
        this.lastLat = lastLat;
        this.lastLon = lastLon;
    }

    @Override
    protected JSONObject bodyToJson() throws ContextException {
        try {
            JSONObject json = new JSONObject();

            json.put("lastLat", lastLat);
            json.put("lastLon", lastLon);
            return json;
        } catch (Exception e) {
            throw new ContextException("Error parsing json", e);
        }
    }

    @Override
    protected Void parseBody(JSONObject json, ContextClient.CallbackResultAction callbackResult) throws ContextException {

        // The raw response is cached before parsing, so it stays cached even if parsing then
        // throws.
        CacheManager.cacheTriggerResponse(ContextClient.get().getContext(), json);

        processJSONTriggers(json);

        // invoco l'aggiornamento delle interaction nel main thread tramite un handler
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Posted to the main looper, so the callback below may be called before startVI actually
        // runs.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ApplicationManager.getInstance().startVI(false);
            }
        });

        if (callbackResult != null){
            callbackResult.onFinished();
        }

        return null;
    }

    /**
     * Static synchronized on the class, so two responses are never processed at once. noTriggers
     * is optional; a missing geoTriggers, pushTriggers or justTriggers array throws and is wrapped
     * as a ContextException.
     */
    public synchronized static void processJSONTriggers(JSONObject json) throws ContextException {
        try {

            Context context = ContextClient.get().getContext();

            JSONArray noTriggersJson = null;
            if(json.has("noTriggers")) {
                noTriggersJson = json.getJSONArray("noTriggers");
            }

            JSONArray geoTriggersJson = json.getJSONArray("geoTriggers");
            ArrayList<GeoTrigger> geoTriggers = new ArrayList<>();
            HashMap<String, GeoTrigger> geoTriggersByInteracionId = new HashMap<>();
            // The parser fills the list and the by-id map passed in.
            TriggerParser.getGeoTriggersFromJson(geoTriggersJson, context, geoTriggers, geoTriggersByInteracionId);

            //MEMORIZZO I GEOTRIGGERS INDIPENDENTEMENTE DALLE APPARTENENZE LORO ALLA QUEUE
            TriggerOnServer.getInstance().setGeoTriggers(geoTriggers);
            TriggerOnServer.getInstance().setGeoTriggersByInteracionId(geoTriggersByInteracionId);

            // PushTriggers
            JSONArray pushTriggersJson = json.getJSONArray("pushTriggers");
            ArrayList<PushTrigger> pushTriggers = new ArrayList<>();
            HashMap<String, PushTrigger> pushTriggersByInteracionId = new HashMap<>();
            TriggerParser.getPushTriggersFromJson(pushTriggersJson, context, pushTriggers, pushTriggersByInteracionId);

            //MEMORIZZO I PUSHTRIGGERS INDIPENDENTEMENTE DALLE APPARTENENZE LORO ALLA QUEUE
            TriggerOnServer.getInstance().setPushTriggers(pushTriggers);
            TriggerOnServer.getInstance().setPushTriggersByInteracionId(pushTriggersByInteracionId);

            // JustTriggers
            JSONArray justTriggersJson = json.getJSONArray("justTriggers");
            ArrayList<JustTrigger> justTriggers = new ArrayList<>();
            HashMap<String, JustTrigger> justTriggersByInteracionId = new HashMap<>();
            TriggerParser.getJustTriggersFromJson(justTriggersJson, context, justTriggers, justTriggersByInteracionId);
            //MEMORIZZO I JUSTTRIGGERS INDIPENDENTEMENTE DALLE APPARTENENZE LORO ALLA QUEUE
            TriggerOnServer.getInstance().setJustTriggers(justTriggers);
            TriggerOnServer.getInstance().setJustTriggersByInteracionId(justTriggersByInteracionId);


            //metto i just triggers nella queue
            QueueTriggerHappened.getInstance().setJustTriggers(justTriggers);
            QueueTriggerHappened.getInstance().setJustTriggersByInteracionId(justTriggersByInteracionId);

            // Adds to the basket go between startAddingTriggers and endAddingTriggers, with
            // noTriggers first when present.
            TriggerBasket.getInstance().startAddingTriggers();

            if (noTriggersJson != null) {
                TriggerBasket.getInstance().addToAllTriggers(NoTrigger.class, noTriggersJson);
            }
            TriggerBasket.getInstance().addToAllTriggers(GeoTrigger.class, geoTriggersJson);
            TriggerBasket.getInstance().addToAllTriggers(PushTrigger.class, pushTriggersJson);
            TriggerBasket.getInstance().addToAllTriggers(JustTrigger.class, justTriggersJson);
            TriggerBasket.getInstance().endAddingTriggers();

            // Replaces the queue's push triggers with the merged set of just and push triggers.
            mergingPushAndJustQueue(justTriggers, justTriggersByInteracionId, pushTriggers, pushTriggersByInteracionId);

            // Runs after every TriggerOnServer setter above, so the saved data includes all three
            // trigger kinds.
            TriggerOnServer.getInstance().pushSerializedData();

            // creo la lista delle geofence
            ArrayList<GeoFence> geoFenceList = new ArrayList<>();

            // Without fine location permission no geofences are added or removed, and any already
            // registered stay as they are.
            if (ActivityCompat.checkSelfPermission(ContextClient.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                // posso mettere il receiver che verrà usato dalla libreria
                Geo.get().setAppReceiver(GeofenceReceiver.class);

                // PER OGNI GEOTRIGGER
                for (GeoTrigger geoTrigger : geoTriggers) {

                    // PER OGNI GEOREGION
                    for (GeoRegion geoRegion : geoTrigger.getGeoRegions()) {

                        // dati associati alla geofence
                        JSONObject jsonData = new JSONObject();

                        // GeofenceReceiver reads these two keys back; org.json drops a key put
                        // with a null value, so a missing text is seen there as null.
                        jsonData.put(GeofenceReceiver.KEY_INTERACTION_ID, geoTrigger.getInteractionId());
                        jsonData.put(GeofenceReceiver.KEY_NOTIFICATION_TEXT, geoTrigger.getNotificationText());

                        // One fence per region of each trigger; the radius is cast to whole
                        // metres.
                        GeoFence geoFence = new GeoFence.Builder().lat(geoRegion.getLat()).lng(geoRegion.getLon()
                        ).radiusMt((int)geoRegion.getRadius()).data(jsonData.toString()).build();

                        // metto la geoFence nell'array geoFenceList
                        geoFenceList.add(geoFence);
                    }
                }



                // Removal pass: a registered fence stays only if equalsWithoutIds matches some
                // fence built from this response.
                for(GeoFence geoFenceFromLibrary : Geo.get().getGeofences())     {
                    // pulisco i vecchi trigger a meno che non siano nella discesa
                    boolean containsLibraryGeofenceInsideResponseGeofence = false;

                    for (GeoFence geoFenceFromResponse : geoFenceList) {
                        if(geoFenceFromLibrary.equalsWithoutIds(geoFenceFromResponse)) {
                            containsLibraryGeofenceInsideResponseGeofence = true;
                            break;
                        }
                    }

                    if(!containsLibraryGeofenceInsideResponseGeofence) {
                        Geo.get().removeGeofence(geoFenceFromLibrary);
                    }

                }

                // Every response fence is then passed to addGeofence; each failure is logged and
                // the rest are still added.
                for(GeoFence geofence : geoFenceList ) {
                    try {
                        Geo.get().addGeofence(geofence);
                    } catch (GeoException e) {
                        Logger.error(e);
                    }
                }
            }

        } catch (ContextException e) {
            throw e;
        } catch (Exception e) {
            throw new ContextException("Error parsing json", e);
        }
    }

    /**
     * Just triggers go in first and push triggers second, so when both kinds share an interaction
     * id the push trigger's entry overwrites the just one. Every merged entry is a new PushTrigger
     * with a null value in the fifth argument.
     */
    private synchronized  static void mergingPushAndJustQueue(ArrayList<JustTrigger> justTriggers, HashMap<String, JustTrigger> justTriggersByInteracionId, ArrayList<PushTrigger> pushTriggers, HashMap<String, PushTrigger> pushTriggersByInteracionId) throws ContextException {

        // Creo una hashmap su cui posso mettere sia un Push trigger sia un just trigger
        HashMap<String,PushTrigger> mergeTriggersByInteracionId = new HashMap<>();

        for (HashMap.Entry<String, JustTrigger> entry : justTriggersByInteracionId.entrySet())
        {
            String key = entry.getKey();
            JustTrigger trigger = entry.getValue();

            mergeTriggersByInteracionId.put(key, new PushTrigger(trigger.getInteractionId(), trigger.getStartDate(), trigger.getEndDate(), trigger.getId(), null, trigger.getInteractionStates()));
        }

        // PER OGNI PUSHTRIGGER
        for (HashMap.Entry<String, PushTrigger> entry : pushTriggersByInteracionId.entrySet())
        {
            String key = entry.getKey();
            PushTrigger trigger = entry.getValue();

            // creo il mio Trigger
            mergeTriggersByInteracionId.put(key, new PushTrigger(trigger.getInteractionId(), trigger.getStartDate(), trigger.getEndDate(), trigger.getId(), null, trigger.getInteractionStates()));
        }

        // divide la hashMap in una ArrayList de eventuali elementi eliminando i duplicati
        ArrayList<PushTrigger> pushTriggerList = new ArrayList<PushTrigger>(mergeTriggersByInteracionId.values());

        QueueTriggerHappened.getInstance().setPushTriggers(pushTriggerList);
        QueueTriggerHappened.getInstance().setPushTriggersByInteracionId(mergeTriggersByInteracionId);



        Logger.info("%s: app in foreground: " + ContextClient.get().isApplicationInForeground(), TAG);
        // il periodic task parte solo con l'app in foreground
        int periodDownload = ContextClient.get().getConfig().secsForTriggersLoop;
        // The periodic fetch starts only when secsForTriggersLoop is non-zero and the app is in
        // the foreground; seconds become milliseconds, for example 60 gives 60000.
        if (periodDownload != 0 && ContextClient.get().isApplicationInForeground()) {
            InteractionManager.startPeriodicGetTriggerTask(periodDownload * 1000);
        }
    }
}

/*
 * Receives geofence broadcasts from the geo library and acts on the interaction linked to the
 * fence. The fence arrives as JSON in an extra, and its data string holds the interaction id and
 * notification text that CTXActionGetTriggers stored there. An enter event is gated by the layout
 * store, queues a geo trigger, and, when the app is in the background and the GCM store allows it,
 * records the show and posts a system notification. An exit event drops the queued trigger and,
 * under one config combination, clears both stores so the next enter can show again. JSON errors
 * only print a stack trace.
 */
package it.mxm345.interactions.local.geofence.geolib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import it.geo.geofences.GeoFence;
import it.mxm345.core.Config;
import it.mxm345.core.ContextClient;
import it.mxm345.interactions.local.C345PersistentLocalTriggers;
import it.mxm345.interactions.queue.QueueTriggerHappened;
import it.mxm345.push.PushNotificationManager;
import it.mxm345.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class GeofenceReceiver extends BroadcastReceiver {

    private static final String TAG = "GeofenceReceiver";

    public static final String KEY_INTERACTION_ID = "KEY_INTERACTION_ID";
    public static final String KEY_NOTIFICATION_TEXT = "KEY_NOTIFICATION_TEXT";

    @Override
    public void onReceive(Context context, Intent intent) {
        GeoFence geofence;
        boolean transition;

        try {
            JSONObject jsonGeofence = new JSONObject(intent.getStringExtra("EXTRA_PARAM_GEOFENCE"));
            geofence = GeoFence.fromJson(jsonGeofence);
            // A missing transition extra defaults to false and is handled as an exit.
            transition = intent.getBooleanExtra("EXTRA_PARAM_TRANSITION", false);

            if (geofence != null && geofence.getData() != null) {

                JSONObject jsonData = new JSONObject(geofence.getData());

                if (transition) {
                    // getString throws if the interaction id is absent. The whole event is then
                    // dropped with only a stack trace. An absent text is passed on as null.
                    String interactionId = jsonData.getString(KEY_INTERACTION_ID);
                    String notificationText = jsonData.isNull(KEY_NOTIFICATION_TEXT) ? null : jsonData.getString(KEY_NOTIFICATION_TEXT);
                    handleEnterArea(interactionId, notificationText);

                } else {
                    String interactionId = jsonData.getString(KEY_INTERACTION_ID);
                    handleExitArea(interactionId);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void handleEnterArea(String interactionId, String notificationText) {
        Logger.info("GeofenceReceiver handleEnterArea " + interactionId);
        ContextClient client = ContextClient.get();
        // A passing check also deletes the layout-store entry for this id.
        if (C345PersistentLocalTriggers.canShowInteractionLayout(client.getContext(), interactionId, C345PersistentLocalTriggers.Type.GEO)) {

            QueueTriggerHappened.getInstance().putGeoTrigger(interactionId);

            // se l'app è in background e posso mostrare la interaction mostro la notifica
            if (!client.isApplicationInForeground() &&
                C345PersistentLocalTriggers.canShowInteractionGcm(client.getContext(), interactionId, C345PersistentLocalTriggers.Type.GEO)) {

                // Recorded before posting, so a repeated enter within the GEO window is refused by
                // the GCM check.
                C345PersistentLocalTriggers.setInteractionGcmShowed(client.getContext(), interactionId);
                String notificationMessage = notificationText != null ? notificationText : "Test no text";
                // creo la notifica di sistema
                PushNotificationManager.getInstance(client).showNotification(notificationMessage, interactionId);

                Config config = client.getConfig();
                // With showAlwaysLocalPush set, the id is additionally passed to
                // addGcmNotificationsAppClosed.
                if (config.showAlwaysLocalPush) {
                    PushNotificationManager.addGcmNotificationsAppClosed(client.getContext(), interactionId);
                }
            }

        }
    }

    public static void handleExitArea(String interactionId) {
        Logger.info("GeofenceReceiver handleExitArea " + interactionId);
        QueueTriggerHappened.getInstance().deleteGeoTrigger(interactionId);

        Config config = ContextClient.get().getConfig();
        int period = config.secsForResetLocalGeoTriggers;
        // Both stores are cleared only when keepGeofenceInteractionMute is set and the GEO window
        // is zero.
        if (config.keepGeofenceInteractionMute && period == 0) {
            C345PersistentLocalTriggers.removeShowInteractionGcm(ContextClient.get().getContext(), interactionId, C345PersistentLocalTriggers.Type.GEO);
            C345PersistentLocalTriggers.removeShowInteractionLayout(ContextClient.get().getContext(), interactionId, C345PersistentLocalTriggers.Type.GEO);
        }
    }

}

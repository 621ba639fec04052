/*
 * Receives Firebase token refreshes and messages and passes them to the SDK. A new token is first
 * registered remotely; if a user is logged in, a subscribe task then runs with the client. A
 * message is logged, and only its data payload goes on, through receivedPush, to
 * PushNotificationManager.handleNotification(Map). That last step is skipped when push is disabled
 * in the config. Subclasses may override receivedPush to change what is done with the data.
 */
package it.mxm345.push;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextRegistrationWorkflow;
import it.mxm345.utils.Logger;

import java.util.Map;

/**
 * This class must be extended in your application and it must be registered into your manifest.
 * After extending this class you can override receivedPush function to manipulate content of the push notification.
 */
public abstract class ContextPushReceiver extends FirebaseMessagingService {
    private static final String TAG = "345MXM-FIREBASE";
    public static final String EXTRA_NOTIFICATION_GINGERBREAD = "extra_intent_notification_gingerbread";

    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        Logger.debug("%s: newToken %s", TAG, newToken);
        try {
            // register the new token remotely
            ContextClient.get().getContextClient().gcmHelper().registerRemote(newToken);
            ContextClient contextClient = ContextClient.get();
            if (contextClient.getAuthManager().isLogged()) {
                Logger.info("%s: onReceive: startUpdateLocationUntilSuccess subscribeTask", TAG);
                new ContextRegistrationWorkflow.SubscribeTask(contextClient, null).execute();
            }
        } catch (Exception e) {
            Logger.debug("%s: newToken ERROR %s", TAG, e.getMessage());
            Logger.error(e);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.debug("%s: onMessageReceived", TAG, remoteMessage.getData());
        for (String key : remoteMessage.getData().keySet()) {
            Logger.debug("%s: %s => %s", TAG, key, remoteMessage.getData().get(key));
        }

        // The notification part of a message is only logged and never shown from here.
        if (remoteMessage.getNotification() != null) {
            Logger.debug("%s: Message Notification Body: %s", TAG, remoteMessage.getNotification().getBody());
        }

        // A message without a data payload stops here, after logging, and does not reach
        // receivedPush.
        if (remoteMessage.getData().size() > 0) {
            Logger.debug("%s: Message data payload: %s", TAG, remoteMessage.getData());
            receivedPush(remoteMessage.getData());
        }
    }

    public void receivedPush(Map<String, String> data) {
        // When isPushEnable is false the data is ignored without any log entry.
        if (ContextClient.get().getConfig().isPushEnable) {
            Logger.debug("%s: Received Push with data: %s", TAG, data);
            PushNotificationManager.getInstance(ContextClient.get()).handleNotification(data);
        }
    }
}

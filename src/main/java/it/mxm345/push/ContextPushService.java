package it.mxm345.push;

import android.app.IntentService;
import android.content.Intent;

import it.mxm345.core.ContextClient;

/**
 * This class must be extended in your application and it must be registered into your manifest.
 * Every received intent is passed to PushNotificationManager.getInstance(ContextClient.get()).handleNotification(intent).
 */
public abstract class ContextPushService extends IntentService {

    public ContextPushService() {
        super("ContextPushService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    protected final void onHandleIntent(Intent intent) {
        // This method is final, so subclasses cannot bypass the manager. It runs on the
        // IntentService worker thread, one intent at a time.
        PushNotificationManager pushNotificationManager = PushNotificationManager.getInstance(ContextClient.get());
        pushNotificationManager.handleNotification(intent);
    }
}

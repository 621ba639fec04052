/*
 * Sends a data-only FCM message straight to the app's PushReceive service and checks that a system
 * notification results. The notification is looked up under id 42, the message's key field, and
 * must carry the alertBody text on the SDK's mxm345_channel_id channel.
 */
package it.mxm345;

import android.app.Notification;
import android.app.NotificationManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import it.calrafen.AppTestBase;
import it.calrafen.base.sdkintegration.gcm.PushReceive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app's own Application sets the SDK up (C345Manager.initContext) and FirebaseApp (its init provider). */
public class PushTest extends AppTestBase {

    @Test
    public void dataMessageBecomesANotificationOnTheSdkChannel() {
        // Robolectric builds and creates the service without the messaging framework, so
        // onMessageReceived is called directly.
        PushReceive service = Robolectric.buildService(PushReceive.class).create().get();

        service.onMessageReceived(new RemoteMessage.Builder("000000000000@fcm.googleapis.com")
                .addData("key", "42").addData("alertBody", "Nuovi arrivi in libreria").build());
        // Posting the notification can go through the main looper, which is drained before the
        // lookup.
        ShadowLooper.idleMainLooper();

        Notification shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(42);
        assertEquals("mxm345_channel_id", shown.getChannelId());
        assertEquals("Nuovi arrivi in libreria", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // what the tap opens: it.calrafen.PushTapTest
    }
}

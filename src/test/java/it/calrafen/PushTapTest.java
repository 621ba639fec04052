package it.calrafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import it.mxm345.core.ContextClient;
import it.mxm345.push.CTXStartAppProxyActivity;
import it.mxm345.push.PushNotificationManager;

/** A push arriving while the app is closed, tapped in the notification bar, opens the app. */
public class PushTapTest extends AppTestBase {

    @Test
    public void tappedPushOpensTheAppAndHandsThePushOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As the SDK keeps a push that arrives while the app is closed: waiting, and in the bar.
        PushNotificationManager.addGcmNotificationsAppClosed(app, "7");
        PushNotificationManager.getInstance(ContextClient.get()).showNotification("Nuovi arrivi", "7");
        NotificationManager bar = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        shadowOf(bar).getNotification(7).contentIntent.send();
        Map<String, Intent> started = new HashMap<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.put(i.getComponent().getClassName(), i);
        assertEquals(2, started.size());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started.get(MainActivity.class.getName())).setup().get();
        assertEquals(Lifecycle.State.RESUMED, main.getLifecycle().getCurrentState());
        Robolectric.buildActivity(CTXStartAppProxyActivity.class, started.get(CTXStartAppProxyActivity.class.getName())).setup();
        // The proxy hands the push on to be opened once the interactions are enabled.
        assertTrue(PushNotificationManager.getGcmNotificationsAppOpen(app).contains("7"));
    }
}

/*
 * Checks how triggers fetched at connect are handled. The one geo trigger becomes one registered
 * geofence, while the push and just triggers are queued by interaction id with their date windows
 * kept. The test then fires the proximity PendingIntent registered for the fence and expects
 * notification 5, the geo trigger's number, on the SDK channel with its text.
 */
package it.mxm345;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.LocationManager;

import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import it.geo.Geo;
import it.geo.geofences.GeoFence;
import it.geo.geofences.proximity.georeceivers.ProximityBroadcastReceiver;
import it.mxm345.interactions.queue.QueueTriggerHappened;
import it.mxm345.interactions.triggers.PushTrigger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TriggersTest extends SdkTestBase {

    /**
     * Formats the current time plus the given number of days as dd/MM/yyyy HH:mm in the default
     * time zone. For example, day(-1) is this time yesterday and day(1) this time tomorrow, a
     * window open around now.
     */
    private static String day(int fromToday) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date(System.currentTimeMillis() + fromToday * 86400000L));
    }

    @Test
    public void triggersAfterLoginAreQueuedAndEnteringTheirGeofenceNotifies() throws Exception {
        // Fine location is granted before connecting, ahead of the geofence registration the test
        // waits for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ObjectNode geo = server.state().addTrigger("geo", 5, day(-1), day(1));
        geo.put("notificationText", "Sei vicino alla libreria");
        // One region with a 150 m radius, which comes back through getRadiusMt below.
        geo.putArray("geoRegions").addObject().put("lat", 45.4642).put("lon", 9.19).put("radius", 150);
        server.state().addTrigger("push", 6, day(-1), day(1));
        server.state().addTrigger("just", 7, day(-1), day(1));
        // Trigger 8's window ran from three days ago to two days ago, so it has already closed.
        server.state().addTrigger("just", 8, day(-3), day(-2));

        connected();
        waitFor(() -> Geo.get().getGeofences().size() == 1);

        Map<String, PushTrigger> queued = QueueTriggerHappened.getInstance().getPushTriggersByInteracionId();
        // All three non-geo triggers are queued, the expired 8 included, and their validity is
        // checked separately.
        assertEquals(Set.of("6", "7", "8"), queued.keySet());
        assertTrue(QueueTriggerHappened.isDateValid(queued.get("7")));
        assertFalse(QueueTriggerHappened.isDateValid(queued.get("8"))); // its window closed yesterday

        // the system fires the proximity alert the engine registered for the fence
        GeoFence fence = Geo.get().getGeofences().get(0);
        assertEquals(150, fence.getRadiusMt());
        // With FLAG_NO_CREATE, getBroadcast returns only an existing PendingIntent, else null. So
        // this finds the alert registered under the fence id with an equal intent for
        // ProximityBroadcastReceiver.
        PendingIntent alert = PendingIntent.getBroadcast(app, fence.getId(), new Intent(app, ProximityBroadcastReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        // The fill-in intent supplies KEY_PROXIMITY_ENTERING set to true, the extra
        // LocationManager adds when a device enters the region.
        alert.send(app, 0, new Intent().putExtra(LocationManager.KEY_PROXIMITY_ENTERING, true));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The notification is expected under id 5, the geo trigger's number.
        waitFor(() -> shadowOf(notifications).getNotification(5) != null);

        Notification shown = shadowOf(notifications).getNotification(5);
        assertEquals("mxm345_channel_id", shown.getChannelId());
        assertEquals("Sei vicino alla libreria", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}

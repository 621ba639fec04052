package it.mxm345;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import contentmodule.mxm345.plugin.layout.CmScollPagerFragment;
import it.calrafen.base.sdkintegration.gcm.PushReceive;
import it.mxm345.core.ContextClient;
import it.mxm345.interactions.actions.activitymanager.stackfragment.CTXSDKStackActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The notification channel: a push opens its interaction by id as a banner over the SDK's stack screen. */
public class NotificationChannelTest extends SdkTestBase {

    @Test
    public void pushInTheForegroundShowsItsInteractionAsABannerOverTheStack() throws Exception {
        ContextClient client = connected();
        server.state().addTrigger("push", 1, "01/01/2020 00:00", "31/12/2099 23:59");
        CTXSDKStackActivity stack = openInStack(client, "2"); // the SDK's stack screen is up with interaction 2

        Robolectric.buildService(PushReceive.class).create().get().onMessageReceived(new RemoteMessage.Builder("000000000000@fcm.googleapis.com")
                .addData("key", "1").addData("alertBody", "Estate in libreria").build());
        waitFor(() -> advanced() && stack.findViewById(R.id.tv_notification) != null);

        View banner = stack.findViewById(R.id.stack_channel_notifications);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Estate in libreria: i romanzi per l'estate ti aspettano",
                ((TextView) stack.findViewById(R.id.tv_notification)).getText().toString());

        // A tap on the banner closes it and links the interaction into the stack's level (besides the push's own copy).
        View card = stack.findViewById(R.id.view_fragment_notification);
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor(() -> advanced() && banner.getVisibility() == View.GONE);
        assertEquals(null, stack.findViewById(R.id.tv_notification));
        waitFor(() -> advanced() && shown(stack, CmScollPagerFragment.class).stream()
                .filter(f -> "Estate in libreria".equals(f.getTitle())).count() == 2);
    }

    /** Moves the clock on, for the banner's timed slide-in and fade-out and the tap's confirmation. */
    private static boolean advanced() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return true;
    }
}

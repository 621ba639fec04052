/*
 * Base for the SDK tests. Before each test it initializes Connector345 with the app's own key,
 * endpoint and account, then calls pointAppAtServer. await turns the SDK's callback style into a
 * blocking call by pumping the main looper, and connected returns the connected ContextClient.
 * openInStack opens an interaction into CTXSDKStackActivity, and shown walks the fragment tree.
 */
package it.mxm345;

import android.app.Application;

import android.content.Intent;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import contentmodule.mxm345.plugin.def.CmPlugin;
import it.calrafen.AppTestBase;
import it.mxm345.connector.Connector345;
import it.mxm345.core.ContextCallback;
import it.mxm345.core.CTXOpenInteraction;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextException;
import it.mxm345.interactions.actions.activitymanager.stackfragment.CTXSDKStackActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * SDK tests: the client is built from the app's settings (R.string.ctx_*) with the Initializer
 * options C345Manager.initContext uses, then pointed at the stand-in.
 */
@Config(application = Application.class)
public abstract class SdkTestBase extends AppTestBase {

    /**
     * The application Robolectric runs for the current test. It is set in initSdk and used for
     * strings, the content resolver, files and shadows.
     */
    protected Application app;

    @Before
    public void initSdk() {
        app = RuntimeEnvironment.getApplication();
        // CmPlugin is the single action plugin registered, the one the tests reach through
        // getPlugin("contentmodule").
        new Connector345.Initializer()
                .apiVersion("2")
                .appKey(app.getString(it.calrafen.R.string.ctx_app_key))
                .endpoint(app.getString(it.calrafen.R.string.ctx_endpoint))
                .account(app.getString(it.calrafen.R.string.ctx_account))
                .senderId("379492890589")
                .updateLocationForPushSubscribeInSeconds(60 * 60 * 12)
                .updateTriggersInterval(0)
                .gcmPushEnable(true)
                .useCacheInternalMemory(true)
                .updateCacheInterval(0)
                .notificationsIco(it.calrafen.R.drawable.ic_notification_alert)
                .notificationsSmallIco(it.calrafen.R.drawable.ic_notification_alert_small)
                .actionPlugins(new Class[]{CmPlugin.class})
                .init(app, it.calrafen.MainActivity.class);
        pointAppAtServer();
    }

    /** Waits for an SDK callback's result; a failure is thrown as the ContextException. */
    protected static <T> T await(java.util.function.Consumer<ContextCallback<T>> call) throws Exception {
        // The future keeps whichever callback fires first. Later completions are ignored.
        CompletableFuture<T> f = new CompletableFuture<>();
        call.accept(new ContextCallback<T>() {
            @Override
            public void onSuccess(T result) {
                f.complete(result);
            }

            @Override
            public void onFailure(ContextException e) {
                f.completeExceptionally(e);
            }
        });
        // The main looper is pumped every 20 ms for up to 20 seconds, because SDK callbacks may be
        // posted there and would not run while this thread only waited.
        long end = System.currentTimeMillis() + 20000;
        while (!f.isDone() && System.currentTimeMillis() < end) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        try {
            // The 1 ms get turns a call still pending after the deadline into a TimeoutException
            // instead of a hang. A failure is unwrapped so tests can catch ContextException
            // directly.
            return f.get(1, TimeUnit.MILLISECONDS);
        } catch (java.util.concurrent.ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }

    protected static ContextClient connected() throws Exception {
        return SdkTestBase.<ContextClient>await(cb -> Connector345.get().getConnected345Instance(cb));
    }

    /** Interaction [id] opened by id, with the host app on screen and interactions enabled as a host app does: the SDK's stack screen it starts. */
    protected CTXSDKStackActivity openInStack(ContextClient client, String id) throws Exception {
        Robolectric.buildActivity(android.app.Activity.class).setup(); // the host app on screen
        Connector345.get().enableInteractions();                       // as a host app would
        new CTXOpenInteraction(client).openInteraction(id, true);
        Intent[] started = new Intent[1];
        // The started intent is polled from the application's shadow and must name
        // CTXSDKStackActivity.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(CTXSDKStackActivity.class.getName(), started[0].getComponent().getClassName());
        // Robolectric does not launch started activities by itself, so the stack screen is built
        // by hand from the captured intent and its extras.
        return Robolectric.buildActivity(CTXSDKStackActivity.class, started[0]).setup().get();
    }

    /** The fragments of [type] shown in [stack], at any depth. */
    protected static <T> java.util.List<T> shown(androidx.fragment.app.FragmentActivity stack, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        // Breadth-first walk: the queue starts with the top-level fragments and each polled
        // fragment adds its children, so every fragment at any depth is visited once.
        java.util.ArrayDeque<androidx.fragment.app.Fragment> all = new java.util.ArrayDeque<>(stack.getSupportFragmentManager().getFragments());
        for (androidx.fragment.app.Fragment f; (f = all.poll()) != null; all.addAll(f.getChildFragmentManager().getFragments()))
            if (type.isInstance(f) && f.getView() != null) found.add(type.cast(f));
        return found;
    }
}

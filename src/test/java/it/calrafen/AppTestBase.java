package it.calrafen;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import it.calrafen.base.sdkintegration.C345Manager;
import it.mxm345.connector.Connector345;
import it.mxm345.core.ConfigServerInfo;
import it.mxm345.core.ContextCallback;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextException;
import it.mxm345.core.ManifestReader;
import stubs.ContextServer;
import stubs.State;

/**
 * Base of the app's tests: starts the backend stand-in (stubs.ContextServer) on a free loopback
 * port before each test and points the app at it.
 *
 * How the app reaches the server: LaCalrafenApplication.onCreate -> C345Manager.initContext reads
 * R.string.ctx_endpoint into Connector345.Initializer.endpoint -> ManifestReader.readConfiguration
 * copies it to Config.serverUrl (public field of the client's one Config, read on every request by
 * HttpServices and the offline queue) and to the static ManifestReader.sServerUrl (media URLs).
 * Robolectric has run the Application's onCreate before @Before, and nothing talks to the server
 * until a screen or call connects, so {@link #pointAppAtServer()} sets both to the stand-in's URL
 * (no app change needed). A test that builds the client itself (Connector345.Initializer ...init)
 * calls pointAppAtServer() after init, or passes server.url() as the Initializer's endpoint.
 *
 * The SDK keeps its client in static singletons that outlive Robolectric's per-test Application;
 * they are cleared after each test so the next test's Application builds a fresh client.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ContextServer server;

    @Before
    public void startServer() throws Exception {
        server = ContextServer.start(0);
        pointAppAtServer();
        createManifestProviders();
    }

    /**
     * Creates the content providers the manifest declares (e.g. FirebaseInitProvider, which sets
     * up the default FirebaseApp), as Android does when the app's process starts; Robolectric
     * only creates one when something first asks for its authority.
     */
    private static void createManifestProviders() throws Exception {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.pm.ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_META_DATA).providers;
        for (android.content.pm.ProviderInfo p : providers == null ? new android.content.pm.ProviderInfo[0] : providers) {
            org.robolectric.Robolectric.buildContentProvider(
                    Class.forName(p.name).asSubclass(android.content.ContentProvider.class)).create(p);
        }
    }

    @After
    public void stopServer() throws Exception {
        if (server != null) server.stop();
        endWorkflows();
        resetSdk();
    }

    /**
     * Waits for the SDK's workflows still running (their requests fail once the server is stopped), so
     * that none posts its callback to the main looper after Robolectric has cleared it for the next test.
     */
    private static void endWorkflows() throws Exception {
        Field client = ContextClient.class.getDeclaredField("mContextClient");
        client.setAccessible(true);
        if (client.get(null) == null) return;
        Field dispatch = ContextClient.class.getDeclaredField("mDispatch");
        dispatch.setAccessible(true);
        java.util.concurrent.ExecutorService workflows = (java.util.concurrent.ExecutorService) dispatch.get(client.get(null));
        if (workflows == null) return;
        workflows.shutdownNow();
        workflows.awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Points the already initialised SDK client (if any) and the media URLs at the stand-in. */
    protected void pointAppAtServer() {
        String url = server.url().replaceAll("/$", "");
        ManifestReader.sServerUrl = url;
        try {
            ContextClient.get().getConfig().serverUrl = url;
        } catch (IllegalArgumentException notInitialisedYet) {
            // no client yet: the test initialises it and calls this again
        }
    }

    /** Runs the main looper until cond holds (work done on SDK threads posts back to it). */
    protected static void waitFor(java.util.function.BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The server connection the splash screen makes at start (client, then configuration handshake). */
    protected void connect() throws InterruptedException {
        boolean[] done = new boolean[1];
        Connector345.get().getConnected345Instance(new ContextCallback<ContextClient>() {
            @Override public void onSuccess(ContextClient client) {
                client.getConfigurationManager().connect(new ContextCallback<ConfigServerInfo>() {
                    @Override public void onSuccess(ConfigServerInfo info) { done[0] = true; }
                    @Override public void onFailure(ContextException e) { throw new AssertionError(e); }
                });
            }
            @Override public void onFailure(ContextException e) { throw new AssertionError(e); }
        });
        waitFor(() -> done[0]);
    }

    /** A new customer in the stand-in, logged in through the app's login call (C345Manager.customerLogin). */
    protected State.Customer signIn(String email, String password, String firstName, String lastName) throws InterruptedException {
        State.Customer customer = server.state().addCustomer(email, password, firstName, lastName);
        boolean[] done = new boolean[2];
        C345Manager.get().customerLogin(email, password, new C345Manager.Callback() {
            @Override public void onSuccess() { done[0] = true; }
            @Override public void onFailure() { done[1] = true; }
        });
        waitFor(() -> done[0] || done[1]);
        if (!done[0]) throw new AssertionError("customer login refused");
        return customer;
    }

    private static void resetSdk() throws Exception {
        String[][] singletons = {
                {"it.mxm345.core.ContextClient", "mContextClient"},
                {"it.mxm345.connector.Connector345", "singleton"},
                {"it.mxm345.core.ApplicationManager", "appManager"},
                {"it.mxm345.core.InteractionManager", "instance"},
                {"it.mxm345.core.CTXConnectionManager", "instance"},
                {"it.mxm345.core.InteractionsStatusObservers", "interactionsStatusObservers"},
                {"it.mxm345.interactions.queue.QueueTriggerHappened", "instance"},
                {"it.mxm345.interactions.queue.TriggerOnServer", "instance"},
                {"it.mxm345.interactions.actions.activitymanager.stackfragment.CTXSDKStackActivityManager", "instance"},
                {"it.mxm345.interactions.actions.activitymanager.stackfragment.CTXSDKStackActivity", "sLifeActivityListener"},
                {"it.calrafen.base.sdkintegration.C345Manager", "instance"},
        };
        for (String[] s : singletons) {
            try {
                Field f = Class.forName(s[0]).getDeclaredField(s[1]);
                f.setAccessible(true);
                f.set(null, null);
            } catch (ClassNotFoundException notInBuild) {
                // part not compiled yet
            }
        }
    }
}

/*
 * Wraps the Connector345 SDK behind a lazily created singleton. initContext builds and starts the
 * SDK initializer, and the login, logout, token and client methods then delegate to Connector345
 * or ContextClient and report back through the small Callback or ContextCallback interfaces.
 * Successful logins write the email-verified flag into the application's user preferences, and
 * customer login also saves the credentials. Logout and clearLoginData reset the auth flag and
 * store empty credentials. The callback-taking refreshToken coalesces overlapping requests so that
 * one background refresh serves every queued caller.
 */
package it.calrafen.base.sdkintegration;

import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.Nullable;

import contentmodule.mxm345.plugin.def.CmPlugin;

import it.calrafen.LaCalrafenApplication;
import it.calrafen.MainActivity;
import it.calrafen.R;
import it.calrafen.base.account.CalrafenLoginInfo;
import it.mxm345.connector.Connector345;
import it.mxm345.core.ConfigServerInfo;
import it.mxm345.core.ContextCallback;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextException;
import it.mxm345.core.ContextLoginInfo;
import it.mxm345.utils.Logger;

import java.util.HashSet;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class C345Manager {

    private final static String TAG = "C345Manager";
    private static final String KEY_PASSWORD_FOR_REFRESH = "KEY_PASSWORD_FOR_REFRESH";
    private static final String KEY_USER_FOR_REFRESH = "KEY_USER_FOR_REFRESH";

    private static C345Manager instance;
    /**
     * Copy-on-write set, so it can be iterated while listeners are added or removed.
     * removeApiReadyListener still guards removal with initLock.
     */
    public final CopyOnWriteArraySet<OnApiReadyListener> mListeners = new CopyOnWriteArraySet<>();
    public boolean isAuthorizedOnContext;
    /**
     * Set only by initContext, so changeApiVersion needs initContext to have run first or it
     * throws NullPointerException.
     */
    Connector345.Initializer initializer;
    private HashSet<OnLoginStateChangeListener> loginStateChangeCallbacks = new HashSet<>();
    private Stack<Callback> initCallbacks = new Stack<>();
    private Stack<Callback> customerLoginCallbacks = new Stack<>();
    private Stack<Callback> connectCallbacks = new Stack<>();
    /**
     * Callbacks waiting on the refresh in flight, guarded by mRefreshLoch. A non-empty stack means
     * a refresh has already been started.
     */
    private Stack<ContextCallback<ContextLoginInfo>> mRefreshCallbacks = new Stack<>();
    private final Object initLock = new Object();
    private final Object customerLoginLock = new Object();
    private final Object connectLock = new Object();
    private final Object mRefreshLoch = new Object();
    private final Object mListenerLock = new Object();

    private static final String KEY_AUTH = "KEY_AUTH";

    private static final String KEY_SOCIAL_KEY_REFRESH =  "KEY_SOCIAL_KEY_REFRESH";
    private static final String KEY_SOCIAL_NAME_REFRESH =  "KEY_SOCIAL_NAME_REFRESH";

    /**
     * Lazily creates the single instance on the first call and returns that same instance
     * afterwards.
     */
    public static C345Manager get() {
        if (instance == null) {
            instance = new C345Manager();
        }
        return instance;
    }

    /**
     * Synchronized on this instance, like customerLogin and fakeLogin. Removing a listener that
     * was never added leaves the set unchanged.
     */
    public synchronized void unRegisterCallback(OnLoginStateChangeListener callback){
        loginStateChangeCallbacks.remove(callback);
    }


    /**
     * Declares ContextException so that failures from the SDK lookup reach the caller instead of
     * being handled here.
     */
    public ContextClient contextClient() throws ContextException {
        return Connector345.get().getContextClient().getContextClient();
    }

    public void removeApiReadyListener(final OnApiReadyListener listener) {
        synchronized (initLock) {
            mListeners.remove(listener);
        }
    }

    /**
     * Get ContextClient connected instance.
     */
    public void getContextClientConnectedInstance(ContextCallback<ContextClient> callback) {
        // The connector reports either the connected client or the failure through the given
        // callback.
        Connector345.get().getConnected345Instance(callback);

    }
    public void changeApiVersion(String apiVersion) {
        initializer.apiVersion(apiVersion);
    }

    /**
     * Builds the SDK configuration from the application's string resources and starts it. The
     * initializer is kept in a field so that changeApiVersion can adjust it later.
     */
    public void initContext(String apiVersion) {
        // CmPlugin is the only action plugin handed to the SDK.
        Class[] actionPlugins = new Class[]{CmPlugin.class};
        initializer = new Connector345.Initializer();
        // debugEnable compares two different literals, so it always receives false. The location
        // interval is 60 * 60 * 12 = 43200 seconds, which is twelve hours.
        initializer
                .apiVersion(apiVersion)
                .appKey(LaCalrafenApplication.Companion.getApp().getString(R.string.ctx_app_key))
                .endpoint(LaCalrafenApplication.Companion.getApp().getString(R.string.ctx_endpoint))
                .account(LaCalrafenApplication.Companion.getApp().getString(R.string.ctx_account))
                .senderId("379492890589")
                .debugEnable("release".equals("debug"))
                .updateLocationForPushSubscribeInSeconds(60 * 60 * 12)// 60 * 60 = 1h
                .updateTriggersInterval(0)
                .gcmPushEnable(true)
                .useCacheInternalMemory(true)
                .bluetoothEnable(false)
                .updateCacheInterval(0)
                .keepBeaconInteractionMute(true)
                .beaconsTriggerDefaultPauseInterval(0)
                .geoTriggerDefaultPauseInterval(0)
                .showAlwaysLocalPush(false)
                .applicationManagerDelegate(AppSdkManager.getInstance())
                .dashBoardManagerDelegate(DashBoardManager.getInstance())
                .connectCallbacks(new ContextCallback<ConfigServerInfo>() {
                    // The connect outcome is only logged under the AAAA tag, and no caller is
                    // notified.
                    @Override
                    public void onSuccess(ConfigServerInfo result) {
                        Log.d("AAAA",  result.toString());

                    }

                    @Override
                    public void onFailure(ContextException e) {
                        Log.d("AAAA",  e.toString());
                    }
                })
                .notificationsIco(R.drawable.ic_notification_alert)
                .notificationsSmallIco(R.drawable.ic_notification_alert_small)
                .actionPlugins(actionPlugins);
        // The SDK receives the application context together with MainActivity.class.
        initializer.init(LaCalrafenApplication.Companion.getApp(), MainActivity.class);
    }


    /**
     * Result interface without a payload, used by the login flows. onFailure carries no error
     * detail.
     */
    public interface Callback {
        void onSuccess();

        void onFailure();
    }

    public interface OnLoginStateChangeListener {
        void onLoginStateChanged(boolean loggedIn);
    }

    public interface OnApiReadyListener {
        void onApiReady();
    }

    /**
     * On success, result.info1 is stored as the email-verified flag before the caller is told.
     * callback is invoked without a null check, so it must be non-null.
     */
    public void socialLogin(String socialKey, String socialName, JSONObject jsonObject, Callback callback){
        Connector345.get().socialLogin(socialKey, socialName, jsonObject, new ContextCallback<ContextLoginInfo>() {
            @Override
            public void onSuccess(ContextLoginInfo result) {
                LaCalrafenApplication.Companion.getApp().getUserPreferences().saveEmailVerified(result.info1);
                callback.onSuccess();
            }

            @Override
            public void onFailure(ContextException e) {
                // The caller receives onFailure without the exception.
                e.status();
                callback.onFailure();
            }
        });
    }

    /**
     * Starts the SDK logout and then clears local login data right away, without waiting for the
     * asynchronous result. callback may be null.
     */
    public void logout(final ContextCallback<Void> callback) {
        Connector345.get().logout(new ContextCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(ContextException e) {
                // On failure the auth flag is set to false as well, before the callback is told.
                LaCalrafenApplication.Companion.getApp().getUserPreferences().setAuth(false);
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
        // Runs as soon as the logout request has been issued, whatever its outcome.
        clearLoginData();
    }
    /**
     * Resets the auth flag and overwrites the stored credentials with empty strings.
     */
    public void clearLoginData() {
        LaCalrafenApplication.Companion.getApp().getUserPreferences().setAuth(false);
        LaCalrafenApplication.Companion.getApp().getUserPreferences().saveCredentials("", "");
    }

    /**
     * Performs customer login with the given credentials and saves them on success.
     *
     * @param callback: call onSuccess when authenticated, call onFailure on auth error
     */
    public synchronized void customerLogin(final String username, final String password, final Callback callback) {
        // The null argument and the string "2" are passed to the SDK as they stand. Credentials
        // are saved only in the success branch, together with result.info1 as the email-verified
        // flag.
        Connector345.get().customerLogin(username, password, null, String.valueOf(2), new ContextCallback<ContextLoginInfo>() {
            @Override
            public void onSuccess(ContextLoginInfo result) {
                LaCalrafenApplication.Companion.getApp().getUserPreferences().saveCredentials(username, password);
                LaCalrafenApplication.Companion.getApp().getUserPreferences().saveEmailVerified(result.info1);
                Logger.debug("%s: remember me login success", TAG);
                callback.onSuccess();
            }

            @Override
            public void onFailure(ContextException e) {
                Logger.debug("%s: remember me login failed", TAG);
                callback.onFailure();
            }
        });
    }

    /**
     * Connects to the configuration server first, and only on success asks the auth manager for a
     * fake login. A failure at either step reaches callback.onFailure.
     */
    public synchronized void fakeLogin(final Callback callback) {
        ContextClient.get().getContextClient().getConfigurationManager()
                .connect(new ContextCallback<ConfigServerInfo>() {
                    @Override
                    public void onSuccess(ConfigServerInfo serverInfo) {
                        ContextClient.get().getAuthManager().fakeLogin(null,
                                new ContextCallback<ContextLoginInfo>() {
                                    @Override
                                    public void onSuccess(ContextLoginInfo result) {
                                        callback.onSuccess();
                                    }

                                    @Override
                                    public void onFailure(ContextException e) {
                                        callback.onFailure();
                                    }
                                });

                    }

                    @Override
                    public void onFailure(ContextException e) {
                        callback.onFailure();
                    }
                });
    }

    /**
     * Returns the connector's forced refresh result directly, without the coalescing that the
     * callback variant applies.
     */
    public ContextLoginInfo refreshToken() {
        return Connector345.get().forceRefreshToken();
    }

    /**
     * Returns null when there is no login info, when there is no expiration, or when the
     * expiration has passed.
     */
    @Nullable
    public String getValidAccessToken() {
        if (!hasValidToken()) {
            return null;
        } else {
            return getCalrafenLoginInfo().accessToken();
        }
    }

    /**
     * expiration is parsed as a long and compared with System.currentTimeMillis(). For example, an
     * expiration of "1000" against a clock of 2000 gives false. A non-numeric expiration makes
     * Long.valueOf throw NumberFormatException.
     */
    public boolean hasValidToken() {
        final CalrafenLoginInfo loginInfo = getCalrafenLoginInfo();
        return (loginInfo != null
                && loginInfo.expiration() != null
                && (Long.valueOf(loginInfo.expiration()) > System.currentTimeMillis()));
    }

    /**
     * Usa questo metodo per forzare il refresh del token.
     * Il metodo verrà eseguito una sola volta, anche se viene invocato più volte, finchè
     * il refresh non sarà completato
     * @param callback: notificata con il nuovo login info al termine del refresh.
     */
    public void refreshToken(ContextCallback<ContextLoginInfo> callback) {
        // Every caller is queued first. Only the caller that finds the stack at size one goes on
        // to start the refresh, while later callers return at once and are served when it
        // finishes.
        synchronized (mRefreshLoch) {
            mRefreshCallbacks.add(callback);
            if (mRefreshCallbacks.size() > 1) {
                return;
            }
        }

        Logger.info("TOKEN_REFRESH: ASYNCH REFRESH");
        // doInBackground runs the refresh off the calling thread, and onPostExecute delivers the
        // result on the main thread.
        new AsyncTask<Void, Void, ContextLoginInfo>() {
            @Override
            protected ContextLoginInfo doInBackground(Void... params) {
                // Calls the application manager delegate's refreshToken, not
                // Connector345.forceRefreshToken.
                return AppSdkManager.getInstance().refreshToken();
            }

            @Override
            protected void onPostExecute(ContextLoginInfo loginInfo) {
                super.onPostExecute(loginInfo);
                // A null result counts as a failure for every queued callback.
                if (loginInfo != null) {
                    Log.d("TOOOKEN", "TOKEN_REFRESH: SYNCH REFRESH");
                    synchronized (mRefreshLoch) {
                        // Callbacks are popped last-in first-out, so the latest requester is told
                        // first, and all of them run while mRefreshLoch is held. Emptying the
                        // stack lets the next refreshToken call start a new refresh.
                        while (mRefreshCallbacks.size() > 0) {
                            mRefreshCallbacks.pop().onSuccess(loginInfo);
                        }
                    }
                } else {
                    synchronized (mRefreshLoch) {
                        while (mRefreshCallbacks.size() > 0) {
                            mRefreshCallbacks.pop().onFailure(new ContextException("Refresh Failed"));
                        }
                    }
                }
            }
        }.execute();
    }

    /**
     * Built anew on each call from the connector's current context client. The result may be null,
     * which hasValidToken checks.
     */
    private CalrafenLoginInfo getCalrafenLoginInfo() {
        return CalrafenLoginInfo.from(Connector345.get().getContextClient().getContextClient());
    }

}

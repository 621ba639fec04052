/*
 * Wraps ContextClient in a process-wide singleton that connects on demand and runs logins, logout,
 * workflows and action links once a connection exists. Initializer gathers settings, checks the
 * required ones and builds the one Connector345, copying the settings into a Config345 for
 * ContextClient. Most operations go through getConnected345Instance. It connects, runs
 * AuthManager.fakeLogin when the login type is NOT_LOGGED or FAKE, and then hands out the client.
 * Each kind of request keeps its own lock and callback stack, so concurrent calls of one kind
 * share one request and are all answered when it ends. Failed logins fall back to the fake login
 * before reporting the error, and observer notifications are posted to the main thread.
 */
package it.mxm345.connector;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import it.mxm345.core.ApplicationManagerDelegate;
import it.mxm345.core.AuthManager;
import it.mxm345.core.C345JSONWorkflow;
import it.mxm345.core.C345SpecialWorkflow;
import it.mxm345.core.C345SubscribeLocationReceiver;
import it.mxm345.core.CTXOpenInteraction;
import it.mxm345.core.ConfigServerInfo;
import it.mxm345.core.ConfigServerStartappStatus;
import it.mxm345.core.ContextCallback;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextException;
import it.mxm345.core.ContextLoginInfo;
import it.mxm345.generics.ActionPlugin;
import it.mxm345.interactions.actions.dashboard.DashBoardManagerDelegate;
import it.mxm345.interactions.actions.notification.StyleNotifications;
import it.mxm345.interactions.triggers.Trigger;
import it.mxm345.sdkconfig.CTXConfigI;
import it.mxm345.special.C345SpecialEntity;
import it.mxm345.utils.Logger;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;

import org.json.JSONObject;

/**
 * Instances exist only through Initializer.init, since the constructor is private; get() hands out
 * the one stored there.
 */
public class Connector345 implements Connector345I {
    /**
     * DISCONNECTED at construction; getConnected345Instance sets CONNECTING while an attempt runs,
     * then CONNECTED or DISCONNECTED. Once CONNECTED, nothing in this class changes it again, so
     * later connect requests are answered at once.
     */
    public enum Status {
        CONNECTED, CONNECTING, DISCONNECTED
    }

    private static final String TAG = "Connector345";

    /**
     * Set by Initializer.init and replaced by each further init; get() and the queued operations
     * throw IllegalArgumentException while it is null.
     */
    private static Connector345I singleton;

    /**
     * One lock per kind of request, each guarding only its own callback stack, so requests of
     * different kinds are queued and coalesced separately.
     */
    private final Object mConnectLock = new Object();
    private final Object mCustomerLoginLock = new Object();
    private final Object mBuiltinLoginLock = new Object();
    private final Object mSocialLoginLock = new Object();
    private final Object mRefreshLock = new Object();
    private final Object mLogoutLock = new Object();
    private final Object mFakeLoginLock = new Object();

    /**
     * Observer given to Initializer.connectCallbacks, possibly null; it receives the
     * ConfigServerInfo of a successful connect or the connect error, always posted to the main
     * thread.
     */
    private ContextCallback<ConfigServerInfo> mConnectObs;

    /**
     * Observers told of login successes and logouts on the main thread by postGUISuccess and
     * postGUILogout.
     */
    private HashSet<C345LoginCallback> mLoginObs;

    /**
     * Callers waiting on the current connect attempt; the first one pushed starts it, and while it
     * is non-empty later callers are only pushed and answered when the attempt ends.
     */
    private Stack<ContextCallback<ContextClient>> mConnectCallbacks;

    /**
     * Same scheme for each stack below: the caller whose push makes the size 1 starts the request,
     * later callers return right after pushing, and the finishing callback pops until empty, so
     * the last caller to arrive is answered first.
     */
    private Stack<ContextCallback<ContextLoginInfo>> mSocialLoginCallbacks;

    private Stack<ContextCallback<ContextLoginInfo>> mCustomerLoginCallbacks;

    private Stack<ContextCallback<ContextLoginInfo>> mBuiltinLoginCallbacks;

    private Stack<ContextCallback<ContextLoginInfo>> mRefreshTokenCallbacks;

    private Stack<ContextCallback<Void>> mLogoutCallbacks;

    /**
     * Holds either the caller's own callback or a wrapper that turns a success into a failure,
     * chosen by fakeLogin's forError flag.
     */
    private Stack<ContextCallback<ContextLoginInfo>> mFakeLoginCallbacks;

    /**
     * Written only under mConnectLock; getStatus reads it without taking the lock.
     */
    private Status mConnectionStatus;

    private ContextClient contextClient;

    /**
     * Bound to the main looper, so observer notifications run on the UI thread whatever thread
     * finished the request.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs once per Initializer.init call; the stacks start empty and the status DISCONNECTED, and
     * this constructor does not call getConnected345Instance, so connecting waits for the first
     * operation that needs it.
     */
    private Connector345(Initializer initializer, Application application, Class pushNotificationReceivedReceiver, List<Class<? extends ActionPlugin>> plugins) {
        mLoginObs = new HashSet<>();
        mConnectCallbacks = new Stack<>();
        mSocialLoginCallbacks = new Stack<>();
        mCustomerLoginCallbacks = new Stack<>();
        mBuiltinLoginCallbacks = new Stack<>();
        mRefreshTokenCallbacks = new Stack<>();
        mLogoutCallbacks = new Stack<>();
        mFakeLoginCallbacks = new Stack<>();
        this.mConnectObs = initializer.contextCallback;
        this.mConnectionStatus = Status.DISCONNECTED;
        // Config345 copies the Initializer's values here, so setter calls made on the Initializer
        // after init do not reach ContextClient through it.
        this.contextClient = ContextClient.instance(application, new Config345(initializer), initializer.applicationManagerDelegate, initializer.dashBoardManagerDelegate, pushNotificationReceivedReceiver);
        // init passes actionPlugins as set, or an empty list when actionPlugins(...) was never
        // called; calling it with no arguments also gives an empty list.
        for (Class<? extends ActionPlugin> plugin: plugins) {
            // Plugins are added through ContextClient.get() after the client is created on the
            // line above, one call per list entry in list order.
            ContextClient.get().addPlugin(plugin, true);
        }
        // Icon resource ids never set on the Initializer are 0 and are passed on as they are.
        StyleNotifications.getInstance(application).setNotificationSmallIcoResId(application, initializer.notificationsSmallIco);
        StyleNotifications.getInstance(application).setNotificationIcoResId(application, initializer.notificationsIco);
    }

    /**
     * Returns the client made in the constructor whether or not it is connected; use
     * getConnected345Instance when a connection is needed.
     */
    @Override
    public ContextClient getContextClient() {
        return contextClient;
    }

    @Override
    public void getSpecialAction(ContextCallback<C345SpecialEntity> contextCallback) {
        // The special workflow runs only after a connection; a connect failure goes straight to
        // contextCallback and no workflow starts.
        getConnected345Instance(new ContextCallback<ContextClient>() {
            @Override
            public void onSuccess(ContextClient client) {
                Logger.info("Context connect success");
                client.runWorkflow(new C345SpecialWorkflow(client, contextCallback));
            }

            @Override
            public void onFailure(ContextException exception) {
                Logger.info("Context connect failure");
                contextCallback.onFailure(exception);
            }
        });
    }

    @Override
    public void getAction(final String workflow, final String action, final JSONObject body, final ContextCallback<JSONObject> contextCallback) {
        // Before the workflow starts, failures can come only from connecting; after that, results
        // are reported by C345JSONWorkflow.
        getConnected345Instance(new ContextCallback<ContextClient>() {
            @Override
            public void onSuccess(ContextClient client) {
                Logger.info("Context connect success");
                // The workflow starts only after a connection. The workflow, action and body are
                // passed through unchanged.
                client.runWorkflow(new C345JSONWorkflow(client, contextCallback, workflow, action, body));
            }

            @Override
            public void onFailure(ContextException exception) {
                Logger.info("Context connect failure");
                contextCallback.onFailure(exception);
            }
        });
    }

    @Override
    public void openActionLink(final Trigger.InteractionState state, final String linkEventId, final ContextClient.Callback callback) {
        // Connects first, then asks the application interface to handle the link for the given
        // interaction state and event id.
        getConnected345Instance(new ContextCallback<ContextClient>() {
            @Override
            public void onSuccess(ContextClient client) {
                try {
                    // Only errors are passed to the caller's callback. Exceptions thrown
                    // synchronously by actionLink are caught below and reported through onError as
                    // well, wrapped in a ContextException.
                    ContextClient.get().getApplicationInterface().actionLink(state, linkEventId, new ContextClient.Callback() {
                        @Override
                        public void onFinish() {
                        }

                        @Override
                        public void onError(ContextException e) {
                            callback.onError(e);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onError(new ContextException(e));
                }
            }

            @Override
            public void onFailure(ContextException exception) {
                Logger.info("Context connect failure");
                callback.onError(exception);
            }
        });
    }

    /**
     * Throws IllegalArgumentException, instead of returning null, while Initializer.init has not
     * run.
     */
    public static Connector345I get() {
        if (singleton == null) {
            throw new IllegalArgumentException("Use the Initializer init method before call some Connector345 method.");
        }
        return singleton;
    }

    /**
     * Only called from Initializer.init; a second init overwrites the earlier instance, whose
     * queued callbacks stay with that instance.
     */
    private static void setSingleton(Connector345 sdk) {
        singleton = sdk;
    }

    /**
     * This call will try to login your anonymous user with the data provided
     *
     * @param callback is called based on the result of the login.
     */
    @Override
    public void customerLogin(final String username, final String password, final String info1, final String info2, final ContextCallback<ContextLoginInfo> callback) {
        // Rejects calls before init and a null callback before anything is queued, so the stack
        // never holds null.
        if (singleton == null) {
            throw new IllegalArgumentException("Use the Initializer init method before call some Connector345 method.");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }
        // Coalesces concurrent logins: if A, B and C call while one is pending, the stack becomes
        // [A, B, C], only A starts the request, and B and C return at sizes 2 and 3. All three
        // then get the result of A's credentials; B's and C's arguments are ignored.
        synchronized (mCustomerLoginLock) {
            mCustomerLoginCallbacks.add(callback);
            if (mCustomerLoginCallbacks.size() > 1) return;
        }
        getConnected345Instance(new ContextCallback<ContextClient>() {
            @Override
            public void onSuccess(ContextClient client) {
                client.getAuthManager().customerLogin(username, password, info1, info2, new ContextCallback<ContextLoginInfo>() {
                    @Override
                    public void onSuccess(ContextLoginInfo info) {
                        Logger.debug("%s: customer login success", TAG);
                        synchronized (mCustomerLoginLock) {
                            // Pops under the lock until empty, so in the example C, then B, then A
                            // get onSuccess; a push from another thread meanwhile waits for the
                            // lock, finds the stack empty and starts a new request.
                            while (mCustomerLoginCallbacks.size() > 0) {
                                mCustomerLoginCallbacks.pop().onSuccess(info);
                            }
                        }
                        // Observers are notified only after every waiting callback has run, and
                        // asynchronously on the main thread.
                        postGUISuccess(info);
                    }

                    @Override
                    public void onFailure(ContextException exception) {
                        Logger.debug("%s: customer login failed", TAG);
                        synchronized (mCustomerLoginLock) {
                            while (mCustomerLoginCallbacks.size() > 0) {
                                // Each waiting caller goes through fakeLogin with forError true:
                                // the app falls back to the fake login, and the caller still gets
                                // onFailure, with this login's exception if the fake login
                                // succeeds or the later exception if it fails.
                                fakeLogin(mCustomerLoginCallbacks.pop(), true, exception);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(ContextException exception) {
                // A connect failure skips the fake-login fallback and hands the connect exception
                // to every waiting caller.
                synchronized (mCustomerLoginLock) {
                    while (mCustomerLoginCallbacks.size() > 0) {
                        mCustomerLoginCallbacks.pop().onFailure(exception);
                    }
                }
            }
        });
    }

    /**
     * This call will try to login an user with the data provided
     * Note: will receive just one call for login or fake login
     *
     * @param callback is called based on the result of the login.
     */
    @Override
    public void builtinLogin(final String username, final String password, final ContextCallback<ContextLoginInfo> callback) {
        if (singleton == null) {
            throw new IllegalArgumentException("Use the Initializer init method before call some Connector345 method.");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }
        // Same queueing as customerLogin; callers queued behind the first share its username and
        // password and its result.
        synchronized (mBuiltinLoginLock) {
            mBuiltinLoginCallbacks.add(callback);
            if (mBuiltinLoginCallbacks.size() > 1) return;
        }
        getConnected345Instance(new ContextCallback<ContextClient>() {
            @Override
            public void onSuccess(ContextClient client) {
                client.getAuthManager().builtinLogin(username, password, new ContextCallback<ContextLoginInfo>() {
                    @Override
                    public void onSuccess(ContextLoginInfo info) {
                        Logger.debug("%s: builtinlogin success", TAG);
                        synchronized (mBuiltinLoginLock) {
                            while (mBuiltinLoginCallbacks.size() > 0) {
                                mBuiltinLoginCallbacks.pop().onSuccess(info);
                            }
                        }
                        postGUISuccess(info);
                    }

                    @Override
                    public void onFailure(ContextException exception) {
                        Logger.debug("%s: builtinlogin failed", TAG);
                        synchronized (mBuiltinLoginLock) {
                            while (mBuiltinLoginCallbacks.size() > 0) {
                                // As with customerLogin, a failed builtin login is reported only
                                // after the fake-login fallback has finished.
                                fakeLogin(mBuiltinLoginCallbacks.pop(), true, exception);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(ContextException exception) {
                synchronized (mBuiltinLoginLock) {
                    while (mBuiltinLoginCallbacks.size() > 0) {
                        mBuiltinLoginCallbacks.pop().onFailure(exception);
                    }
                }
            }
        });
    }

    /**
     * This call will try to login an user with the data provided
     * Note: will receive just one call for login or fake login
     *
     * @param callback is called based on the result of the login.
     */
    @Override
    public void socialLogin(final String socialType, final String token, final JSONObject dataExtra, final ContextCallback<ContextLoginInfo> callback) {
        if (singleton == null) {
            throw new IllegalArgumentException("Use the Initializer init method before call some Connector345 method.");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }
        // Callers queued behind the first share its socialType, token and dataExtra, and the one
        // result they produce.
        synchronized (mSocialLoginLock) {
            mSocialLoginCallbacks.add(callback);
            if (mSocialLoginCallbacks.size() > 1) return;
        }
        getConnected345Instance(new ContextCallback<ContextClient>() {
            @Override
            public void onSuccess(ContextClient client) {
                client.getAuthManager().socialLogin(socialType, token, dataExtra, new ContextCallback<ContextLoginInfo>() {
                    @Override
                    public void onSuccess(ContextLoginInfo info) {
                        Logger.debug("%s: login success", TAG);
                        synchronized (mSocialLoginLock) {
                            while (mSocialLoginCallbacks.size() > 0) {
                                mSocialLoginCallbacks.pop().onSuccess(info);
                            }
                        }
                        postGUISuccess(info);
                    }

                    @Override
                    public void onFailure(ContextException exception) {
                        Logger.debug("%s: login failed", TAG);
                        synchronized (mSocialLoginLock) {
                            while (mSocialLoginCallbacks.size() > 0) {
                                fakeLogin(mSocialLoginCallbacks.pop(), true,  exception);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(ContextException exception) {
                synchronized (mSocialLoginLock) {
                    while (mSocialLoginCallbacks.size() > 0) {
                        mSocialLoginCallbacks.pop().onFailure(exception);
                    }
                }
            }
        });
    }

    /**
     * This call will force a login using the saved token of the current authenticatedUser
     * Note: will receive just on call for login or fake login
     *
     * @param callback is called based on the result of the login.
     */
    @Override
    public void forceRefreshToken(final ContextCallback<ContextLoginInfo> callback) {
        if (singleton == null) {
            throw new IllegalArgumentException("Use the Initializer init method before call some Connector345 method.");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }
        // The refresh takes no arguments, so queued callers share one reAuthenticate call without
        // losing any input.
        synchronized (mRefreshLock) {
            mRefreshTokenCallbacks.add(callback);
            if (mRefreshTokenCallbacks.size() > 1) return;
        }
        getConnected345Instance(new ContextCallback<ContextClient>() {
            @Override
            public void onSuccess(ContextClient client) {
                client.getAuthManager().reAuthenticate(new ContextCallback<ContextLoginInfo>() {
                    @Override
                    public void onSuccess(ContextLoginInfo info) {
                        Logger.debug("%s: login success", TAG);
                        synchronized (mRefreshLock) {
                            while (mRefreshTokenCallbacks.size() > 0) {
                                mRefreshTokenCallbacks.pop().onSuccess(info);
                            }
                        }
                        postGUISuccess(info);
                    }

                    @Override
                    public void onFailure(ContextException exception) {
                        Logger.debug("%s: login failed", TAG);
                        synchronized (mRefreshLock) {
                            while (mRefreshTokenCallbacks.size() > 0) {
                                // A failed refresh also falls back to the fake login before the
                                // caller hears of the failure.
                                fakeLogin(mRefreshTokenCallbacks.pop(), true, exception);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(ContextException exception) {
                synchronized (mRefreshLock) {
                    while (mRefreshTokenCallbacks.size() > 0) {
                        mRefreshTokenCallbacks.pop().onFailure(exception);
                    }
                }
            }
        });
    }

    /**
     * This call will force a login using the saved token of the current authenticatedUser
     */
    @Override
    public ContextLoginInfo forceRefreshToken() {
        // Unlike the callback form, skips the init check, the connection and the queue, and
        // returns reAuthenticate's own result directly to the caller.
        return ContextClient.get().getAuthManager().reAuthenticate();
    }

    /**
     * This call logout your user and login you back as anonymous
     * Note: will receive just on call for logout or fake login
     *
     * @param callback is called based on the result of the logout.
     */
    @Override
    public void logout(final ContextCallback<Void> callback) {
        if (singleton == null) {
            throw new IllegalArgumentException("Use the Initializer init method before call some Connector345 method.");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }
        // Concurrent logouts share one AuthManager.logout call and its outcome.
        synchronized (mLogoutLock) {
            mLogoutCallbacks.add(callback);
            if (mLogoutCallbacks.size() > 1) return;
        }
        getConnected345Instance(new ContextCallback<ContextClient>() {
            @Override
            public void onSuccess(final ContextClient client) {
                client.getAuthManager().logout(new ContextCallback<Void>() {
                    @Override
                    public void onSuccess(final Void value) {
                        Logger.debug("%s: remember me login success", TAG);
                        // After a successful logout the fake login runs with forError false, and
                        // either outcome of it is reported to the waiting callers as the logout's
                        // success.
                        fakeLogin(new ContextCallback<ContextLoginInfo>() {
                            @Override
                            public void onSuccess(ContextLoginInfo info) {
                                synchronized (mLogoutLock) {
                                    while (mLogoutCallbacks.size() > 0) {
                                        mLogoutCallbacks.pop().onSuccess(value);
                                    }
                                }
                                // fakeLogin drains its callbacks before posting its own success,
                                // so observers get onLogout before the onSuccess for the new fake
                                // login.
                                postGUILogout();
                            }

                            @Override
                            public void onFailure(ContextException exception) {
                                synchronized (mLogoutLock) {
                                    while (mLogoutCallbacks.size() > 0) {
                                        mLogoutCallbacks.pop().onSuccess(value);
                                    }
                                }
                                postGUILogout();
                            }
                        }, false, null);
                    }

                    @Override
                    public void onFailure(final ContextException exception) {
                        Logger.debug("%s: remember me login failed", TAG);
                        // A failed logout still falls back to the fake login; the callers then get
                        // the logout's exception whichever way the fake login ends, and observers
                        // still get onLogout.
                        fakeLogin(new ContextCallback<ContextLoginInfo>() {
                            @Override
                            public void onSuccess(ContextLoginInfo info) {
                                synchronized (mLogoutLock) {
                                    while (mLogoutCallbacks.size() > 0) {
                                        mLogoutCallbacks.pop().onFailure(exception);
                                    }
                                }
                                postGUILogout();
                            }

                            @Override
                            public void onFailure(ContextException fakeLoginException) {
                                synchronized (mLogoutLock) {
                                    while (mLogoutCallbacks.size() > 0) {
                                        // The logout's exception is reported, not the fake login's
                                        // fakeLoginException.
                                        mLogoutCallbacks.pop().onFailure(exception);
                                    }
                                }
                                postGUILogout();
                            }
                        }, false, null);
                    }
                });
            }

            @Override
            public void onFailure(ContextException exception) {
                // If the connection cannot be made, neither the logout, the fake login nor
                // onLogout happens.
                synchronized (mLogoutLock) {
                    while (mLogoutCallbacks.size() > 0) {
                        mLogoutCallbacks.pop().onFailure(exception);
                    }
                }
            }
        });
    }

    /**
     * Reflects the latest connect attempt: CONNECTING while one runs, DISCONNECTED after a failed
     * one.
     */
    @Override
    public Connector345.Status getStatus() {
        return mConnectionStatus;
    }

    /**
     * Does not force a new connection: once the status is CONNECTED the callback is answered at
     * once with the current client.
     */
    @Override
    public void reconnect(ContextCallback<ContextClient> callback) {
        getConnected345Instance(callback);
    }

    @Override
    public void enableInteractions() {
        // Connect failures are only printed; the caller gets no signal either way.
        getConnected345Instance(new ContextCallback<ContextClient>() {
            @Override
            public void onSuccess(ContextClient client) {
                client.enableSdkInteractions();
            }

            @Override
            public void onFailure(ContextException exception) {
                exception.printStackTrace();
            }
        });
    }

    @Override
    public void disableInteractions() {
        // Mirrors enableInteractions, calling disableSdkInteractions once connected.
        getConnected345Instance(new ContextCallback<ContextClient>() {
            @Override
            public void onSuccess(ContextClient client) {
                client.disableSdkInteractions();
            }

            @Override
            public void onFailure(ContextException exception) {
                exception.printStackTrace();
            }
        });
    }

    @Override
    public void updateSdkPosition(Context context) {
        // Starts C345SubscribeLocationReceiver straight away with the given context, whatever the
        // connection status.
        C345SubscribeLocationReceiver.start(context, 5L);
    }

    /**
     * Anonymous login, used as the fallback after a failed login and after logout. With forError
     * true, callbacks get onFailure even when the fake login succeeds; they receive error, or a
     * new ContextException when error is null. With forError false they get the login info. Each
     * call, queued or not, is answered with its own forError and error.
     */
    private void fakeLogin(final ContextCallback<ContextLoginInfo> callback, final boolean forError, final ContextException error) {
        // The login and logout paths always pass a non-null callback, since their stacks never
        // hold null and logout builds a new one.
        if (singleton == null) {
            throw new IllegalArgumentException("Use the Initializer init method before call some Connector345 method.");
        }
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }
        synchronized (mFakeLoginLock) {
            // With forError true the caller is wrapped: a builtin login that failed with E and
            // then a successful fake login make the caller get onFailure(E), though the app is now
            // fake-logged-in; a failed fake login gives its own exception.
            mFakeLoginCallbacks.add(!forError ? callback : new ContextCallback<ContextLoginInfo>() {
                @Override
                public void onSuccess(ContextLoginInfo info) {
                    callback.onFailure(error == null ? new ContextException() : error);
                }

                @Override
                public void onFailure(ContextException exception) {
                    callback.onFailure(exception);
                }
            });
            // A fake login already pending absorbs this call; its result is later delivered
            // through this call's own entry, wrapped or not, so each caller keeps its own forError
            // and error.
            if (mFakeLoginCallbacks.size() > 1) return;
        }
        getConnected345Instance(new ContextCallback<ContextClient>() {
            @Override
            public void onSuccess(ContextClient client) {
                client.getAuthManager().fakeLogin(null, new ContextCallback<ContextLoginInfo>() {
                    @Override
                    public void onSuccess(ContextLoginInfo info) {
                        Logger.debug("%s: fake login success", TAG);
                        synchronized (mFakeLoginLock) {
                            // Wrapped entries turn this success into onFailure, so only callers
                            // queued with forError false see the info.
                            while (mFakeLoginCallbacks.size() > 0) {
                                mFakeLoginCallbacks.pop().onSuccess(info);

                            }
                        }
                        // Observers are told of the new login even when every waiting caller was
                        // told of a failure.
                        postGUISuccess(info);
                    }

                    @Override
                    public void onFailure(ContextException exception) {
                        Logger.debug("%s: fake login failure", TAG);
                        exception.printStackTrace();
                        synchronized (mFakeLoginLock) {
                            while (mFakeLoginCallbacks.size() > 0) {
                                mFakeLoginCallbacks.pop().onFailure(exception);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(ContextException exception) {
                synchronized (mFakeLoginLock) {
                    while (mFakeLoginCallbacks.size() > 0) {
                        mFakeLoginCallbacks.pop().onFailure(exception);
                    }
                }
            }
        });
    }

    /**
     * Dispatches by runtime type on the main thread: ContextLoginInfo goes to the login observers,
     * ConfigServerInfo to the connect observer, and any other type is dropped.
     */
    private <T> void postGUISuccess(final T value) {
        mHandler.post(new Runnable() {
            public void run() {
                if (value instanceof ContextLoginInfo) {
                    if (mLoginObs != null) {
                        for (C345LoginCallback callback: mLoginObs) {
                            callback.onSuccess((ContextLoginInfo) value);
                        }
                    }
                } else if (value instanceof ConfigServerInfo) {
                    if (mConnectObs != null) {
                        ConfigServerInfo info = (ConfigServerInfo) value;
                        // The start-up interaction is opened only when a connect observer is
                        // registered, since this check sits inside the mConnectObs test.
                        // SHOW_AND_RUN opens it with true, SHOW_AND_LOCK with false, and any other
                        // status opens nothing; the id is passed in its string form.
                        if (info.showInteraction != null) {
                            Logger.debug("%s: ConfigServerStartappStatus: %s", TAG, info.showInteraction.status);
                            if (info.showInteraction.status == ConfigServerStartappStatus.SHOW_AND_RUN) {
                                new CTXOpenInteraction(contextClient).openInteraction(info.showInteraction.interactionId + "", true);
                            } else if (info.showInteraction.status == ConfigServerStartappStatus.SHOW_AND_LOCK) {
                                new CTXOpenInteraction(contextClient).openInteraction(info.showInteraction.interactionId + "", false);
                            }
                        }
                        // Runs after any start-up interaction has been asked to open.
                        mConnectObs.onSuccess(info);
                    }
                }
            }
        });
    }

    /**
     * Notifies login observers on the main thread; in logout, the waiting callers are answered
     * before this is posted.
     */
    private void postGUILogout() {
        mHandler.post(new Runnable() {
            public void run() {
                if (mLoginObs != null) {
                    for (C345LoginCallback callback: mLoginObs) {
                        callback.onLogout();
                    }
                }
            }
        });
    }

    /**
     * Used only for connect failures; login observers are not told of them.
     */
    private void postGUIConnectionError(final ContextException exception) {
        mHandler.post(new Runnable() {
            public void run() {
                if (mConnectObs != null) {
                    mConnectObs.onFailure(exception);
                }
            }
        });
    }

    /**
     * Central gate for every connected operation. Example: X calls while DISCONNECTED, so the
     * stack is [X], the status goes to CONNECTING and connect starts; Y calls meanwhile, making
     * [X, Y], and returns. On success the status becomes CONNECTED and Y, then X, get the client.
     */
    @Override
    public void getConnected345Instance(final ContextCallback<ContextClient> callback) {
        if (callback == null) {
            throw new IllegalArgumentException("callback cannot be null.");
        }
        // The whole check-and-start runs under mConnectLock, so two threads cannot both see size 1
        // and start two connects.
        synchronized (mConnectLock) {
            mConnectCallbacks.add(callback);
            if (mConnectCallbacks.size() > 1) return;
            // Checked after the size test: when connected and idle, the stack holds only this
            // callback, which is popped and answered on the caller's thread before returning.
            if (mConnectionStatus == Status.CONNECTED) {
                while (mConnectCallbacks.size() > 0) {
                    mConnectCallbacks.pop().onSuccess(ContextClient.get().getContextClient());
                }
                return;
            }
            mConnectionStatus = Status.CONNECTING;

            // connect starts while mConnectLock is still held; Java monitors are reentrant, so a
            // result delivered synchronously on this thread can still take the lock in the
            // callbacks below.
            ContextClient.get().getContextClient().getConfigurationManager().connect(new ContextCallback<ConfigServerInfo>() {
                @Override
                public void onSuccess(final ConfigServerInfo configServerInfo) {
                    Logger.info("Success");

                    AuthManager.LoginType loginType = ContextClient.get().getAuthManager().getLoginType();
                    // NOT_LOGGED and FAKE users are fake-logged-in before the connection counts as
                    // made; other login types keep their session. This calls AuthManager directly,
                    // because this class's fakeLogin would call getConnected345Instance, push onto
                    // the busy stack and wait for the very connect that waits on it.
                    if (loginType == AuthManager.LoginType.NOT_LOGGED || loginType == AuthManager.LoginType.FAKE) {
                        ContextClient.get().getAuthManager().fakeLogin(null, new ContextCallback<ContextLoginInfo>() {
                            @Override
                            public void onSuccess(ContextLoginInfo info) {
                                Logger.debug("%s: fake login success", TAG);
                                // The config reaches the connect observer only after the fake
                                // login has succeeded.
                                postGUISuccess(configServerInfo);
                                synchronized (mConnectLock) {
                                    mConnectionStatus = Status.CONNECTED;
                                    while (mConnectCallbacks.size() > 0) {
                                        mConnectCallbacks.pop().onSuccess(ContextClient.get().getContextClient());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(ContextException exception) {
                                Logger.debug("%s: connect to Context failed", TAG);
                                postGUIConnectionError(exception);
                                synchronized (mConnectLock) {
                                    // A fake-login failure counts as a connect failure: the status
                                    // returns to DISCONNECTED, so the next call starts a fresh
                                    // attempt.
                                    mConnectionStatus = Status.DISCONNECTED;
                                    while (mConnectCallbacks.size() > 0) {
                                        mConnectCallbacks.pop().onFailure(exception);
                                    }
                                }
                            }
                        });
                    } else {
                        // Users already signed in another way skip the fake login and connect at
                        // once.
                        postGUISuccess(configServerInfo);
                        synchronized (mConnectLock) {
                            mConnectionStatus = Status.CONNECTED;
                            while (mConnectCallbacks.size() > 0) {
                                mConnectCallbacks.pop().onSuccess(ContextClient.get().getContextClient());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(ContextException exception) {
                    Logger.debug("%s: connect to Context failed", TAG);
                    // The error is posted to the observer, then every waiting caller is failed
                    // here and the status drops back to DISCONNECTED, so the next call retries.
                    postGUIConnectionError(exception);
                    synchronized (mConnectLock) {
                        mConnectionStatus = Status.DISCONNECTED;
                        while (mConnectCallbacks.size() > 0) {
                            mConnectCallbacks.pop().onFailure(exception);
                        }
                    }
                }
            });
        }
    }

    /**
     * Builder for the SDK: setters return this for chaining and only init creates the connector.
     * Unset ints are 0, unset strings null and unset booleans false, unless given a default below.
     */
    public static class Initializer {
        private String appKey;
        private String endpoint;
        private String account;

        private List<Class<? extends ActionPlugin>> actionPlugins = Arrays.asList();

        private int notificationsSmallIco;
        private int notificationsIco;
        private DashBoardManagerDelegate dashBoardManagerDelegate;
        private ApplicationManagerDelegate applicationManagerDelegate;
        private ContextCallback<ConfigServerInfo> contextCallback;

        private int updateCacheInterval;
        private int updateTriggersInterval;
        private String apiVersion;

        // Trigger
        private int beaconsTriggerDefaultPauseInterval = 60;
        /**
         * Both pause intervals start at 60 and init resets a 0 to 60, so 0 never reaches
         * Config345; negative values pass unchanged.
         */
        private int geoTriggerDefaultPauseInterval = 60;

        private boolean keepBeaconInteractionMute;
        private boolean keepGeofenceInteractionMute;
        private boolean preciseGeofence;
        private boolean debounceNotificationsDaily;

        private int updateLocationForPushSubscribeInSeconds;

        // Notification
        private boolean showAlwaysLocalPush = true;

        // Push
        private boolean gcmPushEnable = true;
        private String senderId;

        // Debug
        private boolean debugEnable;

        private boolean useCacheInternalMemory = true;

        // Beacons
        private boolean bluetoothEnable = true;

        /**
         * Replaces any earlier list with a fixed-size list over the varargs array; calling it
         * again discards the previous plugins.
         */
        public Initializer actionPlugins(Class<? extends ActionPlugin>... plugins) {
            this.actionPlugins = Arrays.asList(plugins);
            return this;
        }

        public Initializer notificationsSmallIco(int resId) {
            this.notificationsSmallIco = resId;
            return this;
        }

        public Initializer notificationsIco(int resId) {
            this.notificationsIco = resId;
            return this;
        }

        public Initializer connectCallbacks(ContextCallback<ConfigServerInfo> callbacks) {
            this.contextCallback = callbacks;
            return this;
        }

        public Initializer applicationManagerDelegate(ApplicationManagerDelegate applicationManagerDelegate) {
            this.applicationManagerDelegate = applicationManagerDelegate;
            return this;
        }

        public Initializer dashBoardManagerDelegate(DashBoardManagerDelegate managerDelegate) {
            this.dashBoardManagerDelegate = managerDelegate;
            return this;
        }

        public Initializer updateCacheInterval(int updateCacheInterval) {
            this.updateCacheInterval = updateCacheInterval;
            return this;
        }

        public Initializer updateTriggersInterval(int updateTriggersInterval) {
            this.updateTriggersInterval = updateTriggersInterval;
            return this;
        }

        public Initializer beaconsTriggerDefaultPauseInterval(int beaconsTriggerDefaultPauseInterval) {
            this.beaconsTriggerDefaultPauseInterval = beaconsTriggerDefaultPauseInterval;
            return this;
        }

        public Initializer geoTriggerDefaultPauseInterval(int geoTriggerDefaultPauseInterval) {
            this.geoTriggerDefaultPauseInterval = geoTriggerDefaultPauseInterval;
            return this;
        }

        public Initializer keepBeaconInteractionMute(boolean keepBeaconInteractionMute) {
            this.keepBeaconInteractionMute = keepBeaconInteractionMute;
            return this;
        }

        public Initializer keepGeofenceInteractionMute(boolean keepGeofenceInteractionMute) {
            this.keepGeofenceInteractionMute = keepGeofenceInteractionMute;
            return this;
        }

        public Initializer preciseGeofence(boolean preciseGeofence) {
            this.preciseGeofence = preciseGeofence;
            return this;
        }

        public Initializer debounceNotificationsDaily(boolean debounceNotificationsDaily) {
            this.debounceNotificationsDaily = debounceNotificationsDaily;
            return this;
        }


        public Initializer updateLocationForPushSubscribeInSeconds(int updateLocationForPushSubscribeInSeconds) {
            this.updateLocationForPushSubscribeInSeconds = updateLocationForPushSubscribeInSeconds;
            return this;
        }

        public Initializer showAlwaysLocalPush(boolean showAlwaysLocalPush) {
            this.showAlwaysLocalPush = showAlwaysLocalPush;
            return this;
        }

        public Initializer gcmPushEnable(boolean gcmPushEnable) {
            this.gcmPushEnable = gcmPushEnable;
            return this;
        }

        public Initializer senderId(String senderId) {
            this.senderId = senderId;
            return this;
        }

        public Initializer debugEnable(boolean debugEnable) {
            this.debugEnable = debugEnable;
            return this;
        }

        public Initializer useCacheInternalMemory(boolean useCacheInternalMemory) {
            this.useCacheInternalMemory = useCacheInternalMemory;
            return this;
        }

        public Initializer bluetoothEnable(boolean bluetoothEnable) {
            this.bluetoothEnable = bluetoothEnable;
            return this;
        }

        public Initializer endpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Initializer apiVersion(String apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }

        public Initializer appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Initializer account(String account) {
            this.account = account;
            return this;
        }

        /**
         * Needs appKey, endpoint and account; apiVersion, senderId and the intervals are not
         * checked.
         */
        public void init(Application application, Class pushNotificationReceivedReceiver) {
            if (appKey == null) {
                throw new IllegalArgumentException("appKey must not be null.");
            }
            if (endpoint == null) {
                throw new IllegalArgumentException("endpoint must not be null.");
            }
            if (account == null) {
                throw new IllegalArgumentException("account must not be null.");
            }
            if (beaconsTriggerDefaultPauseInterval == 0) {
                beaconsTriggerDefaultPauseInterval = 60;
            }
            if (geoTriggerDefaultPauseInterval == 0) {
                geoTriggerDefaultPauseInterval = 60;
            }
            // A missing delegate is replaced by an empty anonymous implementation, so
            // ContextClient never gets a null delegate from here.
            if (applicationManagerDelegate == null) {
                applicationManagerDelegate = new ApplicationManagerDelegate() {};
            }
            if (dashBoardManagerDelegate == null) {
                dashBoardManagerDelegate = new DashBoardManagerDelegate() {};
            }
            // The connector, and with it the ContextClient, is built before it becomes the
            // singleton, so get() still throws if the constructor throws.
            Connector345.setSingleton(new Connector345(this, application, pushNotificationReceivedReceiver, actionPlugins));
        }

    }

    /**
     * Read-only snapshot of the Initializer handed to ContextClient as its CTXConfigI; each getter
     * returns its copied value unchanged.
     */
    private class Config345 implements CTXConfigI {
        private int updateCacheInterval;
        private int updateTriggersInterval;

        private int beaconsTriggerDefaultPauseInterval;
        private int geoTriggerDefaultPauseInterval;

        private boolean keepBeaconInteractionMute;
        private boolean keepGeofenceInteractionMute;
        private boolean preciseGeofence;
        private boolean debounceNotificationsDaily;

        private int updateLocationForPushSubscribeInSecs;

        private boolean showAlwaysLocalPush;

        // Push
        private boolean gcmPushEnable;
        private String senderId;

        // Debug
        private boolean debugEnable;
        private boolean useCacheInternalMemory;

        // Beacons
        private boolean bluetoothEnable;

        private String endpoint;
        private String apiVersion;
        private String appKey;
        private String account;

        /**
         * Copies every setting except actionPlugins, the icons, the delegates and the connect
         * callback, which the Connector345 constructor uses directly.
         */
        Config345(Initializer initializer) {
            this.updateCacheInterval = initializer.updateCacheInterval;
            this.updateTriggersInterval = initializer.updateTriggersInterval;
            this.beaconsTriggerDefaultPauseInterval = initializer.beaconsTriggerDefaultPauseInterval;
            this.geoTriggerDefaultPauseInterval = initializer.geoTriggerDefaultPauseInterval;
            this.keepBeaconInteractionMute = initializer.keepBeaconInteractionMute;
            this.keepGeofenceInteractionMute = initializer.keepGeofenceInteractionMute;
            this.preciseGeofence = initializer.preciseGeofence;
            this.debounceNotificationsDaily = initializer.debounceNotificationsDaily;
            this.updateLocationForPushSubscribeInSecs = initializer.updateLocationForPushSubscribeInSeconds;
            this.showAlwaysLocalPush = initializer.showAlwaysLocalPush;
            this.gcmPushEnable = initializer.gcmPushEnable;
            this.senderId = initializer.senderId;
            this.debugEnable = initializer.debugEnable;
            this.useCacheInternalMemory = initializer.useCacheInternalMemory;
            this.bluetoothEnable = initializer.bluetoothEnable;
            this.endpoint = initializer.endpoint;
            this.appKey = initializer.appKey;
            this.account = initializer.account;
            this.apiVersion = initializer.apiVersion;
        }

        @Override
        public int getUpdateCacheInterval() {
            return updateCacheInterval;
        }

        @Override
        public int getUpdateTriggersInterval() {
            return updateTriggersInterval;
        }

        @Override
        public int getBeaconsTriggerDefaultPauseInterval() {
            return beaconsTriggerDefaultPauseInterval;
        }

        @Override
        public int getGeoTriggerDefaultPauseInterval() {
            return geoTriggerDefaultPauseInterval;
        }

        @Override
        public boolean keepBeaconInteractionMute() {
            return keepBeaconInteractionMute;
        }

        @Override
        public boolean keepGeofenceInteractionMute() {
            return keepGeofenceInteractionMute;
        }

        @Override
        public boolean getPreciseGeofence() {
            return preciseGeofence;
        }

        @Override
        public boolean getDebounceNotificationsDaily() {
            return debounceNotificationsDaily;
        }

        @Override
        public int updateLocationForPushSubscribeInSecs() {
            return updateLocationForPushSubscribeInSecs;
        }

        @Override
        public boolean showAlwaysLocalPush() {
            return showAlwaysLocalPush;
        }

        @Override
        public boolean isGcmPushEnable() {
            return gcmPushEnable;
        }

        @Override
        public String getSenderId() {
            return senderId;
        }

        @Override
        public boolean isDebugEnable() {
            return debugEnable;
        }

        @Override
        public boolean useCacheInternalMemory() {
            return useCacheInternalMemory;
        }

        @Override
        public boolean isBluetoothEnable() {
            return bluetoothEnable;
        }

        @Override
        public String getEndpoint() {
            return endpoint;
        }

        @Override
        public String getAppKey() {
            return appKey;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getApiVersion() {
            return apiVersion;
        }

    }

    /**
     * Observer type for login events: onSuccess follows every posted login success, fake logins
     * included, and onLogout follows each finished logout.
     */
    interface C345LoginCallback {
        void onSuccess(ContextLoginInfo config);
        void onLogout();
    }
}

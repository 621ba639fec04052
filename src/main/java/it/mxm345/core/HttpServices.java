/*
 * Sends JSON POST requests for context actions over a shared OkHttp client with persistent
 * cookies, and turns each JSON answer into a result through the action's own parser. executeAction
 * builds the call through getHttpCallAction, checks the HTTP status and content type, and asks
 * needTokenRefresh whether the server rejected the session; if so, refreshAndReExecute
 * re-authenticates and runs the action again with the retried flag set, so a second rejection
 * fails instead of looping. Failed get actions are handed to HttpActionOfflineQueue, and
 * executeCallAction later replays such stored requests. The static mLockRefreshing flag and
 * monitor are shared by every instance, so concurrent callers wait on a single re-authentication.
 */
package it.mxm345.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import it.mxm345.core.cookies.PersistentCookieStore;
import it.mxm345.utils.Logger;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpServices {

    private static final String TAG_TOKEN_REFRESH = "TOKEN_REFRESH";
    private static final MediaType JSON_TYPE = MediaType.parse("application/json");
    /**
     * Static, so all instances share it: it is true while one thread runs re-authentication, and
     * its monitor is also what waiting threads block on and what the refresh callbacks notify.
     */
    private static final AtomicBoolean mLockRefreshing = new AtomicBoolean(false);
    private static final Object lockLogin = new Object();
    /**
     * Accepts every cookie (ACCEPT_ALL) and keeps them in a PersistentCookieStore; the constructor
     * also installs it as the JVM-wide default handler.
     */
    public CookieHandler mCookieManager;
    private OkHttpClient mHttpClient;
    private Config mConfig;

    HttpServices(Context context, Config config) {
        mCookieManager = new CookieManager(new PersistentCookieStore(context), CookiePolicy.ACCEPT_ALL);
        // If building the client throws, a plain OkHttpClient is used instead, so mHttpClient is
        // never left null.
        try {
            mHttpClient = getUnsafeClient(config.unsafe);
        } catch (Exception e) {
            mHttpClient = new OkHttpClient();
        }
        // Setting the default makes HttpURLConnection-based code in the same process share these
        // cookies; the OkHttp client also gets the handler explicitly below.
        CookieHandler.setDefault(mCookieManager);
        // Both timeouts are 60 seconds, so a slow server can block the calling thread for up to a
        // minute while connecting and again while reading.
        mHttpClient.setConnectTimeout(60, TimeUnit.SECONDS);
        mHttpClient.setReadTimeout(60, TimeUnit.SECONDS);
        mHttpClient.setCookieHandler(mCookieManager);
        mConfig = config;
    }

    /**
     * @param unsafe currently ignored
     * @return a default http client
     */
    public static OkHttpClient getUnsafeClient(boolean unsafe) throws Exception {
        return new OkHttpClient();
    }

    public OkHttpClient client() {
        return mHttpClient;
    }

    /**
     * Runs the action with retried set to true, which makes a second token-refresh answer end in a
     * "Not Authenticated" exception rather than another refresh.
     */
    private <T> T reExecuteAction(final ContextAction<T> action, final ContextClient.CallbackResultAction callback) throws ContextException {
        return executeAction(action, callback, true);
    }

    <T> T executeAction(final ContextAction<T> action, final ContextClient.CallbackResultAction callback) throws ContextException {
        return executeAction(action, callback, false);
    }

    <T> T executeAction(final ContextAction<T> action, final ContextClient.CallbackResultAction callback, boolean retried)
            throws ContextException {
        Call httpCallAction = getHttpCallAction(action);


        String jsonResponse = null;


        try {
            // Allows the blocking request on the current thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            Response response;
            {
                response = httpCallAction.execute();
                // The server's Date header goes to TimeManager before any status check, so this
                // also runs for error responses.
                TimeManager.getInstance().setTimeDifference(response.header("date"));
            }

            int code = response.code();

            Logger.info(response.toString());

            // Integer division keeps only the status class: 200 to 299 give 2 and pass, while 404
            // gives 4 and fails. The body is closed unread, the callback is told, and a get action
            // is queued for offline retry before throwing.
            if (code / 100 != 2) {
                response.body().close();
                if (callback != null)
                    callback.onFailed();
                if (action instanceof ContextGetAction)
                    addToOfflineCallAction(((ContextGetAction) action));
                throw new ContextException("Server error: " + response.message());
            }

            ResponseBody body = response.body();
            // Rejects a non-JSON answer such as text/html, whose subtype is "html"; the body text
            // becomes the exception message.
            if (!body.contentType().subtype().equalsIgnoreCase("json")) {
                jsonResponse = body.string();
                if (callback != null)
                    callback.onFailed();
                if (action instanceof ContextGetAction)
                    addToOfflineCallAction(((ContextGetAction) action));
                throw new ContextException("Server error: " + jsonResponse);
            }

            jsonResponse = body.string();

            JSONObject json = new JSONObject(jsonResponse);

            // The action name is read back from the request JSON's requestHeader, not from the
            // response.
            String actionName = new JSONObject(action.toJson()).getJSONObject("requestHeader").getString("actionName");


            boolean needTokenRefresh = needTokenRefresh(json);
            // Three outcomes: if no refresh is needed, the response is parsed; if a refresh is
            // needed on a logout-type action, the call fails at once without re-authenticating;
            // otherwise control falls through to the refresh below.
            if (isLogoutAction(json, actionName) || !needTokenRefresh) {
                Logger.info("%s Token don't need Refresh. Action: %s", TAG_TOKEN_REFRESH, actionName);
                if (needTokenRefresh && isLogoutAction(json, actionName)) {
                    if (callback != null)
                        callback.onFailed();
                    throw new ContextException("Token expired. Ignored for logout action");
                } else
                    return action.parseResponse(json, callback);
            }
            Logger.info("%s Token need Refresh. Action: %s", TAG_TOKEN_REFRESH, actionName);

            // Only the first attempt may refresh; the re-executed attempt arrives with retried
            // true and fails here if the token is still rejected.
            if (!retried) {
                return refreshAndReExecute(action, callback, actionName);
            } else {
                if (callback != null)
                    callback.onFailed();
                if (action instanceof ContextGetAction)
                    addToOfflineCallAction(((ContextGetAction) action));
                throw new ContextException("Not Authenticated: " + jsonResponse);
            }

        } catch (IOException e) {
            // Network and read failures get the same handling as HTTP errors: the callback is
            // notified, get actions are queued offline, and the cause is wrapped.
            if (callback != null)
                callback.onFailed();
            if (action instanceof ContextGetAction)
                addToOfflineCallAction(((ContextGetAction) action));
            throw new ContextException("Error submitting request", e);
        } catch (JSONException e) {
            // Reached when the body is not valid JSON, or when the action's own JSON lacks
            // requestHeader.actionName.
            if (callback != null)
                callback.onFailed();
            if (action instanceof ContextGetAction)
                addToOfflineCallAction(((ContextGetAction) action));
            throw new ContextException("Invalid json response: " + jsonResponse);
        }
    }

    /**
     * Lets only one thread re-authenticate at a time: the thread that flips mLockRefreshing from
     * false to true starts the refresh, every thread arriving meanwhile waits on the same monitor,
     * and all of them re-execute their own action once notified.
     */
    private <T> T refreshAndReExecute(final ContextAction<T> action, final ContextClient.CallbackResultAction callback, final String actionName)
            throws ContextException {

        synchronized (mLockRefreshing) {
            // compareAndSet fails when another thread has already set the flag, so this thread
            // only waits.
            if (!mLockRefreshing.compareAndSet(false, true)) {
                Logger.info("%s wait unlockRefreshing. Action: %s", TAG_TOKEN_REFRESH, actionName);
                synchronized (mLockRefreshing) {
                    try {
                        // wait releases the monitor until notifyAll comes from whichever of the
                        // timer, onSuccess or onFailure ends the refresh; an interrupt is only
                        // printed, and the action re-runs anyway.
                        mLockRefreshing.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Logger.info("%s start after wait for Refresh Action. Action: %s", TAG_TOKEN_REFRESH, actionName);

                    // Re-executes even if the refresh failed; the retried flag then turns a
                    // still-rejected token into an exception.
                    return reExecuteAction(action, callback);
                }
            } else {
                Logger.info("%s reAuthenticate. Action: %s", TAG_TOKEN_REFRESH, actionName);


                final Timer timer = new Timer();
                // Guards against a double release: the timer, onSuccess and onFailure each try to
                // flip it, and only the first resets mLockRefreshing and wakes the waiters, while
                // later ones do nothing.
                final AtomicBoolean tokenRefreshFlowTerminated = new AtomicBoolean(false);

                // Releases the waiting threads if re-authentication does not answer in time
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (mLockRefreshing) {
                            // The task runs 20 * 1000 ms after scheduling; each path cancels the
                            // Timer, which also ends its background thread.
                            timer.cancel();
                            if (tokenRefreshFlowTerminated.compareAndSet(false, true)) {
                                mLockRefreshing.set(false);
                                mLockRefreshing.notifyAll();
                                Logger.info("%s: Token Refresh successfully", TAG_TOKEN_REFRESH);
                            }
                        }
                    }
                }, 20 * 1000);


                // Re-authentication reports back through callbacks, and both callbacks release the
                // waiters the same way, so success and failure are not told apart here.
                ApplicationManager.getInstance().reAuthenticate(ContextClient.get().getApplicationInterface(), new ContextCallback<ContextLoginInfo>() {
                    @Override
                    public void onSuccess(ContextLoginInfo h) {
                        synchronized (mLockRefreshing) {
                            timer.cancel();
                            if (tokenRefreshFlowTerminated.compareAndSet(false, true)) {
                                mLockRefreshing.set(false);
                                mLockRefreshing.notifyAll();
                                Logger.info("%s: Token Refresh successfully", TAG_TOKEN_REFRESH);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ContextException e) {
                        synchronized (mLockRefreshing) {
                            timer.cancel();
                            if (tokenRefreshFlowTerminated.compareAndSet(false, true)) {
                                mLockRefreshing.set(false);
                                mLockRefreshing.notifyAll();
                                Logger.info("%s: Token Refresh successfully", TAG_TOKEN_REFRESH);
                            }
                        }
                    }
                });


                // The refreshing thread then waits like the others; whether the new session works
                // shows only in the result of the re-executed action.
                synchronized (mLockRefreshing) {
                    try {
                        mLockRefreshing.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Logger.info("%s start after Refresh Same Action. Action: %s", TAG_TOKEN_REFRESH, actionName);

                    return reExecuteAction(action, callback);


                }

            }
        }
    }

    private <T> T connectAndExecuteLogin(final ContextAction<T> action, final ContextClient.CallbackResultAction callback, final String actionName) throws ContextException {
        synchronized (lockLogin) {
            Logger.info("%s request for connect", actionName);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    ContextClient.get().getConfigurationManager().connect(new ContextCallback<ConfigServerInfo>() {
                        @Override
                        public void onSuccess(ConfigServerInfo result) {
                            Logger.info("%s request for connect successfull", actionName);
                            synchronized (lockLogin) {
                                lockLogin.notifyAll();
                            }
                        }

                        @Override
                        public void onFailure(ContextException e) {
                            Logger.info("%s request for connect failed", actionName);
                            synchronized (lockLogin) {
                                lockLogin.notifyAll();
                            }
                        }
                    });
                }
            }, 200);

            try {
                Logger.info("%s wait for connect before re-execute login", actionName);
                lockLogin.wait(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            Logger.info("%s re-execute login", actionName);

            return reExecuteAction(action, callback);
        }
    }

    /**
     * The JSON argument is not consulted; only the exact name "actionLogin" matches.
     */
    public boolean isLoginAction(JSONObject jsonObject, String actionName) {
        return actionName.equals("actionLogin");
    }

    /**
     * actionLogout always counts as logout, while actionPushUnsubscribe counts only when the
     * response also needs a token refresh.
     */
    public boolean isLogoutAction(JSONObject jsonObject, String actionName) {
        return actionName.equals("actionLogout") || (actionName.equals("actionPushUnsubscribe") && needTokenRefresh(jsonObject));
    }


    /**
     * Returns true in two cases: a responseStatus.statusCode of 403, or a 2xx statusCode whose
     * body.error.code is the digit string "403". For example, status "200" with error code "403"
     * gives true, status "200" with no error gives false, and a missing or blank status stays 0
     * and gives false. A missing responseHeader, responseStatus or body is logged and treated as
     * false.
     */
    private boolean needTokenRefresh(JSONObject jsonObject) {
        try {
            JSONObject responseHeader = jsonObject.getJSONObject("responseHeader");
            JSONObject responseStatus = responseHeader.getJSONObject("responseStatus");

            int statusCode = 0;
            {
                String sCode = responseStatus.optString("statusCode");

                if (sCode != null && sCode.trim().length() > 0) {
                    statusCode = Integer.parseInt(sCode);
                }
            }

            if (statusCode / 100 == 2) {
                JSONObject responseBody = jsonObject.getJSONObject("body");
                if (responseBody != null && responseBody.has("error")) {
                    JSONObject error = responseBody.getJSONObject("error");
                    if (!error.has("code"))
                        return false;
                    String code = error.getString("code");
                    // matches("\\d+") is checked first, so parseInt only sees digits.
                    return code.matches("\\d+") && Integer.parseInt(code) != 0 && Integer.parseInt(code) == 403;
                }
            } else if (statusCode == 403) {
                return true;
            }

        } catch (JSONException e) {
            Logger.error(e);
        }
        return false;
    }

    /**
     * Replays a stored offline request. Success needs a 2xx status and a JSON content type, after
     * which the body is closed unread and onFinished is called. Failures call onFailed and throw
     * but, unlike in executeAction, are not queued again.
     */
    void executeCallAction(HttpActionOfflineObj action, final ContextClient.CallbackResultAction callback) throws ContextException {
        Call httpCallAction = getHttpCallAction(action);

        String jsonResponse = null;

        try {
            // Allows the blocking request on the current thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            Response response = httpCallAction.execute();

            int code = response.code();

            Logger.info(response.toString());

            if (code / 100 != 2) {
                response.body().close();
                if (callback != null)
                    callback.onFailed();
                throw new ContextException("Server error: " + response.message());
            }

            ResponseBody body = response.body();
            if (!body.contentType().subtype().equalsIgnoreCase("json")) {
                jsonResponse = body.string();
                if (callback != null)
                    callback.onFailed();
                throw new ContextException("Server error: " + jsonResponse);
            }

            body.close();
            if (callback != null)
                callback.onFinished();

            return;

        } catch (IOException e) {
            if (callback != null)
                callback.onFailed();
            throw new ContextException("Error submitting request", e);
        }
    }

    /**
     * Hands the failed get action, together with the current config, to the singleton
     * HttpActionOfflineQueue for a later replay.
     */
    private void addToOfflineCallAction(ContextGetAction action) throws ContextException {
        HttpActionOfflineQueue.getInstance().addFailedAction(mConfig, action);
    }

    /**
     * Every action is sent as a POST with its toJson body. The URL is plain concatenation of
     * serverUrl and getEndpoint, with no slash inserted between them.
     */
    private <T> Call getHttpCallAction(ContextAction<T> action) throws ContextException {
        Request.Builder builder = new Request.Builder();

        builder.url(mConfig.serverUrl + action.getEndpoint());
        builder.addHeader("User-Agent", mConfig.userAgent);
        builder.post(RequestBody.create(JSON_TYPE, action.toJson()));

        Request request = builder.build();

        // A socket factory set on ContextClient is applied to the shared client before each call,
        // so it also holds for later calls made from other threads.
        if (ContextClient.get().sslSocketFactory != null)
            mHttpClient.setSslSocketFactory(ContextClient.get().sslSocketFactory);

        Logger.info("Executing action\n%s", action.toJson(true));

        return mHttpClient.newCall(request);
    }

    /**
     * Rebuilds the request from the URL, user agent and JSON stored with the offline action, so
     * the replay does not read mConfig.
     */
    private <T> Call getHttpCallAction(HttpActionOfflineObj action) throws ContextException {
        Request.Builder builder = new Request.Builder();

        builder.url(action.getUrl());
        builder.addHeader("User-Agent", action.getUserAgent());
        builder.post(RequestBody.create(JSON_TYPE, action.getJson()));

        Request request = builder.build();

        if (ContextClient.get().sslSocketFactory != null)
            mHttpClient.setSslSocketFactory(ContextClient.get().sslSocketFactory);

        return mHttpClient.newCall(request);
    }

    public OkHttpClient getHttpClient(ContextClient contextClient) {
        return client();
    }

}

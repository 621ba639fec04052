/*
 * Logs the shared ContextClient in, refreshes its login and logs it out against the server. Each
 * public login entry point takes a trace id and config, resets an authenticated client, reconnects
 * to the configuration server when the client is FAILED, then runs a ContextLoginTask wrapping one
 * LoginAction subclass. LoginAction builds the request body and maps the response to
 * ContextLoginInfo; subclasses give each login type's payload and, for fake, builtin and refresh,
 * their own parsing. A udid kept in SharedPreferences feeds fake and refresh logins, while
 * customer and social logins blank it. Logout unsubscribes, sends the logout action, then marks
 * the client logged out.
 */
package it.mxm345.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import it.mxm345.interactions.queue.QueueTriggerHappened;
import it.mxm345.utils.Logger;
import it.mxm345.utils.Utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Helper class to manage authentication
 *
 */
public class AuthManager {
    /**
     * The client this manager serves and runs its login workflows through, though refreshToken,
     * reAuthenticate and ContextLoginTask.execute fetch ContextClient.get() for part of their work
     * instead.
     */
    private ContextClient client;
    /**
     * Workflow name shared by every LoginAction and by LogoutAction, so login, refresh and logout
     * requests all go to the same server workflow.
     */
    private static final String WORKFLOW = "loginWorkflow";


    /**
     * Package-private, so only code in this package creates the manager and binds it to its
     * client.
     */
    AuthManager(ContextClient client) {
        this.client = client;
    }


    /**
     *
     * Internal use only.
     *
     * implementation of refresh token
     */
    public synchronized ContextLoginInfo refreshToken() {
        // Runs the refresh on the calling thread and returns its result, unlike refreshLogin,
        // which schedules a workflow. It returns null when no login is recorded, when the action
        // fails with a ContextException (printed and swallowed), or when the action yields null;
        // only a non-null result is recorded with setLoggedIn.
        Logger.info("Asked refreshToken");
        ContextClient client = ContextClient.get();
        if (client.getLoginInfo() != null) {
            String udid = getUdid(client.getContext());
            // The recorded info2 is sent as the token and the recorded login type is kept; with
            // the null callback, RefreshLoginAction's expiry check tells no one, so an expired
            // session still comes back here as a non-null result.
            RefreshLoginAction action = new RefreshLoginAction(client.nextTraceId(),
                    client.config(), client.getLoginInfo().info2, udid, null,
                    client.getLoginInfo().loginType);

            try {
                ContextLoginInfo info = client.executeAction(action);
                if (info != null) {
                    client.setLoggedIn(info);
                }
                return info;

            } catch (ContextException e) {
                e.printStackTrace();
            }


        }

        return null;
    }

    /**
     * Login automatico con il token già salvato (in info2).
     * Se il client è in stato FAILED si riconnette prima al server di configurazione.
     * @param refreshLoginCallback notificata con l'esito del refresh, può essere null
     */
    public void refreshLogin(final ContextClient.RefreshLoginCallback refreshLoginCallback) {
        // Trace id and config are taken now, before any reconnect, so the deferred call inside the
        // connect callback uses the same ones as the direct path.
        final String trace = client.nextTraceId();
        final Config config = client.config();


        // Checked before the FAILED test; the same reset-then-reconnect sequence opens
        // socialLogin, customerLogin, builtinLogin and the udid overload of fakeLogin.
        if (client.getState() == ContextClient.State.AUTHENITCATED) {
            client.prepareToReDoLogin(); // va resettato isLogged del core
        }

        // In FAILED state the configuration server is contacted first. Both outcomes go on with
        // the refresh, so a failed reconnect does not stop the attempt, and any error then comes
        // from the refresh workflow itself.
        if (client.getState() == ContextClient.State.FAILED) {
            client.getConfigurationManager().connect(new ContextCallback<ConfigServerInfo>() {
                @Override
                public void onSuccess(ConfigServerInfo result) {
                    refreshLogin(trace, config, refreshLoginCallback);
                }

                @Override
                public void onFailure(ContextException exception) {
                    refreshLogin(trace, config, refreshLoginCallback);
                }
            });

        } else {
            refreshLogin(trace, config, refreshLoginCallback);
        }

    }

    /**
     * Eseguo la disiscrizione da tutti i servizi e la logout, poi chiudo tutti i servizi
     * della coda dei trigger. <BR>
     * @param callback ritorna con success o failure, dove in failure
     * ritorna l'ultima eccezione avvenuta
     */
    public void logout(ContextCallback<Void> callback) {
        // ContextLogout unsubscribes and then sends the logout action, marking the client logged
        // out even when either step fails.
        ContextLogout logout = new ContextLogout(client, callback);
        client.runWorkflow(logout);
        // Called in the method body rather than from the callback, so trigger queue services are
        // closed whatever the logout workflow's outcome.
        QueueTriggerHappened.getInstance().closeAllServices();
    }

    /** Ritorna l'ultimo login info effettuato
     *
     */
    public ContextLoginInfo getLoginInfo() { return client.getLoginInfo(); }
    /** Ritorna il corrente login type. Se non loggato ritorna il valore NOT_LOGGED
     *
     */
    public LoginType getLoginType() {
        ContextLoginInfo loginInfo = client.getLoginInfo();
        // No login info means NOT_LOGGED; otherwise the type recorded with the last login is
        // returned as is.
        if (loginInfo == null) return LoginType.NOT_LOGGED;
        else return loginInfo.loginType;
    }

    /** Ritorna vero se c'e' un login prodotto internamente (loginType è FAKE) o
     * esterno (loginType è CUSTOMER, BUILTIN o SOCIAL)
     */
    public boolean isLogged() {
        // True for any recorded login whose type is not NOT_LOGGED, FAKE included.
        return getLoginType() != LoginType.NOT_LOGGED;
    }

    /** login in PlayPI usando un socialType
     *
     */
    public void socialLogin(final String socialName, final String socialToken,
            final JSONObject customerData, final ContextCallback<ContextLoginInfo> callback) {
        // Same sequence as refreshLogin: trace and config captured first, reset when
        // AUTHENITCATED, reconnect when FAILED, and the package-private socialLogin runs in every
        // case.
        final String trace = client.nextTraceId();
        final Config config = client.config();

        if (client.getState() == ContextClient.State.AUTHENITCATED) {
            client.prepareToReDoLogin(); // va resettato isLogged del core
        }

        if (client.getState() == ContextClient.State.FAILED) {
            client.getConfigurationManager().connect(new ContextCallback<ConfigServerInfo>() {
                @Override
                public void onSuccess(ConfigServerInfo result) {
                    socialLogin(trace, config, socialName, socialToken, customerData, callback);
                }

                @Override
                public void onFailure(ContextException exception) {
                    socialLogin(trace, config, socialName, socialToken, customerData, callback);
                }
            });

        } else {
            socialLogin(trace, config, socialName, socialToken, customerData, callback);
        }
    }

    /** Login in PlayPI usando una login interna. Serve per validare l'applicazione stessa
     * ed ottenere le credenziali necessarie per poter operare con tutte le action e workflow
     * di PlayPI.
     *
     */
    public void fakeLogin(final String additionalInfo1, final ContextCallback<ContextLoginInfo> callback) {
        // Sends the stored udid, or ANDROID_ID when none has been stored, and wraps the caller's
        // callback to keep the stored udid in step with the server. Example: nothing stored, so
        // ANDROID_ID is sent; that login fails, the store is blanked and the method retries with
        // an empty udid; that fails too, the value read is now empty, so the caller gets the
        // failure. At most one retry happens per call.
        final Context context = client.getContext();
        final String udid = getUdid(context);
        Logger.info("%s: udid: %s", "Context.fakeLogin", udid);
        this.fakeLogin(udid, additionalInfo1, new ContextCallback<ContextLoginInfo>() {
            @Override
            public void onSuccess(ContextLoginInfo result) {
                // A non-empty info2 from the server becomes the udid sent next time; an empty or
                // null one leaves the stored value as it was.
                if (result.info2 != null && !("".equals(result.info2))) {
                    storeUdid(context, result);
                }
                // The caller hears of success only after the new udid has been stored.
                callback.onSuccess(result);
                Logger.info("%s: Success: server udid: %s. Stored udid: %s", "Context.fakeLogin", result.info2, udid);
            }

            @Override
            public void onFailure(ContextException exception) {
                // Read before blanking: a non-empty stored udid, or the ANDROID_ID fallback when
                // nothing is stored, triggers one retry; once blanked the value read is empty,
                // which ends the retries.
                String oldUdid = getUdid(context);
                storeUdid(context, null);  // reset udid
                if (oldUdid != null && !("".equals(oldUdid))) {
                    Logger.info("%s: Failure: retry without udid", "Context.fakeLogin");
                    // The retry goes through the public overload again, so it rereads the now
                    // empty udid and wraps the same caller callback.
                    fakeLogin(additionalInfo1, callback); // retry login whithout udid which is invalid
                } else {
                    Logger.info("%s: Failure", "Context.fakeLogin");
                    callback.onFailure(exception);
                }
            }
        });
    }

    /** Login in PlayPI usando dati del utente.
     *
     */
    public void customerLogin(String username, String password, String info1, String info2,
                              ContextCallback<ContextLoginInfo> callback) {
        // Same reset and reconnect sequence as refreshLogin; the package-private overload blanks
        // the stored udid before sending the credentials.
        final String trace = client.nextTraceId();
        final Config config = client.config();

        if (client.getState() == ContextClient.State.AUTHENITCATED) {
            client.prepareToReDoLogin(); // va resettato isLogged del core
        }

        if (client.getState() == ContextClient.State.FAILED) {
            client.getConfigurationManager().connect(new ContextCallback<ConfigServerInfo>() {
                @Override
                public void onSuccess(ConfigServerInfo result) {
                    customerLogin(trace, config, username, password, info1, info2, callback);
                }

                @Override
                public void onFailure(ContextException exception) {
                    customerLogin(trace, config, username, password, info1, info2, callback);
                }
            });

        } else {
            customerLogin(trace, config, username, password, info1, info2, callback);
        }
    }

    /**
     *
     * Internal use only.
     */
    public synchronized boolean reAuthenticate(ContextCallback<ContextLoginInfo> callback) {
        // Calls refreshToken on the application interface and sets login state from its result:
        // non-null marks the client logged in and reaches onSuccess, null marks it logged out and
        // reaches onFailure with a Refresh Failed exception. The returned boolean is false on both
        // paths, so the outcome is known only through the callback.
        ContextClient contextClient = ContextClient.get();
        ContextLoginInfo info = contextClient.getApplicationInterface()
                .refreshToken();

        if (info != null) {
            client.setLoggedIn(info);
        } else {
            client.setLoggedOut();
        }
        if (info != null) {
            callback.onSuccess(info);
        } else {
            callback.onFailure(new ContextException("Refresh Failed"));
        }
        return false;
    }

    /**
     *
     * Internal use only.
     *
     * versione sincrona della reautenticazione
     */
    public synchronized ContextLoginInfo reAuthenticate() {
        // Blocking form of the same update: login state is set from the refresh result, and that
        // result, possibly null, is handed back to the caller.
        ContextClient contextClient = ContextClient.get();
        ContextLoginInfo info = contextClient.getApplicationInterface()
                .refreshToken();

        if (info != null) {
            client.setLoggedIn(info);
        } else {
            client.setLoggedOut();
        }
        return info;
    }

    public void builtinLogin(final String username, final String password,
                             final ContextCallback<ContextLoginInfo> callback) {
        // Same reset and reconnect sequence as refreshLogin; unlike customer and social logins,
        // this path leaves the stored udid alone.
        final String trace = client.nextTraceId();
        final Config config = client.config();

        if (client.getState() == ContextClient.State.AUTHENITCATED) {
            client.prepareToReDoLogin(); // va resettato isLogged del core
        }

        if (client.getState() == ContextClient.State.FAILED) {
            client.getConfigurationManager().connect(new ContextCallback<ConfigServerInfo>() {
                @Override
                public void onSuccess(ConfigServerInfo result) {
                    builtinLogin(client, username, password, callback, trace, config);
                }

                @Override
                public void onFailure(ContextException exception) {
                    builtinLogin(client, username, password, callback, trace, config);
                }
            });

        } else {
            builtinLogin(client, username, password, callback, trace, config);
        }


    }

    /**
     * Writes the udid into the private preferences file named by the app_name resource, under the
     * cache_udid key. apply updates the in-memory preferences at once and writes to disk in the
     * background; any exception is printed and ignored, leaving the old value in place.
     */
    void saveUdid(Context appContext, String udid) {
        try {
            SharedPreferences prefs = appContext.getSharedPreferences(appContext.getString(it.mxm345.R.string.app_name), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(appContext.getString(it.mxm345.R.string.cache_udid), udid);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Se info=null or info2=null salva udid = "", altrimenti salva l'info2 come udid e ritorna true.
     * Se info non è null e ha info2 valorizzato ritorna true altrimenti ritorna false
     */
    boolean storeUdid(Context appContext, ContextLoginInfo result) {
        // Once an empty string is saved the cache_udid key exists, so getUdid returns that empty
        // string rather than falling back to ANDROID_ID.
        if (result==null || result.info2==null || "".equals(result.info2)) {
            saveUdid(appContext, "");
            return false;
        }
        saveUdid(appContext, result.info2);
        return true;
    }

    void builtinLogin(ContextClient client, String username, String password,
                      ContextCallback<ContextLoginInfo> callback, String trace, Config config) {
        // BuiltinLoginAction carries only username and password, with no udid.
        BuiltinLoginAction action = new BuiltinLoginAction(trace, config, username, password);

        client.runWorkflow(new ContextLoginTask(client, action, callback));
    }

    /**
     * Login automatico con il token già salvato (in info2).
     * La RefreshLoginAction verifica se il token è ancora valido (additionalInfo3)
     * e notifica la callback.
     * @param trace
     * @param config
     */
    void refreshLogin(final String trace, final Config config, final ContextClient.RefreshLoginCallback refreshLoginCallback) {
        // Reads the recorded login at run time, which on the FAILED path is after the reconnect
        // attempt has finished.
        ContextLoginInfo loginInfo = getLoginInfo();
        // With no stored login there is no token to refresh.
        if (loginInfo == null) {
            if (refreshLoginCallback!=null) refreshLoginCallback.onFailure();
            return;
        }

        final Context context = client.getContext();
        // Read for every refresh, but RefreshLoginAction.loginBody sends it only when the recorded
        // login is FAKE.
        final String udid = getUdid(context);

        // refreshLoginCallback goes into the action itself, because success or expiry is decided
        // while the response is parsed in RefreshLoginAction.processLoginResponse.
        final RefreshLoginAction action = new RefreshLoginAction(trace,
                config, loginInfo.info2, udid, refreshLoginCallback, loginInfo.loginType);

        final ContextLoginTask contextLogin = new ContextLoginTask(client, action, new ContextCallback<ContextLoginInfo>() {
            @Override
            public void onSuccess(ContextLoginInfo result) {
                // The RefreshLoginAction has already told refreshLoginCallback whether the
                // session is still valid.
            }

            @Override
            public void onFailure(ContextException exception) {
                // A task failure delivered to this callback reaches refreshLoginCallback as a bare
                // onFailure, without the exception.
                if (refreshLoginCallback!=null) refreshLoginCallback.onFailure();
            }
        });

        client.runWorkflow(contextLogin);
    }

    void socialLogin(String trace, Config config, String socialName,
            String socialToken, JSONObject customerData, ContextCallback<ContextLoginInfo> callback) {
        // The stored udid is blanked before a social login, so a later fake or refresh login sends
        // an empty udid until a new one is stored.
        storeUdid(ContextClient.getApplication(), null);
        SocialLoginAction action = new SocialLoginAction(trace, config, socialName, socialToken,
                customerData);
        ContextLoginTask task = new ContextLoginTask(client, action, callback);
        client.runWorkflow(task);
    }

    /**
     * Effettua il login con i dati specificati del cliente, assume che sul server siano gia valorizzati
     * <BR>
     * LoginType.CUSTOMER
     * <BR>
     * @param trace
     * @param config
     * @param username username del cliente
     * @param password password del cliente
     * @param info1 informazioni aggiuntive (opzionale)
     * @param info2 informazioni aggiuntive (opzionale)
     * @param callback
     */
    void customerLogin(String trace, Config config, String username,
                       String password, String info1, String info2, ContextCallback<ContextLoginInfo> callback) {

        // Blanks the stored udid, as socialLogin does, before the customer credentials are sent.
        storeUdid(ContextClient.getApplication(), null);
        CustomerLoginAction action = new CustomerLoginAction(trace, config, username, password,
                info1, info2);
        ContextLoginTask task = new ContextLoginTask(client, action, callback);
        client.runWorkflow(task);
    }

    void getTrigger(ContextClient client) {
        // Asks for triggers with a null callback; ContextLoginTask calls this after every
        // successful login.
        client.runWorkflow( new InteractionManager.GetTriggerTask(client, null ) );
    }

    /**
     * Overload taking an explicit udid; it repeats the reset and reconnect sequence and runs a
     * FakeLoginAction, without the udid bookkeeping and retry of the public fakeLogin.
     */
    void fakeLogin(final String userUDID, final String additionalInfo1, final ContextCallback<ContextLoginInfo> callback) {
        final String trace = client.nextTraceId();
        final Config config = client.config();

        if (client.getState() == ContextClient.State.AUTHENITCATED) {
            client.prepareToReDoLogin(); // va resettato isLogged del core
        }

        if (client.getState() == ContextClient.State.FAILED) {
            client.getConfigurationManager().connect(new ContextCallback<ConfigServerInfo>() {
                @Override
                public void onSuccess(ConfigServerInfo result) {
                    fakeLogin(userUDID, additionalInfo1, callback, trace, config);
                }

                @Override
                public void onFailure(ContextException exception) {
                    fakeLogin(userUDID, additionalInfo1, callback, trace, config);
                }
            });

        } else {
            fakeLogin(userUDID, additionalInfo1, callback, trace, config);
        }
    }

    private void fakeLogin(String userUDID, String additionalInfo1, ContextCallback<ContextLoginInfo> callback, String trace, Config config) {
        FakeLoginAction action = new FakeLoginAction(trace, config, userUDID, additionalInfo1);
        ContextLoginTask task = new ContextLoginTask(client, action, callback);
        client.runWorkflow(task);
    }

    private String getUdid(Context context) {
        // The udid saved by saveUdid; until one is saved, ANDROID_ID, read from Settings.Secure
        // through the application's content resolver.
        return context.getSharedPreferences(context.getString(it.mxm345.R.string.app_name), Context.MODE_PRIVATE)
                .getString(context.getString(it.mxm345.R.string.cache_udid), Settings.Secure.getString(
                        ContextClient.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /**
     * Workflow shared by every login type: it waits for the configuration cache, runs the action,
     * records the result with setLoggedIn, starts the offline HTTP queue and asks for triggers, in
     * that order, so the queue and the trigger request start only after the new login is recorded.
     */
    private class ContextLoginTask extends ContextWorkflow<ContextLoginInfo> {
        private LoginAction loginAction;

        ContextLoginTask(ContextClient client, LoginAction action,
                         ContextCallback<ContextLoginInfo> callback) {
            super(client, callback);
            this.loginAction = action;
        }

        @Override
        ContextLoginInfo execute() throws Exception {
            // The cache wait goes through the ContextClient.get() instance, while the action and
            // the trigger request use the client given to the constructor.
            ContextClient client = ContextClient.get();

            // Prima del login bisogna aspettare che la cache della configurazione sia aggiornata.
            if (!client.waitUpdatingCache()) {
                // When the cache wait returns false the login fails with a
                // ContextConnectionException before any request is sent.
                throw new ContextConnectionException();
            }
            try {
                ContextLoginInfo loginInfo = this.client.executeAction(loginAction);
                // Reached only when executeAction returns without throwing; whatever it returns is
                // recorded as the current login.
                client.setLoggedIn(loginInfo);

                HttpActionOfflineQueue.getInstance().checkAndRunningQueue();

                AuthManager.this.getTrigger(this.client);

                return loginInfo;
            } catch (Exception e) {
                // Logged and rethrown unchanged, so the workflow sees the original exception and
                // none of the later steps run.
                Logger.error(e);
                throw e;
            }
        }
    }

    /**
     * Logout request: same workflow as login but in the PRIVATE namespace, with an empty JSON body
     * and no parsed result.
     */
    private static class LogoutAction extends ContextAction<Void> {
        private static final String ACTION = "actionLogout";
        protected LogoutAction(String traceId, Config appConfig) {
            super(WORKFLOW, ACTION, traceId, Namespace.PRIVATE, appConfig);
        }

        @Override
        protected JSONObject bodyToJson() throws ContextException {
            return new JSONObject();
        }

        @Override
        protected Void parseBody(JSONObject body, ContextClient.CallbackResultAction caller) throws ContextException {
            return null;
        }
    }

    /**
     * Workflow behind logout(): it unsubscribes, sends the logout action, then marks the client
     * logged out, and only afterwards rethrows a stored failure.
     */
    private static class ContextLogout extends ContextWorkflow<Void> {

        ContextLogout(ContextClient client, ContextCallback<Void> callback) {
            super(client, callback);
        }

        @Override
        Void execute() throws Exception {

            // Prima si disiscrive dai servizi poi fa la logout completa.
            ContextRegistrationWorkflow.UnsubscribeTask unsubscribeTask =
                    new ContextRegistrationWorkflow.UnsubscribeTask(client, null);

            // Failures are kept rather than thrown, so the logout request is still sent after a
            // failed unsubscribe.
            Exception unsubException = null;
            try {
                unsubscribeTask.execute();
            } catch (Exception e) {
                unsubException = e;
            }

            String traceId = client.nextTraceId();
            Config appConfig = client.config();

            LogoutAction action = new LogoutAction(traceId, appConfig);
            try {
                client.executeAction(action);
            } catch (Exception e) {
                // A logout failure replaces an earlier unsubscribe failure, so when both fail the
                // caller sees only the logout exception.
                unsubException = e;
            }

            // Runs after both steps whatever they threw, so local login state is cleared even when
            // the server calls failed.
            client.setLoggedOut();
            if (unsubException != null) {
                throw unsubException;
            }
            return null;
        }
    }

    /**
     * Base of every login request: sent to actionLogin in the PUBLIC namespace, with a body
     * holding the type name and a type-specific payload from loginBody nested under that name.
     */
    abstract static class LoginAction extends ContextAction<ContextLoginInfo> {
        private static final String LOGIN_ACTION = "actionLogin";

        private static final String LOGIN_TYPE = "loginType";
        protected final LoginType loginType;

        protected LoginAction(String traceId, Config appConfig, LoginType loginType) {
            super(WORKFLOW, LOGIN_ACTION, traceId, Namespace.PUBLIC, appConfig);

            this.loginType = loginType;
        }

        /**
         * Returns the payload that bodyToJson nests under the type name; each subclass picks its
         * own fields.
         */
        abstract JSONObject loginBody() throws ContextException;

        /** Converte la parte di risposta del server al login ad un oggetto di tipo ContextLoginInfo.
         * Ogni LoginAction lo redefinisce se le informazioni ritornate dal server richiedono
         * una localizzazione. Ogni informazione potrebbe avere una locazione con un
         * valore proprio legato al tipo di login.
         *
         * In CUSTOMER_LOGIN
         * <code>
         *     {
         *     "message": "",
         *     "additionalInfo1": "",
         *     "additionalInfo2": "",
         *     "additionalInfo3": "11/09/2014 05:09:01" ( da usare per tenere attiva la sessione)
         *     "additionalInfo4": "EMAIL",
         *     "name": "Customer name",
         *     "surname": "Customer surname",
         *     "birthday": "07/02/2016",
         *     "sessionId": "ee6dca7c-ef4b-403c-946a-b33de1ea5c89"
         *     }
         * </code>
         * @param json comunicato dal server
         * @return ritorna il oggetto di tipo ContextLoginInfo
         */
        public ContextLoginInfo processLoginResponse(JSONObject json) {
            String additionalInfo4 = null;
            String message = json.optString("message");
            String additionalInfo1 = json.optString("additionalInfo1");
            String additionalInfo2 = json.optString("additionalInfo2");
            String additionalInfo3 = json.optString("additionalInfo3");

            // Missing string fields above become empty strings through optString. additionalInfo4
            // stays null unless the response holds it as a JSON object, so a plain string such as
            // the EMAIL in the sample gives null. An object with userSignedDataToken yields that
            // token; otherwise the first loginProviders entry, or the empty string when that key
            // is absent or the array is empty, since getString(0) then throws a JSONException that
            // is caught.
            JSONObject obj = json.optJSONObject("additionalInfo4");

            if (obj!=null) {
                if (obj.has("userSignedDataToken")) {
                    additionalInfo4 = obj.optString("userSignedDataToken");
                } else {
                    additionalInfo4 = "";
                    if (obj.has("loginProviders")) {
                        JSONArray array = obj.optJSONArray("loginProviders");
                        try {
                            additionalInfo4 = array.getString(0);
                        } catch (JSONException jsonException) {
                            additionalInfo4 = "";
                        }
                    }
                }
            }

            return new ContextLoginInfo(additionalInfo1, additionalInfo2,
                    additionalInfo3, additionalInfo4, message, this.loginType);
        }

        @Override
        protected ContextLoginInfo parseBody(JSONObject body, ContextClient.CallbackResultAction caller)
                throws ContextException {
            try {
                // The raw response is cached before parsing; any exception from caching or parsing
                // calls onFailed and comes out as a ContextException with the original as cause.
                CacheManager.cacheLoginResponse(ContextClient.get().getContext(), body);
                if (caller != null) {
                    caller.onFinished();
                }
                return processLoginResponse(body);
            } catch (Exception e) {
                if (caller != null) {
                    caller.onFailed();
                }
                throw new ContextException("Error parsing json", e);
            }
        }
        /*
         *  method                       | body
         * ------------------------------+------------------------------------
         *  actionLogin                   loginType: ...
         *                                ...: ...
         *
         */
        @Override
        protected JSONObject bodyToJson() throws ContextException {
            try {
                JSONObject request = new JSONObject();
                // Example: a FAKE action produces {"loginType":"fake","fake":{...payload...}},
                // since LoginType.toString returns its text and that text is also the key of the
                // nested payload.
                request.put(LOGIN_TYPE, loginType.toString());
                request.put(loginType.toString(), loginBody());
                return request;
            } catch (JSONException e) {
                throw new ContextException("Error creating login request body");
            }
        }
    }



    /**
     * Fake login: sends the udid and additionalInfo1, and reads the response with its own mapping
     * in which info4 is always null.
     */
    private static class FakeLoginAction extends LoginAction {
        private final String userUDID;
        private final String additionalInfo1;

        protected FakeLoginAction(String traceId, Config appConfig, String userUDID, String additionalInfo1) {
            super(traceId, appConfig, LoginType.FAKE);
            this.userUDID = userUDID;
            this.additionalInfo1 = additionalInfo1;
        }

        /**
         * La sessionId viene presa dalla info2.
         * @param json comunicato dal server
         * @return ritorna il oggetto di tipo ContextLoginInfo
         */
        public ContextLoginInfo processLoginResponse(JSONObject json) {
            String message = json.optString("message");
            String additionalInfo1 = json.optString("additionalInfo1");
            // additionalInfo2 goes through Utils.getInfo2Universal before it becomes info2, the
            // value the public fakeLogin stores as the next udid.
            String additionalInfo2 = Utils.getInfo2Universal(json.optString("additionalInfo2"));
            String additionalInfo3 = json.optString("additionalInfo3");

            return new ContextLoginInfo(additionalInfo1, additionalInfo2,
                    additionalInfo3, null, message, this.loginType);
        }

        @Override
        protected ContextLoginInfo parseBody(JSONObject body, ContextClient.CallbackResultAction caller)
                throws ContextException {
            try {
                CacheManager.cacheLoginResponse(ContextClient.get().getContext(), body);
                if (caller != null) {
                    caller.onFinished();
                }
                return processLoginResponse(body);
            } catch (Exception e) {
                if (caller != null) {
                    caller.onFailed();
                }
                throw new ContextException("Error parsing json", e);
            }
        }

        @Override
        JSONObject loginBody() throws ContextException {
            try {
                JSONObject body = new JSONObject();
                // A null udid is sent as an empty string, so the userUDID key is always present.
                if (userUDID!=null) {
                    body.put("userUDID", userUDID);
                } else {
                    body.put("userUDID", "");
                }
                // With org.json, putting a null value removes the key, so a null additionalInfo1
                // is left out of the body.
                body.put("additionalInfo1", additionalInfo1);
                return body;
            } catch (JSONException e) {
                throw new ContextException("Error creating login body", e);
            }
        }
    }


    /**
     * Customer login payload: username and password, plus additionalInfo1 and additionalInfo2 only
     * when they are non-null; the response uses the base LoginAction mapping.
     */
    private static class CustomerLoginAction extends LoginAction {
        private static final String USERNAME = "username";
        private final String username;
        private static final String PASSWORD = "password";
        private final String password;
        private static final String ADDITIONAL_INFO1 = "additionalInfo1";
        private final String info1;
        private static final String ADDITIONAL_INFO2 = "additionalInfo2";
        private final String info2;

        protected CustomerLoginAction(String traceId, Config appConfig, String username,
                                      String password, String info1, String info2) {
            super(traceId, appConfig, LoginType.CUSTOMER);
            this.username = username;
            this.password = password;
            this.info1 = info1;
            this.info2 = info2;
        }

        @Override
        JSONObject loginBody() throws ContextException {
            try {
                JSONObject body = new JSONObject();
                body.put(USERNAME, username);
                body.put(PASSWORD, password);
                if (info1!=null) body.put(ADDITIONAL_INFO1, info1);
                if (info2!=null) body.put(ADDITIONAL_INFO2, info2);
                return body;
            } catch (JSONException e) {
                throw new ContextException(e);
            }
        }
    }

    /**
     * Social login payload: the social type and access token, followed by every key of
     * customerData copied to the same level.
     */
    private static class SocialLoginAction extends LoginAction {
        private static final String SOCIAL = "socialType";
        private final String socialNetwork;
        private static final String TOKEN = "accessToken";
        private final String accessToken;
        private static final String CUSTOMER_DATA = "customerData";
        private final JSONObject customerData;

        protected SocialLoginAction(String traceId, Config appConfig, String socialNetwork,
                                    String accessToken, JSONObject customerData) {
            super(traceId, appConfig, LoginType.SOCIAL);
            this.socialNetwork = socialNetwork;
            this.accessToken = accessToken;
            this.customerData = customerData;
        }

        @Override
        JSONObject loginBody() throws ContextException {
            try {
                JSONObject body = new JSONObject();
                body.put(SOCIAL, socialNetwork);
                body.put(TOKEN, accessToken);
                // customerData keys are added after socialType and accessToken, so a key with
                // either name overwrites them. Example: customerData
                // {"accessToken":"x","email":"e"} sends accessToken "x" in place of the given
                // token, plus email "e".
                Iterator<String> keys = customerData.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = customerData.get(key);
                    body.put(key, value);
                }

                return body;
            } catch (JSONException e) {
                throw new ContextException(e);
            }
        }
    }

    /**
     * Refresh request: sends the recorded token and, for FAKE logins, the udid, under the original
     * login type so the server sees the same type key. The additionalInfo1 constant is the request
     * key, not a value.
     */
    public static class RefreshLoginAction extends LoginAction {
        private final String userUDID;
        private String token;
        private static final String additionalInfo1 = "additionalInfo1";
        private ContextClient.RefreshLoginCallback callback;

        public RefreshLoginAction(String traceId, Config appConfig, String token,
                                  String userUDID, ContextClient.RefreshLoginCallback callback,
                                  LoginType loginType) {
            super(traceId, appConfig, loginType);
            this.userUDID = userUDID;
            this.token = token;
            this.callback = callback;
        }

        @Override
        public ContextLoginInfo processLoginResponse(JSONObject json) {
            // Parsed with the shared LoginAction mapping whatever the login type; the expiry check
            // below only chooses which callback fires, and the info is returned either way.
            ContextLoginInfo loginInfo = super.processLoginResponse(json);

            boolean isExpired;
            if (loginInfo.loginType!=LoginType.FAKE) {
                // For non-FAKE logins info3 is the expiry: epoch milliseconds, or a date as
                // documented in processLoginResponse ("11/09/2014 05:09:01"). A missing or
                // unreadable one leaves the renewed session valid. Example: info3 "1000" with now
                // at 2000 ms is expired, so the callback gets onFailure.
                Date expired = loginInfo.info3.matches("\\d+") ? new Date(Long.valueOf(loginInfo.info3))
                        : new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ITALY).parse(loginInfo.info3, new ParsePosition(0));
                Date now = new Date();
                // now >= expired
                isExpired = expired != null && now.compareTo(expired) >= 0;
                if (!isExpired) {
                    if (callback!=null) callback.onSuccess(loginInfo);
                } else {
                    if (callback!=null) callback.onFailure();
                }
            } else {
                // FAKE logins skip the expiry check and always report success.
                if (callback!=null) callback.onSuccess(loginInfo);
            }

            return loginInfo;
        }
        @Override
        JSONObject loginBody() throws ContextException {
            try {
                JSONObject body = new JSONObject();

                if (loginType==LoginType.FAKE) {
                    if (userUDID!=null) {
                        body.put("userUDID", userUDID);
                    } else {
                        body.put("userUDID", "");
                    }
                }
                // The token always goes under additionalInfo1, whatever the login type.
                body.put(additionalInfo1, token);

                return body;
            } catch (JSONException e) {
                throw new ContextException(e);
            }
        }
    }

    /**
     * Builtin login: username and password only, a response read into customer fields, and a
     * parseBody that checks the server error code before caching.
     */
    private static class BuiltinLoginAction extends LoginAction {
        private static final String USERNAME = "username";
        private final String username;
        private static final String PASSWORD = "password";
        private final String password;

        protected BuiltinLoginAction(String traceId, Config appConfig, String username,
                                     String password) {
            super(traceId, appConfig, LoginType.BUILTIN);
            this.username = username;
            this.password = password;
        }

        /** Cambio il nome della locazione associata alle informazioni specifiche
         * per il login di tipo BUILTIN.
         * @param json comunicato dal server
         * @return ritorna il oggetto di tipo ContextLoginInfo
         */
        public ContextLoginInfo processLoginResponse(JSONObject json) {
            String message = json.optString("message");

            String name = json.optString("name");
            String surname = json.optString("surname");
            String birthday = json.optString("birthday");
            String sessionId = json.optString("additionalInfo1");
            String gender = json.optString("gender");

            // Fills the seven-argument ContextLoginInfo with name, surname, birthday, the
            // additionalInfo1 value as session id, message and gender, in that order; missing
            // fields become empty strings.
            return new ContextLoginInfo(name, surname,
                    birthday, sessionId, message, gender, this.loginType);
        }
        @Override
        protected ContextLoginInfo parseBody(JSONObject body, ContextClient.CallbackResultAction caller)
                throws ContextException {
            try {
                try {
                    // A code other than "0" calls onFailed and throws, and the outer catch wraps
                    // that exception as "Error parsing json" with it as cause. Example:
                    // {"error":{"code":"0"}} continues; a missing error object or code throws a
                    // JSONException, which is printed and ignored, so the response is treated as a
                    // success.
                    JSONObject errorObj = body.getJSONObject("error");

                    String codeValue = errorObj.getString("code");
                    if (!codeValue.equals("0")) {
                        if (caller != null) {
                            caller.onFailed();
                        }

                        throw new ContextException("Error code: " + codeValue);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                CacheManager.cacheLoginResponse(ContextClient.get().getContext(), body);
                if (caller != null) {
                    caller.onFinished();
                }
                return processLoginResponse(body);
            } catch (Exception e) {
                if (caller != null) {
                    caller.onFailed();
                }
                throw new ContextException("Error parsing json", e);
            }
        }
        @Override
        JSONObject loginBody() throws ContextException {
            try {
                JSONObject body = new JSONObject();
                body.put(USERNAME, username);
                body.put(PASSWORD, password);
                return body;
            } catch (JSONException e) {
                throw new ContextException("Error creating login body", e);
            }
        }
    }

    /**
     * Il type descrive il tipo di login eseguito e come effettuare, a parte BUILTIN e FAKE,
     * l'operazione di logout.
     */
    public enum LoginType {
        NOT_LOGGED("not_logged"), // context si e' connesso ma non loggato in PlayPI
        CUSTOMER("customer"), // login esterno da parte dell'applicazione che ha un proprio username e password
        FAKE("fake"), // login interno che fornisce le credenziali per poter usare i workflow di PlayPI. Non e' una login utente, ma serve per validare l'applicazione stessa in modo permanente
        BUILTIN("builtIn"), // login esterno da parte dell'applicazione
        SOCIAL("social");
        /**
         * The text is both the loginType value and the key of the nested payload in
         * LoginAction.bodyToJson, so BUILTIN is sent as builtIn.
         */
        private final String text;
        private LoginType(final String text) {
            this.text = text;
        }
        @Override
        public String toString() {
            return text;
        }

    }


}

/*
 * Tracks the client's connection state and lets threads wait on its milestones. runWorkflow moves
 * the state out of NEW by starting one ConfigurationManagementWorkflow and makes later callers
 * join it while CONNECTING. When there is no workflow to start or join, it answers the callback
 * from the stored server info. set() records connection, cache and authentication results and
 * releases the matching CountDownLatch that the wait methods block on. The remaining methods pass
 * login, session and registration data to ContextStore.
 */
package it.mxm345.core;

import android.content.Context;

import it.mxm345.utils.Logger;
import it.mxm345.utils.StorageUtils;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

class StateManager {

    /**
     * set() and the wait methods read and change this without the lock, so runWorkflow uses
     * compareAndSet to catch a change made between its read and its write.
     */
    private final AtomicReference<ContextClient.State> state = new AtomicReference<>();
    private ContextClient client;
    private ContextStore mStore;

    // este latch serve per comunicare la nuova configurazione
    private volatile CountDownLatch mLatchConnection;

    // este latch serve per comunicare la nuova autenticazione
    private volatile CountDownLatch mLatchAuthentication;

    // este latch serve per comunicare la nuova informazione caricamento aggiornamento cache
    private volatile CountDownLatch mLatchUpdatingCache;

    /**
     * Assigned only in runWorkflow's synchronized block, together with the move to CONNECTING, so
     * a caller that later finds CONNECTING under the lock sees this workflow.
     */
    private volatile ConfigurationManagementWorkflow runningConfigWorkflow;


    /**
     * Once set, every direct answer in runWorkflow is a failure carrying this exception, whatever
     * the state; this class never clears it.
     */
    private ContextException error;

    private static final String KEY_CACHED_INFO = "KEY_CACHED_INFO";

    StateManager(Context context, ContextClient client) {
        state.set(ContextClient.State.NEW);
        this.client = client;

        // Each latch has count 1, so after its first countDown every later await returns at once.
        // Only setToWaitingAuthentication replaces one, the authentication latch.
        mLatchConnection = new CountDownLatch(1);
        mLatchAuthentication = new CountDownLatch(1);
        mLatchUpdatingCache = new CountDownLatch(1);
        mStore = new ContextStore(context);
    }


    ContextClient.State current() {
        return state.get();
    }
    /**
     * Method that updates the connection state based on its current value.
     * This method prepares the {@link ContextWorkflow} to be executed.
     *
     * @param callback The callback to be attached to a {@link ConfigurationManagementWorkflow}, the callback will be
     *                 executed when specified workflow finishes. In case of another
     *                 paralleled execution callback can be executed immediately
     */
    void runWorkflow(ContextCallback<ConfigServerInfo> callback) {
        ContextClient.State oldState;
        ContextClient.State newState;
        ConfigurationManagementWorkflow workflow;
        boolean install;

        synchronized (this) {
        // Repeats when another thread changed the state between get() and compareAndSet, for
        // example a set(CONNECTED) landing after NEW was read. The NEW case's steps then run again
        // on the next pass.
        do {
            // A FAILED state is turned back into NEW first, so a call after a failure starts a new
            // configuration workflow instead of failing at once.
            state.compareAndSet(ContextClient.State.FAILED, ContextClient.State.NEW);
            oldState = state.get();
            workflow = null;
            install = false;
            switch (oldState) {
                case NEW:
                    // Clears the stored info, so a direct answer given before new info is written
                    // finds none and fails.
                    setServerCachedInfo(client.getContext(), null);
                    newState = ContextClient.State.CONNECTING;
                    workflow = new ConfigurationManagementWorkflow(client, callback);
                    install = true;
                    break;
                case CONNECTING:
                    workflow = runningConfigWorkflow;
                    newState = ContextClient.State.CONNECTING;
                    break;
                case CONNECTED:
                    newState = ContextClient.State.CONNECTED;
                    break;
                case FAILED:
                    newState = ContextClient.State.FAILED;
                    break;
                case CACHE_UPDATED:
                    newState = ContextClient.State.CACHE_UPDATED;
                    break;
                case AUTHENITCATED:
                    newState = ContextClient.State.AUTHENITCATED;
                    break;
                default:
                    throw new AssertionError("Invalid state");
            }
        } while (!state.compareAndSet(oldState, newState));
        if (install) {
            runningConfigWorkflow = workflow;
        }
        }

        // The workflow is started or joined outside the lock, so the lock is not held while it
        // runs.
        if (workflow != null) {
            if (install) {
                Logger.info("%s: runningConfigWorkflow", "TOKEN_REFRESH login");
                client.runWorkflow(workflow);
            } else if (!workflow.addCallback(callback)) {
                // the running workflow no longer accepts callbacks: answer directly
                workflow = null;
            }
        }

        if (workflow == null) {
            // Direct answer: for example, CONNECTED with no error and stored info present gives
            // onSuccess with that info, while missing info gives onFailure with a new
            // ContextException.
            if (error != null || state.get() == ContextClient.State.FAILED) {
                // In questo caso la connessione ha prodotto un errore
                ContextException currentError = error;
                callback.onFailure(currentError == null ? new ContextException() : currentError);
            } else {
                if (getServerCachedInfo(client.getContext()) == null) {
                    callback.onFailure(new ContextException());
                    return;
                }

                // Reads the stored object a second time; if this read fails, the error is logged
                // and null is passed to onSuccess.
                callback.onSuccess(getServerCachedInfo(client.getContext()));
            }

        }
    }

    private static ConfigServerInfo getServerCachedInfo(Context context) {
        try {
            return (ConfigServerInfo) StorageUtils.readObject(context, KEY_CACHED_INFO);
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    public static void setServerCachedInfo(Context context, ConfigServerInfo configServerInfo) {
        try {
            StorageUtils.writeObject(context, KEY_CACHED_INFO, configServerInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void setError(ContextException error) {
        this.error = error;
    }

    /**
     * FAILED matches all three branches, so it sets the state and releases every latch; each other
     * result releases only its own latch. CACHE_UPDATED does not replace AUTHENITCATED, so the
     * state stays authenticated.
     */
    void set(ContextClient.State newState) {
        if ((newState == ContextClient.State.CONNECTED)||(newState == ContextClient.State.FAILED)) {
            state.set(newState);
            mLatchConnection.countDown();
        }
        if ((newState == ContextClient.State.CACHE_UPDATED)||(newState == ContextClient.State.FAILED)) {
            if (state.get() != ContextClient.State.AUTHENITCATED)
                state.set(newState);

            mLatchUpdatingCache.countDown();
        }

        if (newState == ContextClient.State.AUTHENITCATED || newState == ContextClient.State.FAILED) {
            state.set(newState);
            mLatchAuthentication.countDown();
        }
    }

    /**
     * Returns the state at wake-up, which may already differ from the CONNECTED or FAILED that
     * released the latch.
     */
    ContextClient.State waitConnection() throws InterruptedException {
        mLatchConnection.await();
        return state.get();
    }

    ContextClient.State waitAuthentication() throws InterruptedException {
        mLatchAuthentication.await();
        return state.get();
    }

    ContextClient.State waitUpdatingCache() throws InterruptedException {
        mLatchUpdatingCache.await();
        return state.get();
    }

    public ContextLoginInfo getLoginInfo() {
        return mStore.readLoginInfo();
    }

    public ConfigServerInfo readServerInfo() {
        return mStore.readSession();
    }

    public boolean saveServerInfo(ConfigServerInfo serverInfo) {
        return mStore.writeContextConfigInfo(serverInfo.info1, serverInfo.info2);
    }

    public String getRegistrationId(int appVersion) {
        return mStore.getRegistrationIdIfStillValid(appVersion);
    }

    public void saveRegistrationId(Config config, String registrationId) {
        mStore.writeGcmState(config.appVersionNumber, registrationId);
    }

    public void clearRegistrationId() {
        mStore.clearGcmState();
    }

    public void clearLoginInfo() {
        mStore.clearLogin();
        set(ContextClient.State.CONNECTED);
    }

    public void setLoginInfo(ContextLoginInfo serverAppInfo) {
        mStore.writeLoginInfo(serverAppInfo.info1, serverAppInfo.info2, serverAppInfo.info3, serverAppInfo.info4, serverAppInfo.loginType);
    }

    /**
     * The new latch is installed before set(), so from now on waitAuthentication blocks until the
     * next AUTHENITCATED or FAILED. set(CACHE_UPDATED) leaves an AUTHENITCATED state unchanged.
     */
    public void setToWaitingAuthentication() {
        mLatchAuthentication = new CountDownLatch(1);
        set(ContextClient.State.CACHE_UPDATED);
    }
}

/*
 * Declares the connection and session operations a client of the 345 platform works through:
 * reading the connection status, obtaining or reconnecting a ContextClient, logging in with
 * customer, built-in or social credentials, logging out, refreshing tokens, running workflow
 * actions and switching interactions on or off. Most operations report their result asynchronously
 * through a ContextCallback. The exceptions are getStatus, getContextClient, enableInteractions,
 * disableInteractions, updateSdkPosition, openActionLink and the no-argument forceRefreshToken.
 */
package it.mxm345.connector;

import android.content.Context;

import it.mxm345.core.ContextCallback;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextLoginInfo;
import it.mxm345.interactions.triggers.Trigger;
import it.mxm345.special.C345SpecialEntity;

import org.json.JSONObject;

public interface Connector345I {
    Connector345.Status getStatus();

    void getConnected345Instance(ContextCallback<ContextClient> contextClientContextCallback);

    ContextClient getContextClient();

    void customerLogin(String username, String password, String info1, String info2, ContextCallback<ContextLoginInfo> contextLoginInfoContextCallback);

    void logout(ContextCallback<Void> contextCallback);

    void builtinLogin(String username, String password, ContextCallback<ContextLoginInfo> contextLoginInfoContextCallback);

    void enableInteractions();

    void disableInteractions();

    void getAction(String workflow, String action, JSONObject body, ContextCallback<JSONObject> jsonObjectContextCallback);

    /**
     * Returns the refreshed login info directly, while the overload below delivers it through a
     * callback instead.
     */
    ContextLoginInfo forceRefreshToken();

    void forceRefreshToken(ContextCallback<ContextLoginInfo> contextLoginInfoContextCallback);

    void getSpecialAction(ContextCallback<C345SpecialEntity> c345SpecialCallback);

    void updateSdkPosition(Context context);

    void reconnect(ContextCallback<ContextClient> contextClientContextCallback);

    void socialLogin(String type, String socialToken, JSONObject params, ContextCallback<ContextLoginInfo> contextLoginInfoContextCallback);

    /**
     * The result goes to a ContextClient.Callback rather than a ContextCallback, unlike the other
     * asynchronous operations.
     */
    void openActionLink(Trigger.InteractionState state, String linkEventId, ContextClient.Callback callback);
}

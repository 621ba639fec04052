/*
 * Background thread that creates an ActionPlugin subclass by reflection, builds its get-action
 * request from the async parameters and the beacon ids, and runs the request. When the response's
 * "updated" value differs from the cached copy, the response is stored in the cache. The result is
 * then posted to the main looper, where valid interactions are restarted through
 * ApplicationManager unless the response is ignored or the changed flag says otherwise.
 */
package it.mxm345.generics;

import android.os.Handler;
import android.os.Looper;

import it.mxm345.core.ApplicationManager;
import it.mxm345.core.CTXAsyncParameters;
import it.mxm345.core.CTXBaseGetAction;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextException;
import it.mxm345.utils.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class GetActionThread<T extends ActionPlugin> extends Thread {

    private Handler mHandler;

    private ActionPlugin mBaseActionDefinition;
    private CTXAsyncParameters mAsyncParameters;

	private String beaconTriggerId;
	private String beaconMacAddress;

    public GetActionThread(Class<T> action, CTXAsyncParameters asyncParameters,
    		String beaconTriggerId, String beaconMacAddress) throws IllegalAccessException, InstantiationException {
        // The handler is bound to the main looper, so postGui's work runs on the UI thread
        // whichever thread constructs this object.
        mHandler = new Handler(Looper.getMainLooper());
        // newInstance needs an accessible no-argument constructor on the plugin subclass.
        // Reflection failures propagate to the caller of this constructor.
        mBaseActionDefinition = action.newInstance();
        mAsyncParameters = asyncParameters;
        this.beaconTriggerId = beaconTriggerId;
        this.beaconMacAddress = beaconMacAddress;
    }

    @Override
    public void run() {
        super.run();

        // The flag starts true and postGui restarts only when it is false. Example: a cached copy
        // exists, "updated" differs and addDataOnCache returns true, so the flag becomes false and
        // a restart follows. With no cached copy, or no response, the flag stays true.
        final AtomicBoolean changed = new AtomicBoolean(true);

        CTXBaseGetAction action = mBaseActionDefinition.getGetAction(mAsyncParameters.getTraceId(), mAsyncParameters.getConfig(),
                mAsyncParameters.getInteractionId(), mAsyncParameters.getActionId(), beaconTriggerId, beaconMacAddress);

        JSONObject response = null;
        try {
            // A failed request is logged and leaves response null, which skips caching but still
            // posts.
            response = ContextClient.get().executeAction(action);
        } catch (ContextException e) {
            Logger.error(e);
        }

        JSONObject oldJsonObjectCached = mAsyncParameters.getOldJsonObjectCached();

        if (response != null) {
            try {
                // getString throws when "updated" is missing from either object. That
                // JSONException is logged and the cache is left unchanged.
                if (oldJsonObjectCached == null || !oldJsonObjectCached.getString("updated").equals(response.getString("updated"))) {

                    boolean update = mAsyncParameters.getCache().addDataOnCache(mAsyncParameters.getKey(), response);

                    if (oldJsonObjectCached != null) {
                        changed.set(!update);
                    }
                }
            } catch (JSONException e) {
                Logger.error(e);
            }
        }
        postGui(changed);
    }

    private void postGui(final AtomicBoolean changed) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // isIgnoreResponse suppresses the restart even when the cached data was replaced.
                if (!mAsyncParameters.isIgnoreResponse() && !changed.get()) {
                    Logger.info("CTXHtmlCache: changed, reload Valid Interactions");
                    // re-run VI
                    ApplicationManager.getInstance().startVI(true);
                } else {
                    Logger.info(mBaseActionDefinition.toString() + " cache: not changed");
                }
            }
        });
    }

}

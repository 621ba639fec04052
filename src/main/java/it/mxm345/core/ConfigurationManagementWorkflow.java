/*
 * Runs the handshake with the configuration server. A first action fetches a nonce, the crypting
 * manager signs it, and a second action sends the signature together with the push registration
 * id, a location and app and device data, returning the server's ConfigServerInfo. On success
 * execute persists that result, switches the client to CONNECTED and starts a cache update
 * workflow; on any failure it sets FAILED and rethrows. Both actions share one trace id and the
 * workflow name fixed in BaseWorkflowAction, and each caches its raw response body before parsing
 * it. Callbacks are held in a CallbackList, so more can be added after construction.
 */
package it.mxm345.core;

import com.google.android.gms.maps.model.LatLng;

import it.mxm345.utils.Logger;
import it.mxm345.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

class ConfigurationManagementWorkflow extends ContextWorkflow<ConfigServerInfo>
{

    ConfigurationManagementWorkflow(ContextClient client, ContextCallback<ConfigServerInfo> callback)
    {
        // The base class receives an empty CallbackList rather than the caller's callback, so
        // addCallback can cast this.callback back to a CallbackList and append to it; the first
        // callback is added right after.
        super(client, new CallbackList<ConfigServerInfo>());
        addCallback(callback);
    }

    boolean addCallback(ContextCallback<ConfigServerInfo> callback)
    {
        // Only valid because the constructor stored a CallbackList in callback; the result is
        // whatever the list's add reports.
        return ((CallbackList) this.callback).add(callback);
    }

    @Override
    ConfigServerInfo execute() throws Exception
    {
        ConfigServerInfo configServerInfo;
        StateManager stateManager = client.stateManager();
        // Saved server info is read through the state manager before any network action is made.
        stateManager.readServerInfo();
        try
        {
            // One trace id serves both actions, so the nonce request and the signature check carry
            // the same traceId in their headers.
            String traceID = client.nextTraceId();
            Config config = client.config();
            ContextAction<String> requireNonce = new RequireNonce(traceID, config);
            String nonce = client.executeAction(requireNonce);

            CryptingManager cryptingManager = client.cryptingManager();
            String signedNonce = cryptingManager.signNonce(nonce);

            GCMHelper gcmHelper = client.gcmHelper();
            String regId;
            // A push registration failure is logged and does not stop the handshake; the check
            // request is then built with a null token.
            try
            {
                regId = gcmHelper.register();
            }
            catch (Exception e)
            {
                Logger.error(e);
                regId = null;
            }
            Logger.info("GCM RegId: " + regId);

            LatLng latLng;
            // When the last known location cannot be read, the client's default location is sent
            // instead.
            try
            {
                latLng = Utils.getLastKnowSystemLocation(client);
            }
            catch (Exception e)
            {
                Logger.error(e);
                latLng = client.getDefaultLocation();
            }
            ContextAction<ConfigServerInfo> check = new CheckNonceSignature(traceID, config, signedNonce, regId, latLng);
            configServerInfo = client.executeAction(check);

            // The server info, and its static cached copy that callers arriving once CONNECTED
            // is set are answered with, are persisted before the state becomes CONNECTED.
            client.stateManager().saveServerInfo(configServerInfo);
            StateManager.setServerCachedInfo(client.getContext(), configServerInfo);

            client.setState(ContextClient.State.CONNECTED);

            // The cache refresh is started only after the state is CONNECTED, with null as its
            // second argument.
            CacheManager.CacheUpdateTask cacheUpdateTask = new CacheManager.CacheUpdateTask(client,null);
            client.runWorkflow(cacheUpdateTask);
        }
        catch (Exception e)
        {
            // Failures from any step above, including the saves and the cache start, mark the
            // client FAILED before the exception reaches the caller.
            ContextClient.get().setState(ContextClient.State.FAILED);
            throw e;
        }

        return configServerInfo;
    }

    /**
     * First request: sends no body and expects a reply body carrying a nonce string.
     */
    static class RequireNonce extends BaseWorkflowAction<String>
    {

        private final static String REQUIRE_NONCE = "actionInitCheckConfiguration";

        RequireNonce(String traceID, Config config)
        {
            super(REQUIRE_NONCE, traceID, config);
        }

        @Override
        protected String parseBody(JSONObject body, ContextClient.CallbackResultAction action) throws ContextException
        {
            try
            {
                // The raw body is cached before parsing, so it is stored even when the nonce key
                // is missing.
                CacheManager.cacheRequireNonceResponse(ContextClient.get().getContext(),body);
                String nonce = processRequireNonceResponse(body);
                if(action!=null)
                {
                    action.onFinished();
                }
                return nonce;
            }
            catch (JSONException e)
            {
                if(action!=null)
                {
                    action.onFailed();
                }
                throw new ContextException("Error parsing JSON", e);
            }
        }

        /**
         * Throws JSONException when the body has no nonce key; parseBody turns that into a
         * ContextException after calling onFailed.
         */
        public static String processRequireNonceResponse(JSONObject body) throws JSONException
        {
            return body.getString("nonce");
        }

        @Override
        protected JSONObject bodyToJson() throws ContextException
        {
            // No request body; toJsonObject in ContextAction replaces null with an empty object.
            return null;
        }
    }

    /**
     * Second request: carries the signed nonce, push token and location, and maps the reply to
     * ConfigServerInfo.
     */
    static class CheckNonceSignature extends BaseWorkflowAction<ConfigServerInfo>
    {

        private final static String CHECK_NONCE = "actionCheckConfiguration";
        private final String signedNonce;
        private final String registrationId;
        private final LatLng latlng;

        CheckNonceSignature(String traceID, Config config, String signedNonce, String registrationId, LatLng latlng)
        {
            super(CHECK_NONCE, traceID, config);
            this.signedNonce = signedNonce;
            this.registrationId = registrationId;
            this.latlng = latlng;
        }

        @Override
        protected JSONObject bodyToJson() throws ContextException
        {
            try
            {
                JSONObject body = new JSONObject();
                body.put("account", config.accountName);
                body.put("appId", config.packageName);
                body.put("appVersion", config.packageVersion);
                body.put("appOS", config.deviceOS);
                body.put("deviceId", config.getDeviceId());
                body.put("signature", signedNonce);
                // registrationId can be null after a failed push registration; org.json's put with
                // a null value removes the key, so the field is then left out.
                body.put("pushDeviceToken", registrationId);
                body.put("apn", "google");
                body.put("lastLat", latlng.latitude);
                body.put("lastLon", latlng.longitude);
                body.put("deviceType", Utils.isTablet()?"tablet":"smartphone");

                return body;
            }
            catch (JSONException e)
            {
                throw new ContextException(e);
            }
        }

        @Override
        protected ConfigServerInfo parseBody(JSONObject body, ContextClient.CallbackResultAction action) throws ContextException
        {
            // The raw body is cached and onFinished is reported before the body is converted.
            CacheManager.cacheCheckNonceSignatureResponse(ContextClient.get().getContext(),body);
            if(action!=null)
            {
                action.onFinished();
            }
            return processConfigServerInfoResponse(body);
        }

        public static ConfigServerInfo processConfigServerInfoResponse(JSONObject body)
        {
            // The opt getters give an empty string or 0 for absent keys, so a reply missing some
            // of these fields still yields a ConfigServerInfo.
            String accountName = body.optString("additionalInfo1");

            String applicationUserId = body.optString("additionalInfo2");
            applicationUserId = Utils.getInfo2Universal(applicationUserId);

            String applicationToken = body.optString("additionalInfo3");
            String statisticEndpoint = body.optString("statisticEndPoint");
            String statisticApiKey = body.optString("statisticApiKey");
            long skinId = body.optLong("skinId");
            String showInteraction = body.optString("showInteraction");
            // showInteraction arrives as a string holding serialized data, deserialized with the
            // date pattern dd/MM/yyyy HH:mm.
            ConfigServerShowInteraction configServerShowInteraction = Utils.deserialize(ConfigServerShowInteraction.class,showInteraction,"dd/MM/yyyy HH:mm");
            String errString = body.optString("error");
            ConfigServerError error = Utils.deserialize(ConfigServerError.class,errString);
            ConfigServerInfo configServerInfo = new ConfigServerInfo(
                    accountName,
                    applicationUserId,
                    applicationToken,
                    statisticEndpoint,
                    statisticApiKey,
                    skinId,
                    configServerShowInteraction,
                    error);
            parseTriggers(body);
            return configServerInfo;
        }

        private static Object parseTriggers(JSONObject response)
        {
            return null;
        }
    }

    /**
     * Fixes the workflow name shared by both actions and sends them in the PUBLIC namespace, whose
     * name forms their endpoint path.
     */
    abstract static class BaseWorkflowAction<R> extends ContextAction<R>
    {

        private static final String WORKFLOW = "configurationManagementWorkflow";

        BaseWorkflowAction(String action, String traceID, Config config)
        {
            super(WORKFLOW, action, traceID, Namespace.PUBLIC, config);
        }

    }


}

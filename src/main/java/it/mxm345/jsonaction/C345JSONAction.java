package it.mxm345.jsonaction;

import it.mxm345.core.Config;
import it.mxm345.core.ContextAction;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextException;
import it.mxm345.core.Namespace;

import org.json.JSONObject;

/**
 * Classe che permette di specificare un JSONObject che verrà utilizzato come body della richiesta.
 */

public class C345JSONAction extends ContextAction<JSONObject> {

    JSONObject requestBody;

    /**
     * Costruttore
     *
     * @param traceId
     * @param config
     * @param workflow
     * @param action
     * @param body
     */
    public C345JSONAction(String traceId, Config config, String workflow, String action, JSONObject body) {
        // The superclass takes workflow and action before the trace id, unlike this constructor.
        // The namespace is always PRIVATE.
        super(workflow, action, traceId, Namespace.PRIVATE, config);
        this.requestBody = body;
    }

    /**
     * Returns the response body unchanged. onFinished runs first; if it throws, onFailed runs and
     * the error is wrapped in a ContextException.
     */
    @Override
    protected JSONObject parseBody(JSONObject body, ContextClient.CallbackResultAction callback) throws ContextException {
        try {
            if (callback != null) {
                callback.onFinished();
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailed();
            }
            throw new ContextException("Error parsing json", e);
        }
        return body;
    }

    @Override
    protected JSONObject bodyToJson() throws ContextException {
        // A null body is sent as an empty JSON object, so the request always carries one.
        return requestBody == null ? new JSONObject() : requestBody;
    }
}

/*
 * Defines a context action that requests special blocks and turns the JSON response body into a
 * C345SpecialEntity. The ContextAction base receives the workflow and action names, the trace id,
 * the private namespace and the config, while this class supplies the request body and parses the
 * reply.
 */
package it.mxm345.special;

import it.mxm345.core.Config;
import it.mxm345.core.ContextAction;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextException;
import it.mxm345.core.Namespace;

import org.json.JSONObject;

public class C345SpecialAction extends ContextAction<C345SpecialEntity> {

    private static final String ACTION = "actionGetSpecialBlocks";
    private static final String WORKFLOW = "actionWorkflow";

    public C345SpecialAction(String traceId, Config cloudConfig) {
        super(WORKFLOW, ACTION, traceId, Namespace.PRIVATE, cloudConfig);
    }


    public C345SpecialEntity processLoginResponse(JSONObject jret) {
        return C345SpecialEntity.fromJson(jret);
    }

    @Override
    protected C345SpecialEntity parseBody(JSONObject body, ContextClient.CallbackResultAction callbackResultAction) throws ContextException {
        try {
            if (callbackResultAction != null) {
                callbackResultAction.onFinished();
            }
            return processLoginResponse(body);
        } catch (Exception e) {
            if (callbackResultAction != null) {
                callbackResultAction.onFailed();
            }
            throw new ContextException("Error parsing json", e);
        }
    }

    @Override
    protected JSONObject bodyToJson() throws ContextException {
        return new JSONObject();
    }


}

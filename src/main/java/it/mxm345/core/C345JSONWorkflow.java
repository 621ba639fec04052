/*
 * Workflow that wraps a caller-chosen workflow name, action name and JSON body in a C345JSONAction
 * and returns the action's JSON result from execute, reusing the current trace id rather than
 * drawing a new one as the login paths do.
 */
package it.mxm345.core;

import it.mxm345.jsonaction.C345JSONAction;

import org.json.JSONObject;

public class C345JSONWorkflow extends ContextWorkflow<JSONObject> {
    private String workflow;
    private String action;
    private JSONObject body;

    public C345JSONWorkflow(ContextClient client, ContextCallback<JSONObject> callback, String workflow, String action, JSONObject body) {
        super(client, callback);
        this.workflow=workflow;
        this.action=action;
        this.body=body;
    }

    @Override
    JSONObject execute() throws Exception {
        return client.executeAction(new C345JSONAction(client.currentTraceId(), client.config(), workflow, action, body));
    }

}

/*
 * Workflow that runs a C345SpecialAction built only from the current trace id and config,
 * returning its C345SpecialEntity from execute.
 */
package it.mxm345.core;

import it.mxm345.special.C345SpecialAction;
import it.mxm345.special.C345SpecialEntity;

public class C345SpecialWorkflow extends ContextWorkflow<C345SpecialEntity> {

    public C345SpecialWorkflow(ContextClient client, ContextCallback<C345SpecialEntity> callback) {
        super(client, callback);
    }

    @Override
    C345SpecialEntity execute() throws Exception {
        return client.executeAction(new C345SpecialAction(client.currentTraceId(), client.config()));
    }
}

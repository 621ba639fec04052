/*
 * Package-private base that passes workflow, action type, trace id, namespace and config straight
 * to ContextAction.
 */
package it.mxm345.core;

abstract class ContextGetAction<R> extends ContextAction<R> {

	protected ContextGetAction(String workflow, String actionType,
			String traceId, Namespace ns, Config config) {
		super(workflow, actionType, traceId, ns, config);
	}

}

/*
 * Callback that receives a workflow's ContextException when the call fails.
 */
package it.calrafen.base.network.api;

import it.mxm345.core.ContextException;

public interface ErrorHandler {
    void handleError(ContextException exception);

}

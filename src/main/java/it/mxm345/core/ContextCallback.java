/*
 * Receives an asynchronous result, either the success value or the ContextException.
 */
package it.mxm345.core;

public interface ContextCallback<T>
{
    void onFailure(ContextException e);

    void onSuccess(T successObject);

}

/*
 * Reports workflow errors by sending the message to analytics and posting it to a LiveData that
 * the UI can observe.
 */
package it.calrafen.base.network.api;

import androidx.lifecycle.MutableLiveData;

import it.calrafen.utils.AnalyticsHelper;
import it.mxm345.core.ContextException;

public class DefaultErrorHandler implements ErrorHandler {

    private MutableLiveData<String> errors;

    public DefaultErrorHandler(MutableLiveData<String> errors) {
        this.errors = errors;
    }

    @Override
    public void handleError(ContextException exception) {

        // Drops null exceptions and null or empty messages without sending analytics or posting
        // anything.
        if (exception == null || exception.getMessage() == null || exception.getMessage().length() == 0)
            return;

        AnalyticsHelper.INSTANCE.sendCustomError(AnalyticsHelper.INSTANCE.getERROR_SERVICE(), exception.getMessage());

        // postValue works from any thread. If several errors arrive before the main thread
        // dispatches, observers see only the last one.
        errors.postValue(exception.getMessage());
    }
}

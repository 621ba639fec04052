/*
 * Runs a task's execute() as a Runnable and hands its result or error to a ContextCallback on a
 * looper thread. The constructor records the creating thread's looper; run() catches every
 * exception, wraps non-ContextException ones, and runCallback posts onSuccess or onFailure to that
 * looper or to the main one.
 */
package it.mxm345.core;

import android.os.Handler;
import android.os.Looper;

import it.mxm345.utils.Logger;

/**
 * Helper that incapsulates all the boilerplate of every workflow task.
 */
public abstract class ContextWorkflow<T> implements Runnable {

    protected ContextClient client;
    protected ContextCallback<T> callback;

    private Handler mHandler;
    private static final Handler sMainHandler;
    static {
        sMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * This must be implemented by the task and should contain the operations to be executed.
     */
    abstract T execute() throws Exception;

    ContextWorkflow(ContextClient client, ContextCallback<T> callback) {
        super();
        this.client = client;
        this.callback = callback;

        // A handler is made only for a creating thread that has a looper other than the main one;
        // a thread without a looper, or the main thread, leaves it null, so delivery falls back to
        // sMainHandler.
        Looper l = Looper.myLooper();
        if (l != null && l != Looper.getMainLooper()){
            mHandler = new Handler(l);
        } else {
            mHandler = null;
        }
    }

    @Override
    public final void run() {
        try {
            final T result = execute();
            runCallback(result, null, false);
        } catch(ContextException ex) {
            Logger.error(ex);
            runCallback(null, ex, true);
        } catch (Exception e) {
            Logger.error(e);
            runCallback(null, new ContextException(e), true);
        }
    }

    private void runCallback(final T val, final ContextException err, final boolean isError) {
        // With no callback the result or error is dropped after logging.
        if(callback == null) {
            return;
        }

        Handler handler = mHandler;
        if(handler == null) {
            handler = sMainHandler;
        }
        if(isError){
            Logger.info("%s Error callback", "TOKEN_REFRESH");
        }

        // Posting means the callback runs later on the handler's thread, never inside run()
        // itself.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(isError){
                    callback.onFailure(err);
                } else {
                    callback.onSuccess(val);
                }
            }
        });
    }
}

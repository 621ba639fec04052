package it.mxm345.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Fans one result out to many callbacks. Only the first onSuccess or onFailure is delivered, once
 * to each registered callback; later results are dropped.
 */
class CallbackList<T> implements ContextCallback<T> {

	private boolean mInvoked;

	private final List<ContextCallback<T>> contextCallbacks = new ArrayList<>();

	/**
	 * Aggiungi un callback alla lista.
	 * Se il callback è già stato scatenato (il metodo onSuccess o onFailure invocato) non viene aggiunto alla lista.
	 */
	public boolean add(final ContextCallback<T> contextCallback) {
		synchronized (contextCallbacks) {
			// After the result has fired, add returns false and the callback will never be called,
			// so the caller must handle that case itself.
			if (! mInvoked) {
				contextCallbacks.add(contextCallback);
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public void onSuccess(final T value) {
		exec(value, null, false);
	}

	@Override
	public void onFailure(final ContextException error) {
		exec(null, error, true);
	}

	private void exec(final T result, final ContextException e, final boolean error) {
		// The list is copied under the lock and invoked outside it. A callback can therefore call
		// add without blocking, and slow callbacks do not hold the lock.
		final List<ContextCallback<T>> callbacks = new ArrayList<>();
		synchronized (contextCallbacks) {
			//per evitare che questa funzione venga chiamata più volte
			if (mInvoked) return;
			// Set before dispatching, so a second result arriving during dispatch is ignored.
			mInvoked = true;
			callbacks.addAll(contextCallbacks);
			contextCallbacks.clear();
		}
		for (ContextCallback cb : callbacks) {
			if (error) {
				cb.onFailure(e);
			} else {
				cb.onSuccess(result);
			}
		}
	}
}

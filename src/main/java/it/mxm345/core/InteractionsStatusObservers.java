package it.mxm345.core;

import android.os.Handler;
import android.os.Looper;

import it.mxm345.push.PushNotificationManager;
import it.mxm345.utils.Logger;
import it.mxm345.utils.Utils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Allows to enable and disable the interactions, notifying the registered observers about their status.
 *
 * Observers are notified on the main thread.
 *
 * {@link InteractionsStatusObservers#enableInteractions()} adds 1 to the internal counter,
 * {@link InteractionsStatusObservers#disableInteractions()} subtracts 1 from it.
 * The interactions are enabled when the counter is zero.
 */
public class InteractionsStatusObservers {
    /**
     * Created lazily. The handler is bound to the main looper, so observers always run on the main
     * thread.
     */
    private static InteractionsStatusObservers interactionsStatusObservers;
    private Handler mHandler;

    /**
     * Copy-on-write lets observers register or unregister while a notification is iterating;
     * adding the same observer twice has no effect.
     */
    private Set<StatusInteractionsObserver> mStatusInteractionsObservers = new CopyOnWriteArraySet<StatusInteractionsObserver>();

    /**
     * Starts at -1, so interactions begin disabled and the first enableInteractions brings the
     * counter to 0. Each extra disable needs one more enable, e.g. -2 needs two.
     */
    private int interactionEnabledCounter = -1;

    public static InteractionsStatusObservers getInstance() {
        if(interactionsStatusObservers == null) {
            interactionsStatusObservers = new InteractionsStatusObservers();
            interactionsStatusObservers.mHandler = new Handler(Looper.getMainLooper());
        }

        return interactionsStatusObservers;
    }

    public boolean isInteractionsEnabled() {
        return interactionEnabledCounter == 0;
    }

    /**
     * Increments the counter and, when it reaches zero, enables the interactions.
     */
    public synchronized void enableInteractions() {

        Logger.info("InteractionsStatusObservers: enableInteractions() called with new value %s. Called by %s", String.valueOf(interactionEnabledCounter + 1), Utils.getStringCallerStackTrace());
        // A counter above zero means more enables than disables. The exception is thrown after the
        // increment, so the counter stays raised.
        if(++interactionEnabledCounter > 0) {
            throw new RuntimeException("InteractionsStatusObservers: You cannot call enableInteractions() before disableInteractions() it.");
        }


        enableInteractionIfAuthorized();

    }

    /**
     * Decrements the counter and notifies the observers if the interactions were enabled before the call.
     */
    public synchronized void disableInteractions() {
        Logger.info("InteractionsStatusObservers: disableInteractions() called with new value %s. Called by %s", String.valueOf(interactionEnabledCounter - 1), Utils.getStringCallerStackTrace());
        if(--interactionEnabledCounter > 0) {
            throw new RuntimeException("InteractionsStatusObservers: disableInteractions() error");
        }

        // Observers are told only when the counter was zero before the decrement.
        if(interactionEnabledCounter == -1) {
            Logger.info("InteractionsStatusObservers: Interactions disabled.");
            postInteractionsDisabled();
        }
    }

    /**
     * Besides notifying observers, a return to zero restarts startVI and opens push notifications
     * held while disabled.
     */
    private synchronized void enableInteractionIfAuthorized(){
        if(isInteractionsEnabled()) {
            Logger.info("InteractionsStatusObservers: Interactions re-enabled.");
            postInteractionsEnabled();

            ApplicationManager.getInstance().startVI(false);
            PushNotificationManager.openGcmPushesWaiting(ContextClient.getApplication());
        }
    }

    public void register(StatusInteractionsObserver observer) {
        mStatusInteractionsObservers.add(observer);
    }

    public void unregister(StatusInteractionsObserver observer) {
        mStatusInteractionsObservers.remove(observer);
    }

    private void postInteractionsEnabled() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (StatusInteractionsObserver observer : mStatusInteractionsObservers){
                    observer.interactionsEnabled();
                }
            }
        });
    }

    private void postInteractionsDisabled() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (StatusInteractionsObserver observer : mStatusInteractionsObservers){
                    observer.interactionsDisabled();
                }
            }
        });
    }

    /**
     * Used by the SDK to programmatically enable an interaction when {@link #isInteractionsEnabled()} returns false.
     * Not enable the interaction if an other enabling mode do not want.
     * */
    protected void enbaleSdkInteractions() {
        // Unlike enableInteractions, this method is not synchronized and does not reject a
        // positive counter. Observers are notified only if the counter lands on zero.
        interactionEnabledCounter++;

        enableInteractionIfAuthorized();
    }

    protected void disableSdkInteractions() {
        interactionEnabledCounter--;

        // Posts the disabled event whatever the counter value.
        postInteractionsDisabled();
    }

    public interface StatusInteractionsObserver {
        void interactionsEnabled();
        void interactionsDisabled();
    }
}

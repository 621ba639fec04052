/*
 * Coordinates which queued interactions are shown and where, as a lazily created singleton.
 * Foreground and background events start and stop the periodic trigger fetch. startVI launches a
 * VIThread only when none is recorded. That thread takes the valid interactions from
 * QueueTriggerHappened and drops those whose states are all masked. It then closes active stack
 * fragments whose state is no longer requested and hands each requested state's interactions to a
 * running stack fragment. Observers are notified on the main thread. A pass waits up to 15 s on
 * taskLock before reset clears mVIThread and wakes at most one startVI request parked on lock.
 */
package it.mxm345.core;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import it.mxm345.generics.ActionPlugin;
import it.mxm345.guilifemanager.lifecycle.CTXContextBackground;
import it.mxm345.interactions.CTXState;
import it.mxm345.interactions.actions.CTXBaseActionFragment;
import it.mxm345.interactions.actions.CTXChannelEnum;
import it.mxm345.interactions.actions.activitymanager.stackfragment.CTXSDKStackActivityManager;
import it.mxm345.interactions.actions.activitymanager.stackfragment.CTXStackFragment;
import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;
import it.mxm345.interactions.actions.dashboard.CTXDashBoardFragment;
import it.mxm345.interactions.actions.dashboard.DashBoardBlock;
import it.mxm345.interactions.actions.notification.NotificationEntity;
import it.mxm345.interactions.actions.notification.NotificationFragment;
import it.mxm345.interactions.queue.QueueTriggerHappened;
import it.mxm345.interactions.queue.TriggerBasket;
import it.mxm345.interactions.triggers.GeoTrigger;
import it.mxm345.interactions.triggers.PushTrigger;
import it.mxm345.interactions.triggers.Trigger;
import it.mxm345.push.PushNotificationManager;
import it.mxm345.ui.gui.PositionOnScreen;
import it.mxm345.utils.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public class ApplicationManager implements InteractionInterface, CTXContextBackground.Listener {

    private static ApplicationManager appManager;
    private static final String TAG = "ApplicationManager";
    /**
     * Fragments checked by each VIThread pass; any whose stack state is not among the requested
     * states gets askForClose.
     */
    public HashSet<CTXStackFragment> stackFragmentsActive = new HashSet<>();
    /**
     * States discounted by VIThread: an interaction is dropped once every one of its states
     * matches a masked state.
     */
    public CopyOnWriteArraySet<CTXState> maskedStatus = new CopyOnWriteArraySet<>();
    private CopyOnWriteArraySet<ValidInteractionsObserver> notificationsObservers = new CopyOnWriteArraySet<>();
    /**
     * Bound to the main looper, so observer callbacks posted through postGUI run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Worker currently running a pass, or null when none; startVI sets it while holding lock and
     * reset clears it.
     */
    private VIThread mVIThread;
    private final Object lock = new Object();
    /**
     * Pending invalidate request. It is consumed by compareAndSet when a VIThread is created, so a
     * request made while a pass is running carries over to the next pass.
     */
    private AtomicBoolean invalidateStacks = new AtomicBoolean();

    /**
     * Lets a single startVI request wait for the running pass; requests arriving while one already
     * waits do nothing beyond recording an invalidate flag.
     */
    private AtomicBoolean someoneIsWaiting = new AtomicBoolean();

    /**
     * On first creation the instance also registers itself for foreground/background callbacks.
     */
    public static ApplicationManager getInstance() {
        if (appManager == null) {
            appManager = new ApplicationManager();
            CTXContextBackground.get().addListener(appManager);
        }
        return appManager;
    }

    public void removeMaskedState(CTXState state) {
        maskedStatus.remove(state);
    }

    public void addMaskedState(CTXState state) {
        maskedStatus.add(state);
    }

    //observer pattern
    public void registerObserver(ValidInteractionsObserver observer) {
        // Any change to the observer set triggers a non-invalidating pass so stack fragments and
        // observers get refreshed.
        startVI(false);
        notificationsObservers.add(observer);

    }

    public void unregisterObserver(ValidInteractionsObserver observer) {
        startVI(false);
        notificationsObservers.remove(observer);
    }

    public interface ValidInteractionsObserver {
        void onObsStackChanged(ArrayList<QueueTriggerHappened.CtxValidInteractionObj> validInt);

        void forceNotificationChannel(CTXBaseActionFragment frag);
    }


    /**
     * Posts to the main thread and asks every observer to force the given fragment into its
     * notification channel; showNotification reaches observers this way.
     */
    public void updateObservers(final CTXBaseActionFragment fragment) {
        postGUI(new Runnable() {
            @Override
            public void run() {
                for (ValidInteractionsObserver obsFrag : notificationsObservers) {
                    obsFrag.forceNotificationChannel(fragment);
                }
            }
        });
    }


    //end observer pattern

    @Override
    public void onBecameForeground() {
        // Clears shown push notifications. If authenticated with a nonzero loop interval, it
        // starts the periodic trigger fetch, converting seconds to milliseconds (30 becomes
        // 30000).
        try {
            final ContextClient client = ContextClient.get();

            //clear all notifications
            PushNotificationManager notifyMgr = PushNotificationManager.getInstance(client);
            notifyMgr.clearNotifications(client.getContext());
            //start periodic update of triggers
            if (client.getState() == ContextClient.State.AUTHENITCATED) {
                final int secsForTriggersLoop = client.getConfig().secsForTriggersLoop;
                if (secsForTriggersLoop != 0 && client.isApplicationInForeground()) {
                    InteractionManager.startPeriodicGetTriggerTask(secsForTriggersLoop * 1000);
                }
            }
        } catch (ContextException e) {
            Logger.error(e);
        }
    }

    @Override
    public void onBecameBackground() {
        // Stops the periodic trigger fetch; a ContextException is only logged.
        try {
            //stop periodic update of triggers
            InteractionManager.stopPeriodicGetTriggerTask();

        } catch (ContextException e) {
            Logger.error(e);
        }
    }

    private void updateNotificationsObservers(final ArrayList<QueueTriggerHappened.CtxValidInteractionObj> array) {
        //change mobile notification
        postGUI(new Runnable() {
            @Override
            public void run() {
                for (ValidInteractionsObserver obsFrag : notificationsObservers) {
                    obsFrag.onObsStackChanged(array);
                }
            }
        });

    }

    @Override
    public <T extends ActionPlugin, S extends CTXBaseEntity> CTXBaseActionFragment getFullscreenFragment(T actionPlugin, S interactionObject, ApplicationManagerDelegate sender) {
        return sender.getFragmentFS(actionPlugin, interactionObject);
	}

	@Override
	public <T extends ActionPlugin, S extends CTXBaseEntity> CTXBaseActionFragment getFullscreenFragment(T actionPlugin, S interactionObject, ApplicationManagerDelegate sender, PositionOnScreen position) {
		return sender.getFragmentFS(actionPlugin, interactionObject, position);

	}

	@Override
    public void reAuthenticate(ApplicationManagerDelegate sender, ContextCallback<ContextLoginInfo> loginInfoCallback) {
         // Both fullscreen-fragment lookups and re-authentication are delegated entirely to the
         // sender.
         sender.reAuthenticate(loginInfoCallback);
    }

    /**
     * Does nothing while interactions are disabled. Otherwise each call spawns a short thread
     * that, holding lock, either starts a VIThread or waits for the running one to finish before
     * retrying.
     */
    public void startVI(final boolean invalidateI) {
        if (InteractionsStatusObservers.getInstance().isInteractionsEnabled()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        // The flag is recorded before the checks, so it survives even when this
                        // request is dropped because another is already waiting.
                        if (invalidateI) {
                            invalidateStacks.set(true);
                        }
                        if (mVIThread == null) {
                            mVIThread = new VIThread(invalidateStacks.compareAndSet(true, false));
                            mVIThread.start();
                        } else {
                            if (someoneIsWaiting.compareAndSet(false, true)) {
                                try {
                                    // wait releases lock so reset can take it and notify; after 15
                                    // s the retry happens regardless.
                                    lock.wait(15000L);
                                } catch (InterruptedException e) {
                                    Logger.error(e);
                                }
                                someoneIsWaiting.set(false);
                                // The retry passes false; a pending invalidate still applies
                                // because it lives in invalidateStacks. The new thread blocks on
                                // lock until this one leaves the synchronized block.
                                startVI(false);
                            }
                        }
                    }
                }
            }).start();
        }
    }


    class VIThread extends Thread {
        private final Object taskLock = new Object();
        /**
         * Guarantees reset does its work at most once per VIThread.
         */
        private AtomicBoolean cancelled = new AtomicBoolean(false);
        /**
         * Forces onStackChanged even when a fragment already shows the same interactions.
         */
        boolean invalidate;

        public VIThread(boolean invalidate) {
            this.invalidate = invalidate;
        }


        @Override
        public void run() {
            super.run();
            QueueTriggerHappened qh = QueueTriggerHappened.getInstance();
            ArrayList<QueueTriggerHappened.CtxValidInteractionObj> array = qh.getAllValidI();

            if (array != null && array.size() != 0) {
                CopyOnWriteArrayList<QueueTriggerHappened.CtxValidInteractionObj> listx = new CopyOnWriteArrayList<QueueTriggerHappened.CtxValidInteractionObj>(array);

                // Iterating a CopyOnWriteArrayList copy makes removing entries inside the loop
                // allowed.
                for (QueueTriggerHappened.CtxValidInteractionObj valid : listx) {
                    if (valid.getInteractionStates() != null) {
                        // Each state matching a masked state lowers the count. With two states and
                        // one masked, size ends at 1 and the interaction stays; with both masked
                        // it reaches 0 and is removed.
                        int size = valid.getInteractionStates().size();
                        for (Trigger.InteractionState stateFC : valid.getInteractionStates()) {
                            for (CTXState state : maskedStatus) {
                                if (state.equals(stateFC.getState())) {
                                    size--;
                                }
                            }
                        }
                        if (size <= 0) {
                            listx.remove(valid);
                        }
                    } else {
                        // Interactions without states can never be shown, so they are dropped.
                        listx.remove(valid);
                    }
                }
                array = new ArrayList<>(listx);
            }

            HashSet<Trigger.InteractionState> states = null;
            if (array != null) {
                ArrayList<QueueTriggerHappened.CtxValidInteractionObj> arrayFC = new ArrayList<QueueTriggerHappened.CtxValidInteractionObj>(array);
                states = qh.getRequestedIS(arrayFC);

            }


            // When states is null, no fragment can match, so every active fragment is asked to
            // close.
            for (CTXStackFragment sf : stackFragmentsActive) {
                boolean found = false;
                if (states != null) {
                    for (Trigger.InteractionState state : states) {
                        if (sf != null && sf.getStackState() != null && (state != null && sf.getStackState().equals(state))) {
                            found = true;
                            break;
                        }
                    }
                }

                if (!found && sf != null) {
                    sf.askForClose();
                }
            }


            // Nothing left to show: reset ends the pass at once and wakes any waiting startVI
            // request.
            if (states == null || states.size() == 0) {
                //nessuno stato di sf compatibile con le interazioni in coda
                reset();
                return;
            }


            for (final Trigger.InteractionState state : states) {
                try {
                    final ArrayList<QueueTriggerHappened.CtxValidInteractionObj> aux = qh.extractStateInteractions(array, state);


                    if (ContextClient.get().isApplicationInForeground()) {
                        // Passing false for isGps means the SDK layout is used only for the
                        // listening state.
                        findRunningSF(state, false, new InteractionFlowListener() {
                            @Override
                            public void onFinish(final CTXStackFragment stackFragment) {
                                // Ends the 15 s wait below 3 s after a fragment is found; a notify
                                // from any state wakes it.
                                new android.os.Handler(
                                        Looper.getMainLooper()).
                                        postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                synchronized (taskLock) {
                                                    taskLock.notifyAll();
                                                }
                                            }
                                        }, 3000);
                                // Updates only in the foreground, and only when the fragment's
                                // in-progress list differs from aux or invalidation is forced.
                                if (ContextClient.get().isApplicationInForeground() && (stackFragment.getInteractionInProgress() == null || !stackFragment.getInteractionInProgress().equals(aux) || invalidate)) {
                                    stackFragment.onStackChanged(aux, invalidate);
                                    if (aux != null && aux.size() != 0) {
                                        updateNotificationsObservers(aux);
                                    }

                                }
                            }

                            @Override
                            public void onError() {
                                // Every failure path uses unLock, so the pass ends about 50 ms
                                // later instead of after 15 s.
                                unLock();
                            }
                        });
                    } else {
                        unLock();
                    }
                } catch (ContextException e) {
                    unLock();
                    Logger.error(e);
                }
            }

            // ogni stackFragment viene chiusa quando si può ma almeno ogni x millisecondi riparte una nuova consumazione
            synchronized (taskLock) {
                try {
                    taskLock.wait(15000L);
                } catch (InterruptedException e) {
                    Logger.error(e);
                }
            }

            reset();
        }

        private void unLock() {
            new android.os.Handler(
                    Looper.getMainLooper()).
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (taskLock) {
                                taskLock.notifyAll();
                            }
                        }
                    }, 50);
        }

        /**
         * Wakes taskLock, clears mVIThread and notifies lock so a parked startVI request can start
         * the next pass.
         */
        private synchronized void reset() {
            if (cancelled.compareAndSet(false, true)) {
                synchronized (taskLock) {
                    taskLock.notifyAll();
                }
                mVIThread = null;
                synchronized (lock) {
                    lock.notifyAll();
                }
            }
        }
    }


    /**
     * The listener receives the running CTXStackFragment if there is one,
     * otherwise the SDK layout is used when allowed.
     */
    protected void findRunningSF(Trigger.InteractionState currentState, boolean isGps, InteractionFlowListener listener) throws ContextException {
        CTXStackFragment stackFragment = ContextClient.get().getApplicationInterface().getStackFragment(currentState);
        if (stackFragment != null) {
            Logger.info("use app stack");
            listener.onFinish(stackFragment);
        } else if (isGps || currentState.getState() == CTXState.listening) {
            if (ContextClient.get().isApplicationInForeground()) {
                Logger.info("use sdk stack");
                CTXSDKStackActivityManager.getInstance().runSdkLayout(listener);
            } else {
                listener.onError();
            }
        } else {
            listener.onError();
        }
    }

    private void postGUI(Runnable task) {
        mHandler.post(task);
    }


    public interface InteractionFlowListener {

        void onFinish(CTXStackFragment stackFragment);

        void onError();
    }

    /**
     * Returns null if the entity is unknown, the app is in the background or the entity is not
     * marked executeNow. Beacon trigger id and MAC are copied onto the entity before the fragment
     * is built.
     */
    public CTXBaseActionFragment getActionFragmentForChannel(CTXChannelEnum forcedChannel, QueueTriggerHappened.CtxValidInteractionObj ctxValidInt, int pxHeight, int pxWidth) throws ContextException {
        CTXBaseActionFragment myFragment = null;
        String interactionId = ctxValidInt.getInteractionId();

        //recupero entità
        CTXInteractionEntity interactionEntity = InteractionManager.getInstance().getInteractionObject(interactionId);

        if (interactionEntity != null) {
            interactionEntity.setBeaconTriggerId(ctxValidInt.getBeaconTriggerId());
            interactionEntity.setBeaconMacAddress(ctxValidInt.getBeaconMacAddress());

            boolean executeNow = interactionEntity.getExecuteNow();
            if (ContextClient.get().isApplicationInForeground() && executeNow) {
                myFragment = InteractionManager.getInstance().getInteractionFragment(forcedChannel, interactionId, interactionEntity, pxHeight, pxWidth);
            }
        }

        return myFragment;
    }


    /**
     * Unlike the beacon-aware form, this one sets no beacon data and passes 0 for both sizes. It
     * catches any exception, including a missing entity, logs it and returns null.
     */
    public CTXBaseActionFragment getActionFragmentForChannel(CTXChannelEnum forcedChannel, String interactionId) {
        try {
            CTXBaseActionFragment myFragment = null;

            //recupero entità
            CTXInteractionEntity interactionEntity = InteractionManager.getInstance().getInteractionObject(interactionId);

            boolean executeNow = interactionEntity.getExecuteNow();
            if (ContextClient.get().isApplicationInForeground() && executeNow) {
                myFragment = InteractionManager.getInstance().getInteractionFragment(forcedChannel, interactionId, interactionEntity, 0, 0);
            }
            return myFragment;
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

    /**
     * Same as the four-argument form with pxHeight and pxWidth set to 0.
     */
    public CTXBaseActionFragment getActionFragmentForChannel(CTXChannelEnum forcedChannel, QueueTriggerHappened.CtxValidInteractionObj ctxValidInt) throws ContextException {

        return getActionFragmentForChannel(forcedChannel, ctxValidInt, 0, 0);
    }

    @Override
    public synchronized CTXBaseActionFragment getFragDashBoard(String interactionId, ArrayList<DashBoardBlock> dashBoardBlocks, int dashBoardWidth, int dashBoardHeight, double dashBoardScreenWidth, double dashBoardScreenHeight, int pxHeight, int pxWidth) {
        // newInstance takes width before height and the blocks after the screen sizes, unlike this
        // method's parameter order.
        return CTXDashBoardFragment.newInstance(interactionId, dashBoardWidth, dashBoardHeight, dashBoardScreenWidth, dashBoardScreenHeight, dashBoardBlocks, pxHeight, pxWidth);
    }


    /**
     * Builds a text-only NotificationEntity, wraps it in a NotificationFragment and pushes it to
     * observers on the main thread.
     */
    public void showNotification(String text, View.OnClickListener listener, int drawableResource) {
        NotificationEntity entity = new NotificationEntity(null);
        entity.setNotificationText(text);
        NotificationFragment fragment;
        fragment = NotificationFragment.newInstance(entity, listener, drawableResource);
        getInstance().updateObservers(fragment);
    }


    public void showNotification(String text, View.OnClickListener listener) {
        // Uses -1 for the drawable resource.
        showNotification(text, listener, -1);
    }

    public ArrayList<Trigger> getActiveNotificationsTriggers() {
        // Copying into a CopyOnWriteArrayList allows removal during the loop; only GeoTrigger and
        // PushTrigger instances remain.
        CopyOnWriteArrayList<Trigger> triggers = new CopyOnWriteArrayList<>(TriggerBasket.getInstance().getAllTriggers(true));
        for (Trigger t : triggers) {
            if (!(t instanceof GeoTrigger) && !(t instanceof PushTrigger)) {
                triggers.remove(t);
            }
        }
        return new ArrayList<>(triggers);

    }

    public Trigger getNotificationTrigger(String id) {
        Trigger trigger = TriggerBasket.getInstance().getTrigger(id, true);
        // A missing trigger fails both instanceof checks too, so the result is null for an unknown
        // id as well as for other trigger types.
        if (!(trigger instanceof GeoTrigger) && !(trigger instanceof PushTrigger)) {
            trigger = null;
        }
        return trigger;
    }
}

/*
 * Supplies the default hooks the SDK calls to re-authenticate, to gate interaction delivery and to
 * route interactions into running CTXStackFragment stacks. Most methods delegate to singletons.
 * QueueTriggerHappened handles notification and interaction gating, TriggerBasket looks up
 * triggers by id, and ApplicationManager.findRunningSF finds the stack for a
 * Trigger.InteractionState and reports it through a listener. loadInteraction refreshes triggers
 * and then goes back through ContextClient's application interface, so any subclass override of
 * openInStackPushNotificationsChannel is the one that runs. Failed lookups are logged, and where a
 * callback is passed they are reported to it as a ContextException.
 */
package it.mxm345.core;

import android.content.Context;

import it.mxm345.R;
import it.mxm345.generics.ActionPlugin;
import it.mxm345.interactions.actions.CTXBaseActionFragment;
import it.mxm345.interactions.actions.CTXChannelEnum;
import it.mxm345.interactions.actions.activitymanager.stackfragment.CTXStackFragment;
import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;
import it.mxm345.interactions.queue.QueueTriggerHappened;
import it.mxm345.interactions.queue.TriggerBasket;
import it.mxm345.interactions.triggers.Trigger;
import it.mxm345.ui.gui.PositionOnScreen;
import it.mxm345.utils.Logger;

/**
 * Abstract, so an app must subclass it; each method here is a default the subclass may keep or
 * override.
 */
public abstract class ApplicationManagerDelegate {

    private static final String TAG = "ApplicationManagerDelegate";

    private static final String IMAGE_ID = "imageId";
    private static final String DESCRIPTION = "description";
    private static final String URL = "url";

    public boolean hasPendingNotification() {
        return QueueTriggerHappened.getInstance().hasPendingNotification();
    }

    /**
     * Reconnects to the config server first and only then re-authenticates. A reconnect failure is
     * logged and passed to the caller's callback without any login attempt.
     */
    protected void reAuthenticate(final ContextCallback<ContextLoginInfo> reAuthenticateCallback) {

        ContextClient.get().mConfigManager.reconnect(new ContextCallback<ConfigServerInfo>() {

            @Override
            public void onSuccess(ConfigServerInfo configResponse) {

                // The null check must come first, because each following clause reads loginType
                // from the same login info; only CUSTOMER, BUILTIN and SOCIAL count as real
                // accounts.
                if (ContextClient.get().getLoginInfo() != null &&
                        (ContextClient.get().getLoginInfo().loginType == AuthManager.LoginType.CUSTOMER
                        || ContextClient.get().getLoginInfo().loginType == AuthManager.LoginType.BUILTIN
                                || ContextClient.get().getLoginInfo().loginType == AuthManager.LoginType.SOCIAL)) {

                    ContextClient.get().getAuthManager().reAuthenticate(reAuthenticateCallback);
                    // Returning here stops the anonymous-login fallback below from also running
                    // and completing the callback a second time.
                    return;
                }

                // Not logged in with a real account: fall back to an anonymous login
                ContextClient.get().getAuthManager().fakeLogin(null, new ContextCallback<ContextLoginInfo>() {
                    // Forwards the anonymous login result unchanged, so the caller sees one
                    // callback contract whichever login path was taken.
                    @Override
                    public void onSuccess(ContextLoginInfo result) {
                        reAuthenticateCallback.onSuccess(result);
                    }

                    @Override
                    public void onFailure(ContextException e) {
                        reAuthenticateCallback.onFailure(e);
                    }
                });
            }

            @Override
            public void onFailure(ContextException e) {
                Logger.error(e);
                reAuthenticateCallback.onFailure(e);
            }
        });
    }

    /**
     * The fallback title is the app_name string resource; the warning is logged on every call
     * until a subclass supplies its own title.
     */
    public String getNotificationTitle(Context context) {
        Logger.warning("Need to implement ApplicationInterface.getNotificationTitle()");
        return context.getString(R.string.app_name);
    }

    /**
     * Hands the entity to the plugin, which builds the full-screen fragment; the generic bounds
     * only restrict argument types.
     */
    public <T extends ActionPlugin,S extends CTXBaseEntity> CTXBaseActionFragment getFragmentFS(T actionPlugin, S entity) {
        return actionPlugin.getFullscreenFragment(entity);
    }

    /**
     * Same as the other overload, but also passes the placement the plugin should use for the
     * fragment.
     */
    public <T extends ActionPlugin,S extends CTXBaseEntity> CTXBaseActionFragment getFragmentFS(T actionPlugin, S entity, PositionOnScreen positionOnScreen) {
        return actionPlugin.getFullscreenFragment(entity, positionOnScreen);
    }

    /**
     * Interaction gating lives in the QueueTriggerHappened singleton, so this and
     * enableInteraction act app-wide.
     */
    public void disableInteraction() {
        QueueTriggerHappened.getInstance().disableInteraction();
    }

    public void enableInteraction() {
        QueueTriggerHappened.getInstance().enableInteraction();
    }


    /**
     * Sends the link to the stack found for the state. All three failure paths reach
     * callback.onError: a null stack, the listener's onError, and a ContextException thrown by
     * findRunningSF itself. The callback must therefore be non-null.
     */
    public void actionLink(final Trigger.InteractionState interactionState, final String interactionId, final ContextClient.Callback callback) {
        try {
            ApplicationManager.getInstance().findRunningSF(interactionState, false, new ApplicationManager.InteractionFlowListener() {
                @Override
                public void onFinish(CTXStackFragment result) {
                    if(result!=null) {
                        Logger.info("%s: openInAppChannel for state: " + interactionState.getState(), TAG);
                        result.actionLink(interactionId, callback);
                    } else {
                        Logger.info("%s: error openInAppChannel for state: " + interactionState.getState() + ": stack not found", TAG);
                        callback.onError(new ContextException("StackFragment not found"));
                    }
                }

                @Override
                public void onError() {
                    Logger.info("%s: error openInAppChannel for state: " + interactionState.getState(), TAG);
                    callback.onError(new ContextException("StackFragment not found"));
                }
            });
        } catch (ContextException e) {
            e.printStackTrace();
            callback.onError(e);
        }
    }

    /**
     * Works like actionLink but has no callback, so a missing stack or a thrown ContextException
     * is only logged or printed and the caller is never told.
     */
    public void openInAppChannel(final Trigger.InteractionState interactionState, final CTXBaseActionFragment fragmentToOpen) {
        try {
            ApplicationManager.getInstance().findRunningSF(interactionState, false, new ApplicationManager.InteractionFlowListener() {
                @Override
                public void onFinish(CTXStackFragment result) {
                    if(result!=null) {
                        Logger.info("%s: openInAppChannel for state: " + interactionState.getState(), TAG);
                        result.openInAppChannel(fragmentToOpen);
                    } else {
                        Logger.info("%s: error openInAppChannel for state: " + interactionState.getState() + ": stack not found", TAG);
                    }
                }

                @Override
                public void onError() {
                    Logger.info("%s: error openInAppChannel for state: " + interactionState.getState(), TAG);
                }
            });
        } catch (ContextException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing a null callback means nothing reports whether either channel opened.
     */
    public void openInStackPushNotificationsChannel(final String interactionId) {
        openInStackPushNotificationsChannel(interactionId, null);
    }

    /**
     * Tries two channels independently, and either one finding a fragment clears isError. For
     * example, a trigger with two states, a stack-channel fragment and no notification-channel
     * fragment gives two per-state opens, isError false and onFinish. The callback reflects only
     * whether fragments were found, not whether each stack later accepted one.
     */
    public void openInStackPushNotificationsChannel(final String interactionId, final ContextClient.Callback callback) {
        TriggerBasket triggerBasket = TriggerBasket.getInstance();
        Trigger trigger = triggerBasket.getTrigger(interactionId, true);
        boolean isError = true;
        // A missing trigger or an empty state list skips both channels, so isError stays true and
        // the callback gets onError.
        if (trigger != null && trigger.getInteractionStates() != null && trigger.getInteractionStates().size() != 0) {
            CTXBaseActionFragment fragmentToOpen = ApplicationManager.getInstance().getActionFragmentForChannel(CTXChannelEnum.SDK_STACK_CHANNEL,
                    interactionId);
            if(fragmentToOpen != null) {
                for (Trigger.InteractionState state : trigger.getInteractionStates()) {
                    // The same fragment instance is handed to the stack of every state on the
                    // trigger.
                    openInStackPushNotificationsChannel(state, interactionId, fragmentToOpen);
                }
                isError = false;
            }
            CTXBaseActionFragment fragmentToOpenStreamChannel = ApplicationManager.getInstance().getActionFragmentForChannel(CTXChannelEnum.NOTIFICATION_CHANNEL,
                    interactionId);
            if(fragmentToOpenStreamChannel != null) {
                // The notification-channel fragment does not go through a stack; it is published
                // to ApplicationManager's observers.
                ApplicationManager.getInstance().updateObservers(fragmentToOpenStreamChannel);
                isError = false;
            }
        }

        if(callback != null) {
            if(isError) {
                callback.onError(new ContextException("Error on open in push notifications channel"));
            } else {
                callback.onFinish();
            }
        }
    }

    /**
     * A null fragment makes this a silent no-op. Unlike openInAppChannel, the lookup passes true
     * to findRunningSF, and stack failures are only logged.
     */
    public void openInStackPushNotificationsChannel(final Trigger.InteractionState interactionState, final String interactionId, final CTXBaseActionFragment fragmentToOpen) {
        if(fragmentToOpen != null) {
            try {
                ApplicationManager.getInstance().findRunningSF(interactionState, true, new ApplicationManager.InteractionFlowListener() {
                    @Override
                    public void onFinish(CTXStackFragment result) {
                        if (result != null) {
                            Logger.info("%s: openInPushNotificationsChannel for state: " + interactionState.getState(), TAG);
                            // The fragment is marked closable before the stack takes it, so the
                            // user can dismiss a pushed interaction.
                            fragmentToOpen.setClosable(true);
                            result.openInPushNotificationsChannel(interactionId, fragmentToOpen);
                        } else {
                            Logger.info("%s: error openInPushNotificationsChannel for state: " + interactionState.getState() + ": stack not found", TAG);
                        }
                    }

                    @Override
                    public void onError() {
                        Logger.info("%s: error openInPushNotificationsChannel for state: " + interactionState.getState(), TAG);
                    }
                });
            } catch (ContextException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Refreshes triggers from InteractionManager before opening, so the TriggerBasket lookup can
     * see a newly received interaction id.
     */
    public void loadInteraction(final String interactionId, final ContextClient.Callback callback) {
        InteractionManager.getTriggers(new InteractionManager.GetTriggersCallback() {
            @Override
            public void onGetTriggersFinished() {
                // Goes through the application interface and not this instance, so a subclass
                // override of openInStackPushNotificationsChannel is used.
                ContextClient.get().getApplicationInterface().openInStackPushNotificationsChannel(interactionId, callback);
            }

            @Override
            public void onGetTriggersFailed() {
                // A failed refresh still tries to open with whatever triggers are already cached;
                // the callback reports onError if the id is not among them.
                ContextClient.get().getApplicationInterface().openInStackPushNotificationsChannel(interactionId, callback);
            }
        });
    }

    public void loadEvent(int eventId) {
    }

    public CTXStackFragment getStackFragment(Trigger.InteractionState interactionState) {
        return null;
    }

    /**
     * Synchronous, and returns whatever AuthManager.refreshToken returns, so calling it on a
     * thread where blocking is not allowed depends on that method.
     */
    public ContextLoginInfo refreshToken() {
        return ContextClient.get().getAuthManager().refreshToken();
    }
}

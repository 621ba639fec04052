/*
 * Routes a tap on a push notification to its interaction without showing any screen of its own.
 * onCreate reads the "interactionId" extra that showNotification puts on the intent. If that id
 * was stored while the app was in the background, it opens the interaction through
 * PushNotificationManager. Otherwise it reloads the stored trigger data, fetches the triggers and
 * starts the interactions. The activity finishes right away, and again on pause.
 * openPushStandalone is a separate static route: it builds the interaction from a stored trigger
 * and shows it in CTXPushActivity, or hands it to observers.
 */
package it.mxm345.push;

import android.content.Context;
import android.os.Bundle;

import it.mxm345.core.ApplicationManager;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextException;
import it.mxm345.core.InteractionManager;
import it.mxm345.guilifemanager.lifecycle.CTXAppCompatActivity;
import it.mxm345.interactions.actions.CTXBaseActionFragment;
import it.mxm345.interactions.actions.CTXChannelEnum;
import it.mxm345.interactions.queue.QueueTriggerHappened;
import it.mxm345.interactions.queue.TriggerBasket;
import it.mxm345.interactions.queue.TriggerOnServer;
import it.mxm345.utils.Logger;

/**
 * Invisible activity started from a push notification: it opens the waiting push interaction,
 * or reloads the triggers and starts the interactions.
 */
public class CTXStartAppProxyActivity extends CTXAppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window is hidden because this activity only dispatches and has nothing to display.
        setVisible(false);

        String interactionId = getIntent().getStringExtra("interactionId");

        // With no id, or an empty one, nothing is routed and the activity simply finishes.
        if (interactionId != null && interactionId.length() > 0) {
            Context context = ContextClient.get().getContext();
            // An id is in the app-closed set only if handleNotification saw the push while the app
            // was in the background; openGcmPush removes it from that set and cancels the
            // notification.
            if (PushNotificationManager.getGcmNotificationsAppClosed(context).contains(interactionId)) {
                PushNotificationManager.openGcmPush(context, interactionId);
            } else {
                // Both callbacks call startVI(false), so the interactions start even when fetching
                // the triggers fails.
                TriggerOnServer.getInstance().pullSerializedData();
                InteractionManager.getTriggers(new InteractionManager.GetTriggersCallback() {
                    @Override
                    public void onGetTriggersFinished() {
                        ApplicationManager.getInstance().startVI(false);
                    }


                    @Override
                    public void onGetTriggersFailed() {
                        ApplicationManager.getInstance().startVI(false);
                    }
                });
            }
        }
        // finish is called as soon as the asynchronous calls are started; the callbacks use only
        // singletons, not this activity.
        finish();
    }

    /**
     * The app channel is preferred: a fragment found there is opened in CTXPushActivity, otherwise
     * a notification-channel fragment is passed to the observers. If the trigger is unknown or has
     * no interaction states, nothing happens.
     */
    public static void openPushStandalone(String interactionId, ContextClient contextClient) {
        QueueTriggerHappened.CtxValidInteractionObj ctxValidEventObj = null;
        try {
            if (TriggerBasket.getInstance().getTrigger(interactionId, false) != null && TriggerBasket.getInstance().getTrigger(interactionId, false).getInteractionStates() != null) {
                ctxValidEventObj = new QueueTriggerHappened.CtxValidInteractionObj(interactionId,
                        null,
                        null,
                        TriggerBasket.getInstance().getTrigger(interactionId, false).getInteractionStates());

                CTXBaseActionFragment ctxBaseActionFragment = ApplicationManager.getInstance().getActionFragmentForChannel(CTXChannelEnum.APP_CHANNEL, ctxValidEventObj);
                if (ctxBaseActionFragment != null) {
                    CTXPushActivity.startActivity(contextClient.getContext(), ctxBaseActionFragment);
                } else {
                    ctxBaseActionFragment = ApplicationManager.getInstance().getActionFragmentForChannel(CTXChannelEnum.NOTIFICATION_CHANNEL, ctxValidEventObj);
                    if (ctxBaseActionFragment != null) {
                        ApplicationManager.getInstance().updateObservers(ctxBaseActionFragment);
                    }
                }
            }
        } catch (ContextException e) {
            // A ContextException from the lookups is logged and the push is not opened.
            Logger.error(e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing here as well keeps the proxy from staying in the task once another activity
        // covers it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

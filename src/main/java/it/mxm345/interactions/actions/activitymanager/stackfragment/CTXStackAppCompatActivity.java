/*
 * Base activity that keeps a reference to the stack fragment and shows notification interactions
 * in a separate container. While resumed, it observes valid interactions from the application
 * manager. Each change starts a background task that picks the first notification interaction not
 * yet shown, or any one in debug mode. On the main thread it then swaps that interaction into the
 * notification container. A static flag makes update tasks run one at a time, so one draw finishes
 * before the next selection starts.
 */
package it.mxm345.interactions.actions.activitymanager.stackfragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import it.mxm345.R;
import it.mxm345.core.ApplicationManager;
import it.mxm345.core.ContextCallback;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextException;
import it.mxm345.guilifemanager.lifecycle.CTXAppCompatActivity;
import it.mxm345.interactions.actions.CTXBaseActionFragment;
import it.mxm345.interactions.actions.CTXChannelEnum;
import it.mxm345.interactions.actions.notification.NotificationFragment;
import it.mxm345.interactions.queue.QueueTriggerHappened;
import it.mxm345.interactions.triggers.Trigger;
import it.mxm345.push.PushNotificationManager;
import it.mxm345.utils.Logger;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class CTXStackAppCompatActivity extends CTXAppCompatActivity implements CTXStackFragment.CTXStackFragmentInterface, ApplicationManager.ValidInteractionsObserver,
        NotificationFragment.NotificationFragmentListener, CTXBaseActionFragment.ActionFragmentListener {

    /**
     * Static, so every instance of this activity class shares it; true while an update task holds
     * it, from selection until its draw reports back.
     */
    private static final AtomicBoolean locked = new AtomicBoolean(false);
    /**
     * Found again in onCreate after recreation, or created on demand by getStackFragment.
     */
    protected CTXStackFragment mStackFragment;
    /**
     * The notification fragment now in the notification container, or null when the container is
     * hidden.
     */
    private CTXBaseActionFragment mNotificationActiveFragment;
    /**
     * Selects in doInBackground and draws in onPostExecute; the flag taken in the background is
     * released in onPostExecute once drawing reports back.
     */
    private class UpdateNotificationAsyncTask extends AsyncTask<Object, Void, Boolean> {

        private ArrayList<QueueTriggerHappened.CtxValidInteractionObj> validInteractions;
        /**
         * Holds at most one fragment, because selection stops at the first match.
         */
        private ArrayList<CTXBaseActionFragment> notifications = new ArrayList<>();

        public UpdateNotificationAsyncTask() {
            super();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Boolean doInBackground(Object... params) {
            // params[0] must be the list passed by onObsStackChanged; any other argument type
            // fails this cast.
            validInteractions = (ArrayList<QueueTriggerHappened.CtxValidInteractionObj>) params[0];
            synchronized ((locked)){
                // Loops until it sets the flag itself, so a task woken by notifyAll tries again
                // instead of assuming it owns the flag.
                while (!locked.compareAndSet(false, true)){
                    try {
                        locked.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            for (QueueTriggerHappened.CtxValidInteractionObj ctxInteraction : validInteractions) {
                // For each interaction only the notification channel is looked at; the other
                // channel values are skipped.
                for (CTXChannelEnum channel : CTXChannelEnum.values()) {
                    if (channel == CTXChannelEnum.NOTIFICATION_CHANNEL) {
                        try {
                            CTXBaseActionFragment fragment = ApplicationManager.getInstance().getActionFragmentForChannel(channel, ctxInteraction);
                            // A fragment qualifies if its interaction id has not yet been shown as
                            // a push notification, or if debug mode is on, which allows repeats.
                            if (fragment != null && fragment.getInteractionId() != null
                                    && (!PushNotificationManager.getInstance(ContextClient.get()).isNotificationShowed(fragment.getInteractionId())
                                    || ContextClient.get().getConfig().isDebugEnable
                            )
                                    ) {

                                notifications.add(fragment);

                                // Stops at the first qualifying fragment; later interactions are
                                // not looked at.
                                return true;
                            }
                            else if (fragment != null && fragment.getInteractionId() != null){
                                if (mNotificationActiveFragment == null){
                                    mStackFragment.closeIfEmpty();
                                }
                            }

                        } catch (ContextException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // The progress indicator is hidden whether or not something was found.
            findViewById(R.id.stack_progress).setVisibility(View.INVISIBLE);
            // Marks the selected fragment as shown so later updates skip it.
            PushNotificationManager.getInstance(ContextClient.get()).setGroupNotificationsAsShowed(notifications);

            if (aBoolean) {
                // Releasing the flag only from the draw callback keeps the next task waiting until
                // this fragment transaction has been committed.
                drawNotificationsStack(notifications, new ContextCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        synchronized ((locked)){
                            locked.set(false);
                            locked.notifyAll();
                        }
                    }

                    @Override
                    public void onFailure(ContextException e) {
                        synchronized ((locked)){
                            locked.set(false);
                            locked.notifyAll();
                        }
                    }
                });
            } else {
                synchronized ((locked)){
                    locked.set(false);
                    locked.notifyAll();
                }
            }

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change the fragment manager already holds the restored stack
        // fragment; picking it up here keeps getStackFragment from creating a second one.
        for (final Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CTXStackFragment) {
                mStackFragment = (CTXStackFragment) fragment;
                break;
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onBackPressed() {
        // The stack fragment gets the first chance to handle back; if there is no fragment or it
        // returns false, the activity handles back as usual.
        if (mStackFragment == null || !mStackFragment.onBackPressed())
            super.onBackPressed();
    }

    protected CTXStackFragment getStackFragment() {
        // Creates the fragment lazily with an empty interaction state; the caller adds it to its
        // layout.
        if (mStackFragment == null) mStackFragment = CTXStackFragment.newInstance(new Trigger.InteractionState());
        return mStackFragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Observing only between onResume and onPause means stack changes that arrive while paused
        // are not drawn.
        ApplicationManager.getInstance().registerObserver(this);
    }

    @Override
    protected void onPause() {
        ApplicationManager.getInstance().unregisterObserver(this);
        super.onPause();
    }

    @Override
    public void onObsStackChanged(ArrayList<QueueTriggerHappened.CtxValidInteractionObj> validInteractions) {
        // Layouts without a notification container skip the update, so the flag is never taken for
        // them.
        if (findViewById(R.id.stack_channel_notifications) != null) {
            UpdateNotificationAsyncTask updateHappenedAsyncTask = new UpdateNotificationAsyncTask();
            updateHappenedAsyncTask.execute(validInteractions);
        }
    }



    @Override
    public void forceNotificationChannel(final CTXBaseActionFragment notification) {

        // Draws the given notification directly, bypassing the update task and the flag; the
        // callback results are ignored.
        ArrayList<CTXBaseActionFragment> notifications = new ArrayList<>();
        notifications.add(notification);

        drawNotificationsStack(notifications, new ContextCallback() {

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFailure(ContextException e) {

            }
        });
    }

    @Override
    public void popFragment(CTXBaseActionFragment actionFragment) {
        // Only notification fragments live in the notification container; any other fragment is
        // left alone.
        if (actionFragment instanceof NotificationFragment) {

            FrameLayout frameLayoutNotifications = (FrameLayout) findViewById(R.id.stack_channel_notifications);

            if (frameLayoutNotifications != null) {
                getSupportFragmentManager().beginTransaction().remove(actionFragment).commitAllowingStateLoss();
                frameLayoutNotifications.setVisibility(View.GONE);
                mNotificationActiveFragment = null;
            }
        }
    }

    @Override
    public void onNotificationClicked(String url) {
        // Without a stack fragment the click is dropped; if the link fails, the stack closes when
        // nothing else is in it.
        if (mStackFragment!=null)
            mStackFragment.actionLink(url, new ContextClient.Callback() {
                @Override
                public void onFinish() {
                    Log.d("345","ActionLinkOpened: Success,");
                }

                @Override
                public void onError(ContextException e) {
                    Log.d("345","ActionLinkOpened: Error");
                    mStackFragment.closeIfEmpty();
                }
            });
    }

    private void drawNotificationsStack(ArrayList<CTXBaseActionFragment> notifications,
                                        ContextCallback contextCallback) {
        try {
            CTXBaseActionFragment fragment = null;
            // An empty list leads to the else branch, which hides the container and forgets the
            // active notification.
            if (notifications.size() == 0) {
                fragment = null;
            } else {
                fragment = notifications.get(0);
            }
            FrameLayout frameLayoutNotifications = (FrameLayout) findViewById(R.id.stack_channel_notifications);

            if (frameLayoutNotifications != null && fragment != null) {
                // Only one notification is shown at a time; removing the previous one also hides
                // the container, so visibility is set again right after.
                if (mNotificationActiveFragment != null) {
                    popFragment(mNotificationActiveFragment);
                }
                frameLayoutNotifications.setVisibility(View.VISIBLE);
                getSupportFragmentManager().beginTransaction().add(R.id.stack_channel_notifications, fragment).commitAllowingStateLoss();
                mNotificationActiveFragment = fragment;

            } else {

                mNotificationActiveFragment = null;
                if (frameLayoutNotifications != null)

                    frameLayoutNotifications.setVisibility(View.GONE);

            }
            // Success is reported whenever nothing threw, including when nothing was drawn; in the
            // update task this is what releases the flag.
            contextCallback.onSuccess(null);
        } catch (Exception exception) {
            Logger.error(exception);
            contextCallback.onFailure(new ContextException());
        }

    }

}

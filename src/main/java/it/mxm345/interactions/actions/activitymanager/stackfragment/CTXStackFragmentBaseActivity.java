/*
 * Hosts a stack fragment and a notification container, and shows at most one notification fragment
 * at a time in that container. While the activity is resumed it observes valid interactions. Each
 * change starts an AsyncTask that claims a static lock in the background and keeps the
 * notification-channel fragments not yet shown (or all of them in debug mode). On the main thread
 * the task then marks those fragments as shown and hands them to drawNotificationsStack, whose
 * callback releases the lock. Because the lock is static, these updates run one after another
 * across every instance of this activity.
 */
package it.mxm345.interactions.actions.activitymanager.stackfragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import it.mxm345.R;
import it.mxm345.core.ApplicationManager;
import it.mxm345.core.ContextCallback;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextException;
import it.mxm345.guilifemanager.lifecycle.CTXFragmentActivity;
import it.mxm345.interactions.actions.CTXBaseActionFragment;
import it.mxm345.interactions.actions.CTXChannelEnum;
import it.mxm345.interactions.actions.notification.NotificationFragment;
import it.mxm345.interactions.queue.QueueTriggerHappened;
import it.mxm345.interactions.triggers.Trigger;
import it.mxm345.push.PushNotificationManager;
import it.mxm345.utils.Logger;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class CTXStackFragmentBaseActivity extends CTXFragmentActivity implements
        CTXStackFragment.CTXStackFragmentInterface,
        ApplicationManager.ValidInteractionsObserver,
        NotificationFragment.NotificationFragmentListener,
        CTXBaseActionFragment.ActionFragmentListener
{
    /**
     * Taken from the fragment manager in onCreate, or created by getStackFragment; it can still be
     * null, so callers check it first.
     */
    protected CTXStackFragment mStackFragment;
    /**
     * The notification fragment now added to the container, or null when none is.
     * drawNotificationsStack replaces it and popFragment clears it.
     */
    private CTXBaseActionFragment mNotificationActiveFragment;
    /**
     * Static, so all instances share it: from a task's claim in doInBackground to the draw
     * callback, only one update is in progress. Waiters block on its monitor.
     */
    private static final AtomicBoolean locked = new AtomicBoolean(false);

    //AsyncTask that collects the notification fragments and then draws them
    private class UpdateNotificationAsyncTask extends AsyncTask<Object, Void, Void>{
        private ArrayList<QueueTriggerHappened.CtxValidInteractionObj> validInteractions;
        private ArrayList<CTXBaseActionFragment> fragments = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Object... params) {
            // params[0] is the list passed by onObsStackChanged; the raw cast is unchecked.
            validInteractions = (ArrayList)params[0];

            synchronized (locked) {
                // compareAndSet claims the lock. If another task holds it, this one waits until
                // the release calls notifyAll, then loops to try again, since another waiter may
                // claim it first. An interrupt is only printed and the loop keeps waiting.
                while (!locked.compareAndSet(false, true)){
                        try {
                            locked.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                }
            }

            for (QueueTriggerHappened.CtxValidInteractionObj validInteractionObj : validInteractions) {
                //only the notification channel is handled
                for (CTXChannelEnum it : CTXChannelEnum.values()) {
                    if (it == CTXChannelEnum.NOTIFICATION_CHANNEL) {
                        try {
                            CTXBaseActionFragment fragment = ApplicationManager.
                                    getInstance().
                                    getActionFragmentForChannel(it, validInteractionObj);

                            // Shown-state is looked up by interaction id, so fragments without an
                            // id are never collected.
                            if (fragment != null && fragment.getInteractionId() != null) {
                                //draw if it doesn't show or if we are in debug mode
                                if (! PushNotificationManager.getInstance(ContextClient.get())
                                        .isNotificationShowed(fragment.getInteractionId()) ||
                                        ContextClient.get().getConfig().isDebugEnable)
                                    fragments.add(fragment);
                            }
                        } catch (ContextException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            super.onPostExecute(param);
            // Marking every collected fragment as shown before drawing means the next update
            // filters them out, unless debug is enabled.
            PushNotificationManager.getInstance(ContextClient.get()).setGroupNotificationsAsShowed(fragments);
            //draw the collected notifications
            drawNotificationsStack(fragments, new ContextCallback() {
                @Override
                public void onSuccess(Object o) {
                    synchronized (locked) {
                        locked.set(false);
                        locked.notifyAll();
                    }
                }

                @Override
                public void onFailure(ContextException exception) {
                    synchronized (locked) {
                        locked.set(false);
                        locked.notifyAll();
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the fragment manager has already restored its fragments; reusing the
        // restored stack fragment avoids holding a second one.
        for (Fragment fragment : getSupportFragmentManager().getFragments())
            if (fragment instanceof CTXStackFragment) {
                mStackFragment = (CTXStackFragment) fragment;
                break;
            }
    }

    @Override
    public void onBackPressed() {
        // The stack fragment handles back first; a true result means it consumed the press.
        if (mStackFragment != null && mStackFragment.onBackPressed())
            return;

        super.onBackPressed();
    }

    protected CTXStackFragment getStackFragment() {
        // A fresh instance with a new InteractionState is made only when onCreate found none; this
        // method does not attach it to the fragment manager.
        if (mStackFragment == null)
            mStackFragment = CTXStackFragment.newInstance(new Trigger.InteractionState());

        return mStackFragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so stack changes are not processed while
        // the activity is paused.
        ApplicationManager.getInstance().registerObserver(this);
    }

    @Override
    protected void onPause() {
        ApplicationManager.getInstance().unregisterObserver(this);
        super.onPause();
    }

    @Override
    public void onLoaded() {}

    //method for update notifications from observer
    @Override
    public void onObsStackChanged(ArrayList<QueueTriggerHappened.CtxValidInteractionObj> validInteractions)
    {
        // Only layouts that contain the notification container start the update task.
        if (findViewById(R.id.stack_channel_notifications) != null)
            new UpdateNotificationAsyncTask().execute(validInteractions);
    }

    @Override
    public void forceNotificationChannel(CTXBaseActionFragment interaction)
    {
        // Draws a single fragment directly, without the lock and without the shown-state filter;
        // the callback's result is ignored.
        ArrayList<CTXBaseActionFragment> tmpFragment = new ArrayList<>();
        tmpFragment.add(interaction);
        drawNotificationsStack(tmpFragment, new ContextCallback() {
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFailure(ContextException exception) {

            }
        });
    }

    @Override
    public void popFragment(CTXBaseActionFragment fragment) {
        // Only NotificationFragment instances are removed, and only when the container exists in
        // this layout; any other fragment is left in place.
        if (fragment instanceof NotificationFragment) {
            FrameLayout layout = findViewById(R.id.stack_channel_notifications);

            if (layout != null) {
                getSupportFragmentManager().beginTransaction()
                        .remove(fragment)
                        .commitAllowingStateLoss();
                layout.setVisibility(View.GONE);
                mNotificationActiveFragment = null;
            }
        }
    }

    @Override
    public void onNotificationClicked(String link) {
        if (mStackFragment != null)
            mStackFragment.actionLink(link, new ContextClient.Callback() {
                @Override
                public void onError(ContextException exception) {}

                @Override
                public void onFinish() {}
            });
    }

    /**
     * Draws only the first fragment in the list. For example, with three collected fragments only
     * fragments.get(0) is added, even though onPostExecute marked all three as shown. If the list
     * is empty or there is no container, the container is hidden and the active reference cleared.
     * Any exception is logged and reported through onFailure.
     */
    private void drawNotificationsStack(ArrayList<CTXBaseActionFragment> fragments, ContextCallback callback)
    {
        try {
            CTXBaseActionFragment fragment = (fragments.size() == 0) ? null : fragments.get(0);
            FrameLayout layout = findViewById(R.id.stack_channel_notifications);

            if (layout != null && fragment != null) {
                //only one notification is shown at a time
                if (mNotificationActiveFragment != null)
                    popFragment(mNotificationActiveFragment);

                layout.setVisibility(View.VISIBLE);
                // commitAllowingStateLoss lets the add go through even when the task finishes
                // after the activity saved its state; in that case the change is not kept in the
                // saved state.
                getSupportFragmentManager().beginTransaction().
                        add(R.id.stack_channel_notifications, fragment).
                        commitAllowingStateLoss();

                mNotificationActiveFragment = fragment;
            } else {
                mNotificationActiveFragment = null;

                if (layout != null)
                    layout.setVisibility(View.GONE);
            }
            callback.onSuccess(null);

        } catch (Exception ex) {
            Logger.error(ex);
            callback.onFailure(new ContextException());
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
}

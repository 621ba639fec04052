/*
 * Keeps at most one stack activity alive and hands its stack fragment to callers once it exists.
 * runSdkLayout answers at once if the activity is already running. Otherwise the private
 * getInstance waits on a shared flag in a worker thread, then on the main thread launches a new
 * activity or reuses the running one. The flag is released when the activity reports creation or
 * finish, or when the app turns out to be in the background. The flag makes concurrent launch
 * requests wait their turn, so two requests do not each start an activity.
 */
package it.mxm345.interactions.actions.activitymanager.stackfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import it.mxm345.core.ApplicationManager;
import it.mxm345.core.ContextClient;
import it.mxm345.guilifemanager.lifecycle.CTXContextBackground;

import java.util.concurrent.atomic.AtomicBoolean;

public class CTXSDKStackActivityManager {

    /**
     * Set only by the activity's created callback and cleared on finish or by destroyActivity;
     * isStackRunning treats null as not running.
     */
    private CTXSDKStackActivity ctxStackActivity;
    private static CTXSDKStackActivityManager instance;
    /**
     * True while a launch is in progress; also the monitor used for wait and notifyAll.
     */
    private static final AtomicBoolean locked = new AtomicBoolean(false);

    public static CTXSDKStackActivityManager getInstance() {
        if (instance == null)
            instance = new CTXSDKStackActivityManager();
        return instance;
    }

    /**
     *
     * @param mInteractionFlowListener  listener on run the task

     */
    public void runSdkLayout(final ApplicationManager.InteractionFlowListener mInteractionFlowListener) {
        // When the app is in the background nothing is launched and the listener gets onError
        // right away.
        if (ContextClient.get().isApplicationInForeground()) {
            if (isStackRunning()) {
                mInteractionFlowListener.onFinish(ctxStackActivity.getStackFragment());
            } else {
                CTXSDKStackActivityManager.getInstance(ContextClient.get().getContext(), new InstanceCallback() {
                    @Override
                    public void instanceAvailable() {
                        // On the launch path the created callback stores the activity on the
                        // instance before calling this, so its stack fragment can be read here.
                        mInteractionFlowListener.onFinish(ctxStackActivity.getStackFragment());
                    }

                    @Override
                    public void getInstanceError() {
                        mInteractionFlowListener.onError();
                    }
                });
            }
        } else {
            mInteractionFlowListener.onError();
        }
    }
    public static void startProxy(Intent intent){
        // SINGLE_TOP delivers the intent to an existing top instance instead of stacking a new
        // one; NEW_TASK allows starting from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ContextClient.get().getContext().startActivity(intent);
    }

    private static void getInstance(final Context context, final InstanceCallback instanceCallback) {
        // Makes sure instance is non-null before the posted runnable dereferences it.
        getInstance();
        if (ContextClient.get().isApplicationInForeground()){

            // Waiting happens on a separate thread so the caller is not blocked while another
            // launch is in progress.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized ((locked)){
                        // If the flag was free, this thread takes it and goes on. Otherwise it
                        // waits until a release wakes it or ten seconds pass, then goes on without
                        // having set the flag itself.
                        if (!locked.compareAndSet(false, true)){
                            try {

                                locked.wait(10000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Launching and checking activity state are done on the main thread, so the
                    // decision is posted to the main looper.
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(

                            new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again because the state may have changed while
                                    // waiting; a stale reference to a stopped activity is finished
                                    // before a new one is launched.
                                    if (ContextClient.get().isApplicationInForeground() && !instance.isStackRunning()){
                                        if (instance.ctxStackActivity!=null)
                                            instance.destroyActivity();

                                        launchStackActivity(context, new CTXSDKStackActivity.LifeActivityListener() {

                                            @Override
                                            public void onActivityCreated(CTXSDKStackActivity ctxStackActivity) {
                                                // Stores the new activity before notifying, so the
                                                // caller's onFinish can read its stack fragment.
                                                instance.ctxStackActivity = ctxStackActivity;
                                                instanceCallback.instanceAvailable();

                                                synchronized ((locked)){
                                                    locked.set(false);
                                                    locked.notifyAll();
                                                }
                                            }

                                            @Override
                                            public void onActivityFinished() {
                                                // Clearing the reference lets the next request
                                                // launch a fresh activity; releasing the flag also
                                                // wakes waiters if the activity ended without
                                                // reporting creation.
                                                instance.ctxStackActivity = null;
                                                synchronized ((locked)){
                                                    locked.set(false);
                                                    locked.notifyAll();
                                                }
                                            }
                                        });
                                    } else {
                                        // Either the app went to the background, which is an
                                        // error, or the activity is already running and is reused
                                        // as is; both paths release the flag.
                                        if (!ContextClient.get().isApplicationInForeground()){
                                            instanceCallback.getInstanceError();
                                            synchronized ((locked)){
                                                locked.set(false);
                                                locked.notifyAll();
                                            }
                                        }
                                        else {
                                            instanceCallback.instanceAvailable();
                                            synchronized ((locked)){
                                                locked.set(false);
                                                locked.notifyAll();
                                            }
                                        }
                                    }

                                }
                            }
                    );
                }
            }).start();

        } else {
            // In the background at call time: fails at once without touching the flag.
            instanceCallback.getInstanceError();


        }
    }

    private static void launchStackActivity(Context context, CTXSDKStackActivity.LifeActivityListener listener){
        CTXSDKStackActivity.start(context, listener);
    }


    public boolean isStackRunning(){
        if (ctxStackActivity ==null)  return false;
        else {
            // A non-null reference is not enough; the lifecycle tracker must also report the
            // activity class as active or running.
            return CTXContextBackground.get().isActivityActive(CTXSDKStackActivity.class) ||
                    CTXContextBackground.get().isActivityRunning(CTXSDKStackActivity.class);
        }
    }

    public void destroyActivity(){
        // The reference is cleared even though finish takes effect later, so isStackRunning
        // reports false at once.
        if (ctxStackActivity!=null) ctxStackActivity.finish();
        ctxStackActivity = null;
    }

    /**
     * Lets getInstance tell runSdkLayout whether a usable activity is there.
     */
    private interface InstanceCallback{
        void instanceAvailable();
        void getInstanceError();
    }

}

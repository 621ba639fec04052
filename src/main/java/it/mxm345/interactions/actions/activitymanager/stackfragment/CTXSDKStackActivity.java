/*
 * Shows the stack fragment in its own activity, which can be started from a non-activity context,
 * and reports the activity's creation and finish to one static listener. start stores the listener
 * before launching, so the most recent start call decides who is notified. onLoaded, called
 * through the base class, passes the live instance to the listener. onStop reports a finish only
 * when the activity is really finishing.
 */
package it.mxm345.interactions.actions.activitymanager.stackfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import it.mxm345.R;

public class CTXSDKStackActivity extends CTXStackAppCompatActivity {
    /**
     * Static so it lasts from start until the new instance calls back; each start call replaces
     * it.
     */
    private static LifeActivityListener sLifeActivityListener;

    public static void start(Context context, LifeActivityListener listener) {
        sLifeActivityListener = listener;
        Intent myIntent = new Intent(context, CTXSDKStackActivity.class);
        // NEW_TASK is needed because the context passed in may not be an activity; NO_ANIMATION
        // turns off the transition.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(myIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stack_activity);
        // After recreation the fragment manager restores the stack fragment and the base onCreate
        // finds it, so adding only on first creation avoids a second copy.
        if (savedInstanceState == null){
            mStackFragment = getStackFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.stack_channel_app, mStackFragment).commitAllowingStateLoss();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The home button acts like the back key, which the base class passes to the stack
        // fragment first.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLoaded() {
        if (sLifeActivityListener !=null)
            sLifeActivityListener.onActivityCreated(this);
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        // onStop also runs when the activity only goes to the background; isFinishing tells the
        // cases apart, so the listener hears only about a real end.
        if (isFinishing() && sLifeActivityListener!=null){
            sLifeActivityListener.onActivityFinished();
        }
        super.onStop();
    }

    /**
     * Interface definition for a callback to be invoked when the activity
     * is created or finished
     */
    static public interface LifeActivityListener {
        public void onActivityCreated(CTXSDKStackActivity ctxStackActivity);
        public void onActivityFinished();

    }
}

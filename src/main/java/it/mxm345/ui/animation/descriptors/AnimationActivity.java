/*
 * Describes an activity transition: the Intent involved, the enter and exit animation resource
 * ids, and whether the activity is started or finished. getAnimationType always reports ACTIVITY,
 * so code holding a plain AnimationDescriptor can tell this kind apart.
 */
package it.mxm345.ui.animation.descriptors;

import android.content.Intent;

public class AnimationActivity implements AnimationDescriptor {
    @Override
    public AnimType getAnimationType() {
        return AnimType.ACTIVITY;
    }

    public enum ActivityOperation {
        START,
        FINISH
    }

    private Intent intent;
    private int animationIn;
    private int animationOut;
    private ActivityOperation activityOperation;

    /**
     * Stores every argument as given with no checks, so a null intent or 0 animation ids pass
     * through unchanged.
     */
    public AnimationActivity(Intent intent, int animationIn, int animationOut, ActivityOperation activityOperation) {
        this.intent = intent;
        this.animationIn = animationIn;
        this.animationOut = animationOut;
        this.activityOperation = activityOperation;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getAnimationIn() {
        return animationIn;
    }

    public int getAnimationOut() {
        return animationOut;
    }

    public ActivityOperation getActivityOperation() {
        return activityOperation;
    }
}

package it.mxm345.ui.animation.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import it.mxm345.ui.animation.descriptors.AnimationActivity;
import it.mxm345.ui.animation.descriptors.AnimationFragment;

/**
 * Thin delegate to one AnimationExecutor, so queued work belongs to this instance only.
 */
public class AnimationManager implements AnimationInterface {

    private AnimationExecutor mAnimationExecutor;

    public AnimationManager(Activity activity, FragmentManager fragmentManager) {
        mAnimationExecutor = new AnimationExecutor(activity, fragmentManager);
    }

    /**
     * Adds the Fragment to the container view, hidden when the animation starts and visible when it ends.
     *
     * @param viewContainer  the container view the fragment is added to
     * @param fragment       the Fragment to add; nothing happens if null
     * @param transitionType {@link TransitionType} set the kind of Animation
     * @param delay          delay of the animation in ms
     */
    @Override
    public void addFragment(View viewContainer, Fragment fragment, TransitionType transitionType, long delay) {
        if (fragment != null)
            addFragment(viewContainer, fragment, transitionType, false, true, delay);
    }

    /**
     * Adds the Fragment to the container view with the given visibility at start and end of the animation.
     *
     * @param viewContainer   the container view the fragment is added to
     * @param fragment        the Fragment to add
     * @param transitionType  {@link TransitionType} set the kind of Animation
     * @param visibleOnStart  if the view is visible when the animation starts
     * @param visibleOnFinish if the view is visible when the animation ends
     * @param delay           delay of the animation in ms
     */
    @Override
    public void addFragment(View viewContainer, Fragment fragment, TransitionType transitionType, boolean visibleOnStart, boolean visibleOnFinish, long delay) {
        mAnimationExecutor.enqueuesFragment(viewContainer, fragment, AnimationFragment.FragsOperation.ADD, transitionType, visibleOnStart, visibleOnFinish, delay);
    }

    @Override
    public void removeFragment(View viewContainer, Fragment fragment, TransitionType transitionType, long delay) {
        // Plays from visible to hidden and adds no revert entry. The fragment itself is removed
        // when the animations finish.
        mAnimationExecutor.enqueuesFragment(viewContainer, fragment, AnimationFragment.FragsOperation.REMOVE, transitionType, true, false, delay);
    }

    @Override
    public void replace(View viewContainer, Fragment fragment) {
        // In the fragment transaction, a REPLACE entry is handled like a removal.
        mAnimationExecutor.enqueuesFragment(viewContainer, fragment, AnimationFragment.FragsOperation.REPLACE, null, true, true, 0);
    }

    @Override
    public void animateView(View view, TransitionType transitionType, boolean visibleOnStart, boolean visibleOnFinish, long delay) {
        // Queues the forward animation and its reverse with swapped visibility, so revert undoes
        // it.
        mAnimationExecutor.enqueuesView(view, transitionType, visibleOnStart, visibleOnFinish, delay);
    }

    @Override
    public void startActivity(Intent intent, TransitionType animIn, TransitionType animOut, long delay) {
        // Activity operations play only on start. revert never repeats them.
        mAnimationExecutor.enqueuesActivity(intent, AnimationActivity.ActivityOperation.START, animIn, animOut, delay);
    }

    @Override
    public void finishActivity(TransitionType animIn, TransitionType animOut, long delay) {
        // The intent is null because FINISH does not use it.
        mAnimationExecutor.enqueuesActivity(null, AnimationActivity.ActivityOperation.FINISH, animIn, animOut, delay);
    }

    @Override
    public void start(AnimationManagerListener listener) {
        // Commits queued fragment transactions, then posts all groups.
        mAnimationExecutor.start(listener);
    }

    @Override
    public void revert(AnimationManagerListener listener) {
        mAnimationExecutor.revert(listener);
    }

    @Override
    public void delayedModeOff() {
        // Call before start or revert. Afterwards it changes nothing already posted.
        mAnimationExecutor.delayedModeOff();
    }

    @Override
    public int getAnimationNumber() {
        // Number of delay groups waiting in the revert queue.
        return mAnimationExecutor.getAnimationNumber();
    }

    @Override
    public void register(CallbackTransition callbackTransition) {
        mAnimationExecutor.register(callbackTransition);
    }
}

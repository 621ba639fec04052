/*
 * Declares the animation queue API. Callers enqueue fragment, view and activity transitions with
 * delays in ms, then call start to play them or revert to play the view animations backwards. A
 * registered CallbackTransition learns whether a forward or a reverse run finished, and an
 * AnimationManagerListener passed to start or revert receives onFinish.
 */
package it.mxm345.ui.animation.core;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

public interface AnimationInterface {

    void addFragment(View viewContainer, Fragment fragment, TransitionType fragTransitionType, long delay);

    void addFragment(View viewContainer, Fragment fragment, TransitionType fragTransitionType, boolean visibleOnStart, boolean visibleOnFinish, long delay);

    void removeFragment(View viewContainer, Fragment fragment, TransitionType fragTransitionType, long delay);

    void replace(View viewContainer, Fragment fragment);

    void animateView(View view, TransitionType fragTransitionType, boolean visibleOnStart, boolean visibleOnFinish, long delay);

    void startActivity(Intent intent, TransitionType animIn, TransitionType animOut, long delay);

    void finishActivity(TransitionType animIn, TransitionType animOut, long delay);

    void start(AnimationManagerListener listener);

    void revert(AnimationManagerListener listener);

    void delayedModeOff();

    int getAnimationNumber();

    void register(CallbackTransition callbackTransition);

    /**
     * AnimationExecutor calls onAnimationFinished after start and onAnimationReverted after
     * revert.
     */
    interface CallbackTransition {
        void onAnimationFinished();

        void onAnimationReverted();

    }
}

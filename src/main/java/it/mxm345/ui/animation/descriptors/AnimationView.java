/*
 * Describes a view animation: the view, an animation resource id, and whether the view should be
 * visible when the animation starts and when it finishes. getAnimationType always reports VIEW.
 */
package it.mxm345.ui.animation.descriptors;

import android.view.View;

public class AnimationView implements AnimationDescriptor {
    @Override
    public AnimType getAnimationType() {
        return AnimType.VIEW;
    }

    /**
     * Both flags default to true, and the two-argument constructor leaves them that way.
     */
    private boolean visibleOnStart = true;
    private boolean visibleOnFinish = true;
    private View view;
    private int animation;

    public AnimationView(View view, int animation) {
        this.view = view;
        this.animation = animation;
    }

    public AnimationView(View view, int animation, boolean visibleOnStart, boolean visibleOnFinish) {
        this.view = view;
        this.animation = animation;
        this.visibleOnStart = visibleOnStart;
        this.visibleOnFinish = visibleOnFinish;
    }

    public View getView() {
        return view;
    }

    public int getAnimation() {
        return animation;
    }

    public boolean isVisibleOnStart() {
        return visibleOnStart;
    }

    public boolean isVisibleOnFinish() {
        return visibleOnFinish;
    }
}

/*
 * Receives onFinish after a started or reverted animation sequence finishes.
 */
package it.mxm345.ui.animation.core;

public interface AnimationManagerListener {
    void onFinish();
}

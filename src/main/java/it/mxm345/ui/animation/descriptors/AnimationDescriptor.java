/*
 * A descriptor's only shared behaviour is reporting which AnimType it is.
 */
package it.mxm345.ui.animation.descriptors;

public interface AnimationDescriptor {
    AnimType getAnimationType();
}

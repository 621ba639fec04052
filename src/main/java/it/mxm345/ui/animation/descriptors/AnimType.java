/*
 * Tells which kind of UI element a descriptor animates.
 */
package it.mxm345.ui.animation.descriptors;

public enum AnimType {
    FRAGMENT,
    ACTIVITY,
    VIEW
}

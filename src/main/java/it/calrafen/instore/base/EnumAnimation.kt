/*
 * Lists the four animation kinds a caller can choose from.
 */
package it.calrafen.instore.base

enum class EnumAnimation {
    SCALE,
    VERTICAL_SLIDE,
    HORIZONTAL_SLIDE,
    FADE
}

/*
 * Names a set of screen transitions and maps each one to an Android animation resource id from
 * R.anim. getAnimation gives the resource that plays a transition forward, and getAnimationReverse
 * gives the one that undoes it. A slide-in becomes the slide-out of the same edge and length, and
 * a fade-in becomes a fade-out. A mini-window-to-fullscreen becomes the matching
 * fullscreen-to-mini-window, and the stay transitions map to themselves. Both methods return 0 for
 * EMPTY and for any constant they have no case for, so callers get 0 rather than an exception when
 * no resource exists.
 */
package it.mxm345.ui.animation.core;

import it.mxm345.R;

/**
 * Both lookup methods are static and package-private, so only code in this package can turn a
 * constant into a resource id.
 */
public enum TransitionType
{
    /**
     * Maps to 0 in both directions, meaning no animation resource.
     */
    EMPTY,
    /**
     * translate in-out
     */
    SLIDE_IN_BOTTOM,
    SLIDE_OUT_BOTTOM,
    SLIDE_IN_LEFT,
    SLIDE_OUT_LEFT,
    SLIDE_IN_RIGHT,
    SLIDE_OUT_RIGHT,
    SLIDE_IN_TOP,
    SLIDE_OUT_TOP,
    /**
     * translate in-out short
     */
    SLIDE_IN_BOTTOM_SHORT,
    SLIDE_OUT_BOTTOM_SHORT,
    SLIDE_IN_LEFT_SHORT,
    SLIDE_OUT_LEFT_SHORT,
    SLIDE_IN_RIGHT_SHORT,
    SLIDE_OUT_RIGHT_SHORT,
    SLIDE_IN_TOP_SHORT,
    /**
     * Has a forward resource only, because getAnimationReverse has no case for it and returns 0.
     */
    SLIDE_IN_TOP_X_SHORT,
    SLIDE_OUT_TOP_SHORT,

    FADE_IN_SHORT,
    FADE_OUT_SHORT,
    FADE_IN_MEDIUM,
    FADE_OUT_MEDIUM,
    /**
     * zoom in
     */
    ZOOM_IN,
    /**
     * mini window
     */
    MINI_BOTTOM_LEFT_TO_FULLSCREEN,
    MINI_BOTTOM_RIGHT_TO_FULLSCREEN,
    MEDIUM_TOP_TO_FULLSCREEN,
    SMALL_CENTER_TO_FULLSCREEN,

    /**
     * stay
     */
    STAY_1,
    STAY_2,
    STAY_3,
    /**
     * mini window (reverse)
     */
    FULLSCREEN_TO_MINI_BOTTOM_LEFT,
    FULLSCREEN_TO_MINI_BOTTOM_RIGHT,
    FULLSCREEN_TO_MEDIUM_TOP,
    FULLSCREEN_TO_SMALL_CENTER,
    /**
     * These two extra-short fades have cases in getAnimation but none in getAnimationReverse,
     * which returns 0 for them.
     */
    FADE_IN_X_SHORT,
    FADE_OUT_X_SHORT;

    /**
     * Returns the R.anim resource id that plays the transition forward; for example, SLIDE_IN_LEFT
     * gives ui_anim_slide_in_left. ZOOM_IN has no case here, so like EMPTY it ends at the final
     * return 0.
     */
    static int getAnimation(TransitionType type)
    {
        // Switching on a null type throws NullPointerException before any case is tested.
        switch (type)
        {
            case EMPTY:
                return 0;
            //translate
            case SLIDE_IN_BOTTOM:
                return R.anim.ui_anim_slide_in_bottom;
            case SLIDE_OUT_BOTTOM:
                return R.anim.ui_anim_slide_out_bottom;

            case SLIDE_IN_LEFT:
                return R.anim.ui_anim_slide_in_left;
            case SLIDE_OUT_LEFT:
                return R.anim.ui_anim_slide_out_left;

            case SLIDE_IN_RIGHT:
                return R.anim.ui_anim_slide_in_right;
            case SLIDE_OUT_RIGHT:
                return R.anim.ui_anim_slide_out_right;

            case SLIDE_IN_TOP:
                return R.anim.ui_anim_slide_in_top;
            case SLIDE_OUT_TOP:
                return R.anim.ui_anim_slide_out_top;
            //short translate
            case SLIDE_IN_BOTTOM_SHORT:
                return R.anim.ui_anim_slide_in_bottom_short;
            case SLIDE_OUT_BOTTOM_SHORT:
                return R.anim.ui_anim_slide_out_bottom_short;

            case SLIDE_IN_LEFT_SHORT:
                return R.anim.ui_anim_slide_in_left_short;
            case SLIDE_OUT_LEFT_SHORT:
                return R.anim.ui_anim_slide_out_left_short;

            case SLIDE_IN_RIGHT_SHORT:
                return R.anim.ui_anim_slide_in_right_short;
            case SLIDE_OUT_RIGHT_SHORT:
                return R.anim.ui_anim_slide_out_right_short;

            case SLIDE_IN_TOP_SHORT:
                return R.anim.ui_anim_slide_in_top_short;
            case SLIDE_IN_TOP_X_SHORT:
                return R.anim.ui_anim_slide_in_top_x_short;
            case SLIDE_OUT_TOP_SHORT:
                return R.anim.ui_anim_slide_out_top_short;
            //fade short
            case FADE_OUT_SHORT:
                return R.anim.ui_anim_fade_out_short;
            case FADE_IN_SHORT:
                return R.anim.ui_anim_fade_in_short;

            case FADE_OUT_X_SHORT:
                return R.anim.ui_anim_fade_out_x_short;
            case FADE_IN_X_SHORT:
                return R.anim.ui_anim_fade_in_x_short;
            //fade medium
            case FADE_OUT_MEDIUM:
                return R.anim.ui_anim_fade_out_medium;
            case FADE_IN_MEDIUM:
                return R.anim.ui_anim_fade_in_medium;

            //mini window to fullscreen
            case MINI_BOTTOM_LEFT_TO_FULLSCREEN:
                return R.anim.ui_anim_mini_bottom_left_to_fullscreen;
            case MINI_BOTTOM_RIGHT_TO_FULLSCREEN:
                return R.anim.ui_anim_mini_bottom_right_to_fullscreen;
            case MEDIUM_TOP_TO_FULLSCREEN:
                return R.anim.ui_anim_medium_top_to_fullscreen;
            case SMALL_CENTER_TO_FULLSCREEN:
                return R.anim.ui_anim_small_center_to_fullscreen;
            //fullscreen to mini window
            case FULLSCREEN_TO_MINI_BOTTOM_LEFT:
                return R.anim.ui_anim_fullscreen_to_mini_bottom_left;
            case FULLSCREEN_TO_MINI_BOTTOM_RIGHT:
                return R.anim.ui_anim_fullscreen_to_mini_bottom_right;
            case FULLSCREEN_TO_MEDIUM_TOP:
                return R.anim.ui_anim_fullscreen_to_medium_top;
            case FULLSCREEN_TO_SMALL_CENTER:
                return R.anim.ui_anim_fullscreen_to_small_center;
            //stay
            case STAY_1:
                // The stay transitions use the not_desappearing resources, the same ones
                // getAnimationReverse returns for them.
                return R.anim.ui_anim_not_desappearing_1;
            case STAY_2:
                return R.anim.ui_anim_not_desappearing_2;
            case STAY_3:
                return R.anim.ui_anim_not_desappearing_3;

        }
        // ZOOM_IN reaches this line, as would any constant added without a case. Android never
        // uses 0 as a resource id, so callers can test for it.
        return 0;
    }

    /**
     * Returns the resource that undoes the transition by swapping direction while keeping edge and
     * length. For example, SLIDE_IN_BOTTOM_SHORT gives ui_anim_slide_out_bottom_short, and
     * FULLSCREEN_TO_MEDIUM_TOP gives ui_anim_medium_top_to_fullscreen. Like getAnimation, it
     * throws on a null type.
     */
    static int getAnimationReverse(TransitionType type)
    {
        switch (type)
        {
            case EMPTY:
                return 0;
            //translate
            case SLIDE_IN_BOTTOM:
                return R.anim.ui_anim_slide_out_bottom;
            case SLIDE_OUT_BOTTOM:
                return R.anim.ui_anim_slide_in_bottom;

            case SLIDE_IN_LEFT:
                return R.anim.ui_anim_slide_out_left;
            case SLIDE_OUT_LEFT:
                return R.anim.ui_anim_slide_in_left;

            case SLIDE_IN_RIGHT:
                return R.anim.ui_anim_slide_out_right;
            case SLIDE_OUT_RIGHT:
                return R.anim.ui_anim_slide_in_right;

            case SLIDE_IN_TOP:
                return R.anim.ui_anim_slide_out_top;
            case SLIDE_OUT_TOP:
                return R.anim.ui_anim_slide_in_top;
            //short translate
            case SLIDE_IN_BOTTOM_SHORT:
                return R.anim.ui_anim_slide_out_bottom_short;
            case SLIDE_OUT_BOTTOM_SHORT:
                return R.anim.ui_anim_slide_in_bottom_short;

            case SLIDE_IN_LEFT_SHORT:
                return R.anim.ui_anim_slide_out_left_short;
            case SLIDE_OUT_LEFT_SHORT:
                return R.anim.ui_anim_slide_in_left_short;

            case SLIDE_IN_RIGHT_SHORT:
                return R.anim.ui_anim_slide_out_right_short;
            case SLIDE_OUT_RIGHT_SHORT:
                return R.anim.ui_anim_slide_in_right_short;

            case SLIDE_IN_TOP_SHORT:
                return R.anim.ui_anim_slide_out_top_short;
            case SLIDE_OUT_TOP_SHORT:
                return R.anim.ui_anim_slide_in_top_short;

            //fade
            case FADE_OUT_SHORT:
                // Fades swap in and out at the same length; for example, FADE_OUT_SHORT plays
                // ui_anim_fade_in_short.
                return R.anim.ui_anim_fade_in_short;
            case FADE_IN_SHORT:
                return R.anim.ui_anim_fade_out_short;

            case FADE_OUT_MEDIUM:
                return R.anim.ui_anim_fade_in_medium;
            case FADE_IN_MEDIUM:
                return R.anim.ui_anim_fade_out_medium;

            //mini window to fullscreen
            case MINI_BOTTOM_LEFT_TO_FULLSCREEN:
                return R.anim.ui_anim_fullscreen_to_mini_bottom_left;
            case MINI_BOTTOM_RIGHT_TO_FULLSCREEN:
                return R.anim.ui_anim_fullscreen_to_mini_bottom_right;
            case MEDIUM_TOP_TO_FULLSCREEN:
                return R.anim.ui_anim_fullscreen_to_medium_top;
            case SMALL_CENTER_TO_FULLSCREEN:
                return R.anim.ui_anim_fullscreen_to_small_center;
            //fullscreen to mini window
            case FULLSCREEN_TO_MINI_BOTTOM_LEFT:
                return R.anim.ui_anim_mini_bottom_left_to_fullscreen;
            case FULLSCREEN_TO_MINI_BOTTOM_RIGHT:
                return R.anim.ui_anim_mini_bottom_right_to_fullscreen;
            case FULLSCREEN_TO_MEDIUM_TOP:
                return R.anim.ui_anim_medium_top_to_fullscreen;
            case FULLSCREEN_TO_SMALL_CENTER:
                return R.anim.ui_anim_small_center_to_fullscreen;
            //stay
            case STAY_1:
                // Stay transitions have no opposite, so each returns the same resource as in
                // getAnimation.
                return R.anim.ui_anim_not_desappearing_1;
            case STAY_2:
                return R.anim.ui_anim_not_desappearing_2;
            case STAY_3:
                return R.anim.ui_anim_not_desappearing_3;

        }
        // ZOOM_IN, SLIDE_IN_TOP_X_SHORT, FADE_IN_X_SHORT and FADE_OUT_X_SHORT reach this line,
        // because none of them has a case in this switch.
        return 0;
    }
}

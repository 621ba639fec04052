/*
 * Saves and reads four integer display settings under fixed keys through PreferencesHelper, so
 * they share its private preferences file. Each getter returns 0 when nothing has been saved, so
 * callers must read 0 as unset. Each setter commits synchronously.
 */
package it.callafen.persistence

import android.content.Context

class NextomePreferences {
    companion object {

        /**
         * These key strings share one file with PreferencesHelper's own keys such as USER_ID, so
         * new key names must not match those.
         */
        const val DEPARTMENT_NAME = "DEPARTMENT_NAME"
        const val PATH_COLOR = "PATH_COLOR"
        const val POI_ICON = "POI_ICON"
        const val USER_MARKER_COLOR = "USER_MARKER_COLOR"
        const val USER_MARKER_SHADOW_COLOR = "USER_MARKER_SHADOW_COLOR"

        /**
         * Before any setPoiIconId call this returns 0; after setPoiIconId(context, 5) it returns 5
         * until the key is removed or the file is cleared.
         */
        fun getPoiIconId(context: Context): Int {
            return PreferencesHelper.getInt(context, POI_ICON, 0)
        }

        fun setPoiIconId(context: Context, resId: Int) {
            PreferencesHelper.putInt(context, POI_ICON, resId)
        }

        fun getPathColor(context: Context): Int {
            return PreferencesHelper.getInt(context, PATH_COLOR, 0)
        }

        fun setPathColor(context: Context, resId: Int) {
            PreferencesHelper.putInt(context, PATH_COLOR, resId)
        }

        fun getUserMarkerColor(context: Context): Int {
            return PreferencesHelper.getInt(context, USER_MARKER_COLOR, 0)
        }

        fun setUserMarkerColor(context: Context, resId: Int) {
            PreferencesHelper.putInt(context, USER_MARKER_COLOR, resId)
        }

        fun getUserMarkerShadowColor(context: Context): Int {
            return PreferencesHelper.getInt(context, USER_MARKER_SHADOW_COLOR, 0)
        }

        fun setUserMarkerShadowColor(context: Context, resId: Int) {
            PreferencesHelper.putInt(context, USER_MARKER_SHADOW_COLOR, resId)
        }

    }
}

/*
 * Opens the navigation screen and passes it four integer styling values through Intent extras.
 * Callers use start, which packs the path colour, POI icon id and user-marker colours under the
 * private keys below. onCreate reads each value back and hands it to the matching
 * NextomePreferences setter.
 */
package it.calrafen.instore.home.navigation

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import it.callafen.persistence.NextomePreferences

class NavigationActivity : AppCompatActivity() {

    companion object {
        /**
         * Each key must match between the put in start and the matching get in
         * setNextomeConfigurationParameters; if only one side is renamed, that value reads back as
         * 0.
         */
        private const val RES_COLOR_ID = "RES_COLOR_ID"
        private const val ICON_ID = "ICON_ID"
        private const val USER_MARKER_COLOR = "USER_MARKER_COLOR"
        private const val USER_MARKER_SHADOW_COLOR = "USER_MARKER_SHADOW_COLOR"

        fun start(activity: FragmentActivity, resColorId: Int, iconId: Int, userMarkerColor: Int, userMarkerShadowColor: Int) {
            val intent = Intent(activity, NavigationActivity::class.java)

            intent.putExtra(RES_COLOR_ID, resColorId)
            intent.putExtra(ICON_ID, iconId)
            intent.putExtra(USER_MARKER_COLOR, userMarkerColor)
            intent.putExtra(USER_MARKER_SHADOW_COLOR, userMarkerShadowColor)

            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNextomeConfigurationParameters()
    }

    private fun setNextomeConfigurationParameters() {
        // An extra that is absent reads as 0, so an Intent not built by start passes 0 to all four
        // setters.
        intent?.apply {
            NextomePreferences.setPoiIconId(this@NavigationActivity, getIntExtra(ICON_ID, 0))
            NextomePreferences.setPathColor(this@NavigationActivity, getIntExtra(RES_COLOR_ID, 0))
            NextomePreferences.setUserMarkerColor(this@NavigationActivity, getIntExtra(USER_MARKER_COLOR, 0))
            NextomePreferences.setUserMarkerShadowColor(this@NavigationActivity, getIntExtra(USER_MARKER_SHADOW_COLOR, 0))
        }
    }

}

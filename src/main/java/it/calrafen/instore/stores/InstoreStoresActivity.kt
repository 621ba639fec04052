/*
 * Shows the list of stores: on creation it tints the status bar, installs a StoresFragment in the
 * container (reusing the restored one after recreation) and sets the toolbar title.
 */
package it.calrafen.instore.stores

import android.os.Bundle
import androidx.core.content.ContextCompat
import it.calrafen.R
import it.calrafen.instore.base.BaseActivity
import it.calrafen.instore.base.EnumAnimation
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.views.InStoreToolbar

class InstoreStoresActivity : BaseActivity<HomeViewModel>() {
    override fun setAnimation() = EnumAnimation.FADE

    override fun getActivityTitle() = getString(R.string.app_name)

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun hasToolbar(): Boolean = true

    override fun hasHomeButton(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_instore_stores)

        window.statusBarColor = ContextCompat.getColor(
            this,
            R.color.blue_button_bg
        )

        // The tag looked up here must match the one given to replaceFragment below, or the
        // restored fragment is not found.
        val currentFrag = if (savedInstanceState != null) {
            supportFragmentManager.findFragmentByTag("StoresFragment") as StoresFragment
        } else {
            StoresFragment.getInstance()
        }

        replaceFragment(
            R.id.flContainer,
            currentFrag,
            "StoresFragment"
        )

        // Only the receipts icon is hidden here, while the receipts screen also hides the cart and
        // exit icons.
        findViewById<InStoreToolbar>(R.id.stores_toolbar).hideReceiptsIcon()

        findViewById<InStoreToolbar>(R.id.stores_toolbar).setTitle("In Store", R.color.white)
    }

    /**
     * Back also finishes the activity after the default handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        finish()
    }
}

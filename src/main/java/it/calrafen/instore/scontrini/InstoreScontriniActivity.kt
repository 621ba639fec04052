/*
 * Hosts the receipts list full-screen: on creation it installs a ReceiptsFragment in the
 * container, reusing the instance the fragment manager restored after recreation, then trims the
 * toolbar down to its title and back button.
 */
package it.calrafen.instore.scontrini

import android.os.Bundle
import it.calrafen.R
import it.calrafen.instore.base.BaseActivity
import it.calrafen.instore.base.EnumAnimation
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.home.profile.ReceiptsFragment
import it.calrafen.instore.views.InStoreToolbar

class InstoreScontriniActivity : BaseActivity<HomeViewModel>() {
    override fun setAnimation() = EnumAnimation.FADE

    override fun getActivityTitle() = getString(R.string.app_name)

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun hasToolbar(): Boolean = true

    override fun hasHomeButton(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_instore_scontrini)

        // After recreation the fragment is looked up by the same tag passed to replaceFragment
        // below, so both strings must stay identical.
        val currentFrag = if (savedInstanceState != null) {
            supportFragmentManager.findFragmentByTag("ReceiptsFragment") as ReceiptsFragment
        } else {
            ReceiptsFragment.getInstance()
        }

        replaceFragment(
            R.id.flContainer,
            currentFrag,
            "ReceiptsFragment"
        )

        // Cart, receipts and exit icons are all hidden, leaving only the title set next.
        findViewById<InStoreToolbar>(R.id.scontrini_toolbar).hideCartIcon()
        findViewById<InStoreToolbar>(R.id.scontrini_toolbar).hideReceiptsIcon()
        findViewById<InStoreToolbar>(R.id.scontrini_toolbar).hideExitIcon()

        findViewById<InStoreToolbar>(R.id.scontrini_toolbar).setTitle("Scontrini", R.color.white)
    }

    /**
     * Back also closes the activity after the default handling runs.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        finish()
    }
}

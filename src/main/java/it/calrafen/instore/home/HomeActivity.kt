/*
 * Runs the in-store shopping flow in one activity whose container, flContainer, shows HomeFragment
 * first and stacks the cart and receipts screens over it when their toolbar buttons are pressed.
 * It shares state with the rest of the app through AppRepository: instore is set on create,
 * container is pointed here on each resume, a pending showInstoreCart request opens the cart, and
 * confirming the exit dialog clears scan, instore, showInstoreCart and instoreCode. A back press
 * lets the cart step back by itself, or pops one entry and restores the toolbar of the screen that
 * becomes visible, or asks to leave when the stack is empty.
 */
package it.calrafen.instore.home

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.instore.base.BaseActivity
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.base.EnumAnimation
import it.calrafen.instore.home.cart.CartContainerFragment
import it.calrafen.instore.home.profile.DataProfileFragment
import it.calrafen.instore.home.profile.ReceiptsFragment
import it.calrafen.instore.home.profile.wallet.WalletFragment
import it.calrafen.instore.views.InStoreToolbar
import it.calrafen.utils.UIHelper
import it.callafen.common.DialogHelper

class HomeActivity : BaseActivity<HomeViewModel>() {

    companion object {
        /**
         * Set in the constructor and cleared in onDestroy, so it refers to this activity for its
         * whole lifetime.
         */
        var instance: HomeActivity? = null
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, HomeActivity::class.java))
        }
    }

    init {
        instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.instore_home_activity)
        window.statusBarColor = ContextCompat.getColor(this, R.color.blue_button_bg)

        AppRepository.instore = true
        // After a recreation the fragment manager restores HomeFragment itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            addFragment(R.id.flContainer, HomeFragment.getInstance(), HomeFragment::class.java.simpleName)
        }
        findViewById<InStoreToolbar>(R.id.toolbar).setOnCartClickListener {
            // savedInstanceState is the one captured at creation. After a recreation, a restored
            // cart under the "CartFragment" tag is reused only if it is not already added;
            // otherwise a new instance is made.
            val cartFragment = if (savedInstanceState != null) {
                (findFragmentByTag("CartFragment") as? CartContainerFragment)?.takeIf { !it.isAdded }
                    ?: CartContainerFragment.getInstance()
            } else CartContainerFragment.getInstance()
            addFragment(R.id.flContainer, cartFragment, "CartFragment", "CartFragment")
        }
        findViewById<InStoreToolbar>(R.id.toolbar).setOnReceiptClickListener {
            // Same rule as the cart: a restored ReceiptsFragment is reused only while it is not
            // added.
            val receiptsFragment = if (savedInstanceState != null) {
                (findFragmentByTag(ReceiptsFragment::class.java.simpleName) as? ReceiptsFragment)?.takeIf { !it.isAdded }
                    ?: ReceiptsFragment.getInstance()
            } else ReceiptsFragment.getInstance()
            addFragment(R.id.flContainer, receiptsFragment, ReceiptsFragment::class.java.simpleName, ReceiptsFragment::class.java.simpleName)
        }
        viewModel?.cart?.observe(this) { // the cart is only observed, nothing is done with its value
        }
    }

    override fun onResume() {
        super.onResume()
        // The main navigation's fragments (the scanned product's page) go in this activity's
        // container, not in the main home's tab that is still recorded.
        AppRepository.container = R.id.flContainer
        if (AppRepository.showInstoreCart) {
            // The flag is cleared before opening, so one request opens the cart once and not on
            // every later resume.
            AppRepository.showInstoreCart = false
            openCart()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    fun openCart() {
        // Always builds a new CartContainerFragment, unlike the toolbar path, which may reuse a
        // restored one.
        UIHelper.addFragment(supportFragmentManager, CartContainerFragment(),  R.id.flContainer,
            false,
            true,
            true)
    }

    fun backToHome() {
        // The product and profile values are cleared before the whole back stack is emptied and
        // HomeFragment replaces the container's content. Then the cart flow is reset.
        viewModel?.product?.value = null
        viewModel?.profile?.value = null
        // Home is the root again: the screens stacked over it (the cart) leave the back stack.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        replaceFragment(R.id.flContainer, HomeFragment.getInstance(), HomeFragment::class.java.simpleName)
        viewModel?.resetCartFlow()
    }

    fun productNotFound() {
        DialogHelper.showInfoDialog(
            this,
            getString(R.string.warning),
            getString(R.string.product_not_found),
            getString(R.string.ok_button),
            null)
    }

    override fun onBackPressed() {
        val fm = supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            val frag = fm.findFragmentById(R.id.flContainer)
            // The cart handles back itself unless cartPaymentStep is exactly 1. A null step also
            // goes to goBack(), while step 1 is popped like any other screen.
            if (frag is CartContainerFragment && viewModel?.cartPaymentStep?.value != 1) {
                frag.goBack()
            } else {
                supportFragmentManager.popBackStack()

                val manager = supportFragmentManager
                val fragments: MutableList<Fragment> = ArrayList()
                // Only visible fragments are kept, in the manager's order. DataProfileFragment and
                // WalletFragment are skipped even when visible, so neither is ever chosen for the
                // toolbar update.
                for (fragment in manager.fragments) {
                    Log.d("HomeActivity instance:", fragment.javaClass.name)
                    if (fragment.isVisible) {
                        if (listOf(
                                DataProfileFragment::class.java.name,
                                WalletFragment::class.java.name
                            ).contains(fragment.javaClass.name)
                        ) {
                        } else {
                            fragments.add(fragment)
                        }
                    }
                }
                Log.d("HomeActivity", fragments.toString())
                // popBackStack is asynchronous, so the popped fragment, if kept, is still the last
                // entry and the one before it is what will be shown; if it was skipped, the last
                // entry is shown. Without such an entry nothing is changed.
                // A main-app screen shown there (the scanned product's page) leaves the toolbar as it is.
                val shownIndex = if (fragments.contains(frag)) fragments.lastIndex - 1 else fragments.lastIndex
                // With [HomeFragment, cart] and the cart popped, shownIndex is 0 and HomeFragment
                // is updated. With only [cart], the index is -1, getOrNull gives null and the
                // method returns.
                val currentFragment = fragments.getOrNull(shownIndex) as? BaseFragment<*> ?: return
                // The root home screen gets no home button, and its product is cleared. Every
                // other screen gets a home button, and both cases show the cart icon.
                if (currentFragment.tag == HomeFragment::class.java.simpleName) {
                    currentFragment.hasHomeButton(false)
                    currentFragment.showCartIcon()
                    viewModel?.product?.value = null
                } else {
                    currentFragment.hasHomeButton(true)
                    currentFragment.showCartIcon()
                }
                (currentFragment).setToolbarTitle(currentFragment.getToolbarTitle(), null)
            }
        } else if (fm.backStackEntryCount == 0) {
            DialogHelper.showQuestionAlert(
                this,
                getString(it.calrafen.R.string.warning),
                getString(R.string.instore_exit_message),
                getString(it.calrafen.R.string.confirm),
                null,
                DialogInterface.OnClickListener { _, _ ->
                    AppRepository.scan = false
                    AppRepository.instore = false
                    AppRepository.showInstoreCart = false
                    AppRepository.instoreCode = null
                    finish()
                },
                null)
        }
    }

    /**
     * The overrides below configure BaseActivity: fade animation, the app name as title,
     * HomeViewModel as the view model, and a toolbar without an activity-level home button, since
     * onBackPressed sets that per fragment.
     */
    override fun setAnimation(): EnumAnimation {
        return EnumAnimation.FADE
    }

    override fun getActivityTitle(): String {
        return getString(R.string.app_name)
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun hasHomeButton(): Boolean {
        return false
    }

    override fun hasToolbar(): Boolean {
        return true
    }
}

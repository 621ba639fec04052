/*
 * Hosts the flow for adding a wallet card. The payment mode list fills the container first. When
 * the view model publishes an init-create-wallet response, a web view fragment is stacked on top
 * as a back-stack entry. A failed payment response shows its error description in a dialog and
 * pops that entry. A confirmed creation pops it and asks the view model to reload the wallet list.
 * No observer is registered if the base class view model is null.
 */
package it.calrafen.instore.addcard

import android.os.Bundle
import androidx.lifecycle.Observer
import it.calrafen.R
import it.calrafen.instore.base.BaseActivity
import it.calrafen.instore.base.EnumAnimation
import it.calrafen.instore.home.WalletViewModel
import it.calrafen.instore.home.cart.WebViewAddWalletFragment
import it.calrafen.instore.home.profile.wallet.PaymentModeListFragment
import it.calrafen.instore.views.InStoreToolbar
import it.callafen.common.DialogHelper

class InstoreAddcardActivity : BaseActivity<WalletViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instore_addcard)
        findViewById<InStoreToolbar>(R.id.toolbar).setTitle("Wallet", R.color.white)
        viewModel?.initCreateWalletResponse?.observe(this, Observer {
            // The fourth argument is a String, so this picks the base overload that takes a
            // back-stack name, which lets the later popBackStack remove the web view. No animation
            // is passed, so the transaction falls back to the horizontal slide.
            addFragment(R.id.container, WebViewAddWalletFragment.getInstance(), "WebViewAddWalletFragment", "WebViewAddWalletFragment")
        })
        replaceFragment(R.id.container, PaymentModeListFragment.getInstance(), "PaymentModeListFragment")

        viewModel?.paymentResponseKO?.observe(this, Observer {
            it?.let {response->
                DialogHelper.showInfoDialog(this, getString(R.string.error_generic_title), response.body?.error?.description, null, null)
                supportFragmentManager.popBackStack()
            }

        })

        viewModel?.confirmCreateWalletResponse?.observe(this, Observer {
            it?.let {res ->
                supportFragmentManager.popBackStack()
                viewModel?.getWalletList()
            }
        })

        findViewById<InStoreToolbar>(R.id.toolbar).hideReceiptsIcon()
        findViewById<InStoreToolbar>(R.id.toolbar).hideCartIcon()
        findViewById<InStoreToolbar>(R.id.toolbar).hideExitIcon()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun setAnimation(): EnumAnimation {
        return EnumAnimation.FADE
    }

    override fun getViewModelClass(): Class<WalletViewModel> =
        WalletViewModel::class.java

    override fun getActivityTitle(): String =
        getString(R.string.app_name)

    override fun hasHomeButton(): Boolean {
        return true
    }

    override fun hasToolbar(): Boolean {
        return true
    }
}

/*
 * Hosts the wallet flow in one container: it places the card list first and then stacks the
 * add-card web view over it whenever a new create-wallet response arrives. Both outcomes of that
 * flow unwind it by popping the child back stack. A failed payment just returns to the list, while
 * a confirmed card also reloads the list. Each outcome that has been handled is reset to null on
 * the view model so that it is not handled a second time.
 */
package it.calrafen.instore.home.profile.wallet

import android.os.Bundle
import android.view.View

import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.home.WalletViewModel
import it.calrafen.instore.home.cart.WebViewAddWalletFragment

class WalletFragment : BaseFragment<WalletViewModel>() {

    companion object {
        fun getInstance() = WalletFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list fragment is added under its class's simple name each time this view is created.
        with(PaymentModeListFragment.getInstance()){
            this@WalletFragment.addChildFragment(
                R.id.flWalletContainer, this, PaymentModeListFragment::class.java.simpleName,
                PaymentModeListFragment::class.java.simpleName
            )
        }

        // Each new response stacks the add-card web view over the list in the same container. The
        // response already held when this view is created was handled by an earlier view; it is
        // not cleared, because the web view and confirmCreateWallet read it.
        val handledInit = viewModel.initCreateWalletResponse.value
        viewModel.initCreateWalletResponse.observe(viewLifecycleOwner) {
            // The !== check compares against the exact object that was held at creation, so a
            // newly emitted response opens the web view even if it is equal to the old one.
            if (it != null && it !== handledInit) {
                with(WebViewAddWalletFragment.getInstance()){
                    this@WalletFragment.addChildFragment(
                        R.id.flWalletContainer, this, WebViewAddWalletFragment::class.java.simpleName,
                        WebViewAddWalletFragment::class.java.simpleName
                    )
                }
            }
        }

        viewModel.paymentResponseKO.observe(viewLifecycleOwner) {
            it?.let {
                // Pops the most recent child back-stack entry; nulling the value afterwards stops
                // a later observer, such as a recreated view, from popping again.
                childFragmentManager.popBackStack()
                viewModel.paymentResponseKO.value = null
            }
        }

        viewModel.confirmCreateWalletResponse.observe(viewLifecycleOwner) {
            it?.let {
                childFragmentManager.popBackStack()
                // The list is requested again so that walletResponse emits the set of cards that
                // includes the new one.
                viewModel.getWalletList()
                viewModel.confirmCreateWalletResponse.value = null
            }
        }
    }

    override fun getLayoutToInflate(): Int = R.layout.fragment_wallet_container
    override fun getToolbarTitle(): String? = ""
    override fun getViewModelClass(): Class<WalletViewModel> =
        WalletViewModel::class.java
}

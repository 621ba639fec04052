/*
 * Shows the user's saved payment cards and switches between an empty-state group and a list group.
 * When the view is created, it asks WalletViewModel for the wallet list. Each walletResponse
 * emission then either shows the empty group or builds a fresh WalletAdapter for rvWallet. Both
 * add buttons start the add-card flow through initCreateWallet, which WalletFragment observes to
 * open the web view; the top button first checks for login info and otherwise opens LoginActivity.
 * Deleting a card goes through a confirmation dialog before removeWallet is called.
 */
package it.calrafen.instore.home.profile.wallet

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.base.account.CalrafenLoginInfo
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.home.WalletViewModel
import it.calrafen.instore.home.profile.adapters.WalletAdapter
import it.calrafen.instore.network.responses.WalletCard
import it.calrafen.ui.login.LoginActivity
import it.callafen.common.DialogHelper
import it.mxm345.core.ContextClient

class PaymentModeListFragment : BaseFragment<WalletViewModel>(), WalletAdapter.ActionListener {

    companion object {
        fun getInstance() = PaymentModeListFragment()
    }

    /**
     * Set only once a non-empty list has arrived; reading this lateinit property before that
     * throws.
     */
    lateinit var adapter: WalletAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The request is sent before the observer is attached; its result, or any value the
        // LiveData already holds, reaches the observer below.
        viewModel.getWalletList()

        viewModel.walletResponse.observe(viewLifecycleOwner) {
            // A null list and an empty list are both treated as an empty wallet.
            if (it.wallets.isNullOrEmpty()) {
                requireView().findViewById<Group>(R.id.groupEmptyWallet).visibility = View.VISIBLE
                requireView().findViewById<Group>(R.id.groupWalletList).visibility = View.GONE
            } else {
                requireView().findViewById<Group>(R.id.groupEmptyWallet).visibility = View.GONE
                requireView().findViewById<Group>(R.id.groupWalletList).visibility = View.VISIBLE
                // Each non-empty emission gets a new adapter, with this fragment as its listener
                // for delete taps.
                adapter = WalletAdapter(requireContext(), it.wallets!!, this)
                requireView().findViewById<RecyclerView>(R.id.rvWallet).adapter = adapter
            }
        }

        requireView().findViewById<Button>(R.id.btnAddPaymentoMode).setOnClickListener {
            // Without login info, the user is sent to LoginActivity instead of starting the
            // add-card flow; the bottom button below calls initCreateWallet without this check.
            if(CalrafenLoginInfo.from(ContextClient.get()) != null){
                viewModel.initCreateWallet()
            } else {
                startActivity(LoginActivity.newIntent(requireContext()))
            }
        }

        requireView().findViewById<Button>(R.id.btnAddPaymentoModeBottom).setOnClickListener {
            viewModel.initCreateWallet()
        }

        // Cards are laid out as a vertical list.
        requireView().findViewById<RecyclerView>(R.id.rvWallet).layoutManager =
            LinearLayoutManager(context)
    }

    /**
     * Nothing is removed here: the card's id reaches removeWallet only through the dialog callback
     * passed in this call.
     */
    override fun onRemoveItem(walletCard: WalletCard) {
        DialogHelper.showQuestionAlert(requireActivity(), getString(R.string.warning), getString(R.string.delete_card_confirm),
            { _, _ -> viewModel.removeWallet(walletCard.id)},null)
    }

    override fun getLayoutToInflate(): Int = R.layout.fragment_payment_mode_list
    override fun getToolbarTitle(): String? = ""
    override fun getViewModelClass(): Class<WalletViewModel> =
        WalletViewModel::class.java
}

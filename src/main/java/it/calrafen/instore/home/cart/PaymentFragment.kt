/*
 * Builds the in-store payment-method screen from the shared HomeViewModel and reacts to its
 * LiveData streams. On view creation it hides the embedded gift-card panel and makes its confirm
 * action register a gift-card tender on the current cart. It also re-runs checkout initialization
 * whenever tenders change, toggles the disabled-payment notice from the checkout response, and
 * fills the saved-card list from each wallet response. The payment choice is kept exclusive: the
 * credit-card button sends a card payment with no wallet id and clears the list selection, while
 * picking a saved card deselects the button and sends that card's id.
 */
package it.calrafen.instore.home.cart

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.home.cart.adapter.PaymentCardAdapter
import it.calrafen.instore.home.common.DiscountCardFragment
import it.calrafen.instore.network.responses.PayMethodRequest
import it.calrafen.instore.network.responses.WalletCard
import it.calrafen.instore.network.workflows.CartWorkFlow
import it.calrafen.instore.persistence.LaCalrafenPreferences

class PaymentFragment : BaseFragment<HomeViewModel>(), PaymentCardAdapter.ItemSelectionListener {

    companion object {
        fun getInstance(): PaymentFragment {
            return PaymentFragment()
        }
    }

    private lateinit var paymentAdapter: PaymentCardAdapter
    private lateinit var containerFragment: CartContainerFragment

    override fun getLayoutToInflate(): Int {
        return R.layout.fragment_payment_instore
    }

    override fun getToolbarTitle(): String {
        return ""
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast requires the hosting parent to be a CartContainerFragment; any other parent
        // makes it throw ClassCastException.
        this.containerFragment = this.parentFragment as CartContainerFragment

        // Gift Card Support
        val fragment =
            childFragmentManager.findFragmentById(R.id.giftCardfragment) as DiscountCardFragment
        // The gift-card panel is looked up as a child fragment and its view is hidden; view?.apply
        // does nothing if the child has no view yet.
        fragment.view?.apply {
            visibility = View.GONE
        }
        // On confirm, the scanned barcode becomes a GIFT_CARD tender for the current cart id and
        // the store id read from preferences. The call goes through the panel's own viewModel.
        fragment.onConfirmClickListener = { _, barcodeNumber ->
            fragment.viewModel.addTenderToCustomer(
                fragment.viewModel.cart.value?.cart?.id!!,
                LaCalrafenPreferences.getStoreId(fragment.activity!!),
                barcodeNumber,
                CartWorkFlow.EnumTender.GIFT_CARD
            )
        }
        // Every tender emission, including the first delivered on observe, restarts checkout for
        // the stored store with false as second argument. The emitted list itself is not read,
        // only the fact that it changed.
        this.viewModel.tenders.observe(viewLifecycleOwner, { tenders ->
            this.viewModel.initCheckout(
                LaCalrafenPreferences.getStoreId(activity!!),
                false
            )
        })

        // Carta Docente Support: the panel adds its codes itself (Carta del Docente, 18App), each
        // with its own tender type.

        this.viewModel.initCheckoutResponse.observe(
            viewLifecycleOwner
        ) { response ->
            response.otherPaymentRequired?.let {
                // A true flag hides the disabled-payment notice and false shows it; a null flag
                // skips the let block and leaves visibility as it was.
                if (it) {
                    requireView().findViewById<View>(R.id.disabledPaymentStatusContainer).visibility =
                        View.GONE
                } else {
                    requireView().findViewById<View>(R.id.disabledPaymentStatusContainer).visibility =
                        View.VISIBLE
                }
            }
        }

        // Saved wallet cards
        this.viewModel.getWalletList()
        // The adapter is rebuilt on every wallet response. paymentAdapter is only assigned here,
        // so the credit-card button checks that it has been initialized before using it.
        this.viewModel.walletResponse.observe(viewLifecycleOwner) { response ->
            paymentAdapter = PaymentCardAdapter(context!!, response.wallets)
            paymentAdapter.setItemSelectionListener(this)
            val recyclerView = requireView().findViewById(R.id.rvWalletCards) as RecyclerView
            recyclerView.adapter = paymentAdapter
            // An empty wallet list hides both the label and the list, and a non-empty one sets
            // both back to VISIBLE, so a later response can restore them.
            if (response.wallets?.isEmpty()!!) {
                requireView().findViewById<TextView>(R.id.lblWalletPaymentMethod).visibility =
                    View.GONE
                requireView().findViewById<RecyclerView>(R.id.rvWalletCards).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.lblWalletPaymentMethod).visibility =
                    View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rvWalletCards).visibility =
                    View.VISIBLE
            }
        }

        this.requireView().findViewById<View>(R.id.btPayWithCreditCard).setOnClickListener {
            // The button's selected state is only cleared again by onItemSelected, so the button
            // and the card list behave as one single choice.
            it.isSelected = true
            this.viewModel.setPaymentMethod(
                PayMethodRequest(
                    CartWorkFlow.EnumPayMethod.CREDIT_CARD,
                    false,
                    null
                )
            )
            if (::paymentAdapter.isInitialized) {
                paymentAdapter.resetSelection()
            }
        }

        // Wallet recycler layout manager
        requireView().findViewById<RecyclerView>(R.id.rvWalletCards).layoutManager =
            LinearLayoutManager(context)
    }

    /**
     * Called by PaymentCardAdapter when a saved card is picked. It clears the credit-card button's
     * selection and sends the same CREDIT_CARD request as the button, but carrying wallet.id
     * instead of null.
     */
    override fun onItemSelected(wallet: WalletCard) {
        this.requireView().findViewById<View>(R.id.btPayWithCreditCard).isSelected = false
        this.viewModel.setPaymentMethod(
            PayMethodRequest(
                CartWorkFlow.EnumPayMethod.CREDIT_CARD,
                false,
                wallet.id
            )
        )
    }
}

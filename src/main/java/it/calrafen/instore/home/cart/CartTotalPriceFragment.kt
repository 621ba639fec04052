/*
 * Shows the cart total and the buttons that drive a numbered payment flow, with all state held in
 * the shared HomeViewModel. Observers on the cart, the card string, the payment step and the
 * tenders switch visibility and labels, while the click listeners move the step forward or back
 * through the view model. Step 2 starts a checkout. Step 3 either asks whether to save a new
 * credit card, sets the checkout with the chosen method, or confirms remotely when no other
 * payment is required. A missing or inactive profile must first supply an email through
 * EmailInputDialogFragment before it can advance.
 */
package it.calrafen.instore.home.cart

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.network.workflows.CartWorkFlow
import it.calrafen.instore.persistence.LaCalrafenPreferences
import it.callafen.common.DialogHelper

class CartTotalPriceFragment : BaseFragment<HomeViewModel>() {
    override fun getToolbarTitle(): String = ""
    override fun getLayoutToInflate(): Int = R.layout.fragment_cart_total_price
    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The whole fragment root is hidden when the cart's product list is empty; a null product
        // list leaves visibility as it was.
        viewModel.cart.observe(viewLifecycleOwner) {
            it.cart?.let { cart ->
                cart.products?.let { products ->
                    if (products.isNotEmpty()) view.isVisible = true
                    else view.isGone = true
                }
                requireView().findViewById<TextView>(R.id.tvFinalTotal).text =
                    getString(R.string.euro_price, cart.amount?.toFloat())
            }
        }

        viewModel.teacher18AppCard.observe(viewLifecycleOwner) {
            // Hides the subtotal rows when the card string is null or empty; nothing here shows
            // them again afterwards.
            if (TextUtils.isEmpty(it)) {
                requireView().findViewById<Group>(R.id.subtotalGroup).isGone = true
            }
        }

        // From step 2 upward the back/forward pair appears and the single button stays invisible
        // but keeps its space; at step 1 or lower only btnGoOn shows.
        viewModel.cartPaymentStep.observe(viewLifecycleOwner) { step ->
            if (step > 1) {
                requireView().findViewById<Group>(R.id.btnsGroup).isVisible = true
                requireView().findViewById<Button>(R.id.btnGoOn).isInvisible = true
            } else {
                requireView().findViewById<Group>(R.id.btnsGroup).isGone = true
                requireView().findViewById<Button>(R.id.btnGoOn).isVisible = true
            }
        }

        // The label chosen here is also state: the btnGoOn2 click handler compares it with the
        // confirm text.
        viewModel.tenders.observe(viewLifecycleOwner) { tenders ->
            if (!tenders.isNullOrEmpty()) {
                resources.also {
                    requireView().findViewById<Button>(R.id.btnGoOn2)
                        .setText(it.getString(R.string.go_forward))
                }
            } else {
                resources.also {
                    requireView().findViewById<Button>(R.id.btnGoOn2)
                        .setText(it.getString(R.string.confirm))
                }
            }
        }

        // Total and bonus are set to zero once here and are not bound to any observer.
        requireView().findViewById<TextView>(R.id.tvTotal).text =
            getString(R.string.euro_price, 0f)
        requireView().findViewById<TextView>(R.id.tvBonus).text =
            getString(R.string.euro_price, 0f)

        requireView().findViewById<Button>(R.id.btnGoOn).setOnClickListener {
            // Only a non-null, active profile advances directly; otherwise the email dialog opens,
            // prefilled with any stored email.
            if (viewModel.profile.value != null && viewModel.profile.value!!.active) {
                viewModel.nextPaymentStep()
            } else {
                EmailInputDialogFragment.getInstance().apply {
                    viewModel.userNotLoggedEmail.value?.let {
                        setText(it)
                    }
                    // The email is stored before the step advances, so the next step already sees
                    // it.
                    setPositiveFunction(positiveClick = {
                        viewModel.setUserNotLoggedEmail(it)
                        viewModel.nextPaymentStep()
                    })
                    // Cancelling does nothing here; the dialog dismisses itself.
                    setNegativeFunction(negativeClick = {

                    })
                }.show(childFragmentManager, EmailInputDialogFragment.TAG)
            }
        }

        requireView().findViewById<Button>(R.id.btnGoOn2).setOnClickListener {
            // A button reading "confirm" switches to "go forward" on its first click; the step
            // handling below runs in both cases.
            if (resources.run { requireView().findViewById<Button>(R.id.btnGoOn2).text } == resources.run { getString(R.string.confirm) }) {

                resources.also {
                    requireView().findViewById<Button>(R.id.btnGoOn2).text =
                        it.getString(R.string.go_forward)
                }
            }

            if (viewModel.cartPaymentStep.value == 2) {
                // At step 2 the checkout starts for the saved store and asks the view model to
                // increase the step.
                viewModel.initCheckout(
                    LaCalrafenPreferences.getStoreId(requireActivity()),
                    increaseStep = true
                )
            } else if (viewModel.cartPaymentStep.value == 3) {
                // The save-card question is asked only for an authenticated user paying by credit
                // card with a card that has no wallet id.
                if (LaCalrafenApplication.app?.userPreferences?.isAuth == true
                    && viewModel.getPaymentMethod()?.type == CartWorkFlow.EnumPayMethod.CREDIT_CARD
                    && viewModel.getPaymentMethod()?.walletId == null
                ) {
                    AddCardToWalletDialogFragment.getInstance().apply {
                        // The user's choice is passed to setCheckout, but only if an init response
                        // exists, reports that another payment is required and a method is
                        // selected; otherPaymentRequired must be non-null, because !! throws
                        // otherwise.
                        setPositiveFunction(positiveClick = { addCardToWallet ->
                            viewModel.initCheckoutResponse.value?.let { init ->
                                if (init.otherPaymentRequired!!
                                    && viewModel.getPaymentMethod() != null
                                ) {
                                    viewModel.setCheckout(
                                        LaCalrafenPreferences.getStoreId(this@CartTotalPriceFragment.requireActivity()),
                                        addCardToWallet
                                    )
                                }
                            }
                        })
                    }.show(childFragmentManager, "AddCardToWalletDialogFragment")
                } else {
                    // Without an init response this click does nothing. If another payment is
                    // required, a method must be selected, or an info dialog is shown; otherwise
                    // the checkout is confirmed remotely without calling setCheckout.
                    viewModel.initCheckoutResponse.value?.let { init ->
                        if (init.otherPaymentRequired!!) {
                            if (viewModel.getPaymentMethod() != null) {
                                viewModel.setCheckout(
                                    LaCalrafenPreferences.getStoreId(requireActivity()),
                                    false
                                )
                            } else {
                                DialogHelper.showInfoDialog(
                                    requireActivity(),
                                    getString(R.string.error_generic_title),
                                    "È necessario selezionare un metodo di pagamento",
                                    null,
                                    null
                                )
                            }

                        } else {
                            viewModel.confirmRemoteCheckout(
                                LaCalrafenPreferences.getStoreId(requireContext())
                            )
                        }
                    }

                }
            } else {
                // Any step other than 2 or 3 simply advances.
                viewModel.nextPaymentStep()
            }
        }

        requireView().findViewById<Button>(R.id.btnGoBack).setOnClickListener {
            viewModel.previousPaymentStep()
        }
    }

    companion object {
        /**
         * Plain factory; the fragment takes no arguments.
         */
        fun getInstance(): CartTotalPriceFragment {
            return CartTotalPriceFragment()
        }
    }
}

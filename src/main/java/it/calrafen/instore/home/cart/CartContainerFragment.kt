/*
 * Runs a step-by-step cart checkout, swapping child fragments in flCartContainer according to the
 * shared HomeViewModel's cartPaymentStep. LiveData observers set up in onViewCreated drive the
 * flow. Cart contents toggle the step bar and bottom payment area, a failed payment shows a dialog
 * and pops the child back stack, and a new checkout confirmation advances the step. At step 3 a
 * checkout setup either confirms a wallet payment or opens a web payment screen. The toolbar home
 * button and goBack walk back through the same screens, and the cart icon stays hidden while this
 * view exists.
 */
package it.calrafen.instore.home.cart

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.home.HomeActivity
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.home.cart.views.CartStepView
import it.calrafen.instore.persistence.LaCalrafenPreferences
import it.callafen.common.DialogHelper

class CartContainerFragment : BaseFragment<HomeViewModel>() {

    companion object {
        fun getInstance(): CartContainerFragment {
            return CartContainerFragment()
        }
    }

    override fun getLayoutToInflate(): Int {
        return R.layout.fragment_cart_container
    }

    override fun getToolbarTitle(): String? {
        return getString(R.string.cart)
    }

    override fun getViewModelClass(): Class<HomeViewModel>? {
        return HomeViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onOptionsItemSelected receives the toolbar home button.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideCartIcon()
        val cartTotalPriceFragment = CartTotalPriceFragment.getInstance()
        replaceChildFragment(R.id.paymentInfoContainer, cartTotalPriceFragment, "CartTotalPriceFragment", "CartTotalPriceFragment")
        // Every new view starts at step 1, so the step observer below first shows CartFragment
        // even if the shared view model still held a later step.
        viewModel.cartPaymentStep.value = 1
        requireView().findViewById<FrameLayout>(R.id.bottomPaymentFragmentContainer).visibility = View.GONE
        // The loader only appears when no cart is cached yet, and the cart observer hides it on
        // the first emission, whether the cart is empty or not.
        if(viewModel.cart.value == null) requireView().findViewById<View>(R.id.animatedLoaderCart).visibility = View.VISIBLE

        viewModel.cart.observe(viewLifecycleOwner) { response ->
            response?.cart?.run {
                // A non-empty product list shows the step bar and the bottom container. An empty
                // or missing cart only hides the step bar, so the bottom container keeps its
                // earlier state, which starts as GONE.
                if (!products.isNullOrEmpty()) {
                    requireView().findViewById<CartStepView>(R.id.cartStep).visibility = View.VISIBLE
                    requireView().findViewById<FrameLayout>(R.id.bottomPaymentFragmentContainer).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<CartStepView>(R.id.cartStep).visibility = View.GONE
                }
            } ?: run {
                requireView().findViewById<CartStepView>(R.id.cartStep).visibility = View.GONE
            }
            requireView().findViewById<View>(R.id.animatedLoaderCart).visibility = View.GONE
        }
        viewModel.paymentResponseKO.observe(viewLifecycleOwner) { paymentResponse ->
            if(paymentResponse != null) {
                DialogHelper.showInfoDialog(
                    activity!!,
                    getString(R.string.error_generic_title),
                    paymentResponse.body?.error?.description,
                    null,
                    null)
                // Clearing the value stops LiveData from redelivering the same error and showing
                // the dialog again when the view is recreated.
                viewModel.paymentResponseKO.value = null
                childPopBackStack()
                requireView().findViewById<FrameLayout>(R.id.bottomPaymentFragmentContainer).visibility = View.VISIBLE
            }
        }
        // LiveData hands its current value to a new observer at once, so the identity check below
        // skips a response left over from an earlier checkout. Only a newly set response object
        // advances the step.
        val heldCheckOutResponse = viewModel.confirmCheckOutResponse.value
        viewModel.confirmCheckOutResponse.observe(viewLifecycleOwner) { response ->
            if(response != null && response !== heldCheckOutResponse) {
                viewModel.nextPaymentStep()
                requireView().findViewById<FrameLayout>(R.id.bottomPaymentFragmentContainer).visibility = View.VISIBLE
            }
        }
        // Steps: 1 cart, 2 bags or in-store checkout, 3 payment, 4 result
        viewModel.cartPaymentStep.observe(viewLifecycleOwner) { step ->
            requireView().findViewById<CartStepView>(R.id.cartStep).setStep(step)
            // Each step from 1 to 4 maps to a screen. Any other value changes only the step bar.
            when(viewModel.cartPaymentStep.value) {
                1 -> replaceChildFragment(R.id.flCartContainer, CartFragment.getInstance(), "CartFragment", "CartFragment")
                2 -> {
                    // With an in-store code, no fragment is swapped for step 2. Checkout is
                    // started directly with the saved store id instead of showing BagsFragment.
                    if (AppRepository.instoreCode != null) {
                        viewModel.initCheckout(LaCalrafenPreferences.getStoreId(requireContext()), true)
                    } else {
                        replaceChildFragment(R.id.flCartContainer, BagsFragment.getInstance(), "BagsFragment", "BagsFragment")
                    }
                }
                3 -> replaceChildFragment(R.id.flCartContainer, PaymentFragment.getInstance(), "PaymentFragment", "PaymentFragment")
                4 -> {
                    // The result step replaces both the price area and the main container.
                    replaceChildFragment(R.id.paymentInfoContainer, BottomCheckoutFragment.getInstance(), "javaClass", "BottomCheckoutFragment")
                    replaceChildFragment(
                        R.id.flCartContainer,
                        PaymentResultFragment.getInstance(),
                        "PaymentResultFragment",
                        "PaymentResultFragment"
                    )
                }
            }
        }
        // The observer acts only at step 3, so a checkout value received at another step does not
        // change the screen.
        viewModel.setCheckoutResponse?.observe(viewLifecycleOwner) { checkoutData ->
            if(checkoutData != null && viewModel.cartPaymentStep.value == 3) {
                // Only the first pay method decides the route. A wallet payment is confirmed
                // remotely, while false or null both open the web payment screen and hide the
                // bottom container.
                when(checkoutData.payMethods?.get(0)?.useWallet) {
                    true -> {
                        viewModel.confirmRemoteCheckout(LaCalrafenPreferences.getStoreId(this.context!!))
                    }
                    false -> {
                        replaceChildFragment(R.id.flCartContainer, WebViewPaymentFragment.getInstance(), "WebViewPaymentFragment", "WebViewPaymentFragment")
                        requireView().findViewById<FrameLayout>(R.id.bottomPaymentFragmentContainer).visibility = View.GONE
                    }
                    null -> {
                        replaceChildFragment(R.id.flCartContainer, WebViewPaymentFragment.getInstance(), "WebViewPaymentFragment", "WebViewPaymentFragment")
                        requireView().findViewById<FrameLayout>(R.id.bottomPaymentFragmentContainer).visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's up button leaves the cart through the activity's back handling and
            // returns home from the result screen. From the web payment screen it restores the
            // bottom container and pops back.
            if(findFragment(R.id.flCartContainer) is CartFragment) {
                activity?.onBackPressed()
                return true
            } else if(findFragment(R.id.flCartContainer) is PaymentResultFragment) {
                (activity!! as HomeActivity).backToHome()
                return true
            } else if(findFragment(R.id.flCartContainer) is WebViewPaymentFragment) {
                requireView().findViewById<FrameLayout>(R.id.bottomPaymentFragmentContainer).visibility = View.VISIBLE
                childPopBackStack()
                return true
            }
            // Any other screen steps back, and the step observer then swaps in the matching
            // fragment.
            viewModel.previousPaymentStep()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Works like the home button, except that CartFragment gets no special case and also calls
     * previousPaymentStep.
     */
    fun goBack() {
        if(findFragment(R.id.flCartContainer) is PaymentResultFragment) {
            (activity!! as HomeActivity).backToHome()
        } else if(findFragment(R.id.flCartContainer) is WebViewPaymentFragment) {
            requireView().findViewById<FrameLayout>(R.id.bottomPaymentFragmentContainer).visibility = View.VISIBLE
            childPopBackStack()
        } else {
            viewModel.previousPaymentStep()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Brings back the cart icon hidden in onViewCreated.
        showCartIcon()
    }
}

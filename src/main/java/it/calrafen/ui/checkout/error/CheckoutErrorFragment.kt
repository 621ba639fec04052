/*
 * Shows the checkout error screen, sharing the activity-scoped CheckoutViewModel. The close button
 * and the system back action run the same steps. They zero both cart badges, refresh the badge
 * display, close any open cart screen and finish the host activity.
 */
package it.calrafen.ui.checkout.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels

import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.FragmentCheckoutErrorBinding
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.cart.CartFragment
import it.calrafen.ui.checkout.CheckoutViewModel
import it.calrafen.utils.UIHelper

class CheckoutErrorFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = CheckoutErrorFragment()
        /**
         * Set by init for each new fragment and cleared in onDestroy of whichever instance is
         * destroyed, so other code can reach the live fragment.
         */
        var instance: CheckoutErrorFragment? = null
    }

    init {
        instance = this
    }

    /**
     * Scoped to the host activity, so any fragment of that activity requesting it gets this same
     * instance.
     */
    private val viewModel: CheckoutViewModel by activityViewModels()
    private var _binding: FragmentCheckoutErrorBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCheckoutErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(viewModel)
        setListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    private fun setListener() {
        binding.closeButton.setOnClickListener {
            // Both counts reach zero before UIHelper refreshes, so the refresh shows an empty
            // cart.
            AppRepository.cartBadge = 0
            AppRepository.cartDigitalBadge = 0
            UIHelper.updateCartBadge()
            CartFragment.instance?.closeCart()
            activity?.finish()
        }
        // Tied to the view lifecycle, so the callback goes away with the view; while enabled it
        // replaces default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AppRepository.cartBadge = 0
                AppRepository.cartDigitalBadge = 0
                UIHelper.updateCartBadge()
                CartFragment.instance?.closeCart()
                activity?.finish()
            }
        })
    }
}

/*
 * Shows the order confirmation screen after checkout, filling it from the activity-scoped
 * CheckoutViewModel that the checkout screens share. onViewCreated reads the email verification
 * state first, because the loyalty points and the unverified-email alert both depend on it. It
 * then fills the order fields and registers observers on three gift-video values. Each of these
 * values reveals a button that opens its URL, and only giftVideoUrl also sends the gift change for
 * the order. The back press and both buttons finish the hosting activity.
 */
package it.calrafen.ui.checkout.confirm

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import it.calrafen.R
import it.calrafen.base.repository.UserPreferences
import it.calrafen.databinding.FragmentCheckoutConfirmBinding
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.checkout.CheckoutViewModel
import it.calrafen.ui.components.UnverifiedEmailManager
import it.calrafen.utils.StorageUtilsApp
import java.text.SimpleDateFormat

class CheckoutConfirmFragment : BaseFragment() {
    private var _binding: FragmentCheckoutConfirmBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private var isEmailVerified = false

    /**
     * Scoped to the host activity, so order, cart and delivery data come from the same instance
     * the earlier checkout steps filled.
     */
    private val viewModel: CheckoutViewModel by activityViewModels()

    init {
        instance = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCheckoutConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init(viewModel)

        // Read once, so the points text and the alert visibility use the same value.
        isEmailVerified = UnverifiedEmailManager.isEmailVerified()

        initInterface()
        setListener()

        if(isEmailVerified) {
            binding.unverifiedEmailConfirmAlertLayout.unverifiedEmailCheckoutAlertRoot.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    private fun saveJustBoughtForCart() {
        val requestCart = true
        // Writes true under "justBought" each time setListener runs, which happens on every view
        // creation.
        StorageUtilsApp.saveOnSharedPreferences(Boolean::class.java, requireContext(), requestCart, "justBought")
    }

    private fun setListener() {
        saveJustBoughtForCart()
        binding.closeButton.setOnClickListener { closeConfirm() }

        binding.backToShoppingButton.setOnClickListener { closeConfirm() }

        viewModel.editGiftVideoUrl.observe(viewLifecycleOwner) { videoUrl ->
            loadVideoGiftLayout(videoUrl)
        }

        viewModel.giftVideoUrl.observe(viewLifecycleOwner) { videoUrl ->
            loadVideoGiftLayout(videoUrl, true)
        }

        viewModel.recordGiftVideoUrl.observe(viewLifecycleOwner) { videoUrl ->
            loadVideoGiftLayout(videoUrl)
        }
    }

    fun closeConfirm() {
        activity?.finish()
    }

    private fun initInterface() {
        // Tied to viewLifecycleOwner so the callback is removed with the view, and enabled from
        // the start so it takes every back press.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = closeConfirm()
        })

        // With no order, the order fields, the delivery window and the has-orders flag are all
        // skipped.
        val order = viewModel.order ?: return

        binding.orderNumberText.text = getString(R.string.checkoutconfirm_order)+" "+order.orderNumber
        binding.itemsNumberText.text = order.totalProductQuantity.toString()
        binding.totalOrderText.text = order.getTotalOrder()

        if(isEmailVerified) {
            binding.loyaltyPoints.text = viewModel.cart?.totalPremiumPoints.toString()
        }

        // Show the delivery window of the selected delivery mode
        viewModel.deliveryCostAndDays.value?.forEach {
            // If several entries match the selected mode, the last one's text wins.
            if(it.orderDeliveryMode == viewModel.deliveryMode) {
                val originalFormat = SimpleDateFormat("dd/MM/yyyy HH:mm")
                val outputFormat = SimpleDateFormat("dd/MM/yyyy")
                // parse throws if the value does not match the day/month/year hour:minute pattern,
                // and formatting with outputFormat only drops the time part.
                val originalFromDate = originalFormat.parse(it.from)
                val originalToDate = originalFormat.parse(it.to)
                val fromDate = outputFormat.format(originalFromDate)
                val toDate = outputFormat.format(originalToDate)
                val deliveryOrderDates = "dal $fromDate al $toDate"

                binding.deliveryIn.text = deliveryOrderDates
            }
        }

        // Hidden only for a null or empty list, so with entries but no match the label stays with
        // deliveryIn unchanged.
        if(viewModel.deliveryCostAndDays.value.isNullOrEmpty()) {
            binding.deliveryInText.visibility = View.GONE
        }

        UserPreferences(requireContext()).setHasOrders(true)
    }

    private fun loadVideoGiftLayout(url: String, sendModifyOrderGift: Boolean = false) {
        if(sendModifyOrderGift) {
            // Missing values fall back to action 1, order number 0 and empty strings, and the gift
            // type is sent as "Video" with the new URL.
            val giftAction = viewModel.giftAction.value ?: 1
            val orderNumber = viewModel.orderNumber.value ?: 0L
            val date = viewModel.giftDate.value ?: ""
            val message = viewModel.giftMessage.value ?: ""
            val signature = viewModel.signature.value ?: ""

            viewModel.modifyOrderGift(giftAction, orderNumber, date, message, signature, "Video", url)
        }

        // Each call replaces the listener, so the button opens the URL most recently emitted by
        // any of the three sources.
        binding.openVideoGiftButton.setOnClickListener {
            val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(urlIntent)
        }

        binding.videoGiftLayout.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Set when an instance is constructed and cleared in onDestroy, so it points to the last
         * constructed fragment that has not yet been destroyed.
         */
        var instance: CheckoutConfirmFragment? = null

        @JvmStatic
        fun newInstance() = CheckoutConfirmFragment()
    }
}

/*
 * Shows a form for booking one product at one store, and sends the request through the
 * activity-scoped BookingViewModel. newInstance puts the EAN and store ID in the arguments, and
 * onCreate copies them into the view model. onViewCreated then loads the product, starts observing
 * and wires the buttons, in that order. Product updates fill in the image, title, author and
 * price. A new confirmation logs an analytics event and opens BookingConfirmFragment.
 */
package it.calrafen.ui.booking.request

import it.mxm345.core.ContextClient
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import it.calrafen.R
import it.calrafen.base.model.Product
import it.calrafen.databinding.FragmentBookingRequestBinding
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.booking.BookingViewModel
import it.calrafen.ui.booking.confirm.BookingConfirmFragment
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.UIHelper
import java.math.BigDecimal
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * A fragment to request the booking of a product in a store.
 * Use the [BookingRequestFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class BookingRequestFragment : BaseFragment() {

    /**
     * The View Binding.
     */
    private var _binding : FragmentBookingRequestBinding? = null
    /**
     * Throws on the null assertion if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    /**
     * The View Model.
     */
    private val viewModel : BookingViewModel by activityViewModels()

    /**
     * Every construction, including one made by the framework when restoring, overwrites the
     * companion's instance; onDestroy sets it back to null.
     */
    init {
        instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the view model keeps whatever ean and storeId it already holds, since
        // one model is shared across the activity; a missing key becomes an empty string.
        arguments?.let {
            viewModel.ean = it.getString("ean","")
            viewModel.storeId = it.getString("storeId","")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentBookingRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(viewModel)
        // Results reach the UI only through the product observer set up next; LiveData hands its
        // current value to a new observer, so a product already loaded is still shown.
        viewModel.loadProduct()
        initInterface()
        setListener()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    private fun setListener() {
        // Close Button
        binding.closeButton.setOnClickListener { parentFragmentManager.popBackStack() }
        // Send Button
        binding.sendButton.setOnClickListener { checkForm() }
        // Lets links inside the privacy text be tapped.
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initInterface() {
        // Observe Product
        viewModel.product.observe(viewLifecycleOwner) { product ->
            product?.let { updateInterface(it) }
        }
        // Observe booking confirmation
        val previousConfirmation = viewModel.confirm.value
        // The snapshot above is read before observe because the observer receives any held value
        // immediately on registration, and the check below compares against it by identity.
        viewModel.confirm.observe(viewLifecycleOwner) { confirmation ->
            // A value already held before this view started observing belongs to an earlier booking.
            if (confirmation === previousConfirmation) return@observe
            Firebase.analytics.logEvent("Prenota_e_ritira_in_2_ore_conferma", ParametersBuilder().apply {
                // The title is cut to 100 characters; a missing product or title logs an empty
                // string.
                this.param("custom_item_name", viewModel.product.value?.title?.take(100) ?: "")
                this.param("custom_item_id", viewModel.ean)
                this.param("custom_quantity", 1)
                this.param("store", viewModel.storeId)
                this.param("bookedId", confirmation.orderId.toString())
            }.bundle)
            // Opens the confirmation over android.R.id.content through the parent fragment manager
            // only after a fresh confirmation value arrives.
            UIHelper.addBottomFragment(parentFragmentManager, BookingConfirmFragment.newInstance(), android.R.id.content, true, true)
        }
    }

    private fun updateInterface(product: Product) {
        // Load Image
        val url = "${ContextClient.get().config.serverUrl}/images/${product.ean}_0_0_500_75.jpg"
        // Only CD products get an uncropped photo plus a blurred, center-cropped copy behind it;
        // others get a center-cropped photo, and bgBlur is left unloaded. A null description
        // counts as non-CD.
        if (product.productTypeDescription?.contains("CD") == true) {
            Glide.with(requireContext()).load(url).into(binding.photoImageView)
            Glide.with(requireContext()).load(url).centerCrop().apply(RequestOptions.bitmapTransform(BlurTransformation(1, 15))).into(binding.bgBlur)
        } else {
            Glide.with(requireContext()).load(url).centerCrop().into(binding.photoImageView)
        }
        // Title
        val title = product.title?: ""
        binding.titleText.text = title
        binding.titleText.text = title
        // Author
        val author = product.authorsString
        binding.authorText.text = author
        // Price (stored in cents)
        binding.priceText.text = "${viewModel.price?.value?.let { BigDecimal(it).setScale(2).divide(BigDecimal(100)) }} €"
        if (viewModel.price?.value == 0) binding.priceText.visibility = View.GONE
        binding.productInfo.visibility = View.VISIBLE
    }

    private fun checkForm() {
        // Retrieve data
        val name = binding.nameEditText.text.toString()
        val surname = binding.surnameEditText.text.toString()
        val email = binding.emailEditText.text.toString()
        val tel = binding.phoneEditText.text.toString()
        val quantity = binding.quantityEditText.text.toString()
        val privacyCheck = binding.privacyCheck.isChecked

        // Check if all filled
        if (name.isEmpty() || surname.isEmpty() || email.isEmpty() || tel.isEmpty() || quantity.isEmpty() || !privacyCheck) {
            AnalyticsHelper.sendCustomError(AnalyticsHelper.ERROR_USER, getString(R.string.registration_empyt_error))
            Snackbar.make(binding.bookingRequestLayout, R.string.registration_empyt_error, Snackbar.LENGTH_LONG).show()
            return
        }

        // Send request
        val qInt = quantity.toInt()
        val ean = viewModel.ean
        val store = viewModel.storeId
        // Arguments follow sendRequest's positional order: surname comes first, name fifth after
        // the phone number, and the sixth argument is always true. The outcome comes back through
        // the confirm observer.
        viewModel.sendRequest(surname, qInt, ean, tel, name, true, store, email)
    }

    companion object {
        // Instance
        var instance : BookingRequestFragment? = null

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param ean An EAN of the product.
         * @param storeId A store ID.
         * @return A new instance of fragment BookingRequestFragment.
         */
        @JvmStatic
        fun newInstance(ean: String, storeId: String) =
            BookingRequestFragment().apply {
                // These keys must match the ones read in onCreate.
                arguments = Bundle().apply {
                    putString("ean", ean)
                    putString("storeId", storeId)
                }
            }
    }
}

/*
 * Lets the user pick a text or video gift message and saves the typed text and signature into one
 * of two activity-scoped view models. newInstance packs the arguments and onCreate unpacks them.
 * onViewCreated then builds the info sheet, passes the chosen view model to init, and runs loadUI
 * and setListeners. The messageType field is shared by the two layout click handlers and
 * saveGiftMessage. Saving goes either to the order-details model, after which
 * MyOrdersDetailActivity reloads, or to the checkout model plus SummaryFragment.instance; close
 * then pops the back stack and sets the status bar back to red.
 */
package it.calrafen.ui.checkout.summary

import android.os.Bundle
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide

import it.calrafen.R
import it.calrafen.databinding.FragmentGiftMessageBinding
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.checkout.CheckoutViewModel
import it.calrafen.ui.components.ButtonInfoBottomSheetDialog
import it.calrafen.ui.profile.orders.neworders.MyOrdersViewModel
import it.calrafen.ui.profile.orders.neworders.details.MyOrdersDetailActivity
import it.calrafen.utils.UIHelper

import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * These keys are shared by newInstance and onCreate. Renaming one side only would make onCreate
 * silently read the Bundle defaults (0L, false, null).
 */
private const val ORDER_NUMBER = "orderNumber"
private const val ARE_ORDER_ADDRESSES_DIFFERENT = "areOrderAddressesDifferent"
private const val IMAGE_URL = "imageURL"
private const val IS_FROM_ORDER_DETAILS = "isFromOrderDetails"

class GiftMessageFragment : BaseFragment() {

    private var _binding: FragmentGiftMessageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws a
     * NullPointerException because _binding is null there.
     */
    private val binding get() = _binding!!
    private var orderNumber: Long = 0L
    private var areOrderAddressesDifferent = false
    /**
     * Becomes null if the IMAGE_URL key is absent, since getString returns null, and that null is
     * handed straight to Glide.
     */
    private var imageURL: String? = ""
    private lateinit var giftInfoBottomSheet: ButtonInfoBottomSheetDialog
    private val myOrdersViewModel: MyOrdersViewModel by activityViewModels()
    private val checkoutViewModel: CheckoutViewModel by activityViewModels()
    private var isFromOrderDetails: Boolean = false

    /**
     * Starts as "Text", so the text option counts as already selected. The first tap on the text
     * layout does nothing, and the first tap on the video layout toggles.
     */
    private var messageType: String = "Text"
    /**
     * Never reassigned in this class, so updateGiftMessage always receives 1.
     */
    private var messageAction: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderNumber = it.getLong(ORDER_NUMBER)
            areOrderAddressesDifferent = it.getBoolean(ARE_ORDER_ADDRESSES_DIFFERENT)
            imageURL = it.getString(IMAGE_URL)
            isFromOrderDetails = it.getBoolean(IS_FROM_ORDER_DETAILS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGiftMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val h3DescriptionSend = "Se vuoi ricevere l\u2019occorrente per incartare il regalo in autonomia utilizza un indirizzo di consegna uguale a quello di intestazione.\nTi invieremo tutto il necessario!"
        val h3DescriptionDontSend = "Se vuoi ricevere tutto l\u2019ordine gi\u00e0 impacchettato con la nostra confezione regalo utilizza un indirizzo di consegna diverso da quello di intestazione.\nCi occuperemo noi del tuo regalo!"
        val title = "Informazioni regalo"

        // Differing addresses show the "send" description and equal addresses show the "don't
        // send". Only the body text changes between the two sheets.
        giftInfoBottomSheet = if (areOrderAddressesDifferent) {
            ButtonInfoBottomSheetDialog.newInstance(
                title, h3DescriptionSend,
                "elseCase"
            )
        } else {
            ButtonInfoBottomSheetDialog.newInstance(
                title, h3DescriptionDontSend,
                "elseCase"
            )
        }


        Log.d("DifferentAddresses", "Are order addresses different: $areOrderAddressesDifferent")
        // The same flag later decides which model saveGiftMessage writes to, so both places must
        // stay in step.
        if(isFromOrderDetails){
            init(myOrdersViewModel)
        }
        else{
            init(checkoutViewModel)
        }

        loadUI()
        setListeners()


    }

    private fun loadUI() {
        activity?.let {
            // Runs on the fragment lifecycle scope, so if the fragment is destroyed within the 400
            // ms delay, the white status bar is never applied.
            lifecycleScope.launch {
                delay(400L)
                UIHelper.changeStatusBar("white", it.window, requireContext())
            }
        }

        // Only the order-details path replaces the video description; checkout keeps the text set
        // by the layout.
        if(isFromOrderDetails){
            binding.videoMessageDescription.text = getString(R.string.videogift_description_order)
        }

        Glide.with(requireContext())
            .load(imageURL) // URL of the image
            .fitCenter() // Optional scaling
            .into(binding.giftImage)
    }

    private fun setListeners() {
        // Both drawables are loaded once and shared by every toggle. Either may be null, which
        // setImageDrawable accepts and shows as no image.
        val checkOn = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_radio_check_on)
        val checkOff =
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_radio_check_off)

        binding.backButton.setOnClickListener {
            close()
        }

        binding.giftInfoButton.setOnClickListener {
            giftInfoBottomSheet.show(parentFragmentManager, "GiftInfoBottomSheet")
        }

        // The guard matters because each toggle flips visibility from the current state. Example:
        // tapping video twice without it would show the video details and then hide them again.
        binding.textMessageLayout.setOnClickListener {
            if (messageType != "Text") {
                toggleTextMessageDetails(checkOn, checkOff)
                messageType = "Text"
            }
        }

        binding.videoMessageLayout.setOnClickListener {
            if (messageType != "Video") {
                toggleVideoMessageDetails(checkOn, checkOff)
                messageType = "Video"
            }
        }

        binding.saveButton.setOnClickListener {
            saveGiftMessage()
        }
    }

    /**
     * Does nothing when the fragment is detached, so no back-stack entry is popped in that case.
     */
    private fun close() {
        activity?.let {
            UIHelper.changeStatusBar("red", it.window, requireContext())
            this@GiftMessageFragment.parentFragmentManager.popBackStack()
        }
    }

    /**
     * The branch is chosen by the text description's visibility. From the state left by choosing
     * video, where the text views are GONE, it shows the text description and both inputs and
     * hides the video description.
     */
    private fun toggleTextMessageDetails(checkOn: Drawable?, checkOff: Drawable?) {
        if (binding.textMessageDescription.visibility == View.GONE) {
            binding.textMessageIcon.setImageDrawable(checkOn)
            binding.textMessageDescription.visibility = View.VISIBLE
            binding.textMessageEditText.visibility = View.VISIBLE
            binding.textMessageSignatureEditText.visibility = View.VISIBLE
            binding.videoMessageIcon.setImageDrawable(checkOff)
            binding.videoMessageDescription.visibility = View.GONE
        } else {
            binding.textMessageIcon.setImageDrawable(checkOn)
            binding.textMessageDescription.visibility = View.GONE
            binding.textMessageEditText.visibility = View.GONE
            binding.textMessageSignatureEditText.visibility = View.GONE
            binding.videoMessageIcon.setImageDrawable(checkOff)
            binding.videoMessageDescription.visibility = View.VISIBLE
        }
    }

    /**
     * Mirror of toggleTextMessageDetails keyed on the video description. From the default text
     * state it shows the video description and hides all three text views.
     */
    private fun toggleVideoMessageDetails(checkOn: Drawable?, checkOff: Drawable?) {
        if (binding.videoMessageDescription.visibility == View.GONE) {
            binding.videoMessageIcon.setImageDrawable(checkOn)
            binding.videoMessageDescription.visibility = View.VISIBLE
            binding.textMessageIcon.setImageDrawable(checkOff)
            binding.textMessageDescription.visibility = View.GONE
            binding.textMessageEditText.visibility = View.GONE
            binding.textMessageSignatureEditText.visibility = View.GONE
        } else {
            binding.videoMessageIcon.setImageDrawable(checkOn)
            binding.videoMessageDescription.visibility = View.GONE
            binding.textMessageIcon.setImageDrawable(checkOff)
            binding.textMessageDescription.visibility = View.VISIBLE
            binding.textMessageEditText.visibility = View.VISIBLE
            binding.textMessageSignatureEditText.visibility = View.VISIBLE
        }
    }

    /**
     * Text and signature are read whatever messageType is, so a video choice still saves whatever
     * was typed.
     */
    private fun saveGiftMessage() {
        val textMessage = binding.textMessageEditText.text.toString()
        val signature = binding.textMessageSignatureEditText.text.toString()

        if(isFromOrderDetails){
            myOrdersViewModel.giftMessage = textMessage
            myOrdersViewModel.giftSignature = signature
            // Stored as-is here, while the checkout path passes it through replaceFirstChar.
            myOrdersViewModel.giftType = messageType

            (activity as MyOrdersDetailActivity).updateGiftAndReload()

        }
        else{
            // postValue delivers to observers later on the main thread, not synchronously.
            checkoutViewModel.giftMessage.postValue(textMessage)
            checkoutViewModel.signature.postValue(signature)
            // With "Text" or "Video" the capitalisation changes nothing. Locale.ROOT keeps the
            // result the same on every device language.
            checkoutViewModel.orderGiftType.postValue(
                messageType.replaceFirstChar { it.uppercase(Locale.ROOT) }
            )
            // The safe call skips the summary update silently when no SummaryFragment instance is
            // registered. The checkout model has already been updated by then.
            SummaryFragment.instance?.updateGiftMessage(
                messageType.replaceFirstChar { it.uppercase(Locale.ROOT) },
                messageAction, orderNumber, textMessage, signature, "", ""
            )
        }

        // Runs on both paths, so the screen closes right after saving.
        this.close()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores red whenever the view is torn down, including system back, and only then drops
        // the binding.
        activity?.let { UIHelper.changeStatusBar("red", it.window, requireContext()) }
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(orderNumber: Long, areOrderAddressesDifferent: Boolean, imageURL: String, isFromOrderDetails:Boolean = false): GiftMessageFragment {
            return GiftMessageFragment().apply {
                arguments = Bundle().apply {
                    putLong(ORDER_NUMBER, orderNumber)
                    putBoolean(ARE_ORDER_ADDRESSES_DIFFERENT, areOrderAddressesDifferent)
                    putString(IMAGE_URL, imageURL)
                    putBoolean(IS_FROM_ORDER_DETAILS, isFromOrderDetails)
                }
            }
        }
    }
}

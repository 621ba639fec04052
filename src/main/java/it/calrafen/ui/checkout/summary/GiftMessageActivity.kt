/*
 * Lets the user choose between a text and a video gift message for an order and passes the result
 * to the summary screen. onCreate reads the order number and an address flag from the intent,
 * builds an info bottom sheet whose text depends on that flag, then calls init, loadUI and
 * setListeners in that order. messageType records the chosen option and changes only through the
 * two layout click listeners, which also swap which section is visible. Saving reads the text
 * fields, sends them with messageType to SummaryFragment.instance, and closes with a slide-down
 * transition after turning the status bar red again.
 */
package it.calrafen.ui.checkout.summary

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import it.calrafen.R
import it.calrafen.databinding.ActivityGiftMessageBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.components.ButtonInfoBottomSheetDialog
import it.calrafen.utils.UIHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GiftMessageActivity : BaseActivity() {
    private lateinit var binding: ActivityGiftMessageBinding
    private val viewModel: GiftMessageViewModel by viewModels()
    private var giftInfoBottomSheet: ButtonInfoBottomSheetDialog? = null

    /**
     * Stays 0 when the intent carries no orderNumber extra.
     */
    private var orderNumber: Long = 0
    private var areOrderAddressesDifferent: Boolean = true
    /**
     * Starts as "text", so the text option counts as selected at launch. The click listeners
     * compare against this value before toggling.
     */
    private var messageType = "text"
    /**
     * Fixed at 1 and forwarded unchanged to updateGiftMessage.
     */
    private var messageAction = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGiftMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        this.orderNumber = intent.getLongExtra("orderNumber", 0)
        this.areOrderAddressesDifferent =
            intent.getBooleanExtra("areOrderAddressesDifferent", true)

        // Both branches share the title and the "elseCase" tag and differ only in the body text.
        // Because the extra defaults to true, the first text is used when the flag is absent.
        this.giftInfoBottomSheet = if (this.areOrderAddressesDifferent) {
            ButtonInfoBottomSheetDialog.newInstance(
                "Informazioni regalo",
                "Se vuoi ricevere tutto l’ordine già impacchettato con la nostra confezione regalo utilizza un indirizzo di consegna diverso da quello di intestazione.\nCi occuperemo noi del tuo regalo!",
                "elseCase"
            )
        } else {
            ButtonInfoBottomSheetDialog.newInstance(
                "Informazioni regalo",
                "Se vuoi ricevere l’occorrente per incartare il regalo in autonomia utilizza un indirizzo di consegna uguale a quello di intestazione.\nTi invieremo tutto il necessario! ",
                "elseCase"
            )
        }

        init(viewModel)
        loadUI()
        setListeners()
    }

    /**
     * The status bar is turned red here as well as in close(), so leaving by any route that
     * destroys the activity also restores it.
     */
    override fun onDestroy() {
        super.onDestroy()
        UIHelper.changeStatusBar("red", window, this)
    }

    private fun loadUI() {
        // The 400 ms delay runs in lifecycleScope, so the bar turns white shortly after launch,
        // and the job is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            delay(400L)
            UIHelper.changeStatusBar("white", window, this@GiftMessageActivity)
        }
    }

    private fun setListeners() {
        // Both drawables are loaded once and shared by every toggle call; getDrawable may return
        // null, and the toggle parameters accept that.
        val iconChecked = getDrawable(R.drawable.ic_radio_check_on)
        val iconDeChecked = getDrawable(R.drawable.ic_radio_check_off)

        binding.backButton.setOnClickListener {
            close()
            finish()
        }

        binding.textMessageLayout.setOnClickListener {
            // Each toggle method flips sections based on their current visibility, so it must run
            // only on a real change of option; this check ensures exactly one flip per switch.
            if (messageType != "text") {
                toggleTextMessageDetails(iconChecked, iconDeChecked)
                messageType = "text"
            }
        }
        binding.videoMessageLayout.setOnClickListener {
            if (messageType != "video") {
                toggleVideoMessageDetails(iconChecked, iconDeChecked)
                messageType = "video"
            }
        }
        binding.saveButton.setOnClickListener {
            saveGiftMessage()
        }
    }

    private fun close() {
        UIHelper.changeStatusBar("red", window, this)
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        finish()
    }

    /**
     * Branches on whether the text description is currently hidden. If it is hidden, the text
     * section is shown and the video description hidden; otherwise the text section is hidden and
     * the video description shown.
     */
    private fun toggleTextMessageDetails(iconChecked: Drawable?, iconDeChecked: Drawable?) {
        if (binding.textMessageDescription.visibility == View.GONE) {
            binding.textMessageIcon.setImageDrawable(iconChecked)
            binding.textMessageDescription.visibility = View.VISIBLE
            binding.textMessageEditText.visibility = View.VISIBLE
            binding.textMessageSignatureEditText.visibility = View.VISIBLE
            binding.videoMessageIcon.setImageDrawable(iconDeChecked)
            binding.videoMessageDescription.visibility = View.GONE
        } else {
            binding.textMessageIcon.setImageDrawable(iconChecked)
            binding.textMessageDescription.visibility = View.GONE
            binding.textMessageEditText.visibility = View.GONE
            binding.textMessageSignatureEditText.visibility = View.GONE
            binding.videoMessageIcon.setImageDrawable(iconDeChecked)
            binding.videoMessageDescription.visibility = View.VISIBLE
        }
    }

    /**
     * Mirrors the text toggle from the video side. A hidden video description is shown with the
     * text section hidden; otherwise the video description is hidden and the text section returns.
     */
    private fun toggleVideoMessageDetails(iconChecked: Drawable?, iconDeChecked: Drawable?) {
        if (binding.videoMessageDescription.visibility == View.GONE) {
            binding.videoMessageIcon.setImageDrawable(iconChecked)
            binding.videoMessageDescription.visibility = View.VISIBLE
            binding.textMessageIcon.setImageDrawable(iconDeChecked)
            binding.textMessageDescription.visibility = View.GONE
            binding.textMessageEditText.visibility = View.GONE
            binding.textMessageSignatureEditText.visibility = View.GONE
        } else {
            binding.videoMessageIcon.setImageDrawable(iconChecked)
            binding.videoMessageDescription.visibility = View.GONE
            binding.textMessageIcon.setImageDrawable(iconDeChecked)
            binding.textMessageDescription.visibility = View.VISIBLE
            binding.textMessageEditText.visibility = View.VISIBLE
            binding.textMessageSignatureEditText.visibility = View.VISIBLE
        }
    }

    /**
     * Both text fields are read whatever messageType is, so a video choice still sends any text
     * typed earlier, and the last two arguments are passed as empty strings. If
     * SummaryFragment.instance is null the update is skipped, but the screen still closes.
     */
    private fun saveGiftMessage() {
        val message = binding.textMessageEditText.text.toString()
        val signature = binding.textMessageSignatureEditText.text.toString()

        SummaryFragment.instance
            ?.updateGiftMessage(messageType, messageAction, orderNumber, message, signature, "", "")
        close()
    }
}

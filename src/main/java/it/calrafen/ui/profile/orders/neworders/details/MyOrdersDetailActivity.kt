/*
 * Shows the detail screen for one order. It reads the order number and a status color from the
 * launching intent, asks MyOrdersViewModel for the order, and redraws every section each time
 * viewModel.order emits: status, addresses, payment, delivery window, gift, documents and
 * deletion. The drawing steps run in a fixed order because later steps read flags that earlier
 * ones set: loadOrderDetails sets the digital, gift card and archived flags, drawOrder sets the
 * cancelled and blocked flags, and drawGiftInfo sets orderHasGift before loadOrderDocuments reads
 * it. Edits are made in bottom-sheet fragments, a dialog or view-model calls, and the view model's
 * result LiveData then call reload, which fetches and redraws the order.
 */
package it.calrafen.ui.profile.orders.neworders.details

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.calrafen.R
import it.calrafen.base.model.DeletionOrderLine
import it.calrafen.base.model.OrderBackoffice
import it.calrafen.base.model.OrderDeliveryAddress
import it.calrafen.base.model.OrderBillingAddress
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.ActivityMyOrdersDetailBinding
import it.calrafen.ui.adapters.DocumentInfo
import it.calrafen.ui.adapters.MyOrderDetailsAdapter
import it.calrafen.ui.adapters.OrderDocumentAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.checkout.payment.PaymentActivity
import it.calrafen.ui.checkout.summary.GiftMessageFragment
import androidx.appcompat.app.AlertDialog
import it.calrafen.ui.components.ButtonInfoBottomSheetDialog
import it.calrafen.ui.profile.orders.neworders.MyOrdersViewModel
import it.calrafen.ui.profile.orders.neworders.operations.MyOrdersAddressesFragment
import it.calrafen.ui.profile.orders.neworders.operations.MyOrdersDeleteFragment
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.Constant
import it.calrafen.utils.UIHelper
import it.mxm345.ui.widgets.CustomTypefaceSpan
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt

class MyOrdersDetailActivity : BaseActivity() {

    companion object {
        /**
         * Builds the launch intent. The two extra keys must match the ones onCreate reads back.
         * statusColor should be a string that Color.parseColor accepts; otherwise drawOrder falls
         * back to its fixed colors.
         */
        fun newIntent(context: Context, orderNumber: String, statusColor: String) : Intent {
            val intent = Intent(context, MyOrdersDetailActivity::class.java)
            intent.putExtra("statusColor", statusColor)
            intent.putExtra("orderNumber", orderNumber)
            return intent
        }
    }

    private lateinit var binding: ActivityMyOrdersDetailBinding

    private val viewModel by viewModels<MyOrdersViewModel>()

    /**
     * Kept as text from the intent and converted with toLong() or toInt() wherever the view model
     * or a fragment needs a number. Those conversions throw on non-numeric text, so the caller
     * must pass a numeric order number.
     */
    private var orderNumber = ""
    private var statusColor = ""
    /**
     * Set to true by the gift remove button. The orderGiftSuccess observer reads it to switch at
     * once to the empty gift layout, before the reloaded order arrives.
     */
    private var isGiftDeleted = false

    /**
     * Created once per activity instance together with its fields, and shown again on every tap of
     * infoButton.
     */
    private val supportBottomSheet =
        ButtonInfoBottomSheetDialog.newInstance(
            "Assistenza",
            "Hai problemi con il tuo ordine?",
            "assistenza"
        )

    /**
     * Holds the latest order emitted by viewModel.order. The isOrderDeletable observer collects
     * line ids from it, and updateGiftAndReload reads hasGift from it. It is null until the first
     * emission.
     */
    var order: OrderBackoffice? = null

    private var orderHasGift = false
    /**
     * Starts as "text". drawGiftInfo overwrites it with the loaded gift type with its first letter
     * made uppercase, for example "Video". updateGiftAndReload compares it to viewModel.giftType
     * ignoring case.
     */
    private var orderGiftType = "text"
    private var isOrderArchived = false
    private var isOrderCancelled = false
    private var isOrderBlocked = false
    private var isOrderDigital = false
    private var isOrderGiftCard = false

    /**
     * The binding is inflated before setContentView, and both extras are read before the first
     * getOrderDetail call so that the request uses the right number. setListeners runs after the
     * request starts. This still works because LiveData gives a new observer its latest value once
     * the activity is active, so a reply that arrives early is not lost.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyOrdersDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        orderNumber = intent.getStringExtra("orderNumber") ?: ""
        statusColor = intent.getStringExtra("statusColor") ?: ""

        init(viewModel)

        viewModel.getOrderDetail(orderNumber, false)

        initInterface()
        setListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Fetches the order again, and the viewModel.order observer then redraws the whole screen.
     * With isGift true, it first removes this activity's observers of orderGiftSuccess, so later
     * gift results no longer trigger the observer set up in setListeners.
     */
    fun reload(isGift: Boolean = false) {
        if (isGift) {
            viewModel.orderGiftSuccess.removeObservers(this)
        }
        viewModel.getOrderDetail(orderNumber, false)
    }

    /**
     * Sends the gift choice held in the view model to the order. giftBox is 1 only when the loaded
     * order reports hasGift false; a null order or a null hasGift gives 2, and the remove button
     * uses 3. When the type is unchanged, a text gift sends message and signature, and a video
     * gift sends the URL already known and opens it. When the type changes to video, a new video
     * gift is created first and the URL is awaited. This method does not reload the screen itself;
     * the orderGiftSuccess observer does that.
     */
    fun updateGiftAndReload() {
        val giftBox = if (order?.hasGift == false) 1 else 2
        // The case-insensitive match makes "video" and "Video" count as the same type, so the
        // "Video" that drawGiftInfo stores still matches a lowercase giftType.
        val isSameGiftType = viewModel.giftType.equals(orderGiftType, true)
        if (isSameGiftType) {
            // replaceFirstChar only raises the first letter, so "text" becomes "Text" and matches.
            // "TEXT" stays "TEXT", so it reaches neither branch and only logs.
            if (viewModel.giftType.replaceFirstChar(Char::uppercase) == "Text") {
                // Prefers the order number that drawOrder posted from displayOrderNumber. It falls
                // back to the intent's number while that value is still null.
                viewModel.modifyOrderGift(giftBox, viewModel.orderNumber.value ?: orderNumber.toLong(), "", viewModel.giftMessage, viewModel.giftSignature, "text")
            } else if (viewModel.giftType.replaceFirstChar(Char::uppercase) == "Video") {
                val videoUrl = viewModel.giftVideoUrl.value
                viewModel.modifyOrderGift(giftBox, viewModel.orderNumber.value ?: orderNumber.toLong(), "", "", "", "video", videoUrl.orEmpty())
                // Any app that handles ACTION_VIEW for the URL opens it. When the URL is null,
                // nothing opens, but modifyOrderGift has already been sent an empty URL.
                videoUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, it.toUri())) }
            } else {
                Log.d("MyOrderDetailsActivity", "Failed to updateGiftAndReload() from equals()")
            }
        } else {
            if (viewModel.giftType.replaceFirstChar(Char::uppercase) == "Text") {
                viewModel.modifyOrderGift(giftBox, viewModel.orderNumber.value ?: orderNumber.toLong(), "", viewModel.giftMessage, viewModel.giftSignature, "text")
            } else if (viewModel.giftType.replaceFirstChar(Char::uppercase) == "Video") {
                // The email is converted with toString(), so a missing user or email is sent as
                // the text "null".
                viewModel.createVideoGift(orderNumber.toLong(), AppRepository.user?.email.toString())
                // Only react once to each newly received video url
                var cachedUrl = viewModel.giftVideoUrl.value ?: "a"

                // Each call replaces the previous observer, each with its own cachedUrl.
                viewModel.giftVideoUrl.removeObservers(this)
                // Example: if giftVideoUrl already holds "u1" when this runs, cachedUrl is "u1".
                // LiveData delivers "u1" right away, and it is ignored. A later "u2" is saved to
                // the order and opened, and cachedUrl becomes "u2", so a repeated "u2" is ignored.
                // With no current value, cachedUrl starts as "a", so the first real URL passes.
                viewModel.giftVideoUrl.observe(this) { url ->
                    if (url == null)
                        return@observe
                    if (cachedUrl == url)
                        return@observe

                    cachedUrl = url

                    viewModel.modifyOrderGift(giftBox, viewModel.orderNumber.value ?: orderNumber.toLong(), "", "" , "", "video", url)
                    startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
                }
            } else {
                Log.d("MyOrderDetailsActivity", "Failed to updateGiftAndReload() from !equals()")
            }
        }
    }

    private fun initInterface() {
        UIHelper.changeStatusBar("red", window, this)
    }

    /**
     * Registers every observer and click listener once per creation. The three edit-result
     * observers reload only on true; false or null leaves the screen as it is.
     */
    private fun setListeners() {
        // Each emission replaces the stored order and redraws all sections. A null emission
        // reaches loadOrderDetails, which only reports an error.
        viewModel.order.observe(this) {
            order = it
            loadOrderDetails(it)
        }

        viewModel.addressEditResult.observe(this) {
            if (it == true) {
                this.reload()
            }
        }

        viewModel.shippingModeEditResult.observe(this) {
            if (it == true) {
                this.reload()
            }
        }

        viewModel.paymentMethodEditResult.observe(this) {
            if (it == true) {
                this.reload()
            }
        }

        // Fed by canDeleteOrder at the end of loadOrderDetails. On true, it gathers the id of
        // every order line that has one, skipping lines without an id, and passes them to the
        // delete fragment. Any other value hides the manage section.
        viewModel.isOrderDeletable.observe(this) {
            if (it == true) {
                val orderLineIds = ArrayList<Int>()
                order?.orderLines?.forEach {
                    it.id?.let { lineId -> orderLineIds.add(lineId) }
                }
                setupOrderDeletion(orderLineIds)
            } else {
                hideOrderDeletion()
            }
        }

        // On success, a removed gift switches to the empty layout at once, and the reload then
        // redraws from the server's state.
        viewModel.orderGiftSuccess.observe(this) {
            if (it == true) {
                if (this.isGiftDeleted) {
                    binding.orderGiftInfoLayout.isVisible = false
                    binding.orderGiftInfoEmptyLayout.isVisible = true
                }
                this.reload()
            }
        }

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.infoButton.setOnClickListener {
            supportBottomSheet.show(
                supportFragmentManager,
                "supportBottomSheet"
            )
        }

        binding.orderAddressEditButton.setOnClickListener {
            editDeliveryAddress()
        }

        binding.orderBillingEditButton.setOnClickListener {
            editBillingAddress()
        }

        // The payment and delivery-mode edit buttons start hidden. showEditableButtons hides them
        // again on every load, whatever the editable flag.
        binding.orderPaymentEditButton.isVisible = false
        binding.orderPaymentEditButton.setOnClickListener {
            editPayment()
        }

        binding.orderDeliveryModeEditButton.isVisible = false
        binding.orderDeliveryModeEditButton.setOnClickListener {
            editDeliveryMode()
        }

        // The chosen mode goes to the order; shippingModeEditResult then reloads the screen.
        viewModel.deliveryModes.observe(this) { modes ->
            AlertDialog.Builder(this)
                .setItems(modes.map { "${it.from} - ${it.to}: ${it.total_2}" }.toTypedArray()) { _, i ->
                    modes[i].orderDeliveryMode?.let { viewModel.editOrderShippingMode(orderNumber.toLong(), it) }
                }
                .show()
        }
    }

    /**
     * A null order changes no views and only sends an analytics error. For a real order, the flags
     * for type and archive state are set first, because drawDelivery, drawGiftInfo and
     * drawDeliveryMode read them. The digital and archived overrides run after all draw calls so
     * that they win.
     */
    private fun loadOrderDetails(order: OrderBackoffice?) {
        if (order != null) {
            binding.orderRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            // The adapter receives a one-item list holding the whole order.
            binding.orderRecyclerView.adapter = MyOrderDetailsAdapter(arrayListOf(order))

            // The listener is rebuilt on each load, so the sheet shows the status description and
            // info of the latest order.
            binding.orderStatusInfoButton.setOnClickListener {
                ButtonInfoBottomSheetDialog.newInstance(order.orderStatusDescription, order.orderStatusInfo, "elseCase")
                    .show(
                        supportFragmentManager,
                        "orderStatusInfo"
                    )
            }

            // Exact matches on the description text. Any other value, or null, leaves both flags
            // as they were.
            if (order.orderTypeDescription == "Digitale") {
                this.isOrderDigital = true
            } else if (order.orderTypeDescription == "HappyCard") {
                this.isOrderGiftCard = true
            }

            if (order.orderStatusDescription == "Archiviato") {
                this.isOrderArchived = true
            }

            drawOrder(order)

            // The address is drawn unless the status text is "Bloccato". With a null delivery,
            // neither branch runs and the address views keep their previous visibility.
            order.delivery?.let {
                if (order.orderStatusDescription != "Bloccato")
                    drawDelivery(it, order.profileCellPhone ?: "")
                else {
                    binding.orderAddressLayout.isVisible = false
                    binding.orderAddressTitle.isVisible = false
                    binding.orderAddressEditButton.isVisible = false
                }
            }
            order.billingAddress?.let {
                drawBilling(it)
            }

            drawPayment(order)

            drawDeliveryMode(order)

            drawGiftInfo(order)

            order.editable?.let {
                showEditableButtons(it)
            }

            loadOrderDocuments(order)

            // Runs after drawDelivery and drawDeliveryMode, so it hides sections that they may
            // have just made visible.
            if (isOrderDigital) {
                binding.orderDeliveryModeLayout.isVisible = false
                binding.orderDeliveryModeTitle.isVisible = false
                binding.orderAddressLayout.isVisible = false
                binding.orderAddressTitle.isVisible = false
                binding.orderAddressEditButton.isVisible = false
            }

            // For archived orders, the payment is shown as plain description text. The
            // delivery-mode section is forced visible with its date hidden, overriding loadDates,
            // which may have hidden it when a ship date was missing.
            if (isOrderArchived) {
                binding.orderPaymentText.text = order.paymentModeDescription
                binding.orderPaymentText.isVisible = true
                binding.orderPaymentName.isVisible = false
                binding.orderDeliveryModeTitle.isVisible = true
                binding.orderDeliveryModeLayout.isVisible = true
                binding.orderDeliveryModeDate.isVisible = false
                binding.orderDeliveryModeName.text = "Spedizione ${order.deliveryModeDescription}"
                binding.orderBillingCity.isVisible = false
            }

            // The view model decides whether the order can be deleted from the state of its lines
            val deletionOrderLines = ArrayList<DeletionOrderLine>()
            // Each line contributes its back-office status and its deletable flag, in line order.
            order.orderLines?.forEach {
                deletionOrderLines.add(DeletionOrderLine(it.status2Backoffice, it.rowDeletable))
            }
            // With no status description, canDeleteOrder is not called, and isOrderDeletable keeps
            // whatever value it had before.
            order.orderStatusDescription?.let {
                viewModel.canDeleteOrder(it, deletionOrderLines)
            }

        } else {
            AnalyticsHelper.sendCustomError(
                AnalyticsHelper.ERROR_USER,
                getString(R.string.error_generic_message)
            )
        }
    }

    /**
     * The status flags are checked against the TextView after its text is set, so they compare the
     * order's status description. If statusColor fails to parse, for example because it is empty,
     * the catch picks the first fixed color for cancelled or blocked orders and the second for all
     * others.
     */
    private fun drawOrder(order: OrderBackoffice) {
        binding.orderStatusTextView.text = order.orderStatusDescription
        if (binding.orderStatusTextView.text == "Cancellato") {
            isOrderCancelled = true
        }
        if (binding.orderStatusTextView.text == "Bloccato") {
            isOrderBlocked = true
        }

        try {
            binding.orderStatusTextView.setTextColor(Color.parseColor(statusColor))
        } catch (e: Exception) {
            if (isOrderCancelled || isOrderBlocked)
                binding.orderStatusTextView.setTextColor(Color.parseColor("#DC2819"))
            else
                binding.orderStatusTextView.setTextColor(Color.parseColor("#253238"))
        }

        binding.orderNumberTextView.text = "Ordine ${order.displayOrderNumber}"
        // postValue updates asynchronously. A null displayOrderNumber posts null, and text that is
        // not numeric throws in toLong().
        viewModel.orderNumber.postValue(order.displayOrderNumber?.toLong())

        binding.orderRecapSellerValue.text = "Calrafen"

        // When the date is missing, the previous text stays in place.
        order.displayCreationDate?.let {
            binding.orderRecapDateValue.text = formatDate(it)
        }

        // Only the first dot is swapped, so "12.50 €" becomes "12,50 €".
        binding.orderRecapTotalValue.text =
            "${order.displayTotalOrder} €".replaceFirst(".", ",")

        // Sums fidelityPoints over all lines, counting a line without product info or points as 0.
        // A null line list gives "0".
        binding.orderRecapTotalPointsValue.text =
            (order.orderLines?.sumOf { it.productInfo?.fidelityPoints ?: 0 } ?: 0).toString()
    }

    /**
     * Parses an ISO local date-time such as yyyy-MM-ddTHH:mm:ss, drops the time, and prints
     * dd/MM/yyyy, or dd/MM when isShort is true. Any parse failure, including empty input, returns
     * "". loadDates relies on that empty result to hide the delivery section.
     */
    private fun formatDate(date: String, isShort: Boolean = false): String {
        return try {
            LocalDate
                .parse(
                    date,
                    DateTimeFormatter.ISO_LOCAL_DATE_TIME
                )
                .format(
                    DateTimeFormatter.ofPattern(
                        if (!isShort) "dd/MM/yyyy" else "dd/MM"
                    )
                )
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * The city line joins postalcode and address4. An empty phone hides the phone view, and
     * nothing here shows it again. The section is made visible first and then hidden again for
     * gift card orders, so gift cards never show a delivery address.
     */
    private fun drawDelivery(delivery: OrderDeliveryAddress, phone: String) {
        binding.orderAddressName.text = delivery.fullname
        binding.orderAddressCity.text = "${delivery.postalcode} ${delivery.address4}"
        binding.orderAddressVia.text = "${delivery.address1}"

        if (phone.isNotEmpty()) {
            binding.orderAddressPhone.text = phone
        } else {
            binding.orderAddressPhone.isVisible = false
        }

        binding.orderAddressLayout.isVisible = true
        binding.orderAddressTitle.isVisible = true
        binding.orderAddressEditButton.isVisible = true

        if (isOrderGiftCard) {
            binding.orderAddressLayout.isVisible = false
            binding.orderAddressTitle.isVisible = false
            binding.orderAddressEditButton.isVisible = false
        }
    }

    /**
     * The invoice line shows the positive text only when invoice is true; false and null both give
     * the negative text.
     */
    private fun drawBilling(billingAddress: OrderBillingAddress) {
        binding.orderBillingName.text = billingAddress.fullname
        binding.orderBillingCity.text =
            "${billingAddress.postalcode} ${billingAddress.city} ${billingAddress.country}"
        binding.orderBillingVia.text = "${billingAddress.address1}"
        binding.orderBillingPhone.text = billingAddress.phone
        binding.orderBillingInvoiceText.text =
            if (billingAddress.invoice == true) "È prevista l'emissione di fattura" else "Non è prevista l'emissione di fattura"
    }

    /**
     * The payment name is always set. A credit card shows the card layout, and the listed other
     * modes, including the literal 4, show the description as text. Any other mode leaves the card
     * layout and text views as they were.
     */
    private fun drawPayment(order: OrderBackoffice) {
        binding.orderPaymentName.text = order.paymentModeDescription

        when (order.paymentMode) {
            Constant.PAYMENT_MODES_CREDITCARD -> {
                binding.orderPaymentText.isVisible = false
                binding.orderPaymentCCLayout.isVisible = true
                binding.orderPaymentCCName.text = order.creditCardHolder

                // The same card type picks both the label and the icon below, and an unknown or
                // null type falls back to the generic ones. Example: a Visa card ending in 1234
                // shows "Visa - Termina con 1234".
                binding.orderPaymentCCInfo.text =
                    ((when (order.creditCard?.cardType) {
                        Constant.AmericanExpress -> "American Express"
                        Constant.DinersClub -> "Diners Club"
                        Constant.Mastercard -> "Mastercard"
                        Constant.Visa -> "Visa"
                        else -> "Carta di credito"
                    }) + " - Termina con " + order.creditCardLast4)

                binding.orderPaymentCCExpiry.text = "Scade il ${order.creditCardExpireMm} / ${order.creditCardExpireYy}"

                binding.orderPaymentCCimage.setImageResource(
                    when (order.creditCard?.cardType) {
                        Constant.AmericanExpress -> R.drawable.ic_ico_american_express
                        Constant.DinersClub -> R.drawable.ic_ico_diners_club
                        Constant.Mastercard -> R.drawable.ic_ico_master_card
                        Constant.Visa -> R.drawable.ic_visa_new
                        else -> R.drawable.ic_mycards
                    }
                )
            }

            Constant.PAYMENT_MODES_CONTRASSEGNO, Constant.PAYMENT_MODES_PAYPAL, 4, Constant.PAYMENT_MODES_APP18, Constant.PAYMENT_MODES_CARTADOCENTE -> {
                binding.orderPaymentCCLayout.isVisible = false
                binding.orderPaymentText.text = "Pagamento tramite ${order.paymentModeDescription}"
                binding.orderPaymentText.isVisible = true
            }
        }
    }

    /**
     * A gift is drawn only when hasGift is true and the order is neither digital nor a gift card.
     * If hasGift is true but gift is null, no gift view changes and orderHasGift keeps its
     * previous value. The video URL and gift box flag are posted to the view model, and
     * updateGiftAndReload later reads giftVideoUrl there.
     */
    private fun drawGiftInfo(order: OrderBackoffice) {
        if (order.hasGift == true && !isOrderDigital && !isOrderGiftCard) {
            order.gift?.let {
                this.orderGiftType = it.giftType.toString().replaceFirstChar(Char::uppercase)
                viewModel.giftVideoUrl.postValue(it.videoRecordUrl)
                viewModel.areOrderAddressesDifferent.postValue(it.giftBox)

                if (!it.email.isNullOrEmpty()) {
                    binding.orderGiftInfoNameValue.text = it.email
                    binding.orderGiftInfoName.isVisible = true
                    binding.orderGiftInfoNameValue.isVisible = true
                } else {
                    binding.orderGiftInfoName.isVisible = false
                    binding.orderGiftInfoNameValue.isVisible = false
                }

                var isMessageVisible = false
                if (!it.giftMessage.isNullOrEmpty()) {
                    binding.orderGiftInfoMessageValue.text = it.giftMessage
                    binding.orderGiftInfoMessage.isVisible = true
                    binding.orderGiftInfoMessageValue.isVisible = true
                    isMessageVisible = true
                } else {
                    binding.orderGiftInfoMessage.isVisible = false
                    binding.orderGiftInfoMessageValue.isVisible = false
                }

                var isSignatureVisible = false
                if (!it.giftSignature.isNullOrEmpty()) {
                    binding.orderGiftInfoSignatureValue.text = it.giftSignature
                    binding.orderGiftInfoSignature.isVisible = true
                    binding.orderGiftInfoSignatureValue.isVisible = true
                    isSignatureVisible = true
                } else {
                    binding.orderGiftInfoSignature.isVisible = false
                    binding.orderGiftInfoSignatureValue.isVisible = false
                }

                if (!it.giftImage.isNullOrEmpty()) {
                    Glide.with(this)
                        .load(it.giftImage)
                        .into(binding.orderGiftImage)
                } else {
                    binding.orderGiftImage.isVisible = false
                }

                // With neither a message nor a signature, the message value view shows the fixed
                // video-message notice, while its label stays hidden.
                if (!isSignatureVisible && !isMessageVisible) {
                    binding.orderGiftInfoMessageValue.text =
                        "Il videomessaggio registrato sarà fruibile tramite QR code che si troverà all’interno del tuo ordine"
                    binding.orderGiftInfoMessageValue.isVisible = true
                }

                binding.orderGiftEditButton.isVisible = true
                // Opens GiftMessageFragment with this order's gift box flag and image, passing
                // true as the last argument.
                binding.orderGiftEditButton.setOnClickListener {
                    UIHelper.addBottomFragment(
                        supportFragmentManager,
                        GiftMessageFragment.newInstance(
                            orderNumber.toLong(),
                            order.gift?.giftBox ?: false,
                            order.gift?.giftImage ?: "",
                            true
                        ),
                        android.R.id.content,
                        false,
                        true
                    )
                }

                binding.orderGiftInfoRemove.isVisible = true
                // Sends code 3 with the view model's order number, or 0L while that number is
                // still null. The flag is set so that the orderGiftSuccess observer switches to
                // the empty layout.
                binding.orderGiftInfoRemove.setOnClickListener {
                    viewModel.modifyOrderGift(
                        3,
                        viewModel.orderNumber.value ?: 0L,
                        "",
                        viewModel.giftMessage,
                        viewModel.giftSignature,
                        viewModel.giftType
                    )
                    isGiftDeleted = true
                }

                binding.orderGiftInfoEmptyLayout.isVisible = false
                binding.orderGiftInfoTitle.isVisible = true
                binding.orderGiftInfoLayout.isVisible = true
                this.orderHasGift = true
            }

        } else {
            // Covers orders without a gift, digital orders and gift cards. Gift cards hide the
            // gift section entirely. orderHasGift is cleared so that loadOrderDocuments anchors to
            // the empty layout.
            binding.orderGiftInfoLayout.isVisible = false
            binding.orderGiftInfoTitle.isVisible = true
            binding.orderGiftInfoEmptyLayout.isVisible = true

            if (isOrderGiftCard) {
                binding.orderGiftInfoTitle.isVisible = false
                binding.orderGiftInfoEmptyLayout.isVisible = false
            }

            this.orderHasGift = false
        }
    }

    /**
     * A null description or the text "NULLVALUE" hides the whole section and stops there.
     * Otherwise, non-cancelled orders and cancelled physical orders both get the ship-date range
     * from loadDates. Cancelled digital orders leave the date view as it was.
     */
    @SuppressLint("SetTextI18n")
    private fun drawDeliveryMode(order: OrderBackoffice) {
        if (order.deliveryModeDescription == null || order.deliveryModeDescription == "NULLVALUE") {
            binding.orderDeliveryModeTitle.isVisible = false
            binding.orderDeliveryModeLayout.isVisible = false
            return
        } else {
            binding.orderDeliveryModeName.text = "Spedizione ${order.deliveryModeDescription}"
        }

        if (!isOrderCancelled) {
            loadDates(order)

        } else if (isOrderCancelled) {
            if (isOrderDigital) {
                if (order.deliveryDateInfo?.canShowDownloadedDate == true) {
                    val downloadedDateText = "Scaricato il ${order.displayEstimatedDeliveryDate}"
                }
            } else {
                loadDates(order)
            }
        }

    }

    /**
     * All four edit buttons first follow the editable flag. A blocked status, read from the
     * TextView that drawOrder filled, then hides address and billing editing, and payment and
     * delivery-mode editing are always hidden. This must run after drawOrder.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun showEditableButtons(isEditable: Boolean) {
        val editButtons = listOf(
            binding.orderAddressEditButton,
            binding.orderBillingEditButton,
            binding.orderPaymentEditButton,
            binding.orderDeliveryModeEditButton
        )

        editButtons.forEach {
            it.isVisible = isEditable
        }

        if (binding.orderStatusTextView.text == "Bloccato") {
            binding.orderAddressEditButton.isVisible = false
            binding.orderBillingEditButton.isVisible = false
        }

        binding.orderPaymentEditButton.isVisible = false
        binding.orderDeliveryModeEditButton.isGone = true
    }

    /**
     * The font is loaded with !!, so a missing font throws. The typeface span covers only the
     * fixed words; the dates keep the TextView's default font, giving "Consegna prevista dal dd/MM
     * al dd/MM". If either date failed to format, the section is hidden, but the text is still
     * set.
     */
    @SuppressLint("SetTextI18n")
    private fun loadDates(order: OrderBackoffice) {
        val typeface = ResourcesCompat.getFont(this, R.font.poppins_regular)!!

        val bestShipDate = formatDate(order.bestShipDate ?: "", true)
        val worstShipDate = formatDate(order.worstShipDate ?: "", true)

        // Create the SpannableStringBuilder
        val builder = SpannableStringBuilder()

        // Add the first part ("Consegna prevista dal ") (Poppins Regular)
        val prefixSpan = SpannableString("Consegna prevista dal ")
        prefixSpan.setSpan(
            CustomTypefaceSpan(typeface),
            0,
            prefixSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(prefixSpan)

        // Add the start date
        builder.append(bestShipDate)

        // Add the middle part (" al ") (Poppins Regular)
        val separatorSpan = SpannableString(" al ")
        separatorSpan.setSpan(
            CustomTypefaceSpan(typeface),
            0,
            separatorSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(separatorSpan)

        // Add the end date
        builder.append(worstShipDate)

        if (bestShipDate.isEmpty() || worstShipDate.isEmpty()) {
            binding.orderDeliveryModeLayout.isVisible = false
            binding.orderDeliveryModeTitle.isVisible = false
        }

        // Set the SpannableStringBuilder to the TextView
        binding.orderDeliveryModeDate.setText(builder, TextView.BufferType.SPANNABLE)
    }

    /**
     * The documents title is constrained 30dp below the gift layout when the order has a gift, or
     * below the empty gift layout otherwise. This relies on orderHasGift, which drawGiftInfo has
     * just set. Documents are then listed as delivery notes, then invoices, then credit notes, and
     * an empty list or null info hides the section. A null URL becomes "", and tapping such a row
     * does nothing.
     */
    private fun loadOrderDocuments(order: OrderBackoffice) {
        val set = ConstraintSet()
        val layout: ConstraintLayout = binding.scrollViewConstraintLayout
        set.clone(layout)

        if (orderHasGift) {
            set.connect(
                R.id.orderDeliveryDocumentsTitle,
                ConstraintSet.TOP,
                R.id.orderGiftInfoLayout,
                ConstraintSet.BOTTOM,
                UIHelper.convertDpToPixel(30f, this).roundToInt()
            )
        } else {
            set.connect(
                R.id.orderDeliveryDocumentsTitle,
                ConstraintSet.TOP,
                R.id.orderGiftInfoEmptyLayout,
                ConstraintSet.BOTTOM,
                UIHelper.convertDpToPixel(30f, this).roundToInt()
            )
        }
        set.applyTo(layout)

        order.deliveryDocumentInfo?.let {

            binding.documentsRecyclerView.isVisible = true

            val documentsInfoArrayList: ArrayList<DocumentInfo> = arrayListOf()

            it.noteInfos?.forEach { note ->
                documentsInfoArrayList.add(
                    DocumentInfo("Nota di consegna", note.url ?: "", note.id.toString())
                )
            }

            it.invoiceInfos?.forEach { invoice ->
                documentsInfoArrayList.add(
                    DocumentInfo("Fattura", invoice.url ?: "", invoice.id.toString())
                )
            }

            it.creditNoteInfos?.forEach { creditNote ->
                documentsInfoArrayList.add(
                    DocumentInfo("Nota di credito", creditNote.url ?: "", creditNote.id.toString())
                )
            }

            if (documentsInfoArrayList.isEmpty()) {
                binding.documentsRecyclerView.isVisible = false
                binding.orderDeliveryDocumentsTitle.isVisible = false
                binding.orderDeliveryDocumentsLayout.isVisible = false
                return
            }

            binding.documentsRecyclerView.adapter =
                OrderDocumentAdapter(documentsInfoArrayList) { documentInfo ->
                    if (documentInfo.url.isNotEmpty()) {
                        startActivity(Intent(Intent.ACTION_VIEW, documentInfo.url.toUri()))
                    }
                }

            binding.documentsRecyclerView.isVisible = true
            binding.orderDeliveryDocumentsTitle.isVisible = true
            binding.orderDeliveryDocumentsLayout.isVisible = true

        } ?: run {
            binding.documentsRecyclerView.isVisible = false
            binding.orderDeliveryDocumentsTitle.isVisible = false
            binding.orderDeliveryDocumentsLayout.isVisible = false
        }
    }

    /**
     * Adds the address fragment in delivery mode over android.R.id.content. The screen reloads
     * whenever viewModel.addressEditResult turns true.
     */
    private fun editDeliveryAddress() {
        UIHelper.addBottomFragment(
            supportFragmentManager,
            MyOrdersAddressesFragment.newInstance(this.orderNumber, "delivery"),
            android.R.id.content,
            false,
            true
        )
    }

    /**
     * Adds the same fragment in billing mode; a true addressEditResult triggers a reload here as
     * well.
     */
    private fun editBillingAddress() {
        UIHelper.addBottomFragment(
            supportFragmentManager,
            MyOrdersAddressesFragment.newInstance(this.orderNumber, "billing"),
            android.R.id.content,
            false,
            true
        )
    }

    /**
     * Only asks the view model for the modes. The deliveryModes observer then shows the picker
     * dialog.
     */
    private fun editDeliveryMode() {
        viewModel.loadDeliveryModes()
    }

    /**
     * Opens PaymentActivity with a bottom-up entry animation.
     */
    private fun editPayment() {
        startActivity(PaymentActivity.newIntent(this, null, false))
        overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
    }

    /**
     * The order number is converted with toInt() here, which throws for numbers above the Int
     * range even where toLong() elsewhere would succeed. The line ids are captured when the
     * listener is set, and a later load sets a new listener with new ids.
     */
    private fun setupOrderDeletion(orderLineIds: ArrayList<Int>) {
        binding.orderManageTitle.isVisible = true

        binding.orderManageTextButton.isVisible = true

        binding.orderManageTextButton.setOnClickListener {
            UIHelper.addBottomFragment(
                supportFragmentManager,
                MyOrdersDeleteFragment.newInstance("order", orderNumber.toInt(), orderLineIds),
                android.R.id.content,
                false,
                true
            )
        }
    }

    private fun hideOrderDeletion() {
        binding.orderManageTitle.isVisible = false
        binding.orderManageTextButton.isVisible = false
    }

    private fun hideDeliveryLayout() {
        binding.orderAddressTitle.isVisible = false
        binding.orderAddressEditButton.isVisible = false
        binding.orderAddressLayout.isVisible = false
    }
}

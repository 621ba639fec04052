/*
 * Shows one order's detail and lets the user delete order lines, change the delivery or billing
 * address, and change the payment method. onCreate reads the order number and type from the intent
 * and passes them to OrdersViewModel. It registers the observers and then requests the detail;
 * each non-null order drives drawOrder, drawPayment and drawOrderLines. Address and payment edits
 * open other screens, and the public setters below hand their results to the view models,
 * reachable from outside through the companion instance. A successful deletion or payment edit
 * reloads the order.
 */
package it.calrafen.ui.profile.orders.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import it.calrafen.R
import it.calrafen.base.model.OrderBackoffice
import it.calrafen.base.model.OrderLine
import it.calrafen.base.model.OrderType
import it.calrafen.base.network.responses.Address
import it.calrafen.databinding.ActivityOrderDetailBinding
import it.calrafen.ui.adapters.GiftCardOrderAdapter
import it.calrafen.ui.adapters.OrderProductAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.base.BaseDialogFragment
import it.calrafen.ui.base.BaseViewModel
import it.calrafen.ui.checkout.billing.BillingCheckoutActivity
import it.calrafen.ui.checkout.delivery.DeliveryCheckoutActivity
import it.calrafen.ui.checkout.payment.PaymentActivity
import it.calrafen.ui.components.InfoBottomSheetDialog
import it.calrafen.ui.profile.orders.OrdersViewModel
import it.calrafen.ui.profile.orders.deleteproducts.DeleteProductsFragment
import it.calrafen.ui.profile.orders.neworders.MyOrdersViewModel
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.Constant
import it.calrafen.utils.UIHelper
import java.text.SimpleDateFormat

class OrderDetailActivity : BaseActivity() {
    /**
     * Serves the order detail, line deletion and both address edits; its orderNumber and orderType
     * are set in onCreate before any request is made.
     */
    private val viewModel: OrdersViewModel by viewModels()
    // Holds the payment method change (ActionModifyOrderPaymentMethod), which OrdersViewModel lacks.
    private val paymentViewModel: MyOrdersViewModel by viewModels()
    private lateinit var binding: ActivityOrderDetailBinding

    /**
     * Kept as text for the title and for the deletion and address calls; onCreate overwrites the
     * initial value with the extra, which may be null.
     */
    private var orderNumber: String? = "0"
    /**
     * Parsed from a string extra, so a missing or non-numeric value ends up as 0.
     */
    private var orderType = 0


    companion object {
        /**
         * Set at construction and cleared in onDestroy, so it is null before the activity exists
         * and after it is destroyed.
         */
        var instance: OrderDetailActivity? = null

        /**
         * Both values go in as strings, and onCreate reads them back with getStringExtra; an
         * orderType of "3" is later parsed to 3.
         */
        fun newIntent(context: Context, number: String, orderType: String): Intent {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("number", number)
            intent.putExtra("orderType", orderType)
            return intent
        }
    }

    init {
        instance = this
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        orderNumber = intent.getStringExtra("number")
        orderType = intent.getStringExtra("orderType")?.toIntOrNull() ?: 0
        // The view model holds a numeric copy; a null number becomes 0, and the reloads after a
        // deletion or payment edit use this copy.
        viewModel.orderNumber = orderNumber?.toInt() ?: 0
        viewModel.orderType = orderType

        // Observers are wired in setListener before the request on the last line, so the order
        // observer is in place when the detail arrives.
        setMainNavContainer(R.id.orderDetailContainer)
        initInterface()
        setListener()
        init(viewModel)
        init(paymentViewModel)
        viewModel.getOrderDetail(orderNumber.toString(), true)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Replaces the default exit with a slide to the right, running after the base class has
        // handled the back press.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    /**
     * The card row reuses a layout that has delete and default-card controls, so those are hidden
     * here; the link movement method makes links in the info text clickable.
     */
    private fun initInterface() {
        UIHelper.changeStatusBar("red", window, this)

        //Remove the payment info not present on this screen
        binding.item.deleteButton.visibility = View.GONE
        binding.item.defaultCardSwitch.visibility = View.GONE
        binding.item.defaultCardText.visibility = View.GONE

        binding.infoTextView.movementMethod = LinkMovementMethod.getInstance()


    }


    /**
     * Every error the given view model emits opens a bottom sheet with the uppercased title, a
     * line break, and then the message.
     */
    override fun checkErrors(modelView: BaseViewModel) {
        modelView.errors.observe(this) {
            InfoBottomSheetDialog.newInstance(
                null,
                "${getString(R.string.checkout_dialog_error_title).uppercase()}\n$it",
            ).show(supportFragmentManager, "error")
        }
    }

    private fun setListener() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        // A null order is only reported to analytics; the detail layout stays hidden because it
        // becomes visible only after a non-null order is drawn.
        viewModel.order.observe(this) { order ->
            if (order == null) {
                AnalyticsHelper.sendCustomError(
                    AnalyticsHelper.ERROR_USER,
                    getString(R.string.error_generic_message)
                )
            } else {
                drawOrder(order)

                drawPayment(order)


                // Order lines are drawn only when the list is non-null; otherwise the product list
                // keeps its previous adapter, if any.
                order.orderLines?.let {
                    drawOrderLines(it)
                }

                drawGiftCard(order)

                binding.orderDetailLayout.visibility = View.VISIBLE
            }
        }

        // After a confirmed deletion, a snackbar appears and the detail is fetched again 500 ms
        // later with the view model's numeric order number; false or null does nothing.
        viewModel.deletionDone.observe(this) {
            if (it == true) {
                Snackbar.make(
                    binding.orderDetailContainer,
                    R.string.order_delete_message,
                    Snackbar.LENGTH_LONG
                ).show()

                Handler(Looper.getMainLooper()).postDelayed({
                    viewModel.getOrderDetail(viewModel.orderNumber.toString(), true)
                }, 500)

            }
        }

        // Each emission adds the deletion fragment over the order detail container, whatever value
        // it carries.
        viewModel.validateDeletion.observe(this) {
            UIHelper.addFragment(
                supportFragmentManager,
                DeleteProductsFragment.newInstance(),
                R.id.orderDetailContainer,
                false,
                true,
                true
            )
        }

        binding.editDeliveryButton.setOnClickListener {
            changeAddress("delivery")
        }
        binding.editBillingButton.setOnClickListener {
            changeAddress("billing")
        }
        binding.editPaymentButton.setOnClickListener {
            changePayamentMode()
        }

        // Only a true result reloads the detail; a false or null result leaves the screen as it
        // is.
        paymentViewModel.paymentMethodEditResult.observe(this) {
            if (it == true) viewModel.getOrderDetail(viewModel.orderNumber.toString(), true)
        }
    }

    /**
     * Returns the separator to place after an address part: "" when the value is null or blank,
     * and " " otherwise.
     */
    private fun setSpaceBetweenAddresses(valueToCheck: String?): String {
        return if (valueToCheck.isNullOrBlank()) "" else " "
    }

    private fun drawOrder(order: OrderBackoffice) {
        val number = "${getString(R.string.order_order)} $orderNumber"
        binding.orderNumberText.text = number
        binding.statusText.text = order.statusLabel

        // Converts the stored timestamp, such as yyyy-MM-dd'T'HH:mm:ss, into a day/month/year
        // display; a null insertDate throws, and a differently shaped string makes parse throw.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val displayFormat = SimpleDateFormat("dd/MM/yyyy")

        binding.detail.dateText.text = displayFormat.format(sdf.parse(order.insertDate!!))
        binding.detail.totalProductsText.text = order.orderLines?.size.toString()
        binding.detail.totalOrderText.text =
            order.formattedTotalOrder

        //Vengono visualizzati i bottoni di modifica solamente in caso di ordine MODIFICABILE "updatable: true"
        if (order.updatable == true) {
            binding.editBillingButton.visibility = View.VISIBLE
            binding.editDeliveryButton.visibility = View.VISIBLE
        }
    }

    private fun drawPayment(order: OrderBackoffice) {
        val card = order.creditCard
        // The card branch fills the reused card row, and any other mode shows only its
        // description; gift cards go to a different list in each branch.
        if (order.paymentMode == Constant.PAYMENT_MODES_CREDITCARD) {
            binding.item.viewCardItem.visibility = View.VISIBLE
            binding.paymentOtherTypeLayout.visibility = View.GONE

            binding.item.nameText.text = card?.ccname

            // An unrecognised or missing card type gives an empty label here and the generic
            // ic_mycards icon below.
            binding.item.typeText.text = when (card?.cardType) {
                Constant.AmericanExpress -> "American Express"
                Constant.DinersClub -> "Diners Club"
                Constant.Mastercard -> "Mastercard"
                Constant.Visa -> "Visa"
                else -> ""
            }

            var type = R.drawable.ic_mycards
            when (card?.cardType) {
                Constant.AmericanExpress -> {
                    type = R.drawable.ic_ico_american_express
                }
                Constant.Mastercard -> type = R.drawable.ic_ico_master_card
                Constant.DinersClub -> type = R.drawable.ic_ico_diners_club
                Constant.Visa -> type = R.drawable.ic_visa_new
            }

            binding.item.typeImage.setImageResource(type)
            binding.item.numberText.text = "${getString(R.string.card_ends_with)} ${card?.cclast4}"

            binding.item.expiredText.text = "${getString(R.string.card_expires)} " +
                    "${card?.ccexpiremm}/${card?.ccexpireyy}"

            drawGiftCardList(order, binding.paymentGiftWithCreditList)
        } else {
            binding.item.viewCardItem.visibility = View.GONE
            binding.paymentOtherTypeLayout.visibility = View.VISIBLE

            binding.paymentOtherTypeName.text = order.paymentModeDescription

            drawGiftCardList(order, binding.paymentGiftCardList)
        }
    }

    private fun drawGiftCard(order: OrderBackoffice) {
    }

    /**
     * The list is set up only when gift cards exist; an empty or null list leaves the RecyclerView
     * with its layout-defined visibility.
     */
    private fun drawGiftCardList(order: OrderBackoffice, giftCardList: RecyclerView) {
        val list = order.giftCards
        if (!list.isNullOrEmpty()) {
            giftCardList.visibility = View.VISIBLE
            giftCardList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            giftCardList.adapter = GiftCardOrderAdapter(list, this)
        }
    }

    /**
     * The delete callback indexes the same list given to the adapter, so the position reported by
     * OrderProductAdapter picks the line that is confirmed.
     */
    private fun drawOrderLines(list: ArrayList<OrderLine>) {
        val adapter = OrderProductAdapter(list, this)

        adapter.setOnCallback(object : OrderProductAdapter.AdapterCallback {
            override fun deleteProduct(position: Int) {
                val orderLine = list[position]
                showConfirmationDialog(orderLine)
            }
        })
        binding.orderProductsList.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.orderProductsList.adapter = adapter


    }

    /**
     * Shows a non-cancelable yes/no confirmation whose two buttons only close the dialog.
     */
    private fun removeProduct(orderLine: OrderLine) {
        AlertDialog.Builder(this, R.style.AlertDialogStyle)
            .setMessage(R.string.order_delete_confirm)
            .setCancelable(false)
            .setPositiveButton(R.string.general_yes) { _, _ -> }
            .setNegativeButton(R.string.general_no) { _, _ -> }
            .show()
    }

    /**
     * A positive answer sends the order number and line id as Longs to valideProductDeletion; the
     * screen then reacts through the validateDeletion and deletionDone observers in setListener.
     */
    private fun showConfirmationDialog(orderLine: OrderLine) {
        val dialog = BaseDialogFragment(
            "",
            getString(R.string.order_delete_confirm),
            getString(R.string.yes),
            getString(R.string.logout_cancel_unstyled),
            null
        )

        dialog.setOnCallback(object : BaseDialogFragment.BaseDialogCallback {
            override fun positive() {
                viewModel.valideProductDeletion(
                    orderNumber?.toLong(),
                    orderLine.orderLineId?.toLong()
                )
                dialog.dismiss()
            }

            override fun negative() {
                dialog.dismiss()
            }

            override fun third() {}
        })

        dialog.show(supportFragmentManager, "confirmDeleteOrderLine")
    }

    /**
     * Any type other than "delivery" opens the billing screen; both use the same
     * slide-in-from-bottom animation.
     */
    private fun changeAddress(type: String) {
        if (type == "delivery") {
            startActivity(DeliveryCheckoutActivity.newIntent(this))
        }else{
            startActivity(BillingCheckoutActivity.newIntent(this))
        }
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.nothing)
    }

    /**
     * Forwards only the address id and numeric order number; this screen does not refetch the
     * detail after the call.
     */
    fun setAddress(address: Address) {
        val addressId = address.id
        viewModel.editOrderDeliveryAddress(addressId,orderNumber?.toInt())
    }

    fun setBillingAddress(address: Address){
        val addressId = address.id
        viewModel.editOrderBillingAddress(addressId,orderNumber?.toInt())
    }

    private fun changePayamentMode() {
        // The payment screen is opened without extra arguments; setPaymentMode below receives its
        // choice.
        startActivity(PaymentActivity.newIntent(this, null, false))
        overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
    }

    /**
     * Called by PaymentActivity with the chosen mode and, for a card, its id.
     */
    fun setPaymentMode(paymentMode: Int?, cardId: Int?) {
        // A null mode does nothing; a null cardId is sent as 0, and the order type is wrapped in
        // OrderType together with the view model's order number.
        paymentMode?.let {
            paymentViewModel.editOrderPaymentMethod(viewModel.orderNumber.toLong(), null, OrderType(type = orderType), it, (cardId ?: 0).toLong())
        }
    }


}

/*
 * Binds each OrderBackoffice in the list to an orders_items_view row showing delivery dates, a
 * partial-shipping status, a tracking button and a nested list of order lines. onBindViewHolder
 * drives everything: it sets up tracking, recomputes the digital, archived and gift-card flags,
 * writes the date text through loadDates, then runs gift, status and type checks that can hide or
 * overwrite that text, so their order decides what appears. Each nested line list gets its own
 * adapter whose delete callback opens a product delete sheet for the row's order number. Dates are
 * reformatted from ISO date-time text to day/month, with the date parts in a semibold font.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.base.model.OrderBackoffice
import it.calrafen.base.model.OrderGiftInfo
import it.calrafen.base.model.OrderLine
import it.calrafen.base.model.Tracking
import it.calrafen.ui.components.ButtonInfoBottomSheetDialog
import it.mxm345.ui.widgets.CustomTypefaceSpan
import it.calrafen.ui.profile.orders.neworders.details.MyOrdersDetailActivity
import it.calrafen.ui.profile.orders.neworders.operations.MyOrdersDeleteFragment
import it.calrafen.utils.UIHelper

import java.time.LocalDate
import java.time.format.DateTimeFormatter

class MyOrderDetailsAdapter(private val list: ArrayList<OrderBackoffice>) :
    RecyclerView.Adapter<MyOrderDetailsAdapter.CustomViewHolder>() {

    /**
     * Reading this before setOnCallback has run throws UninitializedPropertyAccessException, since
     * it is lateinit.
     */
    private lateinit var mListener: AdapterCallback

    /**
     * These flags are overwritten at the start of every bind, so they only describe the row
     * currently being bound.
     */
    private var isOrderDigital = false
    private var isOrderArchived = false
    private var isOrderGiftCard = false
    var orderNumber = 0


    /**
     * Looks up the row's views once per inflated layout so rebinding a recycled row reuses them.
     */
    class CustomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val orderDeliveryPart: TextView = view.findViewById(R.id.orderDeliveryPart)
        val orderDeliveryDate: TextView = view.findViewById(R.id.orderDeliveryDate)
        val orderStatusTextView: TextView = view.findViewById(R.id.orderStatusTextView)
        val orderStatusInfoButton: ImageView = view.findViewById(R.id.orderStatusInfoButton)
        val orderTrackingButton: Button = view.findViewById(R.id.orderTrackingButton)
        val orderItemsRecyclerView: RecyclerView = view.findViewById(R.id.orderItemsRecyclerView)
        val orderDivider: View = view.findViewById(R.id.divider)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val root =
            LayoutInflater.from(parent.context).inflate(R.layout.orders_items_view, parent, false)
        return CustomViewHolder(root)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val order = list[position]
        // Each row's delete callback gets this row's number, since the field holds the last row bound.
        orderNumber = order.displayOrderNumber?.toInt() ?: 0


        // Rows are recycled, so the button is hidden explicitly here; otherwise a previous order's
        // tracking button could stay on screen.
        if (order.deliveryTrackingInfo != null)
            setupTracking(holder, order.deliveryTrackingInfo!!)
        else
            holder.orderTrackingButton.visibility = View.GONE


        // Exact, case-sensitive text matches; a null description gives false.
        isOrderArchived =
            order.orderStatusDescription?.equals("Archiviato") == true
        isOrderDigital =
            order.orderTypeDescription?.equals("Digitale") == true

        isOrderGiftCard =
            order.orderTypeDescription?.equals("HappyCard") == true

        // loadDates always makes the date and divider visible; the checks below may hide them or
        // replace the text.
        loadDates(order, holder)

        if (order.hasPartialShipping == true) {
            holder.orderDeliveryPart.visibility = View.VISIBLE
            holder.orderStatusTextView.visibility = View.VISIBLE
            holder.orderStatusInfoButton.visibility = View.VISIBLE
            // Text and color are set only when a description exists.
            order.orderStatusDescription?.let {
                holder.orderStatusTextView.text = it
                holder.orderStatusTextView.setTextColor(
                    if (order.statusColor != null) {
                        // parseColor throws IllegalArgumentException on unparseable text such as
                        // "#12", which falls back to the default text color.
                        try {
                            Color.parseColor(order.statusColor)
                        } catch (e: IllegalArgumentException) {
                            holder.orderStatusTextView.context.getColor(R.color.Feltr_text)
                        }
                    } else {
                        holder.orderStatusTextView.context.getColor(R.color.Feltr_text)
                    }
                )
            }
        } else {
            holder.orderDeliveryPart.visibility = View.GONE
            holder.orderStatusTextView.visibility = View.GONE
            holder.orderStatusInfoButton.visibility = View.GONE
        }

        // The listener is set on every bind, even while the button is hidden, and needs the row's
        // context to be a MyOrdersDetailActivity or the cast throws ClassCastException.
        holder.orderStatusInfoButton.setOnClickListener {
            val myFragment = ButtonInfoBottomSheetDialog.newInstance(
                order.orderStatus,
                order.orderStatusInfo,
                "elseCase"
            )
            (holder.itemView.context as MyOrdersDetailActivity).let {
                myFragment.show(
                    (holder.itemView.context as MyOrdersDetailActivity).supportFragmentManager,
                    "orderStatusInfo"
                )
            }
        }

        // The gift info reaches the line adapter only when hasGift is true, even if gift itself is
        // non-null.
        order.orderLines?.let { orderItems: java.util.ArrayList<OrderLine> ->
            if (order.hasGift == true)
                loadOrderItemsRecyclerView(holder.orderItemsRecyclerView, orderItems, orderNumber, order.gift)
            else
                loadOrderItemsRecyclerView(holder.orderItemsRecyclerView, orderItems, orderNumber)
        }
        // Clears the adapter a recycled row may still hold from another order.
        if (order.orderLines == null)
            holder.orderItemsRecyclerView.adapter = null


        // For gift orders not cancelled, dates are hidden unless the status is "Bloccato"; "In
        // elaborazione" shows them again, so that status ends visible.
        order.gift?.let {
            if(order.orderStatusDescription != "Cancellato") {
                if (order.orderStatusDescription != "Bloccato") {
                    holder.orderDeliveryDate.visibility = View.GONE
                    holder.orderDivider.visibility = View.GONE
                }

                if (order.orderStatusDescription == "In elaborazione") {
                    holder.orderDeliveryDate.visibility = View.VISIBLE
                    holder.orderDivider.visibility = View.VISIBLE
                }
            }
        }

        // Runs after the gift block, so digital or archived orders end with hidden dates whatever
        // the gift rules set.
        if (isOrderDigital || isOrderArchived) {
            hideDates(holder)
        }

        // Runs after hideDates, so a gift-card order shows this fixed text even when it was hidden
        // above.
        if (isOrderGiftCard){
            holder.orderDeliveryDate.text = "Consegna non prevista"
            holder.orderDeliveryDate.visibility = View.VISIBLE
            holder.orderDivider.visibility = View.VISIBLE
        }

        // Last step, so a cancelled order always shows this fixed text, whichever earlier branch
        // ran.
        if (order.orderStatusDescription == "Cancellato") {
            holder.orderDeliveryDate.text = "Consegna non prevista"
            holder.orderDeliveryDate.visibility = View.VISIBLE
            holder.orderDivider.visibility = View.VISIBLE
        }
    }


    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * giftCard defaults to null for orders without a gift.
     */
    private fun loadOrderItemsRecyclerView(rv: RecyclerView, orderItems: ArrayList<OrderLine>, orderNumber: Int, giftCard: OrderGiftInfo? = null) {

        rv.layoutManager =
            LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)

        // A new layout manager and adapter are created on every bind of the outer row.
        val adapter = MyOrdersDetailsOrderItemsAdapter(orderItems, giftCard)
        adapter.setOnCallback(object : MyOrdersDetailsOrderItemsAdapter.AdapterCallback {


            override fun openDeleteProductFragment(position: Int) {
                val act = rv.context as MyOrdersDetailActivity
                val f = MyOrdersDeleteFragment.newInstance(
                    "product",
                    orderNumber,
                    orderLineId = orderItems[position].orderLineId ?: orderItems[position].id?.toInt() ?: 0
                )
                UIHelper.addBottomFragment(act.supportFragmentManager, f, android.R.id.content, false, true)
            }


        })
        rv.adapter = adapter
    }




    private fun setupTracking(view: CustomViewHolder, tracking: Tracking) {
        // "error" marks a missing URL; only a real URL makes the button visible and clickable.
        var trackUrl = if (tracking.lastTrackingInfo?.trackingUrl != null) {
            tracking.lastTrackingInfo?.trackingUrl ?: "error"
        } else {
            "error"
        }

        if (trackUrl != "error") {
            view.orderTrackingButton.setOnClickListener {
                // Opens the URL with ACTION_VIEW, leaving the choice of app to the system.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(trackUrl))
                view.itemView.context.startActivity(intent)
            }
            view.orderTrackingButton.visibility = View.VISIBLE
        } else
            view.orderTrackingButton.visibility = View.GONE
    }




    /**
     * Builds the range from bestShipDate and worstShipDate, then lets deliveryDateInfo replace it:
     * "Consegnato il" with the delivered date, or the estimated range. Null dates become empty
     * text.
     */
    private fun loadDates(order: OrderBackoffice, view: CustomViewHolder) {
        val font = ResourcesCompat.getFont(view.itemView.context, R.font.poppins_regular)

        val bestShipDate = (order.bestShipDate ?: "").formatDate()
        val worstShipDate = (order.worstShipDate ?: "").formatDate()

        var spannableBuilder = SpannableStringBuilder()

        val s1 = SpannableString("Consegna prevista dal ")
        s1.setSpan(
            CustomTypefaceSpan(font),
            0,
            s1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val s2 = bestShipDate.toBold(view.itemView.context)

        val s3 = SpannableString(" al ")
        s3.setSpan(
            CustomTypefaceSpan(font),
            0,
            s3.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val s4 = worstShipDate.toBold(view.itemView.context)

        spannableBuilder.append(s1)
            ?.append(s2)
            ?.append(s3)
            ?.append(s4)


        // Starts a fresh builder, discarding the ship-date range.
        order.deliveryDateInfo?.let {
            if (it.canShowDeliveredDate == true) {
                val deliveredDate = (it.deliveryDate ?: "").formatDate()
                spannableBuilder = SpannableStringBuilder()

                val ss1 = SpannableString("Consegnato il ")
                ss1.setSpan(
                    CustomTypefaceSpan(font),
                    0,
                    ss1.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Unlike the other dates, the delivered date is appended without the semibold
                // span.
                val ss2 = deliveredDate
                spannableBuilder.append(ss1)
                    ?.append(ss2)
            }
        }

        // Runs after the delivered block, so when both flags are true the estimated range replaces
        // the delivered text.
        order.deliveryDateInfo?.let {
            if (it.canShowEstimatedDeliveryDates == true) {
                val deliveryStartDate = (it.estimatedDeliveryStartDate ?: "").formatDate()
                    .toBold(view.itemView.context)
                val deliveryEndDate = (it.estimatedDeliveryEndDate ?: "").formatDate()
                    .toBold(view.itemView.context)

                spannableBuilder = SpannableStringBuilder()

                val ss1 = SpannableString("Consegna prevista dal ")
                ss1.setSpan(
                    CustomTypefaceSpan(font),
                    0,
                    ss1.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val ss2 = deliveryStartDate
                spannableBuilder.append(ss1)
                    ?.append(ss2)

                val ss3 = SpannableString(" al ")
                ss3.setSpan(
                    CustomTypefaceSpan(font),
                    0,
                    ss3.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val ss4 = deliveryEndDate
                spannableBuilder.append(ss3)
                    ?.append(ss4)
            }
        }

        // SPANNABLE buffer type keeps the typeface spans on the text.
        view.orderDeliveryDate.setText(spannableBuilder, TextView.BufferType.SPANNABLE)
        view.orderDeliveryDate.visibility = View.VISIBLE
        view.orderDivider.visibility = View.VISIBLE
    }

    private fun hideDates(view: CustomViewHolder) {
        view.orderDeliveryDate.visibility = View.GONE
        view.orderDivider.visibility = View.GONE
    }


    /**
     * Wraps the whole string in a semibold typeface span; if the font lookup returns null, the !!
     * throws and the catch returns the text without a span.
     */
    private fun String.toBold(context: Context): SpannableString {
        return try {
            val font = ResourcesCompat.getFont(context, R.font.poppins_semibold)
            val s = SpannableString(this)
            s.setSpan(
                CustomTypefaceSpan(font!!),
                0,
                s.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            s
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("SpannableString error", "$Unit\n\n${e.message}")
            SpannableString(this)
        }
    }

    private fun String.formatDate(): String {
        try {
            val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
            // Parsing needs full date-time text; a date without a time part or an empty string
            // throws and is caught below.
            val dateTime = LocalDate.parse(this, formatter)


            // Keeps only day and month as "dd/MM", dropping year and time.
            val dateFormatter = DateTimeFormatter.ofPattern("dd/MM")
            return dateTime.format(dateFormatter)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("FormatDate error", "$Unit\n\n${e.message}")
        }

        // Failure gives an empty string, so a bad date leaves a gap such as "Consegna prevista dal
        // al ".
        return ""

    }

    /**
     * Stores the listener in mListener; call it before anything reads that field.
     */
    fun setOnCallback(mItemClickListener: AdapterCallback) {
        this.mListener = mItemClickListener
    }

    /**
     * Callback for opening a delete sheet for the order at the given position.
     */
    interface AdapterCallback {


        fun openDeleteOrderFragment(position: Int)
    }


}

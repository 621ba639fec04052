/*
 * Shows delivery options as radio-style rows: each bind picks the on or off radio icon from the
 * item's selected flag, a label from its delivery mode, the price and a day/month range. Tapping a
 * row clears selected on every item, sets it on the tapped one, redraws the list and reports the
 * position through AdapterCallback. After any tap, exactly one item is selected.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.base.model.DeliveryCostAndDays
import it.calrafen.utils.Constant

import java.text.SimpleDateFormat
import java.util.ArrayList

class DeliveryModeAdapter(
    private val deliveryCostAndDays: ArrayList<DeliveryCostAndDays>,
    private val mContext: Context
) : RecyclerView.Adapter<DeliveryModeAdapter.CustomViewHolder>() {

    interface AdapterCallback {
        fun setDelivery(position: Int)
    }

    private var  mListener: AdapterCallback? = null

    fun setOnCallback(mItemClickListener: AdapterCallback){
        mListener = mItemClickListener
    }

    /**
     * The holder caches no child views, so onBindViewHolder calls findViewById for each view on
     * every bind.
     */
    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {

        val containerView = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_delivery_mode, parent, false) as ViewGroup
        return CustomViewHolder(containerView)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val delivery = deliveryCostAndDays[position]
        val checkButtonImage = holder.view.findViewById<ImageButton>(R.id.radioCheckButton)
        checkButtonImage.setImageDrawable(ContextCompat.getDrawable(mContext,
            if(delivery.selected) R.drawable.ic_radio_check_on else R.drawable.ic_radio_check_off
            ))
        val deliveryName = holder.view.findViewById<TextView>(R.id.deliveryName)
        // Delivery mode codes: 2 = standard, 1 = express
        val deliveryNameString = when(delivery.orderDeliveryMode){
            // Any mode other than standard or fast gets the international label.
            Constant.DELIVERY_TYPE_STANDARD -> R.string.standard
            Constant.DELIVERY_TYPE_FAST -> R.string.express
            else -> R.string.international
        }
        deliveryName.text = mContext.getString(deliveryNameString)
        // total_2 is set as the price text directly, with no formatting here.
        holder.view.findViewById<TextView>(R.id.deliveryPrice).text = delivery.total_2
        val deliveryTime = holder.view.findViewById<TextView>(R.id.deliveryTime)
        // from and to must match "dd/MM/yyyy HH:mm"; only day and month are kept, dropping the
        // year and time, and a string in another shape makes parse throw during the bind.
        val input = SimpleDateFormat("dd/MM/yyyy HH:mm")
        val output = SimpleDateFormat("dd/MM")
        val from = output.format(input.parse(delivery.from))
        val to = output.format(input.parse(delivery.to))
        // Builds "<from label> <from> <to label> <to>" with single spaces between the four parts.
        deliveryTime.text = mContext.getString(R.string.checkoutconfirm_delivery_from)+" "+from+" "+mContext.getString(R.string.checkoutconfirm_delivery_to)+" "+to
        holder.view.setOnClickListener {
            // Every item is cleared before the tapped one is set, so at most one stays selected;
            // notifyDataSetChanged is needed because the previously selected row can be anywhere
            // in the list.
            deliveryCostAndDays.forEach {
                it.selected = false
            }
            delivery.selected = true
            this.notifyDataSetChanged()
            // Reports the position captured when this row was bound.
            mListener?.setDelivery(position)
        }
    }

    override fun getItemCount() = deliveryCostAndDays.size
}

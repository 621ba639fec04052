/*
 * Binds a list of OrderV2 orders into RecyclerView cards. For each card, onBindViewHolder runs
 * three steps in turn: the text fields and details link, then the product thumbnails, then the
 * tracking button. The adapter keeps the list it was given and changes it in place through
 * updateList, which replaces everything, and addOrders, which appends; each one notifies
 * RecyclerView after the change. Holders are recycled, so every step sets visibility and rebuilds
 * the image row on each bind instead of relying on the holder's earlier state.
 */
package it.calrafen.ui.adapters

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.calrafen.R
import it.calrafen.base.model.OrderV2
import it.calrafen.base.model.Tracking
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.profile.orders.neworders.details.MyOrdersDetailActivity
import it.calrafen.utils.UIHelper
import kotlin.math.roundToInt

/**
 * list is the same ArrayList the caller passes in, not a copy, so updateList and addOrders also
 * change the caller's list; onBindViewHolder and getItemCount read it directly.
 */
class MyOrdersAdapter(private val list: ArrayList<OrderV2>) : RecyclerView.Adapter<MyOrdersAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val orderNumber: TextView = view.findViewById(R.id.orderNumber)
        val orderDate: TextView = view.findViewById(R.id.orderDate)
        val orderTotal: TextView = view.findViewById(R.id.orderTotal)
        val orderStatus: TextView = view.findViewById(R.id.orderStatus)
        val orderImagesLayout: LinearLayout = view.findViewById(R.id.orderItemsImagesLayout)
        val trackingButton: Button = view.findViewById(R.id.trackingButton)
        val goToDetailsButton : TextView = view.findViewById(R.id.goToDetailsButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.myorders_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        loadOrderCard(holder, item)
        loadImages(holder, item)
        // A null tracking hides the button explicitly, so a recycled holder does not keep the
        // visible button of an earlier order.
        item.tracking?.let { setupTracking(holder, it) } ?: run { holder.trackingButton.visibility = View.GONE }
    }

    override fun getItemCount(): Int = list.size

    /**
     * renders the order card
     * @param holder view holder of the card
     * @param item order item
     */
    private fun loadOrderCard(holder: ViewHolder, item: OrderV2) {
        val ctx = holder.itemView.context

        // Decimal formatting for the total: a totalOrder of 12.5 becomes "12.5 €" and then "12,5
        // €", and only the first dot is replaced.
        var total = "${item.totalOrder} €"
        total = total.replaceFirst(".", ",")
        holder.orderTotal.text = total

        try {
            // Shows only the text before the first space of creationDate, in brackets, so a "day
            // time" value shows as "(day)"; a value with no space is shown whole.
            item.creationDate?.let {
                holder.orderDate.text = "(${it.split(" ")[0]})"
            }
        } catch (e: Exception) {
            Log.d("Error parsing date", e.message.toString())
        }
        item.orderStatusDescription?.let {
            val orderStatus = holder.orderStatus
            orderStatus.text = it
            // Color.parseColor throws IllegalArgumentException for an unrecognised string, and the
            // catch then sets a fixed dark fallback color.
            try {
                item.statusColor?.let { color ->
                    orderStatus.setTextColor(Color.parseColor(color))
                }
            } catch (e: Exception) {
                item.statusColor?.let { orderStatus.setTextColor(Color.parseColor("#253238")) }
            }

        }

        holder.orderNumber.text = "Ordine ${item.orderNumber}"

        // The details link appears only when orderDetailAvailable is true; null and false both
        // hide it.
        if(item.orderDetailAvailable == true){
            val goToDetailsButton = holder.goToDetailsButton
            goToDetailsButton.setOnClickListener {
                ctx.startActivity(
                    MyOrdersDetailActivity.newIntent(
                        ctx,
                        item.orderNumber.toString(),
                        item.statusColor.toString()
                    )
                )
                (ctx as BaseActivity).overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
            }
            goToDetailsButton.visibility = View.VISIBLE
        }else{
            holder.goToDetailsButton.visibility = View.GONE
        }
    }

    /**
     * dealing with tracking inside order card
     * @param holder view holder of the card
     * @param tracking tracking object
     */
    private fun setupTracking(holder: ViewHolder, tracking: Tracking) {
        // "error" marks a missing tracking url
        val res = tracking.lastTrackingInfo?.trackingUrl ?: "error"
        // Any URL other than the "error" marker opens in an external viewer through ACTION_VIEW.
        if(res != "error"){
            val trackingButton = holder.trackingButton
            trackingButton.setOnClickListener {
                holder.itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(res)))
            }
            trackingButton.visibility = View.VISIBLE
        }else{
            holder.trackingButton.visibility = View.GONE
        }
    }

    /**
     * load images of the order items
     * @param holder view holder of the card
     * @param item order item
     */
    private fun loadImages(holder: ViewHolder, item: OrderV2) {
        val ctx = holder.itemView.context
        val orderImagesLayout = holder.orderImagesLayout
        // Clearing first stops a recycled holder from piling up thumbnails left over from earlier
        // binds.
        orderImagesLayout.removeAllViews()
        // Each thumbnail is 52 by 72 dp converted to pixels and rounded, while the marginEnd of 16
        // is set in raw pixels.
        val width = UIHelper.convertDpToPixel(52f, ctx).roundToInt()
        val height = UIHelper.convertDpToPixel(72f, ctx).roundToInt()
        // A null orderLines is treated as empty, so the row shows no thumbnails.
        for (elem in item.orderLines ?: emptyList()) {
            val view = ImageView(ctx)
            val params: ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(width, height)
            params.marginEnd = 16
            view.layoutParams = params
            view.scaleType = ImageView.ScaleType.FIT_CENTER
            // Glide shows the gray placeholder color until the cover image has loaded into the
            // view.
            Glide.with(ctx)
                .load(elem.coverImageDefaultUrl)
                .placeholder(R.color.gray_d9)
                .into(view)
            orderImagesLayout.addView(view)
        }
    }

    /**
     * replaces the list with the given orders
     * @param orders the new orders
     */
    fun updateList(orders: ArrayList<OrderV2>) = with(list) {
        clear()
        addAll(orders)
        // A full refresh is used because the old and new contents have no positional relation.
        notifyDataSetChanged()
    }

    /**
     * appends new orders to the list
     * @param newOrders new data to insert into the list
     */
    fun addOrders(newOrders: ArrayList<OrderV2>) {
        // The size before appending is the first inserted index: with 10 orders and 5 new ones,
        // positions 10 to 14 are reported as inserted.
        val oldSize = list.size
        list.addAll(newOrders)
        notifyItemRangeInserted(oldSize, newOrders.size)
    }

}

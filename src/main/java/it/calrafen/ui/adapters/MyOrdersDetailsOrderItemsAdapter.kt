/*
 * Binds the lines of one order into rows, each showing a cover image, a status label with an info
 * button, title, authors and an optional delete link. When a line carries a gift card,
 * loadGiftCard swaps the image for the card image, shows the recipient fields and uses a
 * ConstraintSet to move the delete link below the signature. Lines without one hide those fields
 * and restore the delete link's inflated layout params. Because holders are recycled, the status,
 * delete link and gift card branches each reset what their other branch sets. Delete clicks are
 * forwarded to the host through AdapterCallback.
 */
package it.calrafen.ui.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.calrafen.R
import it.calrafen.base.model.OrderGiftInfo
import it.calrafen.base.model.OrderHappyCard
import it.calrafen.base.model.OrderLine
import it.calrafen.ui.components.ButtonInfoBottomSheetDialog
import it.calrafen.ui.profile.orders.neworders.details.MyOrdersDetailActivity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Reads list by index on every bind, so the caller must notify the adapter after changing its
 * contents.
 */
class MyOrdersDetailsOrderItemsAdapter (
    private val list: ArrayList<OrderLine>,
    private val giftCard: OrderGiftInfo? = null
): RecyclerView.Adapter<MyOrdersDetailsOrderItemsAdapter.CustomViewHolder>() {

    /**
     * Looks up every child view once when a row is inflated, so binding only assigns values.
     */
    class CustomViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val orderStatusText: TextView = v.findViewById(R.id.orderProductStatusTextView)
        val orderStatusButton: ImageView = v.findViewById(R.id.orderProductStatusInfoButton)
        val orderProductImage: ImageView = v.findViewById(R.id.orderProductImage)
        val orderProductTitle: TextView = v.findViewById(R.id.orderProductTitle)
        val orderProductAuthor: TextView = v.findViewById(R.id.orderProductAuthor)
        val orderProductDelete: TextView = v.findViewById(R.id.orderProductDelete)

        val orderGiftCardEmail: TextView = v.findViewById(R.id.orderGiftCardEmail)
        val orderGiftCardDate: TextView = v.findViewById(R.id.orderGiftCardDate)
        val orderGiftCardMessage: TextView = v.findViewById(R.id.orderGiftCardMessage)
        val orderGiftCardSignature: TextView = v.findViewById(R.id.orderGiftCardSignature)

        // Layout params of the delete link as inflated, used to undo the gift card constraint.
        val orderProductDeleteDefaultParams = ConstraintLayout.LayoutParams(orderProductDelete.layoutParams as ConstraintLayout.LayoutParams)
    }

    /**
     * Stays null until setOnCallback is called; until then delete clicks do nothing.
     */
    private var mListener: AdapterCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.orders_items_order_view, parent, false)
        return CustomViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

        val item: OrderLine = list[position]

        // Populate Views
        Glide.with(holder.itemView.context).load(item.coverImageDefaultUrl).into(holder.orderProductImage)

        if(item.status2Backoffice!=null){
            holder.orderStatusText.text = item.status2Backoffice
            // A color string that Color.parseColor rejects throws IllegalArgumentException, which
            // falls back to a fixed dark color instead of failing the bind; a null color keeps
            // whatever color the view already had.
            try {
                if (item.statusColor!=null)
                    holder.orderStatusText.setTextColor(Color.parseColor(item.statusColor))
            } catch (e: Exception) {
                holder.orderStatusText.setTextColor(Color.parseColor("#253238"))
            }

            holder.orderStatusButton.setOnClickListener {
                val infoDialog = ButtonInfoBottomSheetDialog.newInstance(item.status2Backoffice,item.statusInfo,"elseCase")
                // The cast requires the row's context to be MyOrdersDetailActivity; in any other
                // host the click throws ClassCastException.
                infoDialog.show((holder.itemView.context as MyOrdersDetailActivity).supportFragmentManager, "orderStatusInfo")
            }
        }else{
            // Clears the label and listener so a recycled holder does not keep the previous line's
            // status.
            holder.orderStatusText.text = null
            holder.orderStatusButton.setOnClickListener(null)
        }

        // Only a rowDeletable value of exactly 1 shows the link; any other value, including 0,
        // hides it.
        if(item.rowDeletable==1){
            holder.orderProductDelete.visibility = View.VISIBLE
            holder.orderProductDelete.setOnClickListener {
                // Passes the position captured at bind time, which the host uses to find the line
                // to delete.
                mListener?.openDeleteProductFragment(position)
            }
        }else
            holder.orderProductDelete.visibility = View.GONE

        if(item.title!=null)
            holder.orderProductTitle.text = item.title

        if(item.productInfo != null){
            val authorsString = item.productInfo!!.authorsString
            holder.orderProductAuthor.text = "di $authorsString"
            // Hides the author row for an empty string so the prefix is not shown on its own.
            if(authorsString!!.isEmpty())
                holder.orderProductAuthor.visibility = View.GONE
            else
                holder.orderProductAuthor.visibility = View.VISIBLE
        }

        // Load gift card data for the product
        if(item.happyCard!=null){
            val image = item.productInfo?.giftCardImage
            loadGiftCard(holder, image.toString(), item.happyCard!!)
        }else{
            holder.orderGiftCardEmail.visibility = View.GONE
            holder.orderGiftCardDate.visibility = View.GONE
            holder.orderGiftCardMessage.visibility = View.GONE
            holder.orderGiftCardSignature.visibility = View.GONE
            // Assigns a fresh copy of the inflated params, undoing the top constraint loadGiftCard
            // may have set when this holder last showed a gift card; copying keeps the stored
            // default unchanged for later binds.
            holder.orderProductDelete.layoutParams = ConstraintLayout.LayoutParams(holder.orderProductDeleteDefaultParams)
        }

    }

    /**
     * Overrides parts of the normal row for a gift card: the card image replaces the cover, the
     * author row is hidden and the four recipient fields are shown and filled.
     */
    private fun loadGiftCard(
        holder: CustomViewHolder,
        giftCardImage: String,
        giftCard: OrderHappyCard
    ){
        Glide.with(holder.itemView.context).load(giftCardImage).into(holder.orderProductImage)
        holder.orderProductAuthor.visibility = View.GONE

        holder.orderGiftCardEmail.visibility = View.VISIBLE
        holder.orderGiftCardDate.visibility = View.VISIBLE
        holder.orderGiftCardMessage.visibility = View.VISIBLE
        holder.orderGiftCardSignature.visibility = View.VISIBLE

        holder.orderGiftCardEmail.text = giftCard!!.email
        // formatGiftDate throws if the text of dateSending does not match its pattern exactly.
        holder.orderGiftCardDate.text = formatGiftDate(giftCard!!.dateSending.toString())
        holder.orderGiftCardMessage.text = giftCard!!.message
        holder.orderGiftCardSignature.text = giftCard!!.signature

        // The row's root view must be a ConstraintLayout, otherwise this cast throws. Cloning the
        // current constraints, clearing only the link's top and reconnecting it 16 px below the
        // signature leaves every other constraint as it was.
        val constraintLayout = holder.itemView as ConstraintLayout
        val ct: ConstraintSet = ConstraintSet()
        ct.clone(constraintLayout)
        ct.clear(holder.orderProductDelete.id, ConstraintSet.TOP);
        ct.connect(holder.orderProductDelete.id, ConstraintSet.TOP, holder.orderGiftCardSignature.id, ConstraintSet.BOTTOM, 16);
        ct.applyTo(constraintLayout)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Parses a local date-time with seconds and no zone and returns the two-digit day, the full
     * Italian month name and the year; input with fractional seconds, an offset or a missing part
     * throws DateTimeParseException, which is not caught here.
     */
    fun formatGiftDate(dateString: String): String {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        val dateTime = LocalDateTime.parse(dateString, formatter)
        val outputFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.ITALIAN)
        return dateTime.format(outputFormatter)
    }

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        mListener = mItemClickListener
    }

    /**
     * Implemented by the host to open the delete flow for the given position.
     */
    interface AdapterCallback {
        fun openDeleteProductFragment(position: Int)
    }
}

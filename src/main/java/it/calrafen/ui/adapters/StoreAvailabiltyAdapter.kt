package it.calrafen.ui.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.StoreAvailability
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * Binds store availability rows. The booking button reports the bound position to the callback.
 */
class StoreAvailabiltyAdapter(
    private val myDataset: ArrayList<StoreAvailability>,
    private val mContext: Context
) : RecyclerView.Adapter<StoreAvailabiltyAdapter.CustomViewHolder>() {

    private var mListener: AdapterCallback? = null
    /**
     * The amount is in cents and shared by every row, e.g. 1250 shows "12.50 €". Zero hides the
     * price and its label.
     */
    var price: Int = 0

    /**
     * Notifies a booking request for the item at the given position.
     */
    interface AdapterCallback {
        /**
         * Receives the adapter position captured when the row was bound.
         */
        fun booking(position: Int)
    }

    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<View>(R.id.item_title) as TextView
        val textViewPosition: TextView = view.findViewById<View>(R.id.textViewPosition) as TextView
        val phone: ImageView = view.findViewById(R.id.phone)
        val phoneNumber: TextView = view.findViewById(R.id.phoneNumber)
        val whatsapp: ImageView = view.findViewById(R.id.whatsapp)
        val whatsappNumber :TextView = view.findViewById(R.id.whatsappNumber)
        val priceText :TextView = view.findViewById(R.id.priceText)
        val priceLabel : TextView = view.findViewById(R.id.priceLabel)
        val availability : TextView = view.findViewById(R.id.availability)
        val availabilityIcon : ImageView = view.findViewById(R.id.availabilityIcon)
        val availabilityDescription : TextView = view.findViewById(R.id.availabilityDescription)
        val bookingButton : Button = view.findViewById(R.id.bookingButton)
    }

    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent
     * an item.
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_storeavailability_item, parent, false) as ViewGroup
        return CustomViewHolder(view)
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the itemView to reflect the item at the given position.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val currentStoreAvailabilty = myDataset[position]
        holder.title.text = currentStoreAvailabilty.store?.storeName
        holder.textViewPosition.text = currentStoreAvailabilty.store?.storeCompleteAddress

        //serve per settare l'intent per aprire whatsapp
        if (currentStoreAvailabilty.store != null) {
            // A non-empty link hides the phone views and shows the WhatsApp text. Tapping it opens
            // the link with ACTION_VIEW.
            if (currentStoreAvailabilty.store.spokiLink != null) {
                val spokiLink = currentStoreAvailabilty.store.spokiLink!!
                if(spokiLink.isNotEmpty()){
                    holder.phone.visibility = View.GONE
                    holder.phoneNumber.visibility = View.GONE
                    holder.whatsapp.visibility = View.VISIBLE
                    val content = SpannableString("Contattaci su Whatsapp")
                    content.setSpan(UnderlineSpan(), 0, "Contattaci su Whatsapp".length, 0)
                    holder.whatsappNumber.text = content
                    holder.whatsappNumber.visibility = View.VISIBLE
                    holder.whatsappNumber.setOnClickListener {
                        val sendIntent = Intent(Intent.ACTION_VIEW)
                        sendIntent.data = Uri.parse(spokiLink)
                        mContext.startActivity(sendIntent)
                    }
                }else{
                    holder.whatsapp.visibility = View.GONE
                    holder.whatsappNumber.visibility = View.GONE
                    holder.phoneNumber.visibility = View.VISIBLE
                    holder.phoneNumber.text = currentStoreAvailabilty.store.phone
                    holder.phone.visibility = View.VISIBLE
                }
            } else {
                holder.whatsapp.visibility = View.GONE
                holder.whatsappNumber.visibility = View.GONE
                holder.phoneNumber.visibility = View.VISIBLE
                holder.phoneNumber.text = currentStoreAvailabilty.store.phone
                holder.phone.visibility = View.VISIBLE
            }
            //set the visibility gone in case of empty phone number or spokilink
            if (currentStoreAvailabilty.store.spokiLink.isNullOrEmpty() && currentStoreAvailabilty.store.phone.isNullOrEmpty()) {
                holder.phone.visibility = View.GONE
                holder.phoneNumber.visibility = View.GONE
            }
        }

        // BigDecimal(1250).setScale(2) is 1250.00. Dividing by 100 keeps scale 2, giving 12.50,
        // and always terminates, so divide does not throw.
        holder.priceText.text = BigDecimal(price).setScale(2).divide(BigDecimal(100)).toString() + " €"

        if(price == 0){
            holder.priceText.visibility = View.GONE
            holder.priceLabel.visibility = View.GONE
        } else {
            holder.priceText.visibility = View.VISIBLE
            holder.priceLabel.visibility = View.VISIBLE
        }

        // Only the exact value "LOW" selects the low text and yellow icon. Any other value,
        // including null, shows many and green.
        holder.availability.text =
            if (currentStoreAvailabilty.quantity == "LOW") mContext.getString(R.string.booking_low)
            else mContext.getString(R.string.booking_many)
        holder.availabilityIcon.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                if (currentStoreAvailabilty.quantity == "LOW") R.drawable.circle_yellow else R.drawable.circle_green
            )
        )

        val calendar = Calendar.getInstance();
        // XXX parses an ISO offset such as "+01:00" or "Z". Text that does not match makes parse
        // throw, and nothing here catches it.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        if(currentStoreAvailabilty.pickUpTime != null) {
            val dateTime = sdf.parse(currentStoreAvailabilty.pickUpTime)
            val dayFormat = SimpleDateFormat("d")
            val timeFormat = SimpleDateFormat("HH:mm")

            // Only the day of month is compared. "d" has no leading zero, so it matches Calendar's
            // Int as a string. Any other day is labelled as tomorrow.
            if(dayFormat.format(dateTime).equals(calendar.get(Calendar.DAY_OF_MONTH).toString())) holder.availabilityDescription.text = mContext.getString(R.string.booking_hour) + " " + timeFormat.format(dateTime)
            else holder.availabilityDescription.text = mContext.getString(R.string.booking_hour_tomorrow) + " " + timeFormat.format(dateTime)
        } else {
            holder.availabilityDescription.text = ""
        }

        /** Click on book button notifies the callback */
        holder.bookingButton.setOnClickListener { mListener?.booking(position) }
    }

    /**
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        return myDataset.size
    }

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        this.mListener = mItemClickListener
    }
}

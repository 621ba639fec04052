package it.calrafen.ui.adapters

import android.content.Context
import android.location.Location
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.OpeningTime
import it.calrafen.base.model.Store
import it.calrafen.ui.stores.detail.StoreDetailActivity
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Binds each Store to a row. Distance is shown, and tapping opens details, only when userLocation
 * is non-null.
 */
class StoreAdapter(
    private val myDataset: ArrayList<Store>,
    private val mContext: Context,
    private val userLocation: Location?
) : RecyclerView.Adapter<StoreAdapter.CustomViewHolder>() {

    private var mListener: AdapterCallback? = null
    /**
     * Set by checkStoreOpen as a side effect and read right after that call in onBindViewHolder.
     * It holds the "HH:mm" end of the shift that was found open.
     */
    private var storeEndTimeDay: String = ""

    interface AdapterCallback

    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view) {
        val itemTitle: TextView = view.findViewById<View>(R.id.item_title) as TextView
        val textViewPosition: TextView = view.findViewById<View>(R.id.textViewPosition) as TextView
        val phone: ImageView = view.findViewById(R.id.phone)
        val phoneNumber: TextView = view.findViewById(R.id.phoneNumber)
        val openingImage: ImageView = view.findViewById(R.id.openingImage)
        val openingText: TextView = view.findViewById(R.id.openingText)
        val distance: TextView = view.findViewById<View>(R.id.distance) as TextView
        val detailsButton: TextView = view.findViewById(R.id.seeDetailsButton)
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
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_store_item, parent, false) as ViewGroup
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
        val currentStore = myDataset[position]
        holder.itemTitle.text = currentStore.storeTitle
        holder.textViewPosition.text = currentStore.storeCompleteAddress

        // With null or empty opening times, the opening label is cleared.
        if (currentStore.openingTimes != null && currentStore.openingTimes.isNotEmpty()) {
            val openOrClosed = checkStoreOpen(currentStore.openingTimes)
            // checkStoreOpen returns only "open" or "closed". It must run before storeEndTimeDay
            // is read.
            when (openOrClosed) {
                "open" -> {
                    holder.openingText.text = "Ora aperto! Chiude alle ore $storeEndTimeDay"
                    holder.openingText.setTextColor(mContext.getColor(R.color.accessible_green))
                }
                "closed" -> {
                    holder.openingText.text = "Chiuso!"
                    holder.openingText.setTextColor(mContext.getColor(R.color.Feltr_red))
                }
            }
        } else {
            holder.openingText.text = ""
        }

        //set the visibility gone in case of empty phone number or spokilink
        if (currentStore.phone.isNullOrEmpty() && currentStore.spokiLink.isNullOrEmpty()) {
            holder.phone.visibility = View.GONE
            holder.phoneNumber.visibility = View.GONE
        } else {
            holder.phone.visibility = View.VISIBLE
            holder.phoneNumber.visibility = View.VISIBLE
        }

        val storeLatLng = Location("")
        // Both coordinates must be non-null; `!!` throws NullPointerException otherwise.
        storeLatLng.latitude = currentStore.lat!!
        storeLatLng.longitude = currentStore.lng!!

        //distance calculus
        if (userLocation != null) {
            // distanceTo gives metres. These are shown as km rounded half-even to 2 decimals, e.g.
            // 1234.5 m gives "1.23 Km".
            val distance = userLocation.distanceTo(storeLatLng)
            holder.distance.text =
                BigDecimal(distance.toDouble() / 1000).setScale(2, RoundingMode.HALF_EVEN).toString() + " Km"
        } else {
            holder.distance.visibility = View.GONE
        }

        /** Click Listener for the whole item */
        holder.view.setOnClickListener { openDetails(holder, currentStore) }

        /** Click on details button goes to "StoreDetailActivity" */
        holder.detailsButton.setOnClickListener { openDetails(holder, currentStore) }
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

    private fun openDetails(holder: CustomViewHolder, store: Store) {
        // Forwards the shown distance text. This only happens with a non-null userLocation, which
        // is when that text was set.
        val distance = holder.distance.text.toString()
        if (userLocation != null) {
            mContext.startActivity(
                StoreDetailActivity.newIntent(
                    mContext,
                    store,
                    distance,
                    userLocation.latitude,
                    userLocation.longitude
                )
            )
        }
    }

    /**
     * Check if the store is open or not
     */
    fun checkStoreOpen(openingTimes: List<OpeningTime>): String {
        // The Italian weekday is capitalised (e.g. "Lunedì") to match OpeningTime.day. A day with
        // no entry counts as closed.
        val todayCalendar = Calendar.getInstance()
        val storeDay = SimpleDateFormat("EEEE", Locale("it")).format(todayCalendar.time)
        val storeDayFormatted = storeDay.replaceFirstChar { it.uppercase() }

        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

        val openingTime = openingTimes.find { it.day == storeDayFormatted } ?: return "closed"

        try {
            // Morning shift
            val morningStart = Calendar.getInstance().apply {
                // A null bound leaves the calendar at the current instant. A non-matching string
                // makes parse throw, which ends in the catch as closed.
                openingTime.morningStartDate?.let {
                    val parsedDate = dateFormat.parse(it)
                    if (parsedDate != null) {
                        time = parsedDate
                    }
                }
                set(2000, Calendar.JANUARY, 1)
            }

            val morningEnd = Calendar.getInstance().apply {
                openingTime.morningEndDate?.let {
                    val parsedDate = dateFormat.parse(it)
                    if (parsedDate != null) {
                        time = parsedDate
                    }
                }
                set(2000, Calendar.JANUARY, 1)
            }

            // Current time
            val currentCalendar = Calendar.getInstance().apply {
                set(2000, Calendar.JANUARY, 1)
            }

            // Morning shift check
            if (currentCalendar.time.after(morningStart.time) &&
                currentCalendar.time.before(morningEnd.time)
            ) {
                // The time of day becomes the label, e.g. a bound ending in T13:00:00 gives
                // "13:00".
                storeEndTimeDay = timeFormat.format(morningEnd.time)
                return "open"
            }

            // Afternoon shift check
            if (!openingTime.afternoonStartDate.isNullOrBlank() &&
                !openingTime.afternoonEndDate.isNullOrBlank()
            ) {
                val afternoonStart = Calendar.getInstance().apply {
                    dateFormat.parse(openingTime.afternoonStartDate)?.let { time = it }
                    set(2000, Calendar.JANUARY, 1)
                }

                val afternoonEnd = Calendar.getInstance().apply {
                    dateFormat.parse(openingTime.afternoonEndDate)?.let { time = it }
                    set(2000, Calendar.JANUARY, 1)
                }

                if (currentCalendar.time.after(afternoonStart.time) &&
                    currentCalendar.time.before(afternoonEnd.time)
                ) {
                    storeEndTimeDay = timeFormat.format(afternoonEnd.time)
                    return "open"
                }
            }

            return "closed"
        } catch (e: Exception) {
            Log.e("StoreHours", "Time parsing error: ${e.message}")
            return "closed"
        }
    }
}

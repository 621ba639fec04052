/*
 * Shows SearchEventsPoint entries as event rows grouped under day headings. A tap on a row sends
 * that event's code to an optional AdapterCallback. onBindViewHolder resets each per-row view
 * before applying the event's values, because holders are recycled between positions.
 * formatEventDate and isSameDay turn the raw start date into the heading text.
 */
package it.calrafen.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.calrafen.R
import it.calrafen.base.network.responses.SearchEventsPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SearchEventsAdapter(private val list: ArrayList<SearchEventsPoint>) :
    RecyclerView.Adapter<SearchEventsAdapter.CustomViewHolder>() {

    private var mListener: AdapterCallback? = null
    interface AdapterCallback {
        fun openEventDetails(eventCode: String)
    }

    class CustomViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val eventDayText = view.findViewById<TextView>(R.id.store_event_date_text)

        val eventImage = view.findViewById<ImageView>(R.id.store_event_image)
        val eventImageCancelled = view.findViewById<TextView>(R.id.store_event_cancelled_textview)

        val eventTitle = view.findViewById<TextView>(R.id.store_event_title)

        val eventTimeIcon = view.findViewById<ImageView>(R.id.store_event_time_icon)
        val eventTimeText = view.findViewById<TextView>(R.id.store_event_time_text)

        val eventDetailsButton = view.findViewById<ImageView>(R.id.store_event_details_button)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.store_event_layout, parent, false)

        return CustomViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val context = holder.view.context
        val colorFeltrGreen = context.getColor(R.color.Feltr_green)

        // The heading check below compares each entry with the one before it, so headings group
        // correctly only when the list is ordered by start date. For example, with dates A, A, B
        // the heading shows at positions 0 and 2 and is hidden at 1.
        val eventPoint: SearchEventsPoint = list[position]

        // Show the day text only if different from the previous one
        if (position == 0 || eventPoint.startDate != list[position - 1].startDate) {
            holder.eventDayText.visibility = View.VISIBLE
            val dayText = formatEventDate(eventPoint.startDate)
            holder.eventDayText.text = dayText
        } else {
            holder.eventDayText.visibility = View.GONE
        }

        // Display "Cancelled" if the event is cancelled
        holder.eventImageCancelled.visibility = View.GONE
        // Only status "3" shows the cancelled label. The label is hidden just above, so a recycled
        // row never keeps it from an earlier event.
        eventPoint.status?.also { status ->
            when (status) {
                "3" -> holder.eventImageCancelled.visibility = View.VISIBLE
            }
        }

        // Glide replaces any pending load for this ImageView, so a recycled row does not end up
        // showing the previous event's cover.
        Glide
            .with(context)
            .load(eventPoint.coverImage)
            .into(holder.eventImage)

        holder.eventTitle.text = null
        eventPoint.title?.also {
            holder.eventTitle.text = it
        }

        holder.eventTimeText.text = null
        eventPoint.startTime?.also {
            // Drops everything after the last colon, so "18:30:00" becomes "18:30". A time with no
            // colon is shown unchanged.
            holder.eventTimeText.text = it.substringBeforeLast(":")
            holder.eventTimeIcon.drawable.setTint(colorFeltrGreen)
        }

        // Cleared first, so a row whose event has no code does not keep the previous event's
        // listener.
        holder.view.setOnClickListener(null)
        eventPoint.code?.also { eventCode ->
            holder.view.setOnClickListener {
                mListener?.openEventDetails(eventCode)
            }
        }

    }

    /**
     * Returns an empty string for null, "Oggi" for today, "Domani" for tomorrow, and the date
     * reformatted as dd/MM/yyyy otherwise. If parsing throws, it returns the raw string.
     */
    fun formatEventDate(rawDate: String?): String {
        if (rawDate == null) return ""

        return try {
            val sdfInput = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val sdfOutput = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

            // Escaped slashes, as in dd\/MM\/yyyy, are turned back into plain slashes before
            // parsing.
            val date = sdfInput.parse(rawDate.replace("\\/", "/"))
            val today = Calendar.getInstance()
            val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }

            when {
                isSameDay(date, today.time) -> "Oggi"
                isSameDay(date, tomorrow.time) -> "Domani"
                else -> sdfOutput.format(date)
            }
        } catch (e: Exception) {
            // fallback: return raw if format parsing fails
            rawDate
        }
    }

    /**
     * Two instants count as the same day when their year and day of year match in the default time
     * zone. If either side is null, the result is false.
     */
    fun isSameDay(date1: Date?, date2: Date?): Boolean {
        if (date1 == null || date2 == null) return false

        val cal1 = Calendar.getInstance().apply { time = date1 }
        val cal2 = Calendar.getInstance().apply { time = date2 }

        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        mListener = mItemClickListener

    }

}

/*
 * Renders one row per ExtraOpeningTime: a date converted to day/month/year, then, by type, either
 * up to two opening–closing ranges or a single closed label. Rows are bound purely from the list,
 * with no click handling or callback. formatDate does the timestamp conversion for each row on
 * each bind.
 */
package it.calrafen.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.base.model.ExtraOpeningTime

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList

/**
 * Shows a store's extra opening hours, one date per row.
 */
class ExtraOpeningHoursAdapter (
    private val list: ArrayList<ExtraOpeningTime>
) : RecyclerView.Adapter<ExtraOpeningHoursAdapter.CustomViewHolder>() {

    /**
     * The three text views are looked up once per holder and reused on every rebind.
     */
    class CustomViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val extraDate: TextView = view.findViewById(R.id.extraDate)
        val firstExtraOpening: TextView = view.findViewById(R.id.firstExtraHours)
        val secondExtraOpening: TextView = view.findViewById(R.id.secondExtraHours)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.extra_opening_hours_item, parent, false)
        return CustomViewHolder(view)

    }

    override fun onBindViewHolder(
        holder: CustomViewHolder,
        position: Int
    ) {
        val item = list[position]
        // A null dateExtra clears the date text.
        if (item.dateExtra != null) {
            // formatDate throws if dateExtra does not match its input pattern exactly.
            holder.extraDate.text = formatDate(item.dateExtra)
        } else {
            holder.extraDate.text = ""
        }
        // Only types 0 and 1 are handled; for any other value neither hour view is touched in this
        // bind.
        when (item.type) {
            0 -> {
                // Open (type == 0): show first and second opening times
                if (item.firstOpening != null && item.firstClosing != null) {
                    // substringBeforeLast(":") drops the seconds, so an opening of "09:00:00" and
                    // a closing of "13:00:00" show as "09:00 - 13:00"; a string with no colon
                    // stays unchanged.
                    holder.firstExtraOpening.text = "${item.firstOpening.substringBeforeLast(":")} - ${item.firstClosing.substringBeforeLast(":")}"
                    holder.firstExtraOpening.visibility = View.VISIBLE
                } else {
                    // If either end of the range is null, the whole first range is hidden rather
                    // than shown half empty.
                    holder.firstExtraOpening.visibility = View.GONE
                }
                if (item.secondOpening != null && item.secondClosing != null) {
                    holder.secondExtraOpening.text = "${item.secondOpening.substringBeforeLast(":")} - ${item.secondClosing.substringBeforeLast(":")}"
                    holder.secondExtraOpening.visibility = View.VISIBLE
                } else {
                    holder.secondExtraOpening.visibility = View.GONE
                }
            }
            1 -> {
                // Closed (type == 1): show "Chiuso" only
                holder.firstExtraOpening.text = "Chiuso"
                holder.firstExtraOpening.visibility = View.VISIBLE
                // Hiding the second view leaves the closed label as the only hours line.
                holder.secondExtraOpening.visibility = View.GONE
            }
        }
    }

    override fun getItemCount() = list.size

    /**
     * Input must be exactly year-month-day, a literal T, then hours:minutes:seconds, with no
     * fraction or zone; the output keeps only day/month/year. Both formatters are rebuilt on every
     * call.
     */
    fun formatDate(dateExtra: String): String {
        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        val dateTime = LocalDateTime.parse(dateExtra, inputFormatter)
        val outputFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        return dateTime.format(outputFormatter)
    }
}

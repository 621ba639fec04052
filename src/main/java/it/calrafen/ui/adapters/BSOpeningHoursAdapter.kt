/*
 * Binds a list of OpeningHours into rows with two text views, weekday and opening time. The
 * adapter keeps the list it is given and reads its size and entries directly, so later edits to
 * that list only appear after the owner notifies the adapter. Nothing here formats or reorders the
 * values.
 */
package it.calrafen.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.base.model.OpeningHours

class BSOpeningHoursAdapter(private val list: ArrayList<OpeningHours>): RecyclerView.Adapter<BSOpeningHoursAdapter.BSOpeningHoursVH>() {

    class BSOpeningHoursVH(itemView: View): RecyclerView.ViewHolder(itemView) {
        val day: TextView = itemView.findViewById(R.id.opening_day_textview)
        val time: TextView = itemView.findViewById(R.id.opening_hours_textview)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BSOpeningHoursVH {
        return BSOpeningHoursVH(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_opening_time_pp_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BSOpeningHoursVH, position: Int) {
        val item = list[position]

        holder.day.text = item.weekDay
        // Both strings are shown exactly as they are stored in the item.
        holder.time.text = item.openTime
    }
}

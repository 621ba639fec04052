/*
 * Binds a fixed list of CalrafenEvent items into event cards held by HEventsHorizontalVH, filling
 * the image, title, city and date text on each bind.
 */
package it.calrafen.instore.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.instore.dto.CalrafenEvent
import it.calrafen.instore.home.sections.events.HEventsHorizontalVH
import it.calrafen.utils.PicassoUtils

class EventsAdapter(val context: Context, val events: List<CalrafenEvent>, private val onEventClick: () -> Unit):
    RecyclerView.Adapter<HEventsHorizontalVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HEventsHorizontalVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_fragment_events_adapter, parent, false)
        // Set once per created view, not per bind; the callback gets no event or position, so
        // every card triggers the same action.
        view.setOnClickListener {
            onEventClick()
        }
        return HEventsHorizontalVH(view)
    }

    override fun onBindViewHolder(holder: HEventsHorizontalVH, position: Int) {
        val event = events[position]
        // The card colour is set to gray_light on each bind, using the adapter's own context
        // rather than the parent's.
        holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.gray_light))
        PicassoUtils.loadUrl(holder.image, event.image, R.drawable.loader_animation, true)
        holder.title.text = event.title
        holder.city.text = event.city
        holder.date.text = event.dateText
    }

    override fun getItemCount(): Int = events.size
}

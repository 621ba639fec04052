/*
 * Shows each HomeNewsCircles entry as a tinted circle with a label, and opens a ResultsFragment
 * for the entry's subUrl when the circle is tapped. onCreateViewHolder inflates the circle layout.
 * The holder keeps the tint and text colors the layout had at inflation. onBindViewHolder then
 * either applies the entry's own colors or restores those defaults. This matters because
 * RecyclerView reuses holders, and a reused holder would otherwise keep the previous entry's
 * styling.
 */
package it.calrafen.ui.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.HomeNewsCircles
import it.calrafen.ui.catalog.search.results.ResultsFragment
import it.calrafen.utils.UIHelper

class HomeCirclesAdapter(private val list: ArrayList<HomeNewsCircles>) :
    RecyclerView.Adapter<HomeCirclesAdapter.CustomViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return CustomViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.home_news_circles_layout, parent, false)
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val circles = list[position]
        var title = ""

        // A non-blank color string is applied through Color.parseColor, which reads forms such as
        // "#RRGGBB". A null, empty or blank value falls back to the tint captured at inflation, so
        // a reused circle loses the previous entry's color.
        if(!circles.color.isNullOrEmpty() && !circles.color!!.isBlank())
            holder.root.backgroundTintList = ColorStateList.valueOf(Color.parseColor(circles.color))
        else
            holder.root.backgroundTintList = holder.defaultTint

        // Clears the label and text color first, so an entry without a section shows an empty
        // circle rather than the previous entry's label.
        holder.text.text = ""
        holder.text.setTextColor(holder.defaultTextColors)
        if (circles.section != null) {
            title = circles.section!!
            // Break the label onto two lines at the first space
            holder.text.text = title.replaceFirst(" ", "\n")
            if(circles.titleColor != null)
                holder.text.setTextColor(Color.parseColor(circles.titleColor))
        }

        // A new listener replaces the old one on every bind. It uses the section text before the
        // line break (or "" when there is no section) as both the title and the query. Without a
        // subUrl a tap does nothing.
        holder.root.setOnClickListener {
            val subUrl = circles.subUrl
            if(subUrl != null) {
                val context = holder.itemView.context
                val fragment = ResultsFragment.newInstance(
                    context = context,
                    title = title,
                    query = title,
                    subUrl = subUrl
                )
                UIHelper.addFragment(
                    (context as AppCompatActivity).supportFragmentManager,
                    fragment,
                    null,
                    false,
                    true,
                    true,
                    true
                )
            }
        }
    }

    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: ConstraintLayout = itemView.findViewById(R.id.circle_root)
        val text: TextView = itemView.findViewById(R.id.circle_text)
        /**
         * Read in the constructor, before any bind changes the tint, so it holds the layout's
         * original value.
         */
        val defaultTint: ColorStateList? = root.backgroundTintList
        val defaultTextColors: ColorStateList = text.textColors
    }
}

/*
 * Shows loyalty perks as rows, each with an icon, a title, a description and an optional "Vedi
 * tutte" action. The icon is loaded by Glide from the perk's image, with a bookmark drawable shown
 * if loading fails. The action appears only when the perk has a link. Tapping it calls the private
 * Context extension openURL, which starts an ACTION_VIEW intent for that link. Every field and the
 * action's visibility and listener are set on each bind, so a reused row never shows the previous
 * perk's content.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.calrafen.R
import it.calrafen.base.model.LoyaltyPerks

class LoyaltyPerksAdapter(private val list: ArrayList<LoyaltyPerks>):
    RecyclerView.Adapter<LoyaltyPerksAdapter.CustomViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return CustomViewHolder(LayoutInflater
            .from(parent.context)
            .inflate(R.layout.view_perk_item, parent, false))
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

       val perk = list[position]

       Glide.with(holder.itemView.context)
           .load(perk.image)
           .error(AppCompatResources.getDrawable(holder.itemView.context, R.drawable.ico_bookmark))
           .into(holder.perkIcon)

        // Null title or description is written as "" instead of being skipped, so the previous
        // perk's text does not stay in a reused row.
        if(perk.title != null) holder.perkTitle.text = perk.title else holder.perkTitle.text = ""
        if(perk.description != null) holder.perkDescription.text = perk.description else holder.perkDescription.text = ""
        if(perk.link != null) {
            val url = perk.link
            // The builder starts empty, so bStart is 0 and both spans cover the 10 characters of
            // "Vedi tutte" (0 to 10). INCLUSIVE_EXCLUSIVE means text inserted at the start would
            // take the style, but text appended at the end would not.
            holder.perkAction.text = SpannableStringBuilder().apply {
                val boldSpan = StyleSpan(Typeface.BOLD)
                val underlineSpan = UnderlineSpan()
                var bStart = this.length
                append("Vedi tutte")
                setSpan(underlineSpan, bStart, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                setSpan(boldSpan, bStart, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            holder.perkAction.visibility = View.VISIBLE
            holder.perkAction.setOnClickListener {
                holder.itemView.context.openURL(url!!)
            }

        } else {
            // Hides the action and removes its listener, so a reused row cannot open the link of a
            // perk it showed earlier.
            holder.perkAction.visibility = View.GONE
            holder.perkAction.setOnClickListener(null)
        }
    }

    class CustomViewHolder(view: View): RecyclerView.ViewHolder(view){
        val perkIcon: ImageView = view.findViewById(R.id.perk_icon)
        val perkTitle: TextView = view.findViewById(R.id.perk_title)
        val perkDescription: TextView = view.findViewById(R.id.perk_description)
        val perkAction: TextView = view.findViewById(R.id.perk_action)
    }

    override fun getItemCount() = list.size



    /**
     * The link is passed to Uri.parse as it is, and whichever app handles ACTION_VIEW for that URI
     * decides what opens.
     */
    private fun Context.openURL(url: String){
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        )
    }

}

/*
 * Binds SearchMenu items to search cards in a RecyclerView, and each card opens a fragment through
 * UIHelper.addFragment when tapped. Each bind first runs setupCard, which resets text and colors
 * to the defaults captured at inflation before applying the item's section, colors and image,
 * because holders are reused across positions. A "Giftcard" section opens GiftCardFragment and any
 * other section opens SearchCategoryFragment built from toMenuItem(). The host context must be an
 * AppCompatActivity, since the bind casts it to reach the supportFragmentManager.
 */
package it.calrafen.ui.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView

import it.calrafen.R
import it.calrafen.base.model.SearchMenu
import it.calrafen.base.model.toMenuItem
import it.calrafen.ui.home.search.GiftCardFragment
import it.calrafen.ui.home.search.SearchCategoryFragment
import it.calrafen.utils.UIHelper

class SearchMenuAdapter(private val list: ArrayList<SearchMenu>) :
    RecyclerView.Adapter<SearchMenuAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_search_card,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = list[position]
        val context = holder.itemView.context
        val activity = context as AppCompatActivity
        setupCard(holder, item)

        // Converted once per bind, outside the listener, so a click uses the menu item of the
        // position bound at that time.
        val menuItem = item.toMenuItem()

        // Only the exact string "Giftcard" matches, so a null section or another casing falls
        // through to the category branch.
        if (item.section == "Giftcard") {
            holder.root.setOnClickListener {
                UIHelper.addFragment(
                    activity.supportFragmentManager,
                    GiftCardFragment(), null, false, true, true, true
                )
            }
        } else {
            holder.root.setOnClickListener {
                UIHelper.addFragment(
                    activity.supportFragmentManager,
                    SearchCategoryFragment.newInstance(menuItem.title, menuItem),
                    null, false, true, true, true
                )
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: MaterialCardView = itemView.findViewById(R.id.search_card_material_cardview)
        val text: TextView = itemView.findViewById(R.id.search_card_name_textview)
        val image: ImageView = itemView.findViewById(R.id.search_card_imageview)
        /**
         * Captured once at inflation so setupCard can restore them when a later item brings no
         * color of its own.
         */
        val defaultTextColor = text.textColors
        val defaultCardColor = root.cardBackgroundColor
    }

    private fun setupCard(viewHolder: ViewHolder, item: SearchMenu) {
        val context = viewHolder.itemView.context

        // Without this reset a reused holder would keep the previous item's text and colors
        // whenever this item's fields are null or blank.
        viewHolder.text.text = ""
        viewHolder.text.setTextColor(viewHolder.defaultTextColor)
        viewHolder.root.setCardBackgroundColor(viewHolder.defaultCardColor)
        item.section?.let {
            viewHolder.text.text = it

            // The title color is applied only when a section is present, so a null section leaves
            // empty text in the default color.
            item.titleColor?.let { color ->
                if (color.isNotEmpty() && !color.isBlank()) {
                    viewHolder.text.setTextColor(Color.parseColor(color))
                }
            }
        }

        item.color?.let {
            if (it.isNotEmpty() && !it.isBlank()) {
                viewHolder.root.setCardBackgroundColor(Color.parseColor(it))
            }
        }

        // A null URL skips the Glide load and clears any previous image.
        item.imageUrl?.let {
            Glide.with(context)
                .load(it)
                .centerCrop()
                .into(viewHolder.image)
        } ?: Glide.with(context).clear(viewHolder.image)

    }
}

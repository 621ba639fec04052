/*
 * Shows a list of Bag items in a RecyclerView, one bag_item row each, and reports what the user
 * does back through the two constructor callbacks instead of changing the list itself. The add
 * icon calls onAddFunction with the row position and the amount currently shown in the row. The
 * checkbox calls onCheckFunction with the position, an amount and the new checked state. Rows
 * alternate their background colour by position.
 */
package it.calrafen.instore.home.cart.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.instore.network.responses.Bag

class BagsAdapter(val context: Context, private val bags: List<Bag>,
                  private val onAddFunction: (Int, Int) -> Unit,
                  private val onCheckFunction: (Int, Int, Boolean) -> Unit): RecyclerView.Adapter<BagsAdapter.BagViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BagsAdapter.BagViewHolder {
        val mView = LayoutInflater.from(context).inflate(R.layout.bag_item, parent, false)
        return BagViewHolder(mView)
    }

    override fun onBindViewHolder(holder: BagViewHolder, position: Int) {
        val bag = getItem(position)
        holder.tvBag.text = bag.description
        holder.tvBagsAmount.text= context.getString(R.string.items_amount, bag.amount.toString())

        holder.ivAddBag.setOnClickListener {
            val amount = holder.tvBagsAmount.text
            val intAmount = amount.split(" ")
            // The amount is read back from the label rather than from the Bag: the text is split
            // on spaces and its first token parsed as an Int, so this relies on the items_amount
            // string beginning with the number followed by a space.
            onAddFunction(position, intAmount[0].toInt())
        }

        holder.cbBag.isChecked = bag.isInCart

        holder.cbBag.setOnClickListener { 
            var amount =0
            val checkBox =it as CheckBox
            // A checked box reports the bag's own amount, while an unchecked one always reports 0
            // with false.
            if(checkBox.isChecked)
                onCheckFunction(position, bag.amount, true)
            else
            onCheckFunction(position, amount, false)
        }

        // Even positions get white and odd ones pair_items_bg, so position 0 is white and position
        // 1 is tinted.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.pair_items_bg))
        }
    }

    override fun getItemCount():Int{
        return bags.size
    }

    fun getItem(position: Int): Bag {
        return bags[position]
    }

    inner class BagViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val tvBag:TextView = itemView.findViewById(R.id.tvBag)
        val cbBag:CheckBox = itemView.findViewById(R.id.cbBag)
        val ivAddBag:ImageView = itemView.findViewById(R.id.ivAddBag)
        val tvBagsAmount:TextView = itemView.findViewById(R.id.tvBagsAmount)
    }
}

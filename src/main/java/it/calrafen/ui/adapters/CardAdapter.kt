/*
 * Lists saved payment cards with name, last digits, expiry, a brand icon and a default switch.
 * Delete taps, card taps and switch changes forward the row position to the one AdapterCallback
 * set through setOnCallback. The adapter keeps no selection of its own, and the favorite state
 * shown comes from each Card's favorite field.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.base.model.Card
import it.calrafen.utils.Constant

class CardAdapter(
    private val myDataset: ArrayList<Card>,
    private val mContext: Context
) : RecyclerView.Adapter<CardAdapter.CustomViewHolder>() {

    private var mListener: AdapterCallback? = null

    interface AdapterCallback {
        fun deleteCard(position: Int)
        fun selectCard(position: Int)
        fun setFavorite(position: Int, checked: Boolean)
    }

    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.nameText)
        val numberText: TextView = view.findViewById(R.id.numberText)
        val expiredText: TextView = view.findViewById(R.id.expiredText)
        val deleteButton: ImageButton = view.findViewById(R.id.deleteButton)
        val typeText: TextView = view.findViewById(R.id.typeText)
        val typeImage: ImageView = view.findViewById(R.id.typeImage)
        val defaultSwitch: Switch = view.findViewById(R.id.defaultCardSwitch)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardAdapter.CustomViewHolder {
        return CardAdapter.CustomViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_card_item,
                parent,
                false
            ) as ViewGroup
        )
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val item = myDataset[position]

        holder.nameText.text = item.name
        holder.numberText.text = mContext.getString(R.string.card_ends_with) + " " + item.number
        holder.expiredText.text =
            mContext.getString(R.string.card_expires) + " " + item.expiryMonth + "/" + item.expiryYear

        holder.deleteButton.setOnClickListener {
            mListener?.deleteCard(position)
        }

        holder.typeText.text = item.typeName
        // Picks the brand icon by matching the type against the Constant values; any other type,
        // including null, gets the generic card icon.
        when (item.type) {
            Constant.Mastercard ->  holder.typeImage.apply {
                setImageResource(R.drawable.ic_ico_master_card)
            }
            Constant.AmericanExpress ->  holder.typeImage.apply {
                setImageResource(R.drawable.ic_ico_american_express)
            }
            Constant.Visa -> holder.typeImage.apply {
                setImageResource(R.drawable.ic_visa_new)
            }
            Constant.DinersClub -> holder.typeImage.apply {
                setImageResource(R.drawable.ic_ico_diners_club)
            }
            else -> holder.typeImage.apply {
                setImageResource(R.drawable.ic_mycards)
            }
        }

        holder.defaultSwitch.apply {
            // Detaches the previous listener first, because setting isChecked on a recycled holder
            // would otherwise call setFavorite for whatever row it showed before.
            setOnCheckedChangeListener(null)
            // A null favorite counts as not default.
            isChecked = item.favorite == true
            setOnCheckedChangeListener { _, checked ->
                mListener?.setFavorite(position, checked)
            }
        }

        // Only reports the position; any highlighting is left to the callback's owner.
        holder.view.setOnClickListener {
            mListener?.selectCard(position)
        }
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        this.mListener = mItemClickListener
    }

    private fun setCardImage() {

    }
}

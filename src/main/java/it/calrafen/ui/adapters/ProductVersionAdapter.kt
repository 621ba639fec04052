/*
 * Shows product versions as cells a third of the screen wide, each with a label and a formatted
 * price. The selected version is drawn in poppins semibold and the others in the typefaces their
 * layout declares. A tap only reports the position. The adapter keeps no selection of its own, so
 * the host must update the selected flags and refresh for the bold style to move.
 */
package it.calrafen.ui.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.base.model.ProductVersion

import java.util.ArrayList

class ProductVersionAdapter(
    private val myDataset: ArrayList<ProductVersion>,
    private val mContext: Context
) : RecyclerView.Adapter<ProductVersionAdapter.CustomViewHolder>() {

    private var mListener: AdapterCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return CustomViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_product_version, parent, false) as ViewGroup
        )
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

        val version = myDataset[position]

        val nameText = holder.view.findViewById<TextView>(R.id.formatNameText)
        nameText.text = version.label

        val valueText = holder.view.findViewById<TextView>(R.id.formatValueText)
        valueText.text = version.formattedPrice
        val box = holder.view.findViewById<View>(R.id.versionBox)

        // Comparing with true makes a null selected flag count as not selected.
        if (version.selected == true) {
            val semiboldTypeface: Typeface? = ResourcesCompat.getFont(holder.itemView.context, R.font.poppins_semibold)
            nameText.setTypeface(semiboldTypeface)
            valueText.setTypeface(semiboldTypeface)
        } else {
            // A recycled holder may still carry the semibold font from a selected version, so the
            // typefaces captured at creation are restored here.
            nameText.setTypeface(holder.nameTypeface)
            valueText.setTypeface(holder.valueTypeface)
        }

        // Calcola la larghezza dello schermo
        val displayMetrics = DisplayMetrics()
        (mContext as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels

        // Imposta la larghezza di ogni elemento come 1/3 della larghezza dello schermo
        holder.view.layoutParams =
            RecyclerView.LayoutParams(screenWidth / 3, RecyclerView.LayoutParams.WRAP_CONTENT)


        holder.view.setOnClickListener {
            mListener?.select(position)
        }
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        this.mListener = mItemClickListener
    }

    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view) {
        /**
         * These are read once when the holder is created, before any bind changes the font, so
         * they keep the layout's own typefaces.
         */
        val nameTypeface: Typeface? = view.findViewById<TextView>(R.id.formatNameText).typeface
        val valueTypeface: Typeface? = view.findViewById<TextView>(R.id.formatValueText).typeface
    }

    interface AdapterCallback {
        fun select(position: Int)
    }
}

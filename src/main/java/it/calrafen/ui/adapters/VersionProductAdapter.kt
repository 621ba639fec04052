/*
 * Lists ProductVersion entries as selectable rows, each with its label, its price and a check mark
 * on the selected one. A tap moves the single selection to that row and redraws the list. After
 * 500 ms it opens a ProductFragment for the row's ean and then tells the AdapterCallback. The
 * selection lives in the selected flags of myDataset, which this adapter changes in place.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.ProductVersion
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.product.ProductFragment
import it.calrafen.utils.UIHelper
import java.util.ArrayList

class VersionProductAdapter(private val myDataset : ArrayList<ProductVersion>, private val mContext : Context) : RecyclerView.Adapter<VersionProductAdapter.CustomViewHolder>() {

    private var mListener: AdapterCallback? = null

    class CustomViewHolder(val view : ViewGroup) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : CustomViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_version_item, parent, false) as ViewGroup

        return CustomViewHolder(v)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val element = myDataset[position]
        // The holder caches no views, so they are looked up on every bind.
        holder.view.findViewById<TextView>(R.id.formatName).text = element.label
        holder.view.findViewById<TextView>(R.id.formatPrice).text = element.formattedPrice
        // A selected value of null counts as not selected.
        holder.view.findViewById<ImageView>(R.id.formatCheck).visibility =
            if(element.selected == true) View.VISIBLE else View.GONE

        holder.view.setOnClickListener {

            // Clearing every flag first keeps at most one version selected.
            for (item in myDataset)
                item.selected = false

            element.selected = true

            notifyDataSetChanged()
            // Opens the selected version after the list has shown the new selection
            Handler(Looper.getMainLooper()).postDelayed({

                (mContext as BaseActivity).supportFragmentManager.let { fragmentManager -> UIHelper.addFragment(fragmentManager, ProductFragment.newInstance(element.ean ?: ""), null, false, true,true, true) }
                // This runs only after the fragment has been added. mContext must be a
                // BaseActivity for the cast above to succeed.
                mListener?.select(position)

            }, 500)
        }

    }

    override fun getItemCount() = myDataset.size

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        this.mListener = mItemClickListener
    }

    interface AdapterCallback {
        fun select(position : Int)
    }
}

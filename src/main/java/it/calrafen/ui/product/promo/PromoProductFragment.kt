/*
 * Shows a dialog listing the promotions passed to the constructor in a vertical RecyclerView, with
 * an OK button that closes it. The dialog view is inflated and wired in onCreateDialog. A
 * DialogCallback can be stored through setOnCallback.
 */
package it.calrafen.ui.product.promo

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.ProductPromo
import it.calrafen.ui.adapters.PromoAdapter

class PromoProductFragment (val promo: List<ProductPromo>) : DialogFragment() {

    /**
     * The no-argument constructor supplies an empty ArrayList, so a fragment built this way shows
     * an empty list.
     */
    constructor() : this(ArrayList<ProductPromo>())

    private var mListener: DialogCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached activity no dialog can be built, so an IllegalStateException is
        // thrown.
        return activity?.let { activity ->
            val builder = AlertDialog.Builder(activity)
            val inflater = requireActivity().layoutInflater
            // Inflated with no parent because AlertDialog.Builder.setView attaches the view to the
            // dialog later.
            val dialogView = inflater.inflate(R.layout.view_promo_dialog, null)
            val promoList = dialogView.findViewById<RecyclerView>(R.id.promoList)
            promoList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // The list must be an ArrayList at runtime because the adapter receives it through
            // this cast.
            promoList.adapter = PromoAdapter(promo as ArrayList<ProductPromo>, requireContext())
            dialogView.findViewById<Button>(R.id.okButton)!!.setOnClickListener { dismiss() }
            builder.setView(dialogView)
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    interface DialogCallback {

    }

    fun setOnCallback(mItemClickListener: DialogCallback) {this.mListener = mItemClickListener}

}

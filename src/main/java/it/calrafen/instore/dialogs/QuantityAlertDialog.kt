/*
 * Shows a quantity picker dialog as soon as it is constructed. The counter starts at
 * productsNumber, and the plus and minus icons change mProductsNumber and its label together.
 * Confirm sends the current count as a string to positiveClick, and cancel runs negativeClick.
 */
package it.calrafen.instore.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import it.calrafen.R
import it.callafen.common.DialogHelper

class QuantityAlertDialog(
    activity: Activity,
    productsNumber: Int,
    val positiveClick: (String) -> Unit,
    negativeClick: (() -> Unit)?
) {

    /**
     * Mutable count shared by the click listeners and the confirm callback.
     */
    var mProductsNumber = productsNumber;

    /**
     * The lambda reads mProductsNumber only when it is invoked, so confirm sends the count after
     * any taps, not the starting value.
     */
    private fun onPositiveClick(): () -> Unit = { positiveClick(mProductsNumber.toString()) }
    private fun inflateView(activity: Activity): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.cart_quantity_dialog, null, false)
        view.findViewById<TextView>(R.id.tvProductsNumber)?.text = mProductsNumber.toString()
        view.findViewById<AppCompatImageView>(R.id.ivAddToCart).setOnClickListener {
            view.findViewById<TextView>(R.id.tvProductsNumber)?.text = (++mProductsNumber).toString()
        }
        view.findViewById<AppCompatImageView>(R.id.ivRemoveFromCart).setOnClickListener {
            // Keeps the count at least 1: from 2 a tap gives 1, and further taps do nothing.
            if (mProductsNumber > 1)
                view.findViewById<TextView>(R.id.tvProductsNumber)?.text = (--mProductsNumber).toString()
        }

        return view
    }

    init {
        val view = inflateView(activity)
        DialogHelper.showCustomViewAlert(
            activity,
            activity.getString(R.string.quantity),
            null,
            view,
            R.string.confirm,
            R.string.alert_cancel_btn,
            onPositiveClick(),
            negativeClick
        )
    }
}

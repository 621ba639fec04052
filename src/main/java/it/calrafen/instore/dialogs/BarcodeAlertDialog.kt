/*
 * Shows a barcode dialog as soon as it is constructed. init inflates the layout and fills it with
 * the bitmap and the number. It then hands the view to DialogHelper with a close button that runs
 * positiveClick.
 */
package it.calrafen.instore.dialogs

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import it.calrafen.R
import it.callafen.common.DialogHelper

class BarcodeAlertDialog(
    activity: Activity,
    private val positiveClick: () -> Unit,
    private val barcodeNumber: String,
    val bitmap: Bitmap
) {

    private fun inflateView(activity: Activity): View {
        // No parent is given, so layout params on the XML root are not applied.
        val view = LayoutInflater.from(activity).inflate(R.layout.barcode_dialog, null, false)

        view.findViewById<ImageView>(R.id.ivBarcode).setImageBitmap(bitmap)
        view.findViewById<TextView>(R.id.tvBarcodeNumber).text = barcodeNumber

        return view
    }

    init {
        val view = inflateView(activity)
        DialogHelper.showCustomViewInfo(
            activity,
            activity.getString(R.string.barcode_card),
            null,
            view,
            R.string.dialog_close,
            positiveClick
        )
    }
}

/*
 * Shows a receipt image in a dialog that only its own button can close. getInstance puts an
 * optional Base64 string into the fragment arguments. onViewCreated reads it back, decodes it into
 * a bitmap with Utils.getImageFromBase64 and places it in a zoomable view.
 */
package it.calrafen.instore.home.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import it.calrafen.R
import it.calrafen.instore.common.Utils
import it.calrafen.instore.views.ZoomView

/**
 * A simple [Fragment] subclass.
 * Use the [ReceiptDetailDialogFragment.getInstance] factory method to
 * create an instance of this fragment.
 */
class ReceiptDetailDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "ScanningDialogFragment"
        const val IMAGE_64 = "IMAGE_64"
        /**
         * With a null image64 the bundle is left empty rather than holding a null entry, so the
         * later lookup falls back to its default.
         */
        fun getInstance(image64: String? = null) =
            ReceiptDetailDialogFragment().apply {
                arguments = Bundle().apply {
                    if (image64 != null) {
                        putString(IMAGE_64, image64)
                    }
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_receipt_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getString with a null default returns null when no image was supplied, and that null is
        // handed to Utils.getImageFromBase64 as is.
        val bitmap = Utils.getImageFromBase64(arguments?.getString(IMAGE_64, null))
        requireView().findViewById<ZoomView>(R.id.ivReceipt).setImageBitmap(bitmap)
        requireView().findViewById<Button>(R.id.btnPositive).setOnClickListener {
            this.dismiss()
        }
        // Turning off cancelation stops the back key and taps outside the dialog from dismissing
        // it, so the click handler above is the way out.
        this.isCancelable = false
    }
}

/*
 * Shows the outcome of the checkout confirmation held in HomeViewModel and stores its receipt on
 * the device. Each non-null confirmCheckOutResponse is first checked for an error. For code "490"
 * the error description replaces the main message in red, the secondary text is hidden and the
 * same description appears in an info dialog. Separately, whenever the response carries tickets,
 * the first one is passed to LocalReceiptManager.
 */
package it.calrafen.instore.home.cart

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.utils.LocalReceiptManager
import it.callafen.common.DialogHelper

class PaymentResultFragment : BaseFragment<HomeViewModel>() {

    companion object {
        fun getInstance(): PaymentResultFragment {
            return PaymentResultFragment()
        }
    }

    private val REQUEST_PERMISSIOM_STORAGE = 2119

    override fun getLayoutToInflate(): Int {
        return R.layout.fragment_payment_result
    }

    override fun getToolbarTitle(): String {
        return ""
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.viewModel.confirmCheckOutResponse.observe(
            viewLifecycleOwner
        ) { response ->
            if (response != null) {
                if (response.error != null) {
                    // Only the code "490" is handled; any other error code leaves the screen as
                    // laid out.
                    when(response.error.code) {
                        "490" -> {
                            requireView().findViewById<TextView>(R.id.textView2).text =
                                response.error.description
                            requireView().findViewById<TextView>(R.id.textView2).setTextColor(ContextCompat.getColor(activity!!, R.color.red))
                            requireView().findViewById<TextView>(R.id.textView3).visibility = View.GONE
                            DialogHelper.showInfoDialog(activity!!, getString(R.string.error_generic_title), response.error.description, null, null)
                        }
                    }
                }
                // This runs whether or not an error was shown; only the first ticket is stored, so
                // the list must hold at least one entry.
                response.tickets?.let { tickets ->
                    this.saveReceipt(tickets[0])
                }
            }
        }
    }

    /**
     * Delegates to the shared LocalReceiptManager instance with this fragment's context, once per
     * response that carries tickets.
     */
    private fun saveReceipt(t: String) {
        LocalReceiptManager.instance.saveReceipt(context!!, t)
    }
}

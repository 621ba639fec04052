/*
 * Ends checkout with two buttons. One opens the receipt dialog for the first ticket in the view
 * model's confirmed checkout response, and the other sends the hosting HomeActivity back to its
 * home screen.
 */
package it.calrafen.instore.home.cart

import android.os.Bundle
import android.view.View
import android.widget.Button
import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.home.HomeActivity
import it.calrafen.instore.home.HomeViewModel

class BottomCheckoutFragment : BaseFragment<HomeViewModel>() {

    companion object {
        fun getInstance() = BottomCheckoutFragment()
    }

    override fun getLayoutToInflate() = R.layout.fragment_bottom_payment_result

    override fun getViewModelClass() = HomeViewModel::class.java

    override fun getToolbarTitle() = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.btnReceipt).setOnClickListener {
            // A missing response or a null ticket list passes null to the dialog, but an empty
            // ticket list makes get(0) throw.
            ReceiptDetailDialogFragment.getInstance(
                viewModel.confirmCheckOutResponse.value?.tickets?.get(0)
            ).show(this.childFragmentManager, "ScanningDialogFragment")
        }
        
        // The cast assumes this fragment is hosted by a HomeActivity.
        view.findViewById<Button>(R.id.btEnd).setOnClickListener {
            (activity!! as HomeActivity).backToHome()
        }
    }
}

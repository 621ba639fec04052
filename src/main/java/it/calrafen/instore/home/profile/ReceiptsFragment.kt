/*
 * Lists the user's receipts vertically, and tapping one opens a dialog with that receipt's image.
 * The source depends on login state: an authenticated user triggers a remote load through
 * HomeViewModel and the list is filled from the LiveData it exposes, while anyone else gets
 * receipts read from the device through LocalReceiptManager. Both paths build the same kind of
 * adapter and swap the empty-state group for the RecyclerView only when at least one receipt is
 * present. With no receipts, the layout keeps the visibility it was inflated with.
 */
package it.calrafen.instore.home.profile

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.extensions.setRecyclerViewVerticalDivider
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.home.cart.ReceiptDetailDialogFragment
import it.calrafen.instore.home.profile.adapters.ReceiptsAdapter
import it.calrafen.instore.network.responses.Receipt
import it.calrafen.instore.utils.LocalReceiptManager

class ReceiptsFragment : BaseFragment<HomeViewModel>() {


    // -----------------------------------------------------------------------------------
    // ------------------------------------- LOGIC ---------------------------------------
    // -----------------------------------------------------------------------------------

    override fun getToolbarTitle() = getString(R.string.receipts_toolbar_title)

    /**
     * Holds the most recently built adapter; on the authenticated path it is replaced on each
     * non-empty emission.
     */
    private var adapter: ReceiptsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hasHomeButton(true)

        hideCartIcon()

        // Se l'utente è autenticato recupera gli scontrini dalle API
        // altrimenti recupera i dati in locale
        if (LaCalrafenApplication.app?.userPreferences?.isAuth == true) {
            viewModel.getRemoteReceipts()
            // The observer is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed and a recreated view registers a new one.
            viewModel.getReceipts().observe(viewLifecycleOwner, {
                // An empty emission changes nothing: on a first load the empty group stays
                // visible, and after an earlier non-empty list that list stays on screen.
                if (it.isNotEmpty()) {
                    // Each non-empty emission builds a new adapter and sets the layout manager,
                    // divider and visibility again, instead of updating the existing adapter.
                    adapter = ReceiptsAdapter(
                        requireContext(),
                        it,
                        onReceiptClick()
                    ).also { adapter ->
                        requireView().findViewById<RecyclerView>(R.id.rvReceipts).adapter = adapter
                        requireView().findViewById<RecyclerView>(R.id.rvReceipts).layoutManager =
                            LinearLayoutManager(requireActivity())
                        requireView().findViewById<RecyclerView>(R.id.rvReceipts)
                            .setRecyclerViewVerticalDivider(requireActivity(), R.drawable.vertical_rv_divider_10dp)
                        requireView().findViewById<RecyclerView>(R.id.rvReceipts).visibility =
                            View.VISIBLE
                        requireView().findViewById<Group>(R.id.emptyGroup).visibility =
                            View.GONE
                    }
                }
            })
        } else {
            // Recupera i dati in locale
            LocalReceiptManager.instance.getReceipts(requireContext())?.let { receipts ->

                if (receipts.isNotEmpty()) {
                    // Local path: a null result from getReceipts is skipped by the let and behaves
                    // like an empty list, leaving the empty state in place.
                    adapter = ReceiptsAdapter(
                        requireContext(),
                        receipts,
                        onReceiptClick()
                    ).also { adapter ->

                        requireView().findViewById<RecyclerView>(R.id.rvReceipts).adapter = adapter
                        requireView().findViewById<RecyclerView>(R.id.rvReceipts).layoutManager =
                            LinearLayoutManager(requireActivity())
                        requireView().findViewById<RecyclerView>(R.id.rvReceipts)
                            .setRecyclerViewVerticalDivider(requireActivity(), R.drawable.vertical_rv_divider_10dp)
                        requireView().findViewById<RecyclerView>(R.id.rvReceipts).visibility =
                            View.VISIBLE
                        requireView().findViewById<Group>(R.id.emptyGroup).visibility =
                            View.GONE
                    }
                }
            }
        }

    }

    /**
     * The callback given to both adapters ignores a null receipt. The dialog is shown on
     * childFragmentManager, so it belongs to this fragment, with the tag "ScanningDialogFragment".
     */
    private fun onReceiptClick(): (receipt: Receipt?) -> Unit = { receipt ->
        run {

            receipt?.let {
                // Only the receipt's base64 image string is passed to the dialog, not the whole
                // Receipt.
                ReceiptDetailDialogFragment.getInstance(it.imageBase64)
                    .show(childFragmentManager, "ScanningDialogFragment")
            }

        }
    }


    // -----------------------------------------------------------------------------------
    // --------------------------------- BASEFRAGMENT ------------------------------------
    // -----------------------------------------------------------------------------------

    override fun getLayoutToInflate(): Int = R.layout.fragment_receipts

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java


    // -----------------------------------------------------------------------------------
    // -------------------------------- COMPANION OBJECT ---------------------------------
    // -----------------------------------------------------------------------------------

    companion object {

        fun getInstance() = ReceiptsFragment()
    }
}

/*
 * Presents a dialog that lets the user pick one of the repository's wishlists and add a product to
 * it through a shared view model. Picking a row in the adapter fills wishlistId and wishlistName,
 * and the add button passes them on to addToWishList with the product and an Inventory. The view
 * model's successAddWishlist LiveData then decides the outcome: null means failure and non-empty
 * text means success. On success, a listener registered through setOnCallback receives the
 * wishlist name and the result label.
 */
package it.calrafen.ui.profile.wishlist.addproduct

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import it.calrafen.R
import it.calrafen.base.model.Inventory
import it.calrafen.base.model.Product
import it.calrafen.base.repository.AppRepository
import it.calrafen.ui.adapters.WishlistListAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.base.BaseViewModel
import it.calrafen.utils.AnalyticsHelper

class WishlistAddProductFragment : DialogFragment() {
    private var mListener: WishlistCallback? = null

    private var ean: String? = null
    private var inventoryId: Int? = null
    private var product: Product? = null

    /**
     * Set only by the adapter's selection callback and cleared after a success, so it stays null
     * until the user picks a list.
     */
    private var wishlistId: Int? = null
    private var wishlistName: String? = null

    private var modelView: BaseViewModel? = null

    companion object {
        fun newInstance(
            ean: String?,
            inventoryId: Int?,
            product: Product?,
            modelView: BaseViewModel
        ): WishlistAddProductFragment {
            val fragment = WishlistAddProductFragment()
            val args = Bundle()
            args.putString("ean", ean)
            // A Bundle int cannot hold null, so a missing id is stored as -1. onCreate reads it
            // back with the same -1 default, which leaves inventoryId as -1 rather than null.
            args.putInt("inventoryId", inventoryId ?: -1)
            args.putSerializable("product", product)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            ean = args.getString("ean")
            inventoryId = args.getInt("inventoryId", -1)
            product = (args.getSerializable("product") as? Product)
            modelView = args.getParcelable("modelView")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mActivity = activity ?: throw IllegalStateException("Activity cannot be null")

        val builder = AlertDialog.Builder(mActivity)

        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.view_wishlist_add, null)

        // Every wishlist is deselected first, so the list opens with nothing highlighted even if
        // an earlier dialog left a selection.
        val wishlists = AppRepository.wishlists
        for(wishlist in wishlists){
            wishlist.selected = false
        }

        val wishlistRecycler: RecyclerView = view.findViewById(R.id.wishlistAddList)
        wishlistRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        val adapter = WishlistListAdapter(wishlists, requireContext())
        adapter.setOnCallback(object : WishlistListAdapter.AdapterCallback {
            override fun listSelected(position: Int) {
                // The reported position is used as an index into AppRepository.wishlists, which
                // assumes that list still has the order the adapter shows.
                wishlistId = AppRepository.wishlists[position].id
                wishlistName = AppRepository.wishlists[position].name
            }
        })
        wishlistRecycler.adapter = adapter

        // When the host is a BaseActivity, the activity's view model replaces whatever onCreate
        // set, so the add call and the observer below both use that shared instance.
        if(mActivity is BaseActivity){
            modelView = mActivity.mViewModel
        }

        view.findViewById<TextView>(R.id.cancelButton).setOnClickListener{
            dismiss()
        }
        view.findViewById<Button>(R.id.addProductButton).setOnClickListener{
            // If no list has been picked yet, a null id is passed on unchanged.
            val newWishlistId = wishlistId
            val inventoryItem = Inventory(inventoryId)

            modelView?.addToWishList(newWishlistId, product, inventoryItem)

        }

        val layout = view.findViewById<ViewGroup>(R.id.wishtlistAddLayout)

        modelView?.let {
            // The observer is tied to this fragment's lifecycle. The empty string is the neutral
            // value, so only null (failure) or non-empty text (success) triggers any action.
            it.successAddWishlist?.observe(this, Observer {
                if(it == null){
                    AnalyticsHelper.sendCustomError(AnalyticsHelper.ERROR_USER, getString(R.string.general_error))

                    Snackbar.make(layout, R.string.general_error, Snackbar.LENGTH_LONG).show()

                    // Resetting to "" stops a later dialog from receiving this failure at once.
                    modelView?.successAddWishlist?.postValue("")
                }
                else {
                    // Example: a posted "Added" calls done with the chosen name and "Added",
                    // resets the LiveData to "", clears the selection and closes the dialog.
                    if (it.isNotEmpty()) {
                        modelView?.let { vm ->
                            mListener?.done(wishlistName, it)

                            // Resetting here keeps the same success from being replayed to the
                            // next dialog that observes this LiveData.
                            vm.successAddWishlist.postValue("")

                            wishlistId = null
                            wishlistName = null

                            dismiss()
                        }
                    }
                }
            })
        }
        builder.setView(view)

        return builder.create()
    }


    /**
     * Stores the listener that is called on success; without one, a success only dismisses the
     * dialog.
     */
    fun setOnCallback(mItemClickListener: WishlistCallback){
        this.mListener = mItemClickListener
    }

    interface WishlistCallback{
        fun done(name: String?, resultLabel: String?)
    }
}

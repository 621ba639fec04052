/*
 * Shows the shopping cart from HomeViewModel's cart LiveData, toggling between empty and non-empty
 * layouts and keeping the toolbar badge and item count in step with each update. CartAdapter gets
 * callbacks for adding and removing items. Those callbacks open dialogs, and the dialogs' positive
 * actions call the view model with the current cart id and store id. The view model then
 * presumably republishes the cart, which refreshes the view. Confirming the embedded
 * DiscountCardFragment links a card to the customer through the same cart and store ids.
 */
package it.calrafen.instore.home.cart

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.dialogs.QuantityAlertDialog
import it.calrafen.instore.extensions.setRecyclerViewVerticalDivider
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.home.cart.adapter.CartAdapter
import it.calrafen.instore.home.common.DiscountCardFragment
import it.calrafen.instore.network.responses.CartProduct
import it.calrafen.instore.persistence.LaCalrafenPreferences
import it.callafen.common.DialogHelper
import it.callafen.persistence.PreferencesHelper

class CartFragment : BaseFragment<HomeViewModel>() {

    /**
     * Refilled in place rather than reassigned, because this exact list is handed to CartAdapter's
     * constructor.
     */
    private val cartProducts = mutableListOf<CartProduct>()
    private var mView: View? = null
    private var cartAdapter: CartAdapter? = null

    companion object {
        fun getInstance(): CartFragment {
            return CartFragment()
        }
    }

    override fun getViewModelClass() = HomeViewModel::class.java

    override fun getLayoutToInflate() = R.layout.fragment_instore_cart

    override fun getToolbarTitle() = getString(R.string.cart)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mView = view
        hasHomeButton(true)
        //INIT of custom fragment
        val customerCardFragment = childFragmentManager.findFragmentById(R.id.customerCardfragment) as DiscountCardFragment
        // Only the type and value are forwarded; onCardDialogConfirm decides which types act.
        customerCardFragment.onConfirmClickListener = { type, value ->
            onCardDialogConfirm(type, value)
        }
        //END

        cartAdapter = CartAdapter(requireActivity(), cartProducts, onAddItem(), onRemoveItem())
        view.findViewById<RecyclerView>(R.id.rvCart).adapter = cartAdapter
        view.findViewById<RecyclerView>(R.id.rvCart).setRecyclerViewVerticalDivider(requireActivity(), R.drawable.vertical_rv_divider_10dp)

        viewModel.apply {
            cart.observe(viewLifecycleOwner, Observer { response ->
                response.cart?.let {
                    it.products?.apply {
                        // The badge shows summed quantities, with a null quantity counting as 0;
                        // products with quantities 2 and 3 give 5.
                        setToolbarCartIcon(this.map { (it.quantity?.toInt() ?: 0) }.sum())

                        if (isNotEmpty()) {
                            getView()!!.findViewById<Group>(R.id.groupEmptyCart).visibility = View.GONE
                            getView()!!.findViewById<Group>(R.id.groupNoEmptyCart).visibility = View.VISIBLE
                            getView()!!.findViewById<RecyclerView>(R.id.rvCart).visibility = View.VISIBLE
                            // Clearing before adding replaces the whole list instead of appending
                            // to the previous update's items.
                            cartProducts.clear()
                            cartProducts.addAll(this)
                            cartAdapter?.notifyDataSetChanged()
                        } else {
                            getView()!!.findViewById<RecyclerView>(R.id.rvCart).visibility = View.GONE
                            getView()!!.findViewById<Group>(R.id.groupEmptyCart).visibility = View.VISIBLE
                            getView()!!.findViewById<Group>(R.id.groupNoEmptyCart).visibility = View.GONE
                        }
                        // Uses size, the number of product lines, so the two products above show 2
                        // while the badge shows 5.
                        getView()!!.findViewById<TextView>(R.id.tvItemsNumber).text = getString(R.string.total_items_number, size)
                    }

                    // A missing customer or loyalty value publishes an empty string rather than
                    // null.
                    loyalty.value = it.customer?.loyalty ?: ""
                }
            })
        }
    }

    private fun onCardDialogConfirm(type: Int, code: String) {
        // Type 2 is the card dialog's confirm action
        when (type) {
            // Any other type is ignored.
            2 -> {
                addCardToCustomer(code)
            }
        }
    }

    private fun addCardToCustomer(cardNumber: String) {
        viewModel.apply {
            // Reads the cart id when the card is confirmed, so a cart must already have been
            // loaded.
            val cartId = cart.value?.cart?.id!!
            val storeId = LaCalrafenPreferences.getStoreId(requireActivity())
            addCardToCustomer(cartId, storeId, cardNumber)
        }
    }

    /**
     * Returns the adapter's remove callback; its string argument is passed unchanged to
     * removeFromCart once the user accepts the dialog.
     */
    private fun onRemoveItem(): (String) -> Unit {
        return {
            DialogHelper.showQuestionAlert(
                    requireActivity(),
                    getString(R.string.delete_product_dialog_title),
                    getString(R.string.delete_product_dialog_description),
                    getString(R.string.delete_product_dialog_positive),
                    null,
                    DialogInterface.OnClickListener { _, _ ->
                        val cartId = viewModel.cart.value?.cart?.id!!
                        val storeId = PreferencesHelper.getString(requireActivity(), "STORE_ID", "")!!
                        viewModel.removeFromCart(cartId, storeId, it)
                    },
                    null
            )
        }
    }

    private fun onAddItem(): (String, String) -> Unit {
        // The adapter gives both values as strings; productsNumber is parsed to Int for
        // QuantityAlertDialog, and the positive callback is bound to this eanCode.
        return { eanCode, productsNumber -> QuantityAlertDialog(requireActivity(), productsNumber.toInt(), onAddItemDialogPositiveClick(eanCode), null) }
    }

    /**
     * The dialog returns the chosen quantity as a string, which is parsed to Int and sent along
     * with the profile's card number, which may be null.
     */
    private fun onAddItemDialogPositiveClick(eanCode: String): (String) -> Unit {
        return {
            viewModel.apply {
                val cartId = cart.value?.cart?.id!!
                val storeId = LaCalrafenPreferences.getStoreId(requireActivity())
                addProductToCart(cartId, storeId, eanCode, this.profile.value?.cardNumber, it.toInt(), false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the home button on every resume, not only when the view is first created.
        hasHomeButton(true)
    }
}

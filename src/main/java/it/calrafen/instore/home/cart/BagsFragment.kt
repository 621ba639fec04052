/*
 * Shows the store's bags in a list and lets the user put them in the cart or take them out. The
 * fragment keeps one mutable bags list that the adapter reads. The view model's bags observer
 * refills that list and marks each bag whose EAN matches a cart product, and only then is the
 * fetch for the saved store id started. Adapter callbacks either open a quantity dialog, whose
 * confirm sets the amount and then adds the bag to the cart, or add or remove the bag directly
 * depending on the checked state.
 */
package it.calrafen.instore.home.cart

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.dialogs.QuantityAlertDialog
import it.calrafen.instore.extensions.setRecyclerViewVerticalDivider
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.home.cart.adapter.BagsAdapter
import it.calrafen.instore.network.responses.Bag
import it.calrafen.instore.persistence.LaCalrafenPreferences

class BagsFragment : BaseFragment<HomeViewModel>() {

    var bagsAdapter: BagsAdapter? = null

    /**
     * The adapter holds this same list instance, so it is changed in place with clear and addAll
     * and then redrawn with notifyDataSetChanged, never reassigned.
     */
    val bags = mutableListOf<Bag>()

    companion object {
        fun getInstance(): BagsFragment {
            return BagsFragment()
        }
    }

    override fun getLayoutToInflate() = R.layout.fragment_bags

    override fun getViewModelClass() = HomeViewModel::class.java

    override fun getToolbarTitle() = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hasHomeButton(true)

        val rvBags = view.findViewById<RecyclerView>(R.id.rvBags)
        val context:Context = activity!!
        val bagsAdapterCallback = BagsAdapter(
            context = context,
            bags = bags,
            onAddFunction = onBagAddFunction(),
            onCheckFunction = onBagCheckFunction()
        )

        rvBags.adapter = bagsAdapterCallback
        rvBags.layoutManager = LinearLayoutManager(activity)
        rvBags.setRecyclerViewVerticalDivider(activity, resDividerDrawable = R.drawable.vertical_rv_divider_1dp)

        bagsAdapter = bagsAdapterCallback

        // Each emission replaces the whole list, and apply edits the received Bag objects
        // themselves, so a bag missing from the cart keeps whatever inCart and amount it arrived
        // with.
        viewModel.getBags().observe(viewLifecycleOwner, Observer { remoteBags ->
            bags.clear()
            // Mark the bags already in the cart with their quantity
            bags.addAll(
                remoteBags.map { remoteBag ->
                    remoteBag.apply {
                        val productInCart = viewModel.cart.value?.cart?.products?.find { product ->
                            product.ean == eanCode
                        }
                        if (productInCart != null) {
                            inCart = true
                            // A cart product with a null quantity counts as one bag.
                            amount = productInCart.quantity?.toInt() ?: 1
                        }
                    }
                }
            )
            bagsAdapter?.notifyDataSetChanged()
        })

        // This needs a saved store id, and the !! throws if none is stored.
        viewModel.getRemoteBags(LaCalrafenPreferences.getStoreId(activity!!)!!)
    }

    private fun onBagAddFunction(): ((position: Int, amount: Int) -> Unit) = { position, amount ->
        QuantityAlertDialog(
            activity = activity!!,
            positiveClick = onAddDialogPositiveClick(position),
            negativeClick = onAddDialogNegativeClick(),
            productsNumber = amount
        )
    }

    /**
     * When checked, this adds amount units of the bag at position without showing the added
     * dialog; when unchecked, it removes the bag by its EAN. Both paths need a loaded cart id and
     * a bag EAN, and each !! throws if either is missing.
     */
    private fun onBagCheckFunction(): ((position: Int, amount: Int, isChecked: Boolean) -> Unit) = { position, amount, checked ->
        if (checked) {
            viewModel.addProductToCart(
                cartId = viewModel.cart.value?.cart?.id!!,
                storeId = LaCalrafenPreferences.getStoreId(activity!!),
                eanCode = bags[position].eanCode!!,
                loyalty = viewModel.loyalty.value,
                quantity = amount,
                showAddedDialog = false
            )
        } else {
            viewModel.removeFromCart(
                cartId = viewModel.cart.value?.cart?.id!!,
                storeId = LaCalrafenPreferences.getStoreId(activity!!)!!,
                eanCode = bags[position].eanCode!!,
            )
        }
    }

    /**
     * The dialog returns the amount as text, and toInt throws NumberFormatException on non-numeric
     * input. Local state is updated and redrawn before the cart add starts.
     */
    private fun onAddDialogPositiveClick(position: Int) = { amount: String ->
        bags[position].amount = amount.toInt()
        bags[position].inCart = true
        bagsAdapter?.notifyDataSetChanged()
        onBagCheckFunction().invoke(position, amount.toInt(), true)
    }

    /**
     * Cancelling the dialog leaves the list and the cart unchanged.
     */
    private fun onAddDialogNegativeClick() = {}
}

/*
 * Shows the author name and biography text for the current product, taken from the first biography
 * entry in HomeViewModel. If the product, its extras or its biography list is missing or empty,
 * getOrNull(0) yields null and both labels keep their layout text.
 */
package it.calrafen.instore.home.product

import android.os.Bundle
import android.view.View
import android.widget.TextView
import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.extensions.replaceTN
import it.calrafen.instore.home.HomeViewModel

class ProductExtraAuthorFragment : BaseFragment<HomeViewModel>() {

    companion object {

        fun getInstance(): ProductExtraAuthorFragment {
            return ProductExtraAuthorFragment()
        }
    }

    override fun getLayoutToInflate(): Int =
        R.layout.fragment_product_extra_author

    override fun getToolbarTitle(): String =
            ""

    override fun getViewModelClass(): Class<HomeViewModel> =
            HomeViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asks the base fragment to hide the home button on this screen.
        hasHomeButton(false)

        viewModel.product.value?.extras?.biographies?.getOrNull(0)?.let {
            view.findViewById<TextView>(R.id.lblAuthorName).text = it.title?.replaceTN()
            view.findViewById<TextView>(R.id.lblAuthorLife).text = it.text?.replaceTN()
        }
    }
}

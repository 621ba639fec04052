/*
 * Fills the description label with the current product's description from HomeViewModel, passed
 * through replaceTN. The value is read only once, when the view is created, so a product set later
 * is not shown until the view is recreated. With no product or a null description, the label keeps
 * its layout text.
 */
package it.calrafen.instore.home.product

import android.os.Bundle
import android.view.View
import android.widget.TextView
import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.extensions.replaceTN
import it.calrafen.instore.home.HomeViewModel

class ProductExtraDescriptionFragment : BaseFragment<HomeViewModel>() {

    companion object {

        fun getInstance(): ProductExtraDescriptionFragment {
            return ProductExtraDescriptionFragment()
        }
    }

    override fun getLayoutToInflate(): Int =
        R.layout.fragment_product_extra_description

    override fun getToolbarTitle(): String =
            ""

    override fun getViewModelClass(): Class<HomeViewModel> =
            HomeViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.product.value?.description?.let { description ->
            view.findViewById<TextView>(R.id.tvDescription).text = description.replaceTN()
        }
    }
}

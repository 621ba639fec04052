/*
 * Lists the current product's details as label and value pairs in a vertical RecyclerView.
 * onViewCreated builds the list in display order from the HomeViewModel product and hands it to
 * ExtraDetailsAdapter. With no product, nothing is built and the RecyclerView gets no adapter.
 */
package it.calrafen.instore.home.product

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.extensions.replaceTN
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.home.adapter.ExtraDetailsAdapter

class ProductExtraDetailFragment : BaseFragment<HomeViewModel>() {

    companion object {

        fun getInstance(): ProductExtraDetailFragment {
            return ProductExtraDetailFragment()
        }
    }

    override fun getLayoutToInflate(): Int =
        R.layout.fragment_product_extra_detail

    override fun getToolbarTitle(): String =
            ""

    override fun getViewModelClass(): Class<HomeViewModel> =
            HomeViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order of the adds is the order of the rows on screen. Most missing fields become
        // empty strings, so their rows still appear.
        val details = ArrayList<Pair<String, String>>()

        viewModel.product.value?.apply {
            details.add(Pair("EAN", eanCode ?: ""))
            details.add(Pair("Descrizione", shortAbstract?.replaceTN() ?: ""))
            details.add(Pair("Editore", publisher ?: ""))
            // This row is added only when the flag is known: true gives SI, false gives No, and
            // null gives no row.
            remainder?.let {
                details.add(Pair("Remainder", if(it) "SI" else "No"))
            }
            details.add(Pair("Genere", categories?.categoryId?.categoryDescription ?: ""))
            details.add(Pair("Produzione", producer ?: ""))
            details.add(Pair("Data uscita", publishDate ?: ""))
            details.add(Pair("Parola chiave", keywords?.joinToString(", ") ?: ""))
            details.add(Pair("Volumi", numberOfBooks ?: ""))
            details.add(Pair("Illustrato", illustrators?.joinToString(", ") ?: ""))
            // These rows are added only for non-empty values. TextUtils.isEmpty treats null and ""
            // alike, so a null page count adds no row.
            if (!TextUtils.isEmpty(numberOfPages)) details.add(Pair("Pagine", numberOfPages ?: ""))
            if (!TextUtils.isEmpty(numberOfDiscs)) details.add(Pair("Dischi", numberOfDiscs
                    ?: ""))
            if (!TextUtils.isEmpty(publisher)) details.add(Pair("Etichetta", publisher ?: ""))
            details.add(Pair("Formato", ""))
            details.add(Pair("Paese", country ?: ""))

            // The adapter and layout manager are set inside apply, so they are attached only when
            // a product exists.
            view.findViewById<RecyclerView>(R.id.rvDetails).adapter = ExtraDetailsAdapter(activity!!, details)
            view.findViewById<RecyclerView>(R.id.rvDetails).layoutManager = LinearLayoutManager(context)
        }
    }
}

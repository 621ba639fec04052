/*
 * Shows the product-search sort options as a vertical list with dividers, built from
 * EnumOrderingParameters. The rows come from SortingParametersAdapter, which receives every enum
 * constant. Reset and apply buttons sit below the list. Through BaseFragment it shares
 * HomeViewModel with the other home fragments.
 */
package it.calrafen.instore.home.searching

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.extensions.showShortToast
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.home.searching.adapter.SortingParametersAdapter

class ProductSortingFragment : BaseFragment<HomeViewModel>() {
    companion object {
        fun getInstance(): ProductSortingFragment {
            return ProductSortingFragment()
        }
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    /**
     * Each constant carries its user-facing label in desc, and the declaration order is the order
     * of the rows.
     */
    enum class EnumOrderingParameters(val desc: String){
        MOST_RECENTS("Più recenti"),
        MOST_RELEVANTS("Più rilevanti"),
        TOP_SELLERS("Più venduti"),
        LOWEST_PRICE("Prezzo piu basso"),
        HIGHEST_PRICE("Prezzo piu alto"),
        RECENT_RELEASE_DATE("Data uscita decrescente"),
        OLD_RELEASE_DATE("Data uscita crescente")
    }

    override fun getLayoutToInflate() = R.layout.product_sorting_fragment

    override fun getToolbarTitle(): String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // values() keeps declaration order, so the list starts with MOST_RECENTS and ends with
        // OLD_RELEASE_DATE.
        val enumValues = EnumOrderingParameters.values().toList()

        requireView().findViewById<RecyclerView>(R.id.rvSortingOptions).apply {
            adapter = SortingParametersAdapter(requireActivity(), enumValues){
            }
        }
        // The layout manager is set in a separate lookup after the adapter; the RecyclerView draws
        // no rows until it has one.
        requireView().findViewById<RecyclerView>(R.id.rvSortingOptions)
            .layoutManager = LinearLayoutManager(requireActivity())

        val divider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // The divider is added only when the drawable resolves; if it doesn't, the list has no
        // separators at all instead of the default line.
        ContextCompat.getDrawable(requireActivity(), R.drawable.vertical_rv_divider_1dp)?.let {
            divider.setDrawable(it)
            requireView().findViewById<RecyclerView>(R.id.rvSortingOptions).addItemDecoration(divider)
        }

        requireView().findViewById<TextView>(R.id.btnReset).setOnClickListener {
        }
        requireView().findViewById<TextView>(R.id.btnApply).setOnClickListener {
            activity.showShortToast("Da implementare")
        }
    }

}

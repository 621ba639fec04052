/*
 * Binds a list of subcategories to clickable rows in a RecyclerView, each showing the entry's
 * label. A click first tells the registered SubCategoryListener to disable the search bar, then
 * pushes a new fragment onto the back stack of the hosting activity's fragment manager. The entry
 * with id -1 opens the catalog for the constructor's newCategory. Every other entry opens search
 * results keyed by its parent id and its own id. The listener is optional and only takes effect
 * once setOnCallback has been called.
 */
package it.calrafen.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.base.model.Category
import it.calrafen.base.model.Subcategory
import it.calrafen.base.repository.AppRepository
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.catalog.home.CatalogFragment
import it.calrafen.ui.catalog.search.results.ResultsFragment
import it.calrafen.utils.UIHelper

import java.util.ArrayList

/**
 * Stores data of the search fragment categories recyclerview
 */
class SearchSubCategoryAdapter(private val list: ArrayList<Subcategory>, private val category: String?, private val newCategory: Category?) : RecyclerView.Adapter<SearchSubCategoryAdapter.ViewHolder>() {
    /**
     * Stays null until setOnCallback runs; clicks then skip the search bar call but still
     * navigate.
     */
    private var mListener: SubCategoryListener? = null

    interface SubCategoryListener {
        /** Disables the parent search bar */
        fun disableSearchBar()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: LinearLayout = itemView.findViewById(R.id.search_category_root_layout)
        val categoryName: TextView = itemView.findViewById(R.id.search_category_textview)
    }


    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_search_category, parent, false)
        return ViewHolder(view)
    }

    public override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.categoryName.text = list[position].label
        val context = holder.root.context
        val type = holder.categoryName.text.toString()
        holder.root.setOnClickListener{
            mListener?.disableSearchBar()
            // An id of -1 marks the entry that opens the whole category
            if (list[position].id == -1) {
                // When the repository has no catalog categories loaded or no newCategory was
                // given, the click only disables the search bar and nothing opens.
                if (AppRepository.catalogCategories != null  && newCategory != null) {
                    val frag = CatalogFragment.newNewInstance(newCategory)
                    // The cast needs the row's context to be a BaseActivity; any other context
                    // throws a ClassCastException on click.
                    UIHelper.addFragment(
                        (context as BaseActivity).supportFragmentManager,
                        frag, null, false,
                        addToBackStack = true, addAnimation = true, addToMainNavigation = true
                    )
                }
            } else {
                // The filter key joins the parent id and the own id with a dot, so fatherId 12 and
                // id 3 give "12.3"; a null category is passed as an empty string.
                val frag = ResultsFragment.newInstance(
                    context,
                    category ?: "",
                    list[position].fatherId.toString() + "." + list[position].id.toString(),
                    null,
                    list[position].label
                )
                UIHelper.addFragment(
                    (context as BaseActivity).supportFragmentManager,
                    frag, null, false,
                    addToBackStack = true, addAnimation = true, addToMainNavigation = true
                )
            }
        }
    }

    fun setOnCallback(mItemClickListener: SubCategoryListener) {
        mListener = mItemClickListener
    }

    public override fun getItemCount(): Int {
        return list.size
    }
}

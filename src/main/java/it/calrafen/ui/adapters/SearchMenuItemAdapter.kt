/*
 * Binds MenuItem entries as text rows in a RecyclerView and decides, for each row, which screen a
 * tap opens through UIHelper.addFragment. A row with child items shows the arrow image and opens a
 * nested SearchCategoryFragment for that item. A leaf row opens CatalogFragment when it has a
 * departmentId or its type is "HP", opens ResultsFragment when it has only a URL, and otherwise
 * gets no click action. The optional categoryTitle given at construction overrides each item's
 * label as the category passed to ResultsFragment.
 */
package it.calrafen.ui.adapters

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.base.model.Category
import it.calrafen.base.model.MenuItem
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.catalog.home.CatalogFragment
import it.calrafen.ui.catalog.search.results.ResultsFragment
import it.calrafen.ui.home.search.SearchCategoryFragment
import it.calrafen.utils.UIHelper

class SearchMenuItemAdapter(private val list: ArrayList<MenuItem>, val categoryTitle: String? = null) :
    RecyclerView.Adapter<SearchMenuItemAdapter.CustomViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return CustomViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_search_category,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = list[position]

        holder.entryText.apply {
            text = item.title
        }

        // isNullOrEmpty treats a null and an empty child list alike, so both go to the leaf
        // branches.
        if (!item.items.isNullOrEmpty()) {
            holder.openImage.visibility = View.VISIBLE
            holder.root.setOnClickListener {
                UIHelper.addFragment(
                    (holder.itemView.context as AppCompatActivity).supportFragmentManager,
                    SearchCategoryFragment.newInstance(
                        item.title,
                        item
                    ),
                    null, false, true, true, true
                )
            }
        } else {
            holder.openImage.visibility = View.GONE
            // Worked cases: departmentId 5 with any type opens the catalog; a null departmentId
            // with type "HP" also opens the catalog, with a null Category id; a null departmentId
            // with another type and a URL opens results; without a URL no action is set.
            if (item.departmentId == null && item.type != "HP") {
                if (item.url == null) {
                    // With neither a department nor a URL there is nowhere to go, so this bind
                    // clears the click listener and only writes a debug log.
                    holder.root.setOnClickListener(null)
                    Log.d("Caught Exception", "Edge case not configured for categories search")
                } else {
                    holder.root.setOnClickListener {
                        val fragment = ResultsFragment.newInstance(context = holder.itemView.context,
                            title = item.title.orEmpty(),
                            category = categoryTitle ?: item.label,
                            subUrl = item.url,
                            department = item.departmentId.toString(),
                            isRankingList = item.type == "RANK")
                        UIHelper.addFragment(
                            (holder.itemView.context as BaseActivity).supportFragmentManager,
                            fragment,
                            null, false, true, true, true
                        )
                    }
                }
            } else {
                holder.root.setOnClickListener {
                    // The category label is taken from the item's title here, not from a label
                    // field.
                    val category = Category(id = item.departmentId, label = item.title)
                    UIHelper.addFragment(
                        (holder.itemView.context as AppCompatActivity).supportFragmentManager,
                        CatalogFragment.newNewInstance(category),
                        null, false, true, true, true
                    )
                }
            }
        }
    }

    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: ConstraintLayout = itemView.findViewById(R.id.search_category_linearlayout)
        val entryText: TextView = itemView.findViewById(R.id.search_category_textview)
        val openImage: ImageView = itemView.findViewById(R.id.search_category_imageview)
    }
}

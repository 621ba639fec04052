/*
 * Binds SearchMenuEntry items as text rows in a RecyclerView, and sets each row's tap to open one
 * of three fragments through UIHelper.addFragment. The branch depends on departmentId and
 * subMenuList: a department with no sub-entries opens CatalogFragment, a non-null sub-menu list
 * opens a nested SearchCategoryFragment and shows the arrow image, and anything else opens
 * ResultsFragment with the entry's URL. Since holders are recycled, every branch sets both the
 * arrow visibility and the click listener.
 */
package it.calrafen.ui.adapters

import android.annotation.SuppressLint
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
import it.calrafen.base.model.SearchMenuEntry
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.catalog.home.CatalogFragment
import it.calrafen.ui.catalog.search.results.ResultsFragment
import it.calrafen.ui.home.search.SearchCategoryFragment
import it.calrafen.utils.UIHelper

class SearchMenuEntriesAdapter(private val list: ArrayList<SearchMenuEntry>) :
    RecyclerView.Adapter<SearchMenuEntriesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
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

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = list[position]
        val context = holder.itemView.context

        // Computed before branching and passed as the department argument of ResultsFragment.
        val id = item.departmentId.toString()

        holder.entryText.apply {
            text = item.title
        }

        // Worked cases: departmentId 12 with an empty sub-list goes to the catalog; departmentId
        // 12 with two sub-entries fails this test and goes to the nested menu; a null departmentId
        // with an empty but non-null list also goes to the nested menu.
        if (item.departmentId != null &&
            (item.subMenuList == null || item.subMenuList.isEmpty())
        ) {
            holder.openImage.visibility = View.GONE
            holder.root.setOnClickListener {
                val category = Category(id = item.departmentId.toString().toInt(), label = item.label)
                UIHelper.addFragment(
                    (holder.itemView.context as AppCompatActivity).supportFragmentManager,
                    CatalogFragment.newNewInstance(category),
                    null, false, true, true, true
                )
            }
        } else if ((item.subMenuList != null)) {
            holder.openImage.visibility = View.VISIBLE
            holder.root.setOnClickListener {
                UIHelper.addFragment(
                    (context as AppCompatActivity).supportFragmentManager,
                    SearchCategoryFragment.newInstance(item.title, tSubMenu = list[position].subMenuList),
                    null, false, true, true, true
                )
            }
        } else {
            holder.openImage.visibility = View.GONE
            holder.root.setOnClickListener {
                UIHelper.addFragment(
                    (context as BaseActivity).supportFragmentManager,
                    ResultsFragment.newInstance(context,
                        item.title.orEmpty(),
                        category = item.label.orEmpty(),
                        isRankingList = item.resourceType == "RANK",
                        subUrl = item.url,
                        department = id
                    ),
                    null, false, true, true, true
                )
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: ConstraintLayout = itemView.findViewById(R.id.search_category_linearlayout)
        val entryText: TextView = itemView.findViewById(R.id.search_category_textview)
        val openImage: ImageView = itemView.findViewById(R.id.search_category_imageview)
    }

    private fun openFragment(fragment: String) {
        when (fragment) {
            "catalog" -> {

            }
        }
    }
}

/*
 * Lists Category items as rows inflated from view_search_category. Each row shows the category's
 * displayLabel and gets a click listener on its root layout.
 */
package it.calrafen.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.Category

class SearchCategoryAdapter(private val list: ArrayList<Category>) :
    RecyclerView.Adapter<SearchCategoryAdapter.ViewHolder>() {

    /**
     * Both views are looked up once, when the row is inflated. A missing id makes the non-null
     * property fail at that point.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root : LinearLayout = itemView.findViewById(R.id.search_category_root_layout)
        val categoryName : TextView = itemView.findViewById(R.id.search_category_textview)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_search_category,
                parent,
                false
        ))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.categoryName.text = list[position].displayLabel

        // Because holders are reused, this listener replaces the one set during the row's previous
        // binding.
        holder.root.setOnClickListener {

            val act = holder.itemView.context as AppCompatActivity

        }

    }

}

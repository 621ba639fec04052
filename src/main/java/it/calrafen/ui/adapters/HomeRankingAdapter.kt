/*
 * Shows a ranked product list in which each row has a title, author, image, a rank number and a
 * type-dependent publisher line. Tapping a row opens a ProductFragment for the product's ean. The
 * highlighted style is chosen from both the product's own position field and the row index. The
 * displayed number comes only from the row index. Every styled or text field is set on each bind,
 * including the default branches, so reused rows carry nothing over from earlier items. Clicks
 * cast mContext to BaseActivity to reach its fragment manager.
 */
package it.calrafen.ui.adapters

import it.mxm345.core.ContextClient
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.calrafen.R
import it.calrafen.base.model.Product
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.product.ProductFragment
import it.calrafen.utils.UIHelper

class HomeRankingAdapter(
    private val myDataset: ArrayList<Product>,
    private val mContext: Context
) :
    RecyclerView.Adapter<HomeRankingAdapter.CustomViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomViewHolder {
        return CustomViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(
                R.layout.view_home_rankings_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val rank = myDataset[position]

        // The first-ranked product at the top of the list gets the highlighted style
        if(rank.position != null && rank.position == 1 && position == 0) {
            holder.root.setBackgroundColor(mContext.getColor(R.color.Feltr_grey))
            holder.rankTitle.setTextColor(mContext.getColor(R.color.rank_red))
            holder.rankTriangle.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.drawable.white_ranking_triangle, null))
        } else {
            holder.root.setBackgroundColor(mContext.getColor(R.color.white))
            holder.rankTitle.setTextColor(mContext.getColor(R.color.black))
            holder.rankTriangle.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.drawable.light_ranking_triangle, null))
        }

        holder.rankTitle.text = rank.title

        // The number comes from the adapter index, not from rank.position. Row 0 shows "1°" and
        // row 4 shows "5°".
        val rankPosition = "${position+1}°"
        holder.rankNumber.text = rankPosition

        // The image URL is the configured server URL plus "/images/", the ean and a fixed suffix.
        // If ean is null, the word null is concatenated into the path.
        Glide.with(mContext)
            .load("${ContextClient.get().config.serverUrl}/images/" + rank.ean + "_0_0_500_75.jpg")
            .into(holder.rankImage)

        holder.rankAuthor.text = rank.authorsString
        // The publisher text is cleared first, so product types that match neither branch below,
        // or reused rows, show no stale publisher.
        holder.rankPublisher.text = ""

        // These are exact, case-sensitive matches on the type description. Only these three types
        // show the publisher field.
        if(rank.productTypeDescription == "Libri"
            || rank.productTypeDescription == "EBook"
            || rank.productTypeDescription == "Film") {
            holder.rankPublisher.text = rank.publisher
        }

        // Music CDs show the label instead: the value of the first detail whose type is
        // "getLabel". If there is no such detail, the field stays empty.
        if (rank.productTypeDescription == "CD Musicali")
            // A null details list skips the lookup as well, so the cleared text remains.
            rank.details?.let { it ->
                it.find { it.type == "getLabel" }?.let { li ->
                    holder.rankPublisher.text = li.value
                }
            }

        holder.itemView.setOnClickListener {
            val mainActivity = mContext as BaseActivity

            // A null ean is passed as an empty string.
            UIHelper.addFragment(
                mainActivity.supportFragmentManager,
                ProductFragment.newInstance(
                    ean = rank.ean ?: ""
                ),
                null,
                false,
                true,
                true,
                true
            )
        }
    }

    override fun getItemCount() = myDataset.size

    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: ConstraintLayout = itemView.findViewById(R.id.root)
        val rankImage: ImageView = itemView.findViewById(R.id.rankProductImage)
        val rankTriangle: ImageView = itemView.findViewById(R.id.rankTriangle)
        val rankTitle: TextView = itemView.findViewById(R.id.rankProductTitle)
        val rankNumber: TextView = itemView.findViewById(R.id.rankProductRank)
        val rankPublisher: TextView = itemView.findViewById(R.id.rankProductPublisher)
        val rankAuthor: TextView = itemView.findViewById(R.id.rankProductAuthor)
    }
}

/*
 * Supplies the pages of a gift card pager, with one item for each entry in the given list. Each
 * page is inflated from giftcard_pager_item, and its image is loaded by Picasso from the card's
 * imageURL. A callback can be registered through setOnCallback, which stores it in mListener.
 */
package it.calrafen.ui.home.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import it.calrafen.R
import it.calrafen.base.model.SearchGiftCard

class GiftCardViewPagerAdapter(val list: ArrayList<SearchGiftCard>) :
    RecyclerView.Adapter<GiftCardViewPagerAdapter.ViewPagerViewHolder>() {

    private var mListener: AdapterCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.giftcard_pager_item, parent, false)
        return ViewPagerViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        val giftCard = list[position]
        // Picasso fetches the image asynchronously and sets it on the holder's ImageView when it
        // arrives.
        Picasso.get().load(giftCard.imageURL).into(holder.giftCardImageView)
    }

    override fun getItemCount(): Int = list.size

    class ViewPagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder; the !! throws if the inflated layout has no
         * giftcardImageview.
         */
        val giftCardImageView: ImageView = itemView.findViewById<ImageView>(R.id.giftcardImageview)!!
    }

    public fun setOnCallback(mItemClickListener: AdapterCallback) {
        mListener = mItemClickListener
    }

    interface AdapterCallback {
        fun onBackgroundChange(gradientColor: Int)
        fun setGiftCard(giftCard: SearchGiftCard)
    }
}

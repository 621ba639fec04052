/*
 * Shows UserReview items as cards. onCreateViewHolder inflates view_review_item, the holder looks
 * up its views once, and onBindViewHolder fills them from myDataset. The read-all link reports the
 * row position to the AdapterCallback set through setOnCallback; if no callback is set, those taps
 * do nothing.
 */
package it.calrafen.ui.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.UserReview
import it.calrafen.utils.UIHelper
import java.text.SimpleDateFormat
import java.util.ArrayList

class UserReviewsAdapter(private val myDataset : ArrayList<UserReview>, private val horizontal : Boolean, private val mContext : Activity) : RecyclerView.Adapter<UserReviewsAdapter.CustomViewHolder>() {

    private var mListener: AdapterCallback? = null

    /**
     * Looks up each child view once per inflated item, so binding needs no view searches.
     */
    class CustomViewHolder(val view : ViewGroup) : RecyclerView.ViewHolder(view) {
        val reviewTitle : TextView = view.findViewById(R.id.reviewTitle)
        val reviewText : TextView = view.findViewById(R.id.reviewText)
        val reviewAuthor : TextView = view.findViewById(R.id.reviewAuthor)
        val reviewReviewer : TextView = view.findViewById(R.id.reviewReviewer)
        val reviewDate : TextView = view.findViewById(R.id.reviewDate)
        val ratingBar : RatingBar = view.findViewById(R.id.ratingBar)
        val readAll : TextView = view.findViewById(R.id.readAll)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : CustomViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_review_item, parent, false) as ViewGroup

        return CustomViewHolder(v)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val element = myDataset[position]

        if(horizontal)
            // horizontal is fixed for the whole adapter, so every holder gets the same 280dp width
            // and a recycled holder never needs it reset.
            holder.view.getLayoutParams().width = UIHelper.convertDpToPixel(280f, mContext).toInt()

        holder.reviewTitle.text = element.title
        holder.reviewText.text = element.content
        holder.reviewAuthor.text = element.author1

        // If userName is null, empty or only spaces, such as "  ", userEmail is shown instead.
        holder.reviewReviewer.text = if(element.userName?.trim().isNullOrEmpty()) element.userEmail else element.userName

        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val newFormatter = SimpleDateFormat("dd/MM/yyyy")
        element.creationDate?.replace(".", "")
        // Reformats creationDate from the yyyy-MM-dd'T'HH:mm:ss pattern to dd/MM/yyyy. parse reads
        // from the start of the string, so any text after the seconds is not used. A null date
        // shows as an empty string.
        val date = if(element.creationDate != null) newFormatter.format(formatter.parse(element.creationDate)) else null

        holder.reviewDate.text = date ?: ""
        // A missing vote shows as zero stars.
        holder.ratingBar.rating = element.vote?.toFloat() ?: 0f

        holder.readAll.setOnClickListener {
            mListener?.openReview(position)
        }

        // Consumes clicks on the item without any action
        holder.view.setOnClickListener {

        }

    }

    override fun getItemCount() = myDataset.size

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        this.mListener = mItemClickListener
    }

    interface AdapterCallback {
        fun openReview(position: Int)
    }

}

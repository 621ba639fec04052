/*
 * Binds ProductReview entries into rows built from a layout the caller supplies. Each bind looks
 * up views by id and fills only the ones that layout contains, so optional views are skipped.
 * reviewText and readAll must both exist, because the code reads them with !!. Once the review
 * text is laid out, its line count decides whether readAll is shown. Taps on readAll go to
 * whichever AdapterCallback is set at tap time, so setOnCallback can be called before or after
 * rows are bound.
 */
package it.calrafen.ui.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.calrafen.R
import it.calrafen.base.model.ProductReview

class ReviewsAdapter(private val myDataset: ArrayList<ProductReview>, private val layout: Int, private val mContext: Activity):  RecyclerView.Adapter<ReviewsAdapter.CustomViewHolder>() {

    private var mListener: AdapterCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(layout,parent,false) as ViewGroup
        return CustomViewHolder(view)

    }

    /**
     * Estimates the line count as the full text width divided by the measured width, rounded up,
     * and returns true when that many lines would not fit in the measured height. Both
     * measurements only hold real values after layout.
     */
    fun TextView.isEllipsized(): Boolean {

        val maxLine = kotlin.math.ceil((paint.measureText(text.toString()) / measuredWidth).toDouble())

        return lineHeight * maxLine > measuredHeight

    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

        val review = myDataset[position]

        holder.view.findViewById<ImageView>(R.id.userPhoto)?.run {
            // Always loads the same placeholder drawable, cropped to a circle, instead of a photo
            // taken from the review.
            Glide.with(mContext).load(ContextCompat.getDrawable(mContext, R.drawable.ic_user)).circleCrop().into(this)
        }

        holder.view.findViewById<TextView>(R.id.reviewTitle)?.run {

            this.text = "\"" + review.title + "\""

            // The quoted text is set first, but the view is hidden when the title is null or
            // empty, so the quote marks never appear on their own.
            if (review.title == null || review.title!!.isEmpty()) {
                this.visibility = View.GONE
            } else {
                this.visibility = View.VISIBLE
            }

        }

        holder.view.findViewById<TextView>(R.id.reviewText)?.run {
            this.text = review.content
        }

        holder.view.findViewById<TextView>(R.id.reviewAuthor)?.run {

            this.text = review.author1

            if (review.author1 == null || review.author1!!.isEmpty()) {
                this.visibility = View.GONE
            } else {
                this.visibility = View.VISIBLE
            }

        }

        holder.view.findViewById<TextView>(R.id.reviewReviewer)?.run {
            this.text = review.userName
        }


        holder.view.findViewById<TextView>(R.id.reviewDate)?.run {
            this.text = review.creationDateExtendedMonth
        }

        holder.view.findViewById<RatingBar>(R.id.ratingBar)?.run {
            // A missing vote is shown as zero stars.
            this.rating = review.vote?.toFloat() ?: 0.0F
        }



        holder.view.findViewById<TextView>(R.id.readAll)?.run {
            this.setOnClickListener {
                // The listener receives the position captured when this row was bound.
                mListener?.openReview(position)
            }
        }

        holder.view.findViewById<TextView>(R.id.reviewText)!!.run {

            // doOnLayout waits until the text has been laid out, because lineCount is not reliable
            // before that. If the view is already laid out, the block runs at once.
            this.doOnLayout {

                // A review of fewer than five lines, such as one with four, needs no read-all
                // control, so the control is hidden and its margins are cleared.
                if (lineCount < 5) {

                    holder.view.findViewById<TextView>(R.id.readAll)!!.run {
                        this.visibility = View.GONE

                        val buttonLayoutParams = this.layoutParams as ViewGroup.MarginLayoutParams

                        buttonLayoutParams.setMargins(0,0,0,0)

                        this.layoutParams = buttonLayoutParams

                        this.visibility = View.GONE
                    }

                } else {
                    // A recycled row may have hidden the button for a short review.
                    holder.view.findViewById<TextView>(R.id.readAll)!!.visibility = View.VISIBLE
                }


            }

        }

        holder.view.setOnClickListener {  }

    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        mListener = mItemClickListener
    }

    interface AdapterCallback {
        fun openReview(position: Int)
    }

    class CustomViewHolder(val view: ViewGroup): RecyclerView.ViewHolder(view)

}

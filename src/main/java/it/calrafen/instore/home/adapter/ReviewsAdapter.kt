/*
 * Shows a fixed list of Review objects in a RecyclerView, one review_item_layout row per review.
 * onCreateViewHolder inflates a row, and ReviewViewHolder looks up its five views once.
 * onBindViewHolder then gets the review at that position through getItem and copies its fields
 * into those views. The constructor list is read directly, so the item count follows its size.
 */
package it.calrafen.instore.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.instore.network.responses.Review

class ReviewsAdapter(val context: Context,val reviews: List<Review>) :
    RecyclerView.Adapter<ReviewsAdapter.ReviewViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val inflater = LayoutInflater.from(context)
        return ReviewViewHolder(
            inflater.inflate(
                R.layout.review_item_layout,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {

        return reviews.size
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {

        getItem(position).let {

            // A null field is shown as empty text and a null rating as 0 stars. A rating of 4
            // becomes 4f on the bar.
            holder.title.text = it.title ?: ""
            holder.rate.rating = it.rating?.toFloat() ?: 0f
            holder.reviewDate.text = it.creationDate ?: ""
            holder.reviewAuthors.text = it.author ?: ""
            holder.reviewDescription.text = it.text ?: ""
        }
    }

    /**
     * A position outside 0 until reviews.size throws from the list lookup.
     */
    fun getItem(position: Int): Review {
        return reviews[position]
    }

    inner class ReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var title: TextView
        var rate: RatingBar
        var reviewDate: TextView
        var reviewAuthors: TextView
        var reviewDescription: TextView

        /**
         * The views are found once for each holder, so each later bind only sets values.
         */
        init {
            title = itemView.findViewById(R.id.tvReviewTitle)
            rate = itemView.findViewById(R.id.ratingBar)
            reviewDate = itemView.findViewById(R.id.tvReviewDate)
            reviewAuthors = itemView.findViewById(R.id.tvReviewAuthor)
            reviewDescription = itemView.findViewById(R.id.tvReviewDescription)

        }
    }

}

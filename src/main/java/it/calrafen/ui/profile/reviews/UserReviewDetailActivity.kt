/*
 * Shows one review that arrives as an Intent extra, with a back button and a slide-out animation
 * on exit. newIntent stores the review under the "review" key, and onCreate reads it back from
 * that key before filling the views. The companion instance holds the most recently constructed
 * activity.
 */
package it.calrafen.ui.profile.reviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import it.calrafen.R
import it.calrafen.base.model.UserReview
import it.calrafen.databinding.ActivityReviewDetailBinding
import it.calrafen.ui.base.BaseActivity

class UserReviewDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityReviewDetailBinding

    private lateinit var review: UserReview

    companion object {
        var instance: UserReviewDetailActivity? = null

        fun newIntent(context: Context, review: UserReview): Intent {
            val intent = Intent(context, UserReviewDetailActivity::class.java)
            intent.putExtra("review", review)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReviewDetailBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Requires the extra written by newIntent; if it is missing, casting null to the non-null
        // UserReview throws.
        @Suppress("DEPRECATION")
        review = intent.getSerializableExtra("review") as UserReview

        initInterface()
        setListener()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        // Cleared only if it still points at this object, so destroying an older instance does not
        // wipe a newer one's reference.
        if (instance === this) instance = null
        super.onDestroy()
    }

    private fun initInterface() {
        binding.titleText.text = review.title
        // A null vote shows as zero stars; a vote of 4 shows as 4.0.
        binding.ratingBar.rating = review.vote?.toFloat() ?: 0F
        binding.userNameText.text = review.userName
        binding.reviewText.text = review.content
    }

    private fun setListener() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    init {
        instance = this
    }
}

/*
 * Shows one product review on its own screen. newIntent packs the review, product title and author
 * as extras; onCreate inflates the layout, reads them back, fills the views, wires the back button
 * and logs an analytics event. A companion instance field refers to the latest constructed
 * activity and is cleared on destroy only while it still points to this one.
 */
package it.calrafen.ui.product.reviews.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import it.calrafen.R
import it.calrafen.base.model.ProductReview
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.ActivityReviewDetailBinding
import it.calrafen.ui.base.BaseActivity

class ReviewDetailActivity : BaseActivity() {

    companion object{
        /**
         * Refers to the most recently constructed activity until it is destroyed; it is assigned during construction,
         * before onCreate runs.
         */
        var instance :ReviewDetailActivity? = null
        /**
         * The extra keys here must match the ones read in onCreate, and the review travels as a
         * Serializable extra.
         */
        fun newIntent(context : Context, review: ProductReview,title:String, author:String) = Intent(context, ReviewDetailActivity::class.java).apply {
            putExtra("review",review)
            putExtra("title",title)
            putExtra("author",author)
        }
    }

    init {
        instance = this
    }

    override fun onDestroy() {
        // The identity check keeps a newer activity's reference when an older one is destroyed
        // after it.
        if (instance === this) instance = null
        super.onDestroy()
    }

    private lateinit var binding: ActivityReviewDetailBinding
    private lateinit var review : ProductReview
    private lateinit var productTitle : String
    private lateinit var productAuthor : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In-store mode recolours the status bar before the layout is set.
        if (AppRepository.instore) window.statusBarColor = ContextCompat.getColor(this, R.color.blue_button_bg)
        binding = ActivityReviewDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The review extra is required: the non-null cast throws if it is absent, while a missing
        // title or author falls back to an empty string.
        review = intent.getSerializableExtra("review") as ProductReview
        productTitle = intent.getStringExtra("title") ?: ""
        productAuthor = intent.getStringExtra("author") ?: ""

        initInterface()
        setListener()

        var firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.logEvent("Visualizza_recensione", ParametersBuilder().apply {
            param("pagina_evento", "Pagina prodotto")
            param("articolo", productTitle)
        }.bundle)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    private fun initInterface(){
        // Authors arrive separated by semicolons and are shown as a comma list, so "A;B" becomes
        // "A, B".
        binding.authorText.text = productAuthor.replace(";",", ")
        binding.titleText.text = productTitle
        // A null vote shows zero stars.
        binding.ratingBar.rating = review.vote?.toFloat() ?: 0f
        binding.userNameText.text = review.userName

        binding.reviewTitle.text = review.title ?: ""
        binding.reviewText.text = review.content
        binding.reviewDate.text = review.creationDateExtendedMonth
    }

    private fun setListener(){
        // The button goes through onBackPressed so it gets the same slide-out animation as the
        // system back key.
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }
}

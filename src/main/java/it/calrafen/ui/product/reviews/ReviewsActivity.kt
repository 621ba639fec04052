/*
 * Shows the reviews of one product, identified by an EAN. The EAN and the review list arrive as
 * intent extras built by newIntent. onCreate sets up the binding and listeners, then pushes the
 * extras into ProductViewModel and calls getProduct. Observers registered in setListener draw the
 * product header and the review list whenever the model's LiveData changes. Tapping a review opens
 * ReviewDetailActivity. The companion's instance refers to the latest constructed activity while
 * it is alive.
 */
package it.calrafen.ui.product.reviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.Product
import it.calrafen.base.model.ProductReview
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.ActivityReviewsBinding
import it.calrafen.ui.adapters.ReviewsAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.components.InfoBottomSheetDialog
import it.calrafen.ui.product.ProductViewModel
import it.calrafen.ui.product.reviews.detail.ReviewDetailActivity
import it.calrafen.utils.UIHelper

class ReviewsActivity : BaseActivity() {
    private lateinit var binding: ActivityReviewsBinding
    private var reviewsAdapter: ReviewsAdapter? = null

    /**
     * Activity-scoped ViewModel that holds the EAN, the reviews and the product used by the
     * observers.
     */
    private val modelView: ProductViewModel by viewModels()

    init {
        // The companion `instance` points to the most recently constructed ReviewsActivity until it is destroyed.
        instance = this
    }

    companion object {
        var instance: ReviewsActivity? = null

        /**
         * The extra keys "ean" and "reviews" must match the keys read in onCreate.
         */
        fun newIntent(
            context: Context,
            ean: String,
            reviews: ArrayList<ProductReview>
        ): Intent {
            val intent = Intent(context, ReviewsActivity::class.java)
            intent.putExtra("ean", ean)
            intent.putExtra("reviews", reviews)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AppRepository.instore) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.blue_button_bg)
        }

        binding = ActivityReviewsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init(modelView)

        // Listeners and observers are registered before the extras are posted, so the posted
        // reviews reach drawReviews.
        initInterface()
        setListener()

        // A missing EAN extra becomes an empty string rather than null.
        modelView.ean = intent.getStringExtra("ean") ?: ""
        // postValue delivers the list asynchronously on the main thread, so drawReviews runs after
        // onCreate returns.
        modelView.reviews?.postValue(intent.getSerializableExtra("reviews") as ArrayList<ProductReview>?)

        modelView.getProduct(this, true)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        // The instance is cleared only if it still points here, so destroying an older activity
        // does not clear a newer one.
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }

    private fun initInterface() {
        UIHelper.changeStatusBar("red", window, this)

        if (AppRepository.instore) {
            binding.reviewsTitle.setTextColor(UIHelper.getInstoreColor(this))
        }
    }

    private fun setListener() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.infoButton.setOnClickListener {
            val infoDialog = InfoBottomSheetDialog.newInstance(
                null,
                getString(R.string.review_info))
            infoDialog.show(
                supportFragmentManager, "infoResult"
            )
        }

        // Observers are bound to this activity's lifecycle, so they stop when it is destroyed.
        modelView.product.observe(this) {
            drawProductInfo(it!!)
        }

        modelView.reviews.observe(this) {
            drawReviews(it!!)
        }
    }

    private fun drawProductInfo(product: Product) {
        binding.authorText.text = product.authorsString ?: ""
        binding.titleText.text = product.title ?: ""
        // The reviews scroll area becomes visible only after product details have been drawn.
        binding.scrollReviews.visibility = View.VISIBLE
    }

    /**
     * Each emission builds a new adapter. An empty list shows emptyReviewsTitle instead and leaves
     * the RecyclerView untouched.
     */
    private fun drawReviews(reviews: ArrayList<ProductReview>) {
        if (reviews.isNotEmpty()) {
            reviewsAdapter =
                ReviewsAdapter(reviews, R.layout.view_review_item, this)
            reviewsAdapter?.setOnCallback(object :
                ReviewsAdapter.AdapterCallback {
                // The review is read from the model's current list at the tapped position. If that
                // lookup yields null, an empty ProductReview is used.
                override fun openReview(position: Int) {
                    startActivity(
                        ReviewDetailActivity.newIntent(
                            this@ReviewsActivity,
                            modelView.reviews?.value?.get(position) ?: ProductReview(),
                            modelView.product?.value?.title ?: "",
                            modelView.product?.value?.authorsString ?: ""
                        )
                    )
                    // Slides the detail screen in from the right, the reverse of the exit
                    // animation in onBackPressed.
                    this@ReviewsActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
            })

            binding.reviewsList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.reviewsList.adapter = reviewsAdapter
        } else binding.emptyReviewsTitle.visibility = View.VISIBLE
    }
}

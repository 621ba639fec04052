/*
 * Loads a product by its EAN through network action objects and splits each response into LiveData
 * fields that the product screen observes. Set ean before calling getProduct, getReviews or
 * getBooksellerReviews, because each action reads it when it is built. A successful getProduct
 * also starts one biography request per author, builds the tracklist, stores the suggestion rcs in
 * AppRepository for the next product request, and can log a view_item analytics event. All actions
 * share showLoader and errorHandler from BaseViewModel.
 */
package it.calrafen.ui.product

import android.content.Context
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics

import it.calrafen.base.model.Inventory
import it.calrafen.base.model.Product
import it.calrafen.base.model.ProductBooksellerReview
import it.calrafen.base.model.ProductDetail
import it.calrafen.base.model.ProductImage
import it.calrafen.base.model.ProductReview
import it.calrafen.base.model.ProductVersion
import it.calrafen.base.model.ReviewsInfo
import it.calrafen.base.model.Suggestion
import it.calrafen.base.network.responses.BiographyResponse
import it.calrafen.base.network.responses.ProductResponse
import it.calrafen.base.network.responses.ReviewsBooksellerResponse
import it.calrafen.base.network.responses.ReviewsResponse
import it.calrafen.base.network.workflows.ActionGetBiographyAuthor
import it.calrafen.base.network.workflows.ActionGetBookShopTextReviews
import it.calrafen.base.network.workflows.ActionGetProduct
import it.calrafen.base.network.workflows.ActionGetProductReviews
import it.calrafen.base.persistence.LaCalrafenPreferences
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.calrafen.utils.AnalyticsHelper
import it.mxm345.core.ContextException

import java.math.BigDecimal

class ProductViewModel : BaseViewModel() {

    /**
     * Raw response from the last successful getProduct; null until then, and a failed call leaves
     * the previous value in place.
     */
    var productResponde: ProductResponse? = null

    var product = MutableLiveData<Product>()
    var inventory = MutableLiveData<Inventory>()
    var versions = MutableLiveData<ArrayList<ProductVersion>>()
    var reviews = MutableLiveData<ArrayList<ProductReview>>()
    var booksellerReview = MutableLiveData<ProductBooksellerReview>()
    var reviewsInfo = MutableLiveData<ReviewsInfo>()
    var images = MutableLiveData<ArrayList<ProductImage>>()
    var showInterface = MutableLiveData<Boolean>()
    var addedToCartInstore = MutableLiveData<Boolean>()
    var suggestion = MutableLiveData<Suggestion>()
    var productNotFound = MutableLiveData<Boolean>()
    var tracklist = MutableLiveData<ArrayList<ProductDetail>>()
    var biographyNotEmpyt = MutableLiveData<Boolean>()

    /**
     * Empty until the caller sets it; every request in this class sends whatever value it holds
     * when the request is built.
     */
    var ean = ""

    /**
     * excludeAnalytics only skips the view_item event; the LiveData updates happen either way.
     */
    fun getProduct(context: Context, excludeAnalytics: Boolean = false) {
        // The store id is only sent while the app is in in-store mode
        val storeId = if (AppRepository.instore) LaCalrafenPreferences.getStoreId(context) else null
        // contextClient()!! throws if the SDK manager has no client yet. The rcs passed here is
        // the one saved from the previous product's suggestion.
        object : ActionGetProduct(
            C345Manager.get().contextClient()!!,
            showLoader,
            errorHandler,
            this@ProductViewModel.ean,
            storeId,
            AppRepository.rcs
        ) {
            override fun onSuccess(response: ProductResponse?) {
                super.onSuccess(response)
                productResponde = response
                // Quantity and images arrive at the top level of the response, so they are copied
                // onto the product before it is posted and observers of product see them.
                response?.product?.quantityAvailable = response?.quantityAvailable
                response?.product?.images = response?.images
                product.postValue(response?.product)

                // Empty defaults make checkBiographyAuthors skip the lookup when the product has
                // no authors.
                val categoryCode = response?.product?.productTypeDescription ?: ""
                val authorsList = response?.product?.authors ?: ""

                checkBiographyAuthors(categoryCode, authorsList)

                inventory.postValue(response?.inventory)
                versions.postValue(response?.productVersions)
                reviews.postValue(response?.reviews)
                reviewsInfo.postValue(response?.reviewsInfo)
                images.postValue(response?.images)
                suggestion.postValue(response?.suggestion)

                // Only details that carry CD tracks go into the tracklist
                response?.product?.details?.let {
                    val list = ArrayList<ProductDetail>()
                    it.forEach { p ->
                        if (p.cdTracks?.isNotEmpty() == true) list.add(p)
                    }
                    // Unlike the other fields this uses setValue, which LiveData allows only on
                    // the main thread.
                    tracklist.value = list
                }

                // Overwritten on every success, and set to null when the response has no
                // suggestion.
                AppRepository.rcs = response?.suggestion?.rcs
                showLoader.value = false
                showInterface.value = true

                if (!excludeAnalytics) {
                    // The inventory price is in cents
                    val price = BigDecimal(response?.inventory?.price ?: 0).setScale(2)
                        .divide(BigDecimal(100))
                        .toDouble()

                    val itemMap = Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_ID, response?.product?.ean)
                        // The title is cut to its first 100 characters.
                        putString(FirebaseAnalytics.Param.ITEM_NAME, response?.product?.title?.take(100))
                        putString(FirebaseAnalytics.Param.ITEM_BRAND, response?.product?.publisher)
                        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, response?.product?.productTypeDescription)

                        val productType = response?.product?.productType

                        // The variant is "digitale" when productType contains EBOOK or AUDIOBOOK,
                        // and "fisico" otherwise, including when productType is null.
                        putString(
                            FirebaseAnalytics.Param.ITEM_VARIANT, when {
                                productType?.contains("EBOOK") == true -> "digitale"
                                productType?.contains("AUDIOBOOK") == true -> "digitale"
                                else -> "fisico"
                            }
                        )

                        putDouble(FirebaseAnalytics.Param.PRICE, price)
                    }

                    // The event holds store, section, the EUR currency and an items array with the
                    // single bundle built above.
                    Firebase.analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, ParametersBuilder().apply {
                        this.param("store", AnalyticsHelper.getStore(context))
                        this.param("section", AnalyticsHelper.section)
                        this.param("currency", "EUR")
                        this.param(FirebaseAnalytics.Param.ITEMS, arrayOf(itemMap))
                    }.bundle)
                }
            }

            /**
             * Every failure, network errors included, is reported to the UI as product not found.
             */
            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)

                productNotFound.value = true
                showLoader.value = false
            }

        }.run()
    }

    /**
     * n keeps only the first n reviews; with n = 3 and 10 reviews, 3 are posted, and null posts
     * them all. A negative n makes take throw. An empty or missing list leaves the reviews from
     * getProduct untouched.
     */
    @Throws(ContextException::class)
    fun getReviews(n: Int?) {
        object : ActionGetProductReviews(
            C345Manager.get().contextClient()!!,
            showLoader,
            errorHandler,
            this@ProductViewModel.ean
        ) {
            override fun onSuccess(response: ReviewsResponse?) {
                super.onSuccess(response)
                response?.review?.productReviews?.let {
                    if (it.size > 0) {
                        if (n != null)
                            reviews.postValue(ArrayList(it.take(n)))
                        else
                            reviews.postValue(it)
                    }
                }
            }

            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)
                showLoader.value = false
            }

        }.run()
    }

    /**
     * The request sends a one-item list holding the current ean. Only the first returned review is
     * kept, and an empty result leaves the previous review.
     */
    fun getBooksellerReviews() {
        object : ActionGetBookShopTextReviews(
            C345Manager.get().contextClient()!!,
            showLoader,
            errorHandler,
            arrayListOf(this@ProductViewModel.ean)
        ) {
            override fun onSuccess(response: ReviewsBooksellerResponse?) {
                super.onSuccess(response)
                response?.reviews?.let {
                    if (it.size > 0) {
                        booksellerReview.value = it[0]
                    }
                }
            }

            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)
            }

        }.run()
    }

    /**
     * Removes one trailing ';' or ',' and then splits on ';' only, so "Rossi;Bianchi;" starts two
     * requests while "Rossi,Bianchi" stays one author. Names are not trimmed, so "A; B" sends "
     * B". The product type description is passed as the path.
     */
    private fun checkBiographyAuthors(categoryCode: String, authors: String) {
        if (authors.isNotEmpty()) {
            val query = if (authors.last() == ';' || authors.last() == ',') {
                authors.dropLast(1)
            } else {
                authors
            }

            val authorsArray = query.split(";")
            authorsArray.forEach {
                getBiography(categoryCode, it)
            }
        }
    }

    /**
     * biographyNotEmpyt is only ever set to true, never back to false, so one author with an
     * article is enough. Each of the parallel requests clears showLoader when it finishes.
     */
    fun getBiography(path: String, author: String) {
        object : ActionGetBiographyAuthor(
            C345Manager.get().contextClient()!!,
            showLoader,
            errorHandler,
            path, author
        ) {
            override fun onSuccess(response: BiographyResponse?) {
                super.onSuccess(response)
                if (!response?.biography?.article.isNullOrEmpty()) {
                    biographyNotEmpyt.value = true
                }
                showLoader.value = false
            }

            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)
                showLoader.value = false
            }
        }.run()
    }

}

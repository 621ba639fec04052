/*
 * Loads search categories and the search menu over the network, exposes them as LiveData, and
 * styles category cards by their title. Each loader builds an anonymous network action around the
 * shared context client and BaseViewModel's showLoader and errorHandler, runs it at once, and
 * posts the result on success. On either outcome the loader is switched off. getCategories also
 * stores its list in AppRepository for other readers. setupCard picks a background colour and
 * image only for the ten titles it lists.
 */
package it.calrafen.ui.home.search

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import it.calrafen.R
import it.calrafen.base.model.Category
import it.calrafen.base.model.SearchMenu
import it.calrafen.base.network.responses.CategoriesResponse
import it.calrafen.base.network.responses.GetMenuResponse
import it.calrafen.base.network.workflows.ActionGetCategories
import it.calrafen.base.network.workflows.ActionGetMenu
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.adapters.SearchCardCategoryAdapter
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class SearchCategoryViewModel : BaseViewModel() {

    /**
     * Created on first access and the same instance thereafter, so observers and the success
     * callback share one LiveData.
     */
    val categories: MutableLiveData<ArrayList<Category>> by lazy { MutableLiveData<ArrayList<Category>>() }
    val searchMenu: MutableLiveData<ArrayList<SearchMenu>> = MutableLiveData<ArrayList<SearchMenu>>()


    /**
     * The !! on contextClient throws NullPointerException, not ContextException, when the manager
     * has no client.
     */
    @Throws(ContextException::class)
    fun getCategories() {
        // The anonymous subclass captures this ViewModel's LiveData, and run() at the end starts
        // the request straight away.
        object : ActionGetCategories(
                ctxClient = C345Manager.get().contextClient()!!,
                animatedLoader = showLoader,
                errorHandler = errorHandler
        ) {
            override fun onSuccess(response: CategoriesResponse?) {
                super.onSuccess(response)
                // setValue throws if called off the main thread, unlike the postValue used below.
                showLoader.value = false
                val categoryList = response?.categories
                // The repository is written before postValue dispatches, so observers reacting to
                // categories already see the cache updated. A null response stores null and posts
                // null.
                AppRepository.catalogCategories = categoryList
                categories.postValue(categoryList)
            }

            override fun onFailure(error: ContextException?) {
                super.onFailure(error)
                // Only the loader is reset; categories keeps its previous value.
                showLoader.value = false
            }
        }.run()
    }

    fun setupCard(context: Context, holder: SearchCardCategoryAdapter.CardViewHolder) {
        // Matched by equality against exact, case-sensitive strings; any other title falls through
        // with the card left unchanged.
        val title = holder.cardNameTextView.text
        val resources = context.resources
        when(title){
            "Libri" -> {
                // A null theme is passed, so the colour resolves without theme attributes.
                holder.root.setCardBackgroundColor(resources.getColor(R.color.search_category_libri, null))
                holder.cardImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.search_category_libri, null))
                // Every known title also clears the image's top, bottom and right margins, while
                // the left margin is kept.
                removeMargins(holder.cardImageView)
            }
            "Giochi" -> {
                holder.root.setCardBackgroundColor(resources.getColor(R.color.search_category_giochi, null))
                holder.cardImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.search_category_giochi, null))
                removeMargins(holder.cardImageView)
            }
            "eBook in lingua straniera" -> {
                holder.root.setCardBackgroundColor(resources.getColor(R.color.search_category_ebook_eng, null))
                holder.cardImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.search_category_ebook_eng, null))
                removeMargins(holder.cardImageView)
            }
            "Vinili" -> {
                holder.root.setCardBackgroundColor(resources.getColor(R.color.search_category_vinili, null))
                holder.cardImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.search_category_vinili, null))
                removeMargins(holder.cardImageView)
            }
            "eBook" -> {
                holder.root.setCardBackgroundColor(resources.getColor(R.color.search_category_ebook, null))
                holder.cardImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.search_category_ebook, null))
                removeMargins(holder.cardImageView)
            }
            "Cartoleria" -> {
                holder.root.setCardBackgroundColor(resources.getColor(R.color.search_category_cartoleria, null))
                holder.cardImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.search_category_cartoleria, null))
                removeMargins(holder.cardImageView)
            }
            "CD musicali" -> {
                holder.root.setCardBackgroundColor(resources.getColor(R.color.search_category_cdmusicali, null))
                holder.cardImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.search_category_cdmusicali, null))
                removeMargins(holder.cardImageView)
            }
            "Libri in inglese" -> {
                holder.root.setCardBackgroundColor(resources.getColor(R.color.search_category_libri_eng, null))
                holder.cardImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.search_category_libri_eng, null))
                removeMargins(holder.cardImageView)
            }
            "Film" -> {
                holder.root.setCardBackgroundColor(resources.getColor(R.color.search_category_film, null))
                holder.cardImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.search_category_film, null))
                removeMargins(holder.cardImageView)
            }
            "Idee regalo" -> {
                holder.root.setCardBackgroundColor(resources.getColor(R.color.search_category_ideeregalo, null))
                holder.cardImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.search_category_ideeregalo, null))
                removeMargins(holder.cardImageView)
            }
        }
    }

    private fun removeMargins(imageView: ImageView){
        (imageView.layoutParams as ViewGroup.MarginLayoutParams).let {
            it.bottomMargin = 0
            it.topMargin = 0
            it.rightMargin = 0
            // Reassigning layoutParams asks for a new layout, so the changed margins take effect.
            imageView.layoutParams = it
        }
    }

    private fun removeTopConstraint(imageView: ImageView){
        (imageView.layoutParams as ConstraintLayout.LayoutParams).let {
            it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            imageView.layoutParams = it
        }
    }


    fun getSearchMenu() {
        object : ActionGetMenu(
                client = C345Manager.get().contextClient()!!,
                animatedLoader = showLoader,
                errorHandler = errorHandler
        ) {
            override fun run() {
                super.run()
            }

            /**
             * A null response or null menuList posts nothing, so observers keep the previous menu,
             * whereas getCategories posts null in that case.
             */
            override fun onSuccess(response: GetMenuResponse?) {
                super.onSuccess(response)
                showLoader.value = false
                response?.let {
                    val menu = it.menuList
                    menu?.let { searchMenu.postValue(it)}
                }
            }
            override fun onFailure(error: ContextException?) {
                super.onFailure(error)
                // Only the loader is reset; searchMenu keeps its last value.
                showLoader.value = false
            }
        }.run()
    }

}

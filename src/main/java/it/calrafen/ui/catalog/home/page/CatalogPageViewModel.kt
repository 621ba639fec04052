/*
 * Loads a catalog home page and its special action blocks for a label, and publishes the results
 * through LiveData for the screen to observe. getHome runs a page workflow with the current page,
 * a fixed page size and the stored rcs value. It posts the product lines, keeps the macro filters
 * and saves the returned suggestion's rcs back to AppRepository, so the next request carries it.
 * getSpecialActionBlock runs a separate workflow keyed by the lowercased label.
 */
package it.calrafen.ui.catalog.home.page

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.model.FilterGroup
import it.calrafen.base.model.Suggestion
import it.calrafen.base.network.responses.PrincipalPageResponse
import it.calrafen.base.network.responses.SpecialActionBlock
import it.calrafen.base.network.responses.SpecialActionResponse
import it.calrafen.base.network.workflows.ActionPrincipalPagesAsync
import it.calrafen.base.network.workflows.SpecialActionBlockWorkFlow
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException
import java.util.Locale

class CatalogPageViewModel:BaseViewModel() {
    /**
     * Sent as the page index with every getHome request; this class never changes it, so callers
     * must set it to page forward.
     */
    var page:Int = 0
    var lines: MutableLiveData<ArrayList<String>> = MutableLiveData()
    var suggestion: MutableLiveData<Suggestion> = MutableLiveData()
    val specialBlocks: MutableLiveData<List<SpecialActionBlock>> = MutableLiveData()
    var filters:ArrayList<FilterGroup> = arrayListOf()
    /**
     * Page size sent with every getHome request.
     */
    val PRODUCT_PER_PAGE_VALUE:Int = 25;
    fun getHome(label:String, departmentId:String) {
        showLoader.postValue(false)
        object : ActionPrincipalPagesAsync(
            C345Manager.get().contextClient(),
            showLoader,
            errorHandler,
            label,
            page,
            PRODUCT_PER_PAGE_VALUE,
            departmentId,
            "",
            AppRepository.rcs
        ) {
            override fun run() {
                super.run()
            }
            override fun onSuccess(t: PrincipalPageResponse?) {
                super.onSuccess(t)
                showLoader.postValue(false)
                // Filters are replaced only together with lines, so a response without lines keeps
                // the previous filters.
                if (t?.nextProductsLines!=null) {
                    lines.postValue(t.nextProductsLines)
                    filters = t.results?.macroFilters ?: arrayListOf()
                }

                val newSuggestion = t?.suggestion
                suggestion.postValue(newSuggestion)
                // Overwritten even when there is no suggestion, in which case the next request
                // sends a null rcs.
                AppRepository.rcs = newSuggestion?.rcs
            }

            override fun onFailure(e: ContextException?) {
                showLoader.postValue(false)
            }
        }.run()
    }

    fun getSpecialActionBlock(label: String) {
        // For example, the label "Shoes" gives the key "home_shoes".
        object: SpecialActionBlockWorkFlow(C345Manager.get().contextClient(), showLoader(), "home_${label.lowercase(Locale.ROOT)}", errorHandler) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(t: SpecialActionResponse?) {
                super.onSuccess(t)
                showLoader().value = false
                val blocks = t?.specialBlocks
                if (blocks!=null)  {
                    if (!blocks.isNullOrEmpty()) {
                        // LiveData allows setting value only on the main thread, unlike postValue
                        // in getHome; a null or empty list keeps the previous blocks.
                        specialBlocks.value = blocks
                    }
                }

            }

            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
            }

        }.run()
    }
}

/*
 * Fetches categories through an ActionGetCategories workflow and publishes them in the categories
 * LiveData observed by CategoriesFragment, hiding the loader whether the call succeeds or fails.
 */
package it.calrafen.ui.catalog.categories

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.model.Category
import it.calrafen.base.network.responses.CategoriesResponse
import it.calrafen.base.network.workflows.ActionGetCategories
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class CategoriesViewModel : BaseViewModel() {
    var categories=MutableLiveData<ArrayList<Category>>()

    fun loadCategories() {
        // The non-null assertion throws if the manager has no context client yet.
        object : ActionGetCategories(C345Manager.get().contextClient()!!, showLoader, errorHandler){
            override fun onSuccess(t: CategoriesResponse?) {
                super.onSuccess(t)
                showLoader.value=false
                // postValue forwards the list as is, so a null response or null categories field
                // emits null.
                categories.postValue(t?.categories)
            }

            override fun onFailure(e: ContextException) {
                super.onFailure(e)
                showLoader.value=false
            }
        }.run()
    }
}

/*
 * Submits a user review for the product held in product. addReview turns on the loader, builds an
 * anonymous ActionAddReview bound to the shared context client, and runs it at once. On success
 * the loader is hidden and addSuccess receives true; on failure only the loader is hidden.
 */
package it.calrafen.ui.product.reviews.addreview

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.model.Product
import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.workflows.ActionAddReview
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class AddReviewViewModel : BaseViewModel() {

    var product : Product ? = null
    var addSuccess = MutableLiveData<Boolean>()

    fun addReview(username:String,title:String, content:String, vote : Int){
        showLoader.value = true
        // Arguments go in the order username, vote, content, title, ean. A null product sends an
        // empty ean instead of failing here.
        object : ActionAddReview(C345Manager.get().contextClient(),showLoader,errorHandler,username,vote,content,title,product?.ean ?:""){
            override fun run() {
                super.run()
            }

            override fun onSuccess(data:GeneralResponse) {
                super.onSuccess(data)
                showLoader.value = false
                addSuccess.postValue(true)
            }
            override fun onFailure(exception: ContextException) {
                super.onFailure(exception)
                showLoader.value = false
            }
        }.run()
    }
}

/*
 * Fetches a biography for a path and author through an anonymous ActionGetBiographyAuthor and
 * publishes the result in biography. The action receives the loader flag and error handler from
 * BaseViewModel, and each callback turns the loader off when it finishes.
 */
package it.calrafen.ui.product.biography

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.model.Biography
import it.calrafen.base.network.responses.BiographyResponse
import it.calrafen.base.network.workflows.ActionGetBiographyAuthor
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class BiographyViewModel : BaseViewModel() {

    var biography = MutableLiveData<Biography>()


    fun getBiography(path: String, author: String) {
        object : ActionGetBiographyAuthor(
            C345Manager.get().contextClient(),
            showLoader,
            errorHandler,
            path,
            author
        ) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(t: BiographyResponse?) {
                super.onSuccess(t)
                // postValue can be called from any thread; a null response posts null, which the
                // activity shows as an empty biography.
                biography.postValue(t?.biography)
                showLoader.value = false
            }

            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                // On failure nothing is posted, so biography keeps any earlier value and only the
                // loader is hidden.
                showLoader.value = false
            }
        }.run()
    }



}

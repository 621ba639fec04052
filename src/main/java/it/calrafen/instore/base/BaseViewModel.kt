/*
 * Shared ViewModel base exposing loader and error flags and an errors stream. The flag getters
 * turn an unset value into false, so observers never receive null.
 */
package it.calrafen.instore.base

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import it.mxm345.core.ContextException

open class BaseViewModel : ViewModel() {

    private val showLoader = MediatorLiveData<Boolean>()
    private val showError = MediatorLiveData<Boolean>()
    var errors: MutableLiveData<String> = MutableLiveData()

    open fun showLoader(): MediatorLiveData<Boolean> {
        if (showLoader.value == null) {
            showLoader.value = false
        }
        return showLoader
    }

    open fun showError(): MediatorLiveData<Boolean> {
        if (showError.value == null) {
            showError.value = false
        }
        return showError
    }

    /**
     * Posts only non-null messages. postValue allows this to be called from a background thread.
     */
    protected fun handleException(e: ContextException?) {
        e?.message?.let {
            errors.postValue(it)
        }
    }

}

/*
 * Exposes one mutable LiveData holding a nullable Boolean result for observers to watch.
 */
package it.calrafen.ui.checkout.summary

import androidx.lifecycle.MutableLiveData

import it.calrafen.ui.base.BaseViewModel

class GiftMessageViewModel : BaseViewModel() {
    val orderGiftInsertResult = MutableLiveData<Boolean?>()
}

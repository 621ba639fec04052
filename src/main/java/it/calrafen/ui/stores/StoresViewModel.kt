/*
 * Fetches stores, events and pickup points through C345Manager's context client and publishes the
 * results on LiveData for the UI to observe. Each fetch builds an anonymous subclass of a workflow
 * action, passing in the shared showLoader and errorHandler, then overrides onSuccess and
 * onFailure to post data and hide the loader. Calling run() on that object starts the request.
 * Results go out through postValue, while the loader flag is set directly. The list holders stores
 * and events sit next to the single-item holders store and storeEvent.
 */
package it.calrafen.ui.stores

import android.location.Location
import androidx.lifecycle.MutableLiveData
import it.calrafen.base.model.Store
import it.calrafen.base.network.responses.PickupPointsResponse
import it.calrafen.base.network.responses.SearchEventPointResponse
import it.calrafen.base.network.responses.SearchEventsPoint
import it.calrafen.base.network.responses.SearchEventsPointResponse
import it.calrafen.base.network.responses.StoresResponse
import it.calrafen.base.network.workflows.ActionGetEvent
import it.calrafen.base.network.workflows.ActionGetPickupPointByArea
import it.calrafen.base.network.workflows.ActionGetStores
import it.calrafen.base.network.workflows.ActionSearchEvents
import it.calrafen.base.network.workflows.ActionSearchEventsPoint
import it.calrafen.base.network.workflows.ActionSearchEventsPoints
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class StoresViewModel : BaseViewModel() {

    var userLocation: Location? = null

    /**
     * Replaced as a whole on each successful getStores.
     */
    var stores = MutableLiveData<ArrayList<Store>>()
    var events = MutableLiveData<ArrayList<SearchEventsPoint>>()

    var store = MutableLiveData<Store>()
    /**
     * Filled by getEvent with the single event it returns.
     */
    var storeEvent = MutableLiveData<SearchEventsPoint>()

    /**
     * ----------
     * STORES
     * ----------
     */
    fun getStores(nelat: Double?, nelng: Double?, swlat: Double?, swlng: Double?) {
        showLoader.value = false

        // The four bounds go to ActionGetStores unchanged, nulls included. The subclass only adds
        // UI updates, and run() starts the request.
        object : ActionGetStores(
            C345Manager.get().contextClient(), showLoader, errorHandler, nelat, nelng, swlat, swlng
        ) {
            override fun onSuccess(response: StoresResponse?) {
                super.onSuccess(response)
                showLoader.value = false

                // A null response posts nothing, so observers keep the previous list.
                response?.let { res ->
                    stores.postValue(res.stores)
                }
            }

            override fun onFailure(exception: ContextException?) {
                // The base handler runs first, then the loader is cleared so a failed request does
                // not leave it showing.
                super.onFailure(exception)
                showLoader.value = false
            }
        }.run()
    }


    /**
     * ----------
     * EVENTS
     * ----------
     */

    fun getSearchEventsPoint(storeID: Int, pointType: Int) {
        object : ActionSearchEventsPoint(
            C345Manager.get().contextClient(), showLoader, errorHandler, storeID, pointType
        ) {
            override fun onSuccess(response: SearchEventsPointResponse?) {
                super.onSuccess(response)

                // Only a non-null events list is posted. A null response or a null list leaves
                // events unchanged, and the loader is cleared in every case.
                response?.let { res ->
                    res.events?.let {e ->
                        events.postValue(e)
                    }
                }

                showLoader.value = false
            }

            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)
                showLoader.value = false
            }
        }.run()
    }


    fun getSearchEventsPoints(storeIDs: ArrayList<Int>, pointType: Int) {
        object : ActionSearchEventsPoints(
            C345Manager.get().contextClient(), showLoader, errorHandler, storeIDs, pointType
        ) {
            override fun onSuccess(response: SearchEventsPointResponse?) {
                super.onSuccess(response)
            }

            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)
            }
        }
    }

    /**
     * An overload of the id-based search, told apart by its parameter types. sortingDate defaults
     * to 0, and every argument is passed positionally to ActionSearchEvents.
     */
    fun getSearchEventsPoints(
        title: String?,
        idCategory: Int,
        city: String,
        address: String?,
        startDate: String,
        endDate: String,
        sortingDate: Int = 0
    ) {
        object : ActionSearchEvents(
            C345Manager.get().contextClient(), showLoader, errorHandler, title, idCategory, city, address, startDate, endDate, sortingDate
        ) {
            override fun onSuccess(response: SearchEventsPointResponse?) {
                super.onSuccess(response)
            }

            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)
            }
        }
    }

    fun getEvent(eventCode: String) {
        object : ActionGetEvent(
            C345Manager.get().contextClient(), showLoader, errorHandler, eventCode
        ) {
            override fun onSuccess(response: SearchEventPointResponse?) {
                super.onSuccess(response)

                // A null response posts nothing. Otherwise res.event replaces any earlier value in
                // storeEvent.
                response?.let { res ->
                    storeEvent.postValue(res.event)
                }

                showLoader.value = false
            }

            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)
                showLoader.value = false
            }
        }.run()
    }

    // PICKUP POINT
    fun getPickupPoint() {
        // The loader is shown before the request, and both callbacks hide it again.
        showLoader.value = true
        // Every query argument is a fixed literal, so each call sends the same request.
        object :
            ActionGetPickupPointByArea(C345Manager.get().contextClient(), showLoader, errorHandler,
                1,
                null,
                null,
                null,
                null,
                "Y",
                "Y",
                "Y",
                "Y",
                "Y",
                "N",
                null,
                null,
                "45.06715421580749",
                "7.666481095445562",
                "50"
            ) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(response: PickupPointsResponse?) {
                super.onSuccess(response)
                showLoader.value = false
            }

            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)
                showLoader.value = false
            }
        }.run()
    }

}

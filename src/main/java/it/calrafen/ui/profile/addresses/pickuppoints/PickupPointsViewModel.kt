/*
 * Holds the pickup-point state shared by the screens that use this model. getPickupPoints fetches
 * points around a position and radius, caches the full list in allPickupPoints, then publishes to
 * pickupPoints the subset picked by the current filter type. Changing the filter re-filters the
 * cached list without a new request. savePickupPoint sends the chosen point with contact details,
 * stores the returned delivery address and then reports the outcome through addSuccess. Every
 * success and failure callback here sets showLoader to false.
 */
package it.calrafen.ui.profile.addresses.pickuppoints

import android.location.Location
import android.util.Log

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.model.PickupPoint
import it.calrafen.base.network.responses.AddPickupPointResponse
import it.calrafen.base.network.responses.Address
import it.calrafen.base.network.responses.PickupPointsResponse
import it.calrafen.base.network.workflows.ActionAddPickupPointAddress
import it.calrafen.base.network.workflows.ActionGetPickupPointByArea
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class PickupPointsViewModel : BaseViewModel() {
    // We cache here the pickup points list so we can easily filter it
    internal var allPickupPoints : ArrayList<PickupPoint>? = null
    /**
     * Kept across calls, so a fetch without a radius reuses the last one given, or sends null if
     * none was ever set.
     */
    var mRadius : String? = null
    private var mFilterType : String? = null
    val pickupPoints = MutableLiveData<ArrayList<PickupPoint>>()
    var addSuccess = MutableLiveData<Boolean>()
    var userLocation : Location? = null
    var deliveryAddressAdded : Address? = null
    var viewMode = "map"

    /**
     * Example: after getPickupPoints(lat, lng, "10"), a later getPickupPoints(lat, lng) still
     * sends radius "10".
     */
    fun getPickupPoints(lat : String? = null, lng : String? = null, radius : String? = null) {
        if (radius != null) {
            mRadius = radius
        }
        object : ActionGetPickupPointByArea(
            C345Manager.get().contextClient(),
            showLoader,
            errorHandler,
            null, null, null, null, null,
            "Y", "Y", "Y", "Y", "Y", "Y", "Y", "Y",
            cxLatitude = lat,
            cxLongitude = lng,
            radius = mRadius
        ) {
            override fun run() {
                super.run()
                // Overrides whatever loader state the base run set: in "map" mode the loader is
                // hidden, and in any other mode it is shown.
                showLoader.value = viewMode != "map"
            }

            override fun onSuccess(t: PickupPointsResponse?) {
                super.onSuccess(t)
                showLoader.value = false
                // The cache is replaced as a whole. A null response leaves it null, so
                // showFiltertedList publishes nothing and pickupPoints keeps its previous list.
                allPickupPoints = t?.pickupPoints
                showFiltertedList()
            }

            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                showLoader.value = false
                Log.d("PPitem", "onFailure" + e?.description)
            }
        }.run()
    }


    /**
     * Filters by tipo. "pp" keeps points whose tipo is not "F", and "library" keeps only those
     * with tipo "F". Any other value, or a null filter, publishes the whole cached list. Nothing
     * is published while the cache is null.
     */
    internal fun showFiltertedList() {
        allPickupPoints?.let {pointsList ->
            when(mFilterType) {
                "pp" ->
                    pickupPoints.value = pointsList.filter { it.tipo != "F" } as ArrayList<PickupPoint>
                "library" ->
                    pickupPoints.value = pointsList.filter { it.tipo == "F" } as ArrayList<PickupPoint>
                else ->
                    pickupPoints.value = pointsList
            }

        }
    }

    /**
     * Only stores the type. It takes effect at the next showFiltertedList, for example when the
     * next fetch succeeds.
     */
    fun setFilter(filterType: String) {
        mFilterType = filterType
    }

        fun filterPickupPoints(filterType : String) {
        mFilterType = filterType
        showFiltertedList()
    }

    fun savePickupPoint(businessAccountEmail: String? = null, name: String? = null, phone: String? = null, pointCode : String? = null) {
        object : ActionAddPickupPointAddress(C345Manager.get().contextClient(), showLoader, errorHandler,  businessAccountEmail, name, phone, pointCode)
        {
            override fun onSuccess(t: AddPickupPointResponse?) {
                super.onSuccess(t)
                // Set before addSuccess changes, so an observer reacting to true can already read
                // the new address.
                deliveryAddressAdded = t?.deliveryAddress
                showLoader.value = false
                addSuccess.value = true
            }

            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                showLoader.value = false
                // A false result lets observers restore their save controls.
                addSuccess.value = false
            }
        }.run()
    }
}

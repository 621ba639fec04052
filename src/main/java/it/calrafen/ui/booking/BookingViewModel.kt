/*
 * Holds the state of a product booking screen in LiveData fields and fills them from three network
 * actions, each built as an anonymous subclass and started at once with run(). getStores turns a
 * typed address, or else the stored user location, into search coordinates and asks for store
 * availability around them for the product in ean. loadProduct fetches the product for the same
 * ean, so ean, and item_name for analytics, must be set before either call. sendRequest takes its
 * own values as arguments and only keeps the email. Each success and failure callback sets
 * showLoader to false.
 */
package it.calrafen.ui.booking

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics

import it.calrafen.R
import it.calrafen.base.model.BookingResult
import it.calrafen.base.model.Product
import it.calrafen.base.model.StoreAvailability
import it.calrafen.base.network.responses.BookingConfirmResponse
import it.calrafen.base.network.responses.BookingStoreResponse
import it.calrafen.base.network.responses.ProductResponse
import it.calrafen.base.network.workflows.ActionGetProduct
import it.calrafen.base.network.workflows.ActionGetProductPageStoreAvailability
import it.calrafen.base.network.workflows.ActionStoreProductBooking
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class BookingViewModel : BaseViewModel() {
    /**
     * Replaced as a whole by the store list of each successful search; a response without a list
     * leaves the previous value in place.
     */
    var stores = MutableLiveData<ArrayList<StoreAvailability>>()
    var price = MutableLiveData<Int>()
    var product = MutableLiveData<Product?>()
    var confirm = MutableLiveData<BookingResult>()
    var searchLocation: Location? = null
    var store: StoreAvailability? = null
    var ean: String = ""
    var item_name: String = ""
    var storeId: String = ""
    var email: String = ""
    /**
     * Used only when getStores gets a null or empty address.
     */
    var userLocation: Location? = null

    fun getStores(address: String?, context: Context) {
        val geocoder = Geocoder(context)
        // Rebuilt on every call so coordinates from an earlier search do not carry over; with no
        // address and no userLocation it keeps a new Location's default coordinates.
        searchLocation = Location("searchPoint")
        if (!address.isNullOrEmpty()) {
            var searchLatLng: LatLng? = null
            try {
                // If the geocoder returns no match, indexing the empty list throws. The catch
                // below then reports the error and skips the search, and no analytics event is sent.
                val found = (geocoder.getFromLocationName(address, 1) as ArrayList<Address>)[0]
                searchLatLng = LatLng(found.latitude, found.longitude)
                trackSearchAnalytics(
                    found.subAdminArea,
                    found.locality,
                    found.postalCode
                )
            } catch (e: Exception) {
                e.printStackTrace()
                errors.postValue(context.getString(R.string.general_error))
                return
            }
            // Always non-null when reached, because any geocoding failure has already returned.
            searchLatLng?.let {
                searchLocation!!.latitude = it.latitude
                searchLocation!!.longitude = it.longitude
            }
        } else if (userLocation != null) {
            searchLocation!!.latitude = userLocation!!.latitude
            searchLocation!!.longitude = userLocation!!.longitude
        }

        // Reads the ean field and the current search coordinates when built, and passes 100 as the
        // last argument.
        object : ActionGetProductPageStoreAvailability(
            C345Manager.get().contextClient(),
            showLoader,
            errorHandler,
            ean,
            searchLocation?.latitude,
            searchLocation?.longitude,
            100
        ) {

            public override fun run() {
                super.run()
            }

            override fun onSuccess(result: BookingStoreResponse?) {
                super.onSuccess(result)
                // Uses setValue, which LiveData allows only on the main thread, while the results
                // below go through postValue.
                showLoader.value = false
                result?.let {
                    // A null price is skipped, so observers keep the last price they received.
                    it.price?.let { price ->
                        this@BookingViewModel.price.postValue(price)
                        Log.d("Store price", price.toString())
                    }
                }
                result?.storeAvailabilityList?.let {
                    stores.postValue(it)
                    for (store in it) {
                        Log.d("Store", store.store?.storeName.toString())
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
     * The product fields come from item_name and ean, and quantity is always 1. Each location part
     * is added only when the geocoder gave it, so a result with a locality but no postal code
     * sends only "citta".
     */
    private fun trackSearchAnalytics(provincia: String?, citta: String?, CAP: String?) {
        val analytics = Firebase.analytics
        val builder = ParametersBuilder()
        builder.param("custom_item_name", item_name)
        builder.param("custom_item_id", ean)
        builder.param("custom_quantity", 1L)

        provincia?.let {
            builder.param("provincia", it)
        }

        citta?.let {
            builder.param("citta", it)
        }

        CAP?.let {
            builder.param("CAP", it)
        }

        analytics.logEvent("Prenota_e_ritira_in_2_ore_ricerca_negozi", builder.bundle)
    }

    fun loadProduct() {

        // Sends the ean field and passes null as the second lookup argument.
        object : ActionGetProduct(
            C345Manager.get().contextClient(),
            showLoader,
            errorHandler,
            ean,
            null,
            AppRepository.rcs
        ) {
            public override fun run() {
                super.run()
            }

            override fun onSuccess(result: ProductResponse?) {
                super.onSuccess(result)
                val item = result?.product
                // Posted even when null, so observers must handle a response without a product.
                product.postValue(item)
                showLoader.value = false
            }

            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)
                showLoader.value = false
            }
        }.run()
    }


    /**
     * These parameters hide the ean, storeId and email fields of the same names; only email is
     * written back, at the next line.
     */
    fun sendRequest(
        lastName: String?,
        quantity: Int?,
        ean: String?,
        phone: String?,
        name: String?,
        privacy: Boolean?,
        storeId: String?,
        email: String?
    ) {
        // A null email is stored as "".
        this.email = email ?: ""
        object : ActionStoreProductBooking(
            C345Manager.get().contextClient(),
            showLoader,
            errorHandler,
            lastName,
            quantity,
            ean,
            phone,
            name,
            privacy,
            storeId,
            email
        ) {
            public override fun run() {
                super.run()
            }

            override fun onSuccess(result: BookingConfirmResponse?) {
                super.onSuccess(result)
                showLoader.value = false

                result?.let {
                    // The confirm value changes only when the response holds a bookingResult.
                    it.bookingResult?.let { value ->
                        confirm.postValue(value)
                    }
                }


                // Clears any earlier error message first. When the response code is "200", a
                // second post of its description follows, and because postValue merges posts made
                // before the main thread runs, observers may see only the description.
                errors.postValue("")
                if(result?.error?.code =="200")
                    errors.postValue(result.error?.description)

            }

            /**
             * Failure only hides the loader here; no confirm or error value is posted by this
             * method.
             */
            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)
                showLoader.value = false
            }
        }.run()
    }
}

/*
 * Requests a product's store availability from the catalog workflow group through
 * actionGetProductPageStoreAvailability and maps the reply onto a BookingStoreResponse. The ean,
 * coordinates and radius are all optional, and requestBody copies only the non-null ones into the
 * body.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.BookingStoreResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionGetProductPageStoreAvailability(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private var ean: String?,
    private var lat: Double?,
    private var lng: Double?,
    private var radius: Int?
) :
    BaseWorkflow<BookingStoreResponse>(
        client,
        true,
        BaseWorkflow.EnumWorkflow.CATALOG_WORKFLOW,
        ACTION,
        animatedLoader,
        errorHandler
    ) {

    override fun parseBody(json: JSONObject?): BookingStoreResponse {
        return parseResponse(
            json?.toString(),
            BookingStoreResponse::class.java
        )
    }

    override fun requestBody(): JSONObject {
        val body = JSONObject()

        ean?.let {
            body.put(EAN, it)
        }

        // Coordinates are sent as JSON numbers, unlike the string coordinates of the pickup point
        // request. JSONObject.put throws JSONException for a NaN or infinite value.
        lng?.let {
            body.put(LNG, it)
        }

        lat?.let {
            body.put(LAT, it)
        }

        // With all four values null the body is {}. For example, ean "123" and radius 5 alone give
        // {"ean":"123","radius":5}.
        radius?.let {
            body.put(RADIUS, it)
        }

        return body
    }

    companion object {
        const val ACTION = "actionGetProductPageStoreAvailability"
        const val EAN = "ean"
        const val LNG = "lng"
        const val LAT = "lat"
        const val RADIUS = "radius"
    }

}

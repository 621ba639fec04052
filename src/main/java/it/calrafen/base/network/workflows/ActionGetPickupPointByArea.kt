/*
 * Asks the pickup points workflow group for pickup points through actionGetPickupPointByArea,
 * filtered by whichever optional criteria the caller sets. The constructor stores sixteen optional
 * values. requestBody copies each non-null one into the JSON body under its companion key, and
 * parseBody maps the reply onto a PickupPointsResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.PickupPointsResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionGetPickupPointByArea(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val orderPaymentMode: Int? = null,
    private val northEstLatitude: String? = null,
    private val northEstLongitude: String? = null,
    private val southWestLatitude: String? = null,
    private val southWestLongitude: String? = null,
    val f1: String? = null,
    val f2: String? = null,
    val f3: String? = null,
    val f4: String? = null,
    val f5: String? = null,
    val f6: String? = null,
    val f7: String? = null,
    val f8: String? = null,
    val cxLatitude: String? = null,
    val cxLongitude: String? = null,
    val radius: String? = null
) :
    BaseWorkflow<PickupPointsResponse>(
        client,
        true,
        BaseWorkflow.EnumWorkflow.PICKUP_POINTS_WORKFLOW,
        ACTION,
        animatedLoader,
        errorHandler
    ) {

    override fun parseBody(json: JSONObject?): PickupPointsResponse {
        return parseResponse(
            json?.toString(),
            PickupPointsResponse::class.java
        )
    }

    /**
     * Every criterion is optional: a null one is left out of the body entirely rather than sent as
     * JSON null, so with all defaults the body is {}. For example, setting only cxLatitude "45.4",
     * cxLongitude "9.1" and radius "10" gives
     * {"cxLatitude":"45.4","cxLongitude":"9.1","radius":"10"}.
     */
    override fun requestBody(): JSONObject {
        val body = JSONObject()

        orderPaymentMode?.let {
            // orderPaymentMode is the only Int criterion and goes out as a JSON number. All the
            // others, coordinates included, are sent as strings.
            body.put(ORDER_PAYMENT_MODE, it)
        }

        northEstLatitude?.let {
            body.put(NORTH_EST_LATITUDE, it)
        }

        northEstLongitude?.let {
            body.put(NORTH_EST_LONGITUDE, it)
        }

        southWestLatitude?.let {
            body.put(SOUTH_WEST_LATITUDE, it)
        }

        southWestLongitude?.let {
            body.put(SOUTH_WEST_LONGITUDE, it)
        }

        f1?.let {
            body.put(F1, it)
        }

        f2?.let {
            body.put(F2, it)
        }

        f3?.let {
            body.put(F3, it)
        }

        f4?.let {
            body.put(F4, it)
        }

        f5?.let {
            body.put(F5, it)
        }

        f6?.let {
            body.put(F6, it)
        }

        f7?.let {
            body.put(F7, it)
        }

        f8?.let {
            body.put(F8, it)
        }

        cxLatitude?.let {
            body.put(CX_LATITUDE, it)
        }

        cxLongitude?.let {
            body.put(CX_LONGITUDE, it)
        }

        radius?.let {
            body.put(RADIUS, it)
        }

        return body
    }

    /**
     * These are the key names used in the request body, and each constant matches the name of the
     * property it carries.
     */
    companion object {
        const val ACTION = "actionGetPickupPointByArea"
        const val ORDER_PAYMENT_MODE = "orderPaymentMode"
        const val NORTH_EST_LATITUDE = "northEstLatitude"
        const val NORTH_EST_LONGITUDE = "northEstLongitude"
        const val SOUTH_WEST_LATITUDE = "southWestLatitude"
        const val SOUTH_WEST_LONGITUDE = "southWestLongitude"
        const val F1 = "f1"
        const val F2 = "f2"
        const val F3 = "f3"
        const val F4 = "f4"
        const val F5 = "f5"
        const val F6 = "f6"
        const val F7 = "f7"
        const val F8 = "f8"
        const val CX_LATITUDE = "cxLatitude"
        const val CX_LONGITUDE = "cxLongitude"
        const val RADIUS = "radius"
    }

}

/*
 * Builds the cart request that sets how many units of a product, identified by its EAN, are held
 * for a given inventory and cart type. The constructor passes the client, the cart workflow, the
 * action name, the loader and the error handler to BaseWorkflow. requestBody supplies the
 * four-field payload, and parseBody maps the reply into a GeneralResponse through parseResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient

import org.json.JSONException
import org.json.JSONObject

abstract class ActionUpdateProductQuantity constructor(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val ean: String,
    val quantity: Int,
    val inventoryId: Int,
    val cartType: Int
) : BaseWorkflow<GeneralResponse>(
    client, false, BaseWorkflow.EnumWorkflow.CART_WORKFLOW, "actionUpdateProductQuantity", animatedLoader, errorHandler
) {
    override fun parseBody(json: JSONObject?): GeneralResponse {
        return parseResponse(
            json?.toString(),
            GeneralResponse::class.java
        )
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val body = JSONObject()
        // None of the four fields is nullable, so all four keys are always written, and each key
        // comes from a companion constant.
        body.put(EAN, ean)
        body.put(QUANTITY, quantity)
        body.put(INVENTORY_ID, inventoryId)
        body.put(CART_TYPE, cartType)
        return body
    }

    companion object {
        const val EAN = "ean"
        const val QUANTITY = "quantity"
        const val INVENTORY_ID = "inventoryId"
        const val CART_TYPE = "cartType"
    }
}

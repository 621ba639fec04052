/*
 * Describes the wishlist-workflow "actionCreateWishList" call, whose body is built from up to four
 * optional fields and whose reply is read as a GeneralResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionCreateWishList(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val name: String?,
    val customerId: Int?,
    val public: Boolean?,
    val default: Boolean?
) :
    BaseWorkflow<GeneralResponse>(client,
        false,
        BaseWorkflow.EnumWorkflow.WISHLIST_WORKFLOW,
        "actionCreateWishList",
        animatedLoader,
        errorHandler,
    ) {

    companion object {
        const val NAME = "name"
        const val CUSTOMER_ID = "customerId"
        const val PUBLIC = "public"
        const val DEFAULT = "default"
    }


    override fun parseBody(json: JSONObject?): GeneralResponse =
        parseResponse(json?.toString(), GeneralResponse::class.java)


    @Throws(JSONException::class)
    override fun requestBody(): JSONObject =
        JSONObject().apply {
            // With every field null the body is {}; for example, name "Gifts" and customerId 7
            // alone give {"name":"Gifts","customerId":7}.
            name?.let {
                put(NAME, it)
            }
            customerId?.let {
                put(CUSTOMER_ID, it)
            }
            // The flags are written as JSON true or false only when set; a null flag drops the key
            // entirely, so false and null go out differently.
            public?.let {
                put(PUBLIC, it)
            }
            default?.let {
                put(DEFAULT, it)
            }
        }
}

/*
 * Sends a product review through the catalog workflow under the action name "actionAddReview", and
 * passes the loader flag and error handler on to BaseWorkflow. The class is abstract, so a caller
 * must subclass it. It supplies only the body to send and the parsing of the reply.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionAddReview(
    client: ContextClient, val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler, val username: String, val vote: Int,
    val content: String, val title: String, val ean: String
) : BaseWorkflow<GeneralResponse>(client, false, EnumWorkflow.CATALOG_WORKFLOW,
    "actionAddReview", animatedLoader, errorHandler) {

    companion object {
        const val USERNAME = "username"
        const val VOTE = "vote"
        const val CONTENT = "content"
        const val TITLE = "title"
        const val EAN = "ean"
    }

    /**
     * A null reply is passed on as a null string, and parseResponse turns the text into a
     * GeneralResponse.
     */
    override fun parseBody(json: JSONObject?): GeneralResponse {
        return parseResponse(json?.toString(), GeneralResponse::class.java)
    }

    override fun requestBody() = JSONObject().apply {

        username?.let {
            put(USERNAME, username)
        }

        // vote is a plain Int, so it always goes into the body as a number; 0 is sent as 0.
        put(VOTE, vote)

        content?.let {
            put(CONTENT, content)
        }

        title?.let {
            put(TITLE, title)
        }

        ean?.let {
            put(EAN, ean)
        }
    }
}

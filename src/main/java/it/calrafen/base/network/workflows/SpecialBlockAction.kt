/*
 * Resolves a promotional link into a screen through three chained calls to the action workflow on
 * Connector345. The link action yields a link event id, the interaction yields its first action,
 * and for a section action the section action yields the data to open. Each step starts the next
 * one from its success callback, so the calls run in that order. showLoader is set true at the
 * start and set false on each path shown: failures, JSON errors, non-section actions and the end
 * of the last step.
 */
package it.calrafen.base.network.workflows

import android.content.Context

import com.google.gson.Gson

import it.calrafen.R
import it.calrafen.base.model.Promo
import it.calrafen.ui.base.BaseViewModel
import it.calrafen.ui.catalog.search.results.ResultsFragment
import it.calrafen.ui.home.HomeActivity
import it.mxm345.connector.Connector345
import it.mxm345.core.ContextCallback
import it.mxm345.core.ContextException

import org.json.JSONException
import org.json.JSONObject

class SpecialBlockAction constructor(private val context: Context, private val viewModel: BaseViewModel) {

    /**
     * Either id may be null. JSONObject.put with a null value removes the key, so in that case the
     * body omits it.
     */
    public fun run(interactionId: Int?, actionId: Int?) {
        viewModel.showLoader.value = true

        val body = JSONObject()
        body.put("interactionId", interactionId)
        body.put("actionId", actionId)
        Connector345.get().getAction("actionWorkflow", "actionGetLinkAction", body, object : ContextCallback<JSONObject> {
            override fun onSuccess(value: JSONObject) {
                try {
                    // A missing linkEventId throws JSONException here, which ends the chain and
                    // hides the loader.
                    actionGetInteraction(value.getString("linkEventId"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    viewModel.showLoader.value = false
                }
            }

            override fun onFailure(exception: ContextException) {
                exception.printStackTrace()
                viewModel.showLoader.value = false
            }
        })
    }

    @Throws(JSONException::class)
    fun actionGetInteraction(linkId: String) {
        val body = JSONObject()
        body.put("id", linkId)
        Connector345.get().getAction("actionWorkflow", "actionGetInteraction", body, object : ContextCallback<JSONObject> {
            override fun onSuccess(value: JSONObject) {
                try {
                    // Only the first entry of actions is used. An empty or missing array throws
                    // JSONException, which ends the chain.
                    val actionId = value.getJSONArray("actions").getJSONObject(0).getInt("actionId")
                    if (value.getJSONArray("actions").getJSONObject(0).getString("actionType") == "section") {
                        actionGetSectionAction(actionId)
                    } else {
                        viewModel.showLoader.value = false
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    viewModel.showLoader.value = false
                }
            }

            override fun onFailure(exception: ContextException) {
                exception.printStackTrace()
                viewModel.showLoader.value = false
            }

        })
    }

    @Throws(JSONException::class)
    fun actionGetSectionAction(actionId: Int) {
        val body = JSONObject()
        body.put("actionId", actionId)
        Connector345.get().getAction("actionWorkflow", "actionGetSectionAction", body, object : ContextCallback<JSONObject> {
            override fun onSuccess(value: JSONObject) {
                try {
                // Only one section name opens a screen. In that case the whole reply is mapped to
                // a Promo with Gson, and its appParams string goes to ResultsFragment. The
                // fragment is shown only if HomeActivity.instance is not null.
                if (value.getString("sectionName") == "lafeltrinelli_offer") {
                    val promo = Gson().fromJson(value.toString(), Promo::class.java)

                    val fragment = ResultsFragment.newInstance(
                            context,
                            context.getString(R.string.promo_title),
                            null,
                            null,
                            null,
                            value.getString("appParams"),
                            null,
                            null,
                            promo
                            )
                    HomeActivity.instance?.openSearchResult(fragment)
                }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // This runs after the matching case, the non-matching case and a JSON error alike,
                // so the loader closes once the last step replies.
                viewModel.showLoader.value = false
            }

            override fun onFailure(exception: ContextException) {
                exception.printStackTrace()
                viewModel.showLoader.value = false
            }
        })
    }

}

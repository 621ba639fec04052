/*
 * Lists the user's wish lists read from the JSON key wishLists, together with an optional error
 * object.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.Wishlist

import java.io.Serializable

/**
 * Extra keys are ignored, and a missing wishLists key yields null rather than an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class WishlistsResponse(
        @JsonProperty("wishLists") val wishLists: ArrayList<Wishlist>? = null,
        @JsonProperty("error") val error: Error? = null): Serializable

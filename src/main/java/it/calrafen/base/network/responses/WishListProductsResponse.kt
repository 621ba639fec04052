/*
 * Carries one wish list product page under the JSON key wishListResult, plus an optional error
 * object.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.WishlistProductPage

import java.io.Serializable

/**
 * Unknown keys are skipped. If wishListResult is missing, the page stays null rather than being
 * empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class WishListProductsResponse(
@JsonProperty("wishListResult") val wishListResult : WishlistProductPage? = null,
@JsonProperty("error") val error: Error? = null): Serializable

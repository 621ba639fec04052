/*
 * Wraps the user reviews under the JSON key reviews, alongside an optional error object.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.UserReview

import java.io.Serializable

/**
 * Extra keys are ignored. A response without reviews yields null, not an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserReviewsResponse(
        @JsonProperty("reviews") val reviews: ArrayList<UserReview>? = null,
        @JsonProperty("error") val error: Error? = null): Serializable

/*
 * Carries a reviews reply as a CalrafenReview list plus an error, each null when its JSON key is
 * missing.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class ReviewsResponse(
    @field:JsonProperty("reviewsList")
    val reviewsList: List<CalrafenReview>? = null,
    
    @field:JsonProperty("error")
    val error: Error? = null
) : Serializable

/*
 * Holds one review as received from the network. Jackson fills each field from the JSON key named
 * in its annotation, and every value stays a raw string that may be null.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are skipped instead of failing the parse, and a key missing from the JSON leaves
 * its field null. Rating and creationDate are not parsed into numbers or dates.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CalrafenReview(
    @field:JsonProperty("title") val title: String? = null,
    @field:JsonProperty("text") val text: String? = null,
    @field:JsonProperty("rating") val rating: String? = null,
    @field:JsonProperty("type") val type: String? = null,
    @field:JsonProperty("productTitle") val productTitle: String? = null,
    @field:JsonProperty("productEAN") val productEAN: String? = null,
    @field:JsonProperty("productImg") val productImg: String? = null,
    @field:JsonProperty("productContributors") val productContributors: String? = null,
    @field:JsonProperty("creationDate") val creationDate: String? = null
) : Serializable

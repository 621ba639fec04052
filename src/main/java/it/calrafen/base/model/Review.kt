/*
 * Maps a JSON block of product reviews through Jackson: paging counters, review totals and a list
 * of ProductReview entries. Unknown keys are ignored, and any absent key leaves its field null.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.ArrayList

@JsonIgnoreProperties(ignoreUnknown = true)
data class Review(
    @JsonProperty("ean") val ean: String? = null,
    @JsonProperty("pageCount") val pageCount: Int? = null,
    @JsonProperty("currentPage") val currentPage: Int? = null,
    @JsonProperty("reviewsTotal") val reviewsTotal: Int? = null,
    @JsonProperty("reviewsPerPage") val reviewsPerPage: Int? = null,
    @JsonProperty("reviewsTotalScore") val reviewsTotalScore: Int? = null,
    @JsonProperty("productReviews") val productReviews: ArrayList<ProductReview>? = null
) : Serializable

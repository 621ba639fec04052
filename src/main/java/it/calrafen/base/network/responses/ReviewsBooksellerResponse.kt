package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.ProductBooksellerReview

import java.io.Serializable
import java.util.ArrayList

/**
 * The ReviewsBooksellerResponse. </br>
 *
 * @param reviews the reviews
 *
 * @param error the error
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ReviewsBooksellerResponse(

  @JsonProperty("reviews")
  val reviews: ArrayList<ProductBooksellerReview>? = null,

  @JsonProperty("error")
  val error: Error? = null
) : Serializable

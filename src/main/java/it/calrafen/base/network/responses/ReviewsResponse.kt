package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.Review

import java.io.Serializable

/**
 * The ReviewsResponse. </br>
 *
 * @param review the review
 *
 * @param error the error
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ReviewsResponse(

  @JsonProperty("review")
  val review: Review? = null,

  @JsonProperty("error")
  val error: Error? = null
) : Serializable

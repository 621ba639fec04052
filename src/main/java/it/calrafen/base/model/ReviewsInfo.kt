/*
 * Maps a JSON record keyed by ean with five integer vote fields; unknown keys are ignored and
 * missing ones stay null.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class ReviewsInfo (
  @JsonProperty("ean") val ean: String? = null,
  @JsonProperty("vote1") val vote1: Int? = null,
  @JsonProperty("vote2") val vote2: Int? = null,
  @JsonProperty("vote3") val vote3: Int? = null,
  @JsonProperty("vote4") val vote4: Int? = null,
  @JsonProperty("vote5") val vote5: Int? = null
) : Serializable

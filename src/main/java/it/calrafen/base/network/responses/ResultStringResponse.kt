package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * The ResultStringResponse. </br>
 *
 * @param result the result
 *
 * @param success the success
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResultStringResponse(

  @JsonProperty("result")
  val result: String? = null,

  @JsonProperty("success")
  val success: Boolean? = null

) : Serializable

package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * The ResultResponse. </br>
 *
 * @param result the result
 *
 * @param success the success
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResultResponse(

  @JsonProperty("result")
  val result: Boolean? = null,

  @JsonProperty("success")
  val success: Boolean? = null

) : Serializable

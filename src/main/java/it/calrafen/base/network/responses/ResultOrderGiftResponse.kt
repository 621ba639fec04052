package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.Order

import java.io.Serializable

/**
 * The ResultOrderGiftResponse. </br>
 *
 * @param success the success
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResultOrderGiftResponse(

  @JsonProperty("success")
  val success: Order? = null

) : Serializable

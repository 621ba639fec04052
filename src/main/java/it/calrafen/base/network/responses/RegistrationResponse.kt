package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * The RegistrationResponse. </br>
 *
 * @param success the success
 *
 * @param error the error
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RegistrationResponse(

  @JsonProperty("success")
  val success: String? = null,

  @JsonProperty("error")
  val error: Error? = null

) : Serializable

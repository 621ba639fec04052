package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.Province

import java.io.Serializable
import java.util.ArrayList

/**
 * The ProvincesResponse. </br>
 *
 * @param provinces the provinces
 *
 * @param error the error
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProvincesResponse(

  @JsonProperty("provinces")
  val provinces: ArrayList<Province>? = null,

  @JsonProperty("error")
  val error: Error? = null

) : Serializable

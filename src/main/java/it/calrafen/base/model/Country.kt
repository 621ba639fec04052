/*
 * Holds one country record mapped from JSON, with its zone number, federation code and ue value.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are ignored, and absent keys leave their field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Country (
    @JsonProperty("id")  val id: Int? = null,
    @JsonProperty("country")  val country: String? = null,
    @JsonProperty("zona")       val zona: Int? = null,
    @JsonProperty("codiceFederazione")      val codiceFederazione: String? = null,
    @JsonProperty("ue")      val ue: String? = null
) : Serializable

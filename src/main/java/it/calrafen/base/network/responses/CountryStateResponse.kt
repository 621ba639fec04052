/*
 * Jackson-bound reply listing country states together with an error object, both nullable.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.base.model.CountryState
import java.io.Serializable
import java.util.ArrayList

/**
 * The JSON key countryState fills the property named state, and unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CountryStateResponse(
    @field:JsonProperty("countryState")
    val state: ArrayList<CountryState>? = null,
    @field:JsonProperty("error")
    val error: Error? = null
) : Serializable

/*
 * Jackson-bound countries reply pairing a country list with an error object, each left null when
 * its key is absent.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.base.model.Country
import java.io.Serializable
import java.util.ArrayList

/**
 * Extra JSON keys do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CountriesResponse(
    @field:JsonProperty("countries")
    val countries: ArrayList<Country>? = null,
    @field:JsonProperty("error")
    val error: Error? = null
) : Serializable

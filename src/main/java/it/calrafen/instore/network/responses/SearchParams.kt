/*
 * Holds search parameters as nullable strings. The JSON keys come from the annotations, so
 * renaming a property such as estimantedDate leaves its wire key unchanged.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are dropped without error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchParams (
    @field:JsonProperty("sellableSort")
    val sellableSort: String? = null,
    
    @field:JsonProperty("cat1")
    val cat1: String? = null,
    
    @field:JsonProperty("sitoFlag")
    val sitoFlag: String? = null,
    
    @field:JsonProperty("sort")
    val sort: String? = null,
    
    @field:JsonProperty("estimantedDate")
    val estimantedDate: String? = null
) : Serializable

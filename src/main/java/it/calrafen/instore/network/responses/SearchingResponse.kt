/*
 * Bundles Search paging data, a Product list and an error. Each stays null when absent, so an
 * empty JSON object gives all nulls.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchingResponse(
    @field:JsonProperty("search")
    val search: Search? = null,
    
    @field:JsonProperty("products")
    val products: List<Product>? = null,
    
    @field:JsonProperty("error")
    val error: Error? = null
) : Serializable

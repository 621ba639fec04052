/*
 * Jackson-mapped ranking reply whose property products reads the JSON key "values". It stays null
 * when that key is absent.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.base.model.Product
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchRankingResponse(

    @field:JsonProperty("values")
    val products: ArrayList<Product>? = null

) : Serializable

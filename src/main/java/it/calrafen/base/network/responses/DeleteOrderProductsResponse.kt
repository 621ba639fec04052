/*
 * Holds the JSON reply to deleting order products, a text result plus a success flag; unknown keys
 * are skipped instead of failing the parse.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class DeleteOrderProductsResponse(
    @field:JsonProperty("result") val result: String? = null,
    @field:JsonProperty("success") val success: Boolean? = null
) : Serializable

/*
 * Error payload with code, title and description strings; inside this package the name Error
 * resolves to this class, not kotlin.Error.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class Error(
    @JsonProperty("code") val code:String?=null,
    @JsonProperty("title") val title:String?=null,
    @JsonProperty("description") val description: String? = null
) : Serializable

/*
 * Describes an image by id and URL, with the list of EAN strings tied to it; absent keys leave
 * null.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class Image(
    @field:JsonProperty("id") val id: String? = null,
    @field:JsonProperty("url") val url: String? = null,
    @field:JsonProperty("eans") val eans: List<String>? = null
) : Serializable

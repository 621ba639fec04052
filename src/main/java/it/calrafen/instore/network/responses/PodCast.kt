/*
 * Serializable podcast entry read by Jackson, with id, title, media string and an eans list of
 * strings; unknown JSON keys are ignored and every field may be null.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class PodCast(
    @JsonProperty("id")
    val id: String?=null,
    @JsonProperty("title")
    val title: String?=null,
    @JsonProperty("media")
    val media: String?=null,
    @JsonProperty("eans")
    val eans: List<String>?=null
): Serializable

/*
 * Holds one progressive video source read from JSON: its MIME type, bit rate, size and URL, all
 * optional strings, with unknown JSON fields ignored.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProgressiveVideoInfo(

        @JsonProperty("mimeType") val mimeType: String? = null,
        @JsonProperty("bitRate") val bitRate: String? = null,
        @JsonProperty("size") val size: String? = null,
        @JsonProperty("url") val url: String? = null): Serializable

/*
 * Wraps a single media URL and is the element type of CrossProduct.mediaUrls.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * It is Serializable because the Serializable CrossProduct holds these.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CrossProductMedia(
        @JsonProperty("url") var url: String? = null
) : Serializable

/*
 * Holds the URLs returned when a video is created: record, video, edit and sender preview, each a
 * nullable string.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored and missing ones stay null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CreateVideoResponse(
        @field:JsonProperty("recordUrl")
        val recordUrl: String? = null,
        @field:JsonProperty("videoUrl")
        val videoUrl: String? = null,
        @field:JsonProperty("editUrl")
        val editUrl: String? = null,
        @field:JsonProperty("senderPreviewUrl")
        val senderPreviewUrl: String? = null
)

/*
 * A serializable holder for three optional strings (image, author and article) bound by Jackson;
 * absent keys stay null and unknown keys are ignored.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true) data class Biography (
    @JsonProperty("image") val image: String? = null,
    @JsonProperty("author") val author: String? = null,
    @JsonProperty("article") val article: String? = null
) : Serializable

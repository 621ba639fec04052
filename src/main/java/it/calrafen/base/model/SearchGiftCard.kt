/*
 * Holds one gift card entry that Jackson reads from JSON, with a template, a description, an image
 * link and colors; defaultInnerColor is the only non-null field.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are skipped, "image" and "background" fill imageURL and backgroundColor, and
 * imageURL can be changed after parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchGiftCard(
        @field:JsonProperty("template")
        val template : String? = null,
        @field:JsonProperty("description")
        val description : String? = null,
        @field:JsonProperty("image")
        var imageURL : String? = null,
        @field:JsonProperty("background")
        val backgroundColor : String? = null,
        val defaultInnerColor : String = "#000000"
) : Serializable

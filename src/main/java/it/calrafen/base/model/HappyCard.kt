/*
 * Holds a card's importField, email, message, sending date, signature, image URL and value, all as
 * nullable Strings; imageURL and value are var and can be replaced after parsing, while the rest
 * stay fixed.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are ignored, and dateSending is kept as a raw String with no date parsing here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class HappyCard(@JsonProperty("importField") val importField: String? = null,
                     @JsonProperty("email") val email: String? = null,
                     @JsonProperty("message") val message: String? = null,
                     @JsonProperty("dateSending") val dateSending: String? = null,
                     @JsonProperty("signature") val signature: String? = null,
                     @JsonProperty("imageURL") var imageURL: String? = null,
                     @JsonProperty("value") var value: String? = null)
    : Serializable

/*
 * Holds the card details attached to an order as an immutable, serializable value deserialized
 * from JSON by Jackson.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Unknown keys are ignored and every field defaults to null, so a partial object still reads;
 * dateSending stays a raw string, unparsed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderHappyCard(
        @JsonProperty("importField")
        val importField: Int? = null,


        @JsonProperty("email")
        val email: String? = null,


        @JsonProperty("message")
        val message: String? = null,


        @JsonProperty("dateSending")
        val dateSending: String? = null,


        @JsonProperty("signature")
        val signature: String? = null,

        @JsonProperty("template")
        val template: String? = null,

        @JsonProperty("templateDescription")
        val templateDescription: String? = null
) : Serializable

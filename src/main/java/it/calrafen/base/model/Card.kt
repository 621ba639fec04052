/*
 * Jackson binds a card record into this serializable value, with number, cvv and expiry month and
 * year held as strings, plus integer ids and boolean flags; every field defaults to null.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown JSON keys are ignored, so extra fields don't fail deserialization; equality, hashing and
 * copy come from the data class over all twelve properties.
 */
@JsonIgnoreProperties(ignoreUnknown = true) data class Card (
    @JsonProperty("country") val country: String? = null,
    @JsonProperty("number") val number: String? = null,
    @JsonProperty("sqlType") val sqlType: String? = null,
    @JsonProperty("cvv") val cvv: String? = null,
    @JsonProperty("expired") val expired: Boolean? = null,
    @JsonProperty("expiryMonth") val expiryMonth: String? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("expiryYear") val expiryYear: String? = null,
    @JsonProperty("id") val id: Int? = null,
    @JsonProperty("type") val type: Int? = null,
    @JsonProperty("typeName") val typeName: String? = null,
    @JsonProperty("favorite") val favorite: Boolean? = null
) : Serializable

/*
 * Holds a gift card's number as a String, with its amount and commitment as nullable Ints that
 * cannot change after parsing.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Missing JSON keys leave fields null, and unknown ones are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class GiftCard(@JsonProperty("amount") val amount: Int? = null,
                    @JsonProperty("commitment") val commitment: Int? = null,
                    @JsonProperty("giftCardNumber") val giftCardNumber: String? = null)
    : Serializable

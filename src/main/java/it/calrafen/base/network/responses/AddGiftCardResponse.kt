/*
 * Jackson-bound, Serializable result of adding a gift card: card number, usable credit, residual
 * amount, or an error.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are skipped and every field defaults to null, so a body that holds only some keys
 * still deserializes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AddGiftCardResponse(

    @field:JsonProperty("giftCardNumber")
    val giftCardNumber: String? = null,

    @field:JsonProperty("orderGiftCardCreditUsable")
    val orderGiftCardCreditUsable: Int? = null,

    @field:JsonProperty("residualAmount")
    val residualAmount: Int? = null,

    @field:JsonProperty("error")
    val error: Error? = null
) : Serializable

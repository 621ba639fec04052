/*
 * Holds an order's gift-card details as a Jackson-mapped, serializable value whose fields are all
 * optional strings.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown JSON keys are skipped instead of failing, absent keys leave a field null, and the JSON
 * key "signature" fills giftSignature.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderGiftCard(
    @field:JsonProperty("email") val email: String? = null,
    @field:JsonProperty("giftDate") val giftDate: String? = null,
    @field:JsonProperty("giftMessage") val giftMessage: String? = null,
    @field:JsonProperty("giftPaper") val giftPaper: String? = null,
    @field:JsonProperty("signature") val giftSignature: String? = null
): Serializable {

}

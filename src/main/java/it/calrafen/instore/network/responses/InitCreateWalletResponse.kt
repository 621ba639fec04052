/*
 * Holds the reply to starting wallet creation, made of an order id, one payment method and an
 * error.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * The JSON key payMethod fills the payMethods property, which holds a single PayMethod, not a
 * list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class InitCreateWalletResponse(
    @field:JsonProperty("orderId") val orderId: String? = null,
    @field:JsonProperty("payMethod") val payMethods: PayMethod? = null,
    @field:JsonProperty("error") val error: Error? = null
) : Serializable

/*
 * Wraps the reply that starts a checkout: an order id, the cart, gift settings and an error, each
 * null when its key is absent.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.Cart

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class InitCheckoutResponse(
    @JsonProperty("orderId")
    val orderId: String? = null,
    @JsonProperty("cart")
    val cart: Cart? = null,
    @JsonProperty("giftConfigurations")
    val giftConfigurations: GiftConfigurations? = null,
    @JsonProperty("error")
    val error: Error? = null
): Serializable

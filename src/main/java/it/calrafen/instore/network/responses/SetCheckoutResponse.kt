/*
 * Carries a checkout reply with a cart, an orderId, a PayMethod list and an error, all null by
 * default.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * This is a plain class, not a data class, so it has no copy() and compares by reference.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class SetCheckoutResponse(
    @field:JsonProperty("cart")
    val cart: Cart? = null,
    
    @field:JsonProperty("orderId")
    val orderId: String? = null,
    
    @field:JsonProperty("payMethods")
    val payMethods: List<PayMethod>? = null,
    
    @field:JsonProperty("error")
    val error: Error? = null
) : Serializable

/*
 * Jackson-mapped serializable payload naming a payment method type, whether to create a wallet and
 * an optional wallet id; every field defaults to null.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.instore.network.workflows.CartWorkFlow
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class PayMethodRequest(
    @JsonProperty("type")
    val type: CartWorkFlow.EnumPayMethod? = null,
    @JsonProperty("createWallet")
    var createWallet: Boolean? = null,
    @JsonProperty("walletId")
    val walletId: Int? = null
): Serializable

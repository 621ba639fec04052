/*
 * Describes a payment method: its enum type, amount, payment id, security token, OK and KO return
 * URLs, hosted page URL, merchant order id and a wallet flag.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.instore.network.workflows.CartWorkFlow
import java.io.Serializable

/**
 * ignoreUnknown skips only unknown keys, not a type string that matches no EnumPayMethod constant,
 * and the JSON key contextPaymentOKUrl fills contextPayOKReturnUrl.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PayMethod(
    @field:JsonProperty("type") val type: CartWorkFlow.EnumPayMethod? = null,
    @field:JsonProperty("amount") val amount: String? = null,
    @field:JsonProperty("paymentId") val paymentId: String? = null,
    @field:JsonProperty("securityToken") val securityToken: String? = null,
    @field:JsonProperty("contextPaymentOKUrl") val contextPayOKReturnUrl: String? = null,
    @field:JsonProperty("contextPaymentKOUrl") val contextPaymentKOUrl: String? = null,
    @field:JsonProperty("hostedPageUrl") val hostedPageUrl: String? = null,
    @field:JsonProperty("merchantOrderId") val merchantOrderId: String? = null,
    @field:JsonProperty("useWallet") val useWallet: Boolean? = null
) : Serializable

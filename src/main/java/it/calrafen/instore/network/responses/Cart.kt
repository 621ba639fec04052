/*
 * Holds one cart from JSON: string ids, date and amount, product and tender lists, a customer, two
 * flags and ticketImages.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * products is the only var, and reassigning it changes equals and hashCode, since a data class
 * uses every constructor field for both.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Cart (
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("date") val date: String? = null,
    @JsonProperty("amount") val amount: String? = null,
    @JsonProperty("transId") val transId: String? = null,
    @JsonProperty("products") var products: List<CartProduct>? = null,
    @JsonProperty("tenders") val tenders: List<Tender>? = null,
    @JsonProperty("app18") val app18: Boolean? = null,
    @JsonProperty("cartaDocente") val cartaDocente: Boolean? = null,
    @JsonProperty("customer") val customer: Customer? = null,
    @JsonProperty("ticketImages") val ticketImages: List<String>? = null
): Serializable

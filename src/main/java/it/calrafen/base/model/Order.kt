/*
 * Holds one order record as read from JSON by Jackson, with every field nullable and defaulted to
 * null so that a partial payload still maps. As a Serializable data class, it gets value equality,
 * copy and toString from its constructor properties. The two string getters turn the cent counts
 * in totalProducts and totalOrder into euro text with two decimals, treating a missing value as
 * zero.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.math.BigDecimal

/**
 * JSON properties that match no constructor parameter are skipped instead of failing the read, and
 * any parameter absent from the JSON keeps its null default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Order(
        @JsonProperty("orderNumber") val orderNumber: Int? = null,
        @JsonProperty("totalOrder") val totalOrder: Int? = null,
        @JsonProperty("totalOrderDiscountVoucher") val totalOrderDiscountVoucher: Int? = null,
        @JsonProperty("totalPromotionForOrder") val totalPromotionForOrder: Int? = null,
        @JsonProperty("totalPromotionForDelivery") val totalPromotionForDelivery: Int? = null,
        @JsonProperty("totalDeliveryCost") val totalDeliveryCost: Int? = null,
        @JsonProperty("totalProductQuantity") val totalProductQuantity: Int? = null,
        @JsonProperty("bestShipDate") val bestShipDate: String? = null,
        @JsonProperty("totalProducts") val totalProducts: Int? = null,
        @JsonProperty("modalitaSpedizione") val modalitaSpedizione: String? = null,
        @JsonProperty("insertDate") val insertDate: String? = null,
        @JsonProperty("creationDate") val creationDate: String? = null,
        @JsonProperty("status") val status: Int? = null,
        @JsonProperty("statusLabel") val statusLabel: String? = null,
        @JsonProperty("orderBackoffice") val orderBackoffice: OrderBackoffice? = null,
        @JsonProperty("orderType") val orderType: OrderType? = null,
        @JsonProperty("deliveryExpenses") val deliveryExpenses: Int? = null,
        @JsonProperty("profileId") val profileId: Int? = null,
        @JsonProperty("profileInvoiceRequested") val profileInvoiceRequested: Int? = null,
        @JsonProperty("prezzo") val prezzo: Int? = null,
        @JsonProperty("sconto") val sconto: Int? = null,
        @JsonProperty("variabile") val variabile: Int? = null,
        @JsonProperty("voucher") val voucher: Int? = null,
        @JsonProperty("fisso") val fisso: Int? = null,
        @JsonProperty("orderLinesCount") val orderLinesCount: Int? = null,
        @JsonProperty("deliveryRef") val deliveryRef: Int? = null,
        @JsonProperty("cref") val cref: Int? = null,
        @JsonProperty("pref") val pref: Int? = null,
        @JsonProperty("customerId") val customerId: Int? = null,
        @JsonProperty("multiDeliveryAllowed") val multiDeliveryAllowed: Boolean? = null,
        @JsonProperty("mergeable") val mergeable: Boolean? = null,
        @JsonProperty("updatable") val updatable: Boolean? = null,
        @JsonProperty("present") val present: Boolean? = null,
        @JsonProperty("deliveryPercentage") val deliveryPercentage: Int? = null,
        @JsonProperty("totalCashOnDelivery") val totalCashOnDelivery: Int? = null,
        @JsonProperty("deliveryCost") val deliveryCost: Int? = null,
        @JsonProperty("deliveryMode") val deliveryMode: Int? = null,
        @JsonProperty("paymentMode") val paymentMode: Int? = null,
        @JsonProperty("happyCardCreditUsed") val happyCardCreditUsed: Int? = null,
        @JsonProperty("happyCardCreditMasterPass") val happyCardCreditMasterPass: Int? = null,
        @JsonProperty("orefOriginale") val orefOriginale: Int? = null,
        @JsonProperty("channel") val channel: Int? = null,
        @JsonProperty("operation") val operation: Int? = null,
        @JsonProperty("digitalGift") val digitalGift: Boolean? = null,
        @JsonProperty("orderTypeId") val orderTypeId: Int? = null,
        @JsonProperty("zone") val zone: Int? = null,
        @JsonProperty("creditCardRef") val creditCardRef: Int? = null,
        @JsonProperty("giftAction") val giftAction: Int? = null,
        @JsonProperty("spedizioneParziale") val spedizioneParziale: Int? = null,
        @JsonProperty("spedizioneParzialeGratis") val spedizioneParzialeGratis: Int? = null,
        @JsonProperty("sellerID") val sellerID: Int? = null
) : Serializable {
    // Amounts are in cents; formatted as euros
    fun getTotalProducts(): String {
        // A null count becomes 0. setScale(2) raises the scale from 0 to 2, and divide keeps that
        // scale because dividing by 100 is exact. So 1234 becomes 12.34 and the text is "12.34 €";
        // null gives "0.00 €" and -5 gives "-0.05 €". The division cannot throw, since any integer
        // divided by 100 has a terminating decimal.
        return (BigDecimal(if (totalProducts == null) 0 else totalProducts).setScale(2)).divide(BigDecimal(100)).toString() + " €"
    }

    // Applies the same conversion as getTotalProducts to totalOrder: 5 cents gives "0.05 €" and
    // 100000 gives "1000.00 €", always with two decimals.
    fun getTotalOrder(): String {
        return (BigDecimal(if (totalOrder == null) 0 else totalOrder).setScale(2)).divide(BigDecimal(100)).toString() + " €"
    }

}

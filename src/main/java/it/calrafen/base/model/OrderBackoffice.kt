/*
 * Maps a JSON object's keys one-to-one onto nullable properties, several of them nested model
 * objects or lists of them, and adds one computed property that renders the integer cents total as
 * a euro string. Instances are data holders: nothing here mutates state or calls other code, and
 * the class is Serializable so it can be passed through Java serialization as well as Jackson.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.math.BigDecimal

/**
 * Because ignoreUnknown is set, JSON keys with no matching property are skipped instead of failing
 * deserialization. Every constructor parameter defaults to null, so a key that is absent from the
 * payload leaves its property null, and callers must null-check each one. The field target puts
 * each JsonProperty on the backing field, so the JSON name is bound to the field rather than to
 * the constructor parameter.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderBackoffice(
    @field:JsonProperty("status") val status: Int? = null,
    @field:JsonProperty("statusLabel") val statusLabel: String? = null,
    @field:JsonProperty("orderDate") val orderDate: String? = null,
    @field:JsonProperty("totalOrder") val totalOrder: Int? = null,
    @field:JsonProperty("insertDate") val insertDate: String? = null,
    @field:JsonProperty("orderLines") val orderLines: ArrayList<OrderLine>? = null,
    @field:JsonProperty("giftCards") val giftCards: ArrayList<GiftCard>? = null,
    @field:JsonProperty("delivery") val delivery: OrderDeliveryAddress? = null,
    @field:JsonProperty("billingAddress") val billingAddress: OrderBillingAddress? = null,
    @field:JsonProperty("paymentMode") val paymentMode: Int? = null,
    @field:JsonProperty("paymentModeDescription") val paymentModeDescription: String? = null,
    @field:JsonProperty("creditCard") val creditCard: OrderCard? = null,
    @field:JsonProperty("updatable") val updatable: Boolean? = null,
    @field:JsonProperty("id") val id: Int? = null,
    @field:JsonProperty("orderStatus") val orderStatus: String? = null,
    @field:JsonProperty("creationDate") val creationDate: String? = null,
    @field:JsonProperty("profileName") val profileName: String? = null,
    @field:JsonProperty("profileEmail") val profileEmail: String? = null,
    @field:JsonProperty("profileCellPhone") val profileCellPhone: String? = null,
    @field:JsonProperty("profileTelephone") val profileTelephone: String? = null,
    @field:JsonProperty("profileCountry") val profileCountry: String? = null,
    @field:JsonProperty("profilePostalCode") val profilePostalCode: String? = null,
    @field:JsonProperty("creditCardLast4") val creditCardLast4: String? = null,
    @field:JsonProperty("creditCardExpireMm") val creditCardExpireMm: String? = null,
    @field:JsonProperty("creditCardExpireYy") val creditCardExpireYy: String? = null,
    @field:JsonProperty("creditCardHolder") val creditCardHolder: String? = null,
    @field:JsonProperty("creditCardType") val creditCardType: String? = null,
    @field:JsonProperty("modalitaSpedizione") val modalitaSpedizione: String? = null,
    @field:JsonProperty("regalo") val regalo: String? = null,
    @field:JsonProperty("deliveryRef") val deliveryRef: Int? = null,
    @field:JsonProperty("orderLinesCount") val orderLinesCount: Int? = null,
    @field:JsonProperty("displayOrderNumber") val displayOrderNumber: String? = null,
    @field:JsonProperty("displayCreationDate") val displayCreationDate: String? = null,
    @field:JsonProperty("displayTotalOrder") val displayTotalOrder: String? = null,
    @field:JsonProperty("orderStatusDescription") val orderStatusDescription: String? = null,
    @field:JsonProperty("deliveryModeDescription") val deliveryModeDescription: String? = null,
    @field:JsonProperty("displayEstimatedDeliveryDate") val displayEstimatedDeliveryDate: String? = null,
    @field:JsonProperty("productsCount") val productsCount: Int? = null,
    @field:JsonProperty("paymentModeCode") val paymentModeCode: String? = null,
    @field:JsonProperty("pickPointDelivery") val pickPointDelivery: Boolean? = null,
    @field:JsonProperty("pickPointType") val pickPointType: Int? = null,
    @field:JsonProperty("orderTypeDescription") val orderTypeDescription: String? = null,
    @field:JsonProperty("hasGiftCards") val hasGiftCards: Boolean? = null,
    @field:JsonProperty("hasGift") val hasGift: Boolean? = null,
    @field:JsonProperty("areAddressesEquals") val areAddressesEquals: Boolean? = null,
    @field:JsonProperty("deliveryTrackingInfo") val deliveryTrackingInfo: Tracking? = null,
    @field:JsonProperty("bestShipDate") val bestShipDate: String? = null,
    @field:JsonProperty("worstShipDate") val worstShipDate: String? = null,
    @field:JsonProperty("editable") val editable: Boolean? = null,
    @field:JsonProperty("statusColor") val statusColor: String? = null,
    @field:JsonProperty("hasPartialShipping") val hasPartialShipping: Boolean? = null,
    @field:JsonProperty("gift") val gift: OrderGiftInfo? = null,
    @field:JsonProperty("orderStatusInfo") val orderStatusInfo: String? = null,
    @field:JsonProperty("deliveryDateInfo") val deliveryDateInfo: DeliveryDateInfo? = null,
    @field:JsonProperty("deliveryDocumentInfo") val deliveryDocumentInfo: DeliveryDocumentInfo? = null
) : Serializable {
    // Total order amount (in cents) shown in euro
    val formattedTotalOrder: String
        get() {
            // A null totalOrder is treated as zero cents, so the getter never throws and yields
            // "0.00 €" in that case.
            val bigValue = BigDecimal(totalOrder?: 0)
            // An Int-based BigDecimal has scale 0, so raising it to 2 only appends zeros and needs
            // no rounding mode. For example, 12345 becomes 12345.00.
            val result = bigValue.setScale(2)
            // Dividing by 100 always gives an exact quotient, so divide without a rounding mode
            // cannot throw. The preferred scale is 2 - 0 = 2, so two decimals are kept. For
            // example, 12345.00 becomes 123.45 and 12300.00 becomes 123.00.
            val totalInEuro = result.divide(BigDecimal(100))
            // BigDecimal's toString prints a scale-2 value in plain form, with no exponent, and
            // uses a dot as the decimal separator whatever the locale. For example, 123.45 yields
            // "123.45 €". A negative total keeps its minus sign, as in "-1.50 €".
            return "${totalInEuro} "+'\u20AC'
        }
}

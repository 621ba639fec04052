/*
 * Holds one loyalty tier's discounts, delivery prices, cash-on-delivery price and full name, read
 * from JSON by Jackson, which ignores unknown properties and leaves absent fields null. The three
 * formatting methods read the stored integer prices as cents and turn them into euro strings.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
data class LoyaltyConfig(
    @field:JsonProperty("discount")
    val discount: Int? = null,
    @field:JsonProperty("discountOutlet")
    val discountOutlet: Int? = null,
    @field:JsonProperty("discountNoBook")
    val discountNoBook : Int? = null,
    @field:JsonProperty("discountBookShop")
    val discountBookShop : Int? = null,
    @field:JsonProperty("standardDeliveryPrice")
    val standardDeliveryPrice : Int? = null,
    @field:JsonProperty("expressDeliveryPrice")
    val expressDeliveryPrice : Int? = null,
    @field:JsonProperty("partialDeliveryPrice")
    val partialDeliveryPrice : Int? = null,
    @field:JsonProperty("cashOnDeliveryPrice")
    val cashOnDeliveryPrice : Int? = null,

    @field:JsonProperty("tierFullName")
    val tierFullName : String? = null
) : Serializable {

    /**
     * Null counts as 0. setScale(2) before dividing by 100 keeps two decimals, so 450 becomes
     * 450.00, then 4.50, giving "4.50€", and null gives "0.00€". Dividing by 100 always ends
     * exactly, so divide without a rounding mode cannot throw.
     */
    fun getStandardDeliveryPrice_2(): String {
        return BigDecimal(standardDeliveryPrice ?: 0)
            .setScale(2)
            .divide(BigDecimal(100)).toString() + "€"
    }

    /**
     * Same conversion from cents, applied to expressDeliveryPrice.
     */
    fun getExpressDeliveryPrice_2(): String {
        return BigDecimal(expressDeliveryPrice ?: 0)
            .setScale(2)
            .divide(BigDecimal(100)).toString() + "€"
    }

    /**
     * Same conversion from cents, applied to cashOnDeliveryPrice.
     */
    fun getCashOnDeliveryPrice_2(): String {
        return BigDecimal(cashOnDeliveryPrice ?: 0)
            .setScale(2)
            .divide(BigDecimal(100)).toString() + "€"
    }
}

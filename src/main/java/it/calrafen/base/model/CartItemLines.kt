/*
 * Holds one cart line that Jackson reads from JSON, with every field nullable and unknown keys
 * skipped. The integer base and net prices are counted in hundredths, and two accessors turn them
 * into euro strings for display.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
data class CartItemLines(@JsonProperty("id")
                         val id: Int? = null,

                         @JsonProperty("ean")
                         val ean: String? = null,

                         @JsonProperty("quantity")
                         val quantity: Int? = null,

                         @JsonProperty("availabilityLabel")
                         val availabilityLabel: String? = null,

                         @JsonProperty("productInfo")
                         val productInfo: Product? = null,

                         @JsonProperty("basePrice")
                         val basePrice: Int? = null,

                         @JsonProperty("netPrice")
                         val netPrice: Int? = null,

                         @JsonProperty("happyCard")
                         val happyCard: HappyCard? = null,

                         @JsonProperty("additionalInfo")
                         val additionalInfo: CartAdditionalInfo? = null) : Serializable {
    /**
     * Treats basePrice as hundredths: 1299 becomes 1299.00, and dividing by 100 gives 12.99 at
     * scale 2, so the result is "12.99 €". A null price gives "0.00 €", and any exception gives an
     * empty string.
     */
    fun getBasePriceString(): String{
        return try {
            "${BigDecimal(basePrice ?: 0).setScale(2).divide(BigDecimal(100))} €"
        } catch (ex: Exception){
            ""
        }
    }

    /**
     * Does the same conversion as getBasePriceString, but for netPrice and as a property: 450
     * gives "4.50 €".
     */
    val netPriceString: String get() {
        return try {
            "${BigDecimal(netPrice ?: 0).setScale(2).divide(BigDecimal(100))} €"
        } catch (ex: Exception){
            ""
        }
    }
}

/*
 * Holds one product version read from JSON, with the price kept as an integer in hundredths and
 * shown as a euro string.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.math.BigDecimal
import java.util.Calendar

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductVersion(
        @JsonProperty("ean") val ean: String? = null,
        @JsonProperty("price") val price: Int? = null,
        @JsonProperty("label") val label: String? = null,
        @JsonProperty("selected") var selected:Boolean? = null,
        @JsonProperty("inventoryId") val inventoryId:Int? = null,
        @JsonProperty("publicationDate") val publicationDate: Calendar? = null): Serializable {

    /**
     * Scale 2 keeps two decimals through the division, so 1500 gives "15.00 €" and a null price
     * gives "0.00 €".
     */
    val formattedPrice: String
        get() = StringBuilder().append(BigDecimal(price ?: 0).setScale(2).divide(BigDecimal(100))).append(" €").toString()
}

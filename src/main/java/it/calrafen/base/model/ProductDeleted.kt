package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.math.BigDecimal

/**
 * Unknown JSON fields are ignored. Unlike the other fields, selected is mutable and defaults to
 * false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductDeleted(
    @JsonProperty("author") val author: String? = null,
    @JsonProperty("ean") val ean: String? = null,
    @JsonProperty("id") val id: Int? = null,
    @JsonProperty("netPrice") val netPrice: Int? = null,
    @JsonProperty("productType") val productType: String? = null,
    @JsonProperty("status") val status: String? = null,
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("selected") var selected: Boolean = false
) : Serializable {

    // .setScale(2) - Returns a BigDecimal whose scale is the specified value, and whose value is numerically equal to this BigDecimal's.
    // netPrice è in centesimi: la divisione per 100 dà il prezzo in euro

    val netPriceString: String get() {
        // Dividing by 100 always terminates, so divide cannot throw; scale 2 is kept, e.g. 1250
        // gives "12.50 €", and null gives "0.00 €".
        return "${BigDecimal(netPrice ?: 0).setScale(2).divide(BigDecimal(100))} €"
    }
}

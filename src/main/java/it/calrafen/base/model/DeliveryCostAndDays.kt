/*
 * Describes one delivery option read from JSON, with an integer cost that total_2 formats for
 * display and a selected flag kept only locally.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
data class DeliveryCostAndDays(@field:JsonProperty("orderDeliveryMode")val orderDeliveryMode: Int? = null,
                               @field:JsonProperty("total")val total: Int? = null,
                               @field:JsonProperty("from")val from: String? = null,
                               @field:JsonProperty("to")val to: String? = null,
                               var selected: Boolean = false) : Serializable {
    /**
     * A null or 0 total gives "GRATIS"; otherwise the value is scaled to two decimals, divided by
     * 100 and suffixed with the euro sign, so 1250 becomes "12.50 €".
     */
    val total_2: String
        get() = if (total == null || total == 0) {
            "GRATIS"
        } else {
            BigDecimal(total).setScale(2).divide(BigDecimal(100)).toString() + " \u20ac"
        }
}

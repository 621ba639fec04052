/*
 * Maps one recommended item from JSON through Jackson; every field is nullable with a null
 * default, so missing keys give null and unknown keys are ignored. Two getters format the cent
 * amounts as euro strings.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.math.BigDecimal

@JsonIgnoreProperties(ignoreUnknown = true)
data class RecommendedProduct(
    @JsonProperty("imageURL") val imageURL: String? = null,
    @JsonProperty("id") val id: String? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("rating") val rating: Int? = null,
    @JsonProperty("status") val status: Int? = null,
    @JsonProperty("inventoryId") val inventoryId: Int? = null,
    @JsonProperty("priceCents") val priceCents: Int? = null,
    @JsonProperty("salePriceCents") val salePriceCents: Int? = null,
    @JsonProperty("attributes") val attributes: Attribute? = null,
    @JsonProperty("specialPrice") val specialPrice: Boolean? = null,
    @JsonProperty("specialPriceLabel") val specialPriceLabel: String? = null
) : Serializable {
    /**
     * Sale price: 1999 becomes 1999.00, and dividing by 100 keeps scale 2, giving "19.99 €"; a
     * null value prints "0.00 €".
     */
    val priceString : String
      get() =
          "${BigDecimal(salePriceCents?:0).setScale(2).divide(BigDecimal(100))} €"
    /**
     * Same conversion applied to priceCents, so 500 gives "5.00 €".
     */
    val originalePriceString : String
        get() =
            "${BigDecimal(priceCents?:0).setScale(2).divide(BigDecimal(100))} €"
}

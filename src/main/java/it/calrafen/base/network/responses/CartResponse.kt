/*
 * Parsed cart reply carrying the cart, an error, a suggestion and cross products, all nullable and
 * null when the JSON omits them.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.Cart
import it.calrafen.base.model.CrossProduct
import it.calrafen.base.model.Suggestion

import java.io.Serializable
import java.util.ArrayList

/**
 * Extra keys are ignored; an absent crossProducts key gives null, not an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CartResponse(@JsonProperty("cart") val cart : Cart? = null,
                        @JsonProperty("error") val error : Error? = null,
                        @JsonProperty("suggestion") val suggestion : Suggestion? = null,
                        @JsonProperty("crossProducts") val crossProducts: ArrayList<CrossProduct>? = null) : Serializable

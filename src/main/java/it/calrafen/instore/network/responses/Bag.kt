package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * A shopping bag offered at the till; amount and inCart are changed locally as the bag is picked.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Bag(
    @JsonProperty("eanCode") val eanCode: String? = null,
    @JsonProperty("description") val description: String? = null,
    @JsonProperty("amount") var amount: Int = 1,
    @JsonProperty("inCart") var inCart: Boolean = false
) : Serializable {
    @get:JsonIgnore
    val isInCart: Boolean
        get() = inCart
}

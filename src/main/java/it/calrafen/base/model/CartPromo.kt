/*
 * Maps one promotion entry of a cart from JSON through Jackson, skipping unknown keys; id,
 * description and promoId stay null when absent.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class CartPromo (

        @JsonProperty("id")
        val id: Int? = null,

        @JsonProperty("description")
        val description: String? = null,

        @JsonProperty("promoId")
        val promoId: Int? = null

) : Serializable

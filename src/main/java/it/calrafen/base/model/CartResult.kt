/*
 * Carries the JSON reply to a cart operation: cartId, a numeric result and uid, each null when its
 * key is missing.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class CartResult (

        @JsonProperty("cartId")
        val cartId: Int? = null,

        @JsonProperty("result")
        val result: Int? = null,

        @JsonProperty("uid")
        val uid: String? = null

) : Serializable

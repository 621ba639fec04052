/*
 * Holds one delivery address of an order as an immutable, serializable value that Jackson fills
 * from JSON, each property read from the key named in its annotation.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Unknown JSON keys are skipped instead of failing the read, and every field defaults to null, so
 * an empty object yields an instance with all properties null; invoice being nullable keeps an
 * absent key apart from false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderDeliveryAddress(
        @JsonProperty("id")
        val id: Int? = null,


        @JsonProperty("address1")
        val address1: String? = null,


        @JsonProperty("address3")
        val address3: String? = null,


        @JsonProperty("address4")
        val address4: String? = null,


        @JsonProperty("country")
        val country: String? = null,


        @JsonProperty("zone")
        val zone: Int? = null,


        @JsonProperty("fullname")
        val fullname: String? = null,


        @JsonProperty("postalcode")
        val postalcode: String? = null,


        @JsonProperty("phone")
        val phone: String? = null,


        @JsonProperty("city")
        val city: String? = null,


        @JsonProperty("invoice")
        val invoice: Boolean? = null

) : Serializable

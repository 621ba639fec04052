/*
 * Holds an order's address as bound from JSON: optional id, street lines, city, postal code,
 * country, zone number, recipient name and phone, plus a required invoice flag.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Unknown JSON keys are ignored; invoice is the only field with no default value, so Kotlin code
 * that builds this class must pass it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderAddress(

    @field:JsonProperty("id")
    val id: Int? = null,

    @field:JsonProperty("address1")
    val address1: String? = null,

    @field:JsonProperty("address3")
    val address3: String? = null,

    @field:JsonProperty("country")
    val country: String? = null,

    @field:JsonProperty("zone")
    val zone: Int? = null,

    @field:JsonProperty("fullname")
    val fullname: String? = null,

    @field:JsonProperty("postalcode")
    val postalcode: String? = null,

    @field:JsonProperty("phone")
    val phone: String? = null,

    @field:JsonProperty("city")
    val city: String? = null,

    @field:JsonProperty("invoice")
    val invoice: Boolean
) : Serializable

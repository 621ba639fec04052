/*
 * Carries one wishlist read from JSON: owner, name, flags, a counter and dates kept as raw
 * strings, plus a mutable selection flag.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * IsDefault keeps the capitalised key it maps to. Only selected is a var and defaults to false, so
 * a missing key gives false and callers can toggle it later.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Wishlist (
    @JsonProperty("id")
    val id: Int? = null,
    @JsonProperty("customerId")
    val customerId: Int? = null,
    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("IsDefault")
    val IsDefault: Boolean? = null,
    @JsonProperty("creationDate")
    val creationDate: String? = null,
    @JsonProperty("counter")
    val counter: Int? = null,
    @JsonProperty("isPublic")
    val isPublic: Boolean? = null,
    @JsonProperty("lastUpdateDate")
    val lastUpdateDate: String? = null,
    @JsonProperty("selected") var selected: Boolean = false

) : Serializable

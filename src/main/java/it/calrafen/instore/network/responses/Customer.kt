/*
 * Customer data parsed by Jackson: loyalty, names, email, phone and a show flag, all nullable with
 * null defaults.
 */
package it.calrafen.instore.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * show is a nullable Boolean, so a missing key stays null rather than false.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Customer(
    @JsonProperty("loyalty") val loyalty: String?=null,
    @JsonProperty("name") val name: String?=null,
    @JsonProperty("lastname") val lastname: String?=null,
    @JsonProperty("email") val email: String?=null,
    @JsonProperty("show") val show: Boolean?=null,
    @JsonProperty("phone") val phone: String?=null,
) : Serializable

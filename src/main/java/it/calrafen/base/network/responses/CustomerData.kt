/*
 * Holds a customer's profile read from JSON by Jackson, with each field bound to the key named in
 * its annotation; every field is nullable with a null default, so an absent key leaves that field
 * null.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Unknown keys are skipped instead of failing the parse, and socialLoginOnly is the only var, so
 * it alone can change after parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomerData constructor(
        @JsonProperty("birthday") val birthday: String? = null,
        @JsonProperty("note") val note: String? = null,
        @JsonProperty("lastName") val lastName: String? = null,
        @JsonProperty("membershipLevel") val membershipLevel: String? = null,
        @JsonProperty("gender") val gender: String? = null,
        @JsonProperty("businessAccount") val businessAccount: Boolean? = null,
        @JsonProperty("forcePasswordReset") val forcePasswordReset: Boolean? = null,
        @JsonProperty("firstName") val firstName: String? = null,
        @JsonProperty("phoneNumber") val phoneNumber: String? = null,
        @JsonProperty("socialLoginOnly") var socialLoginOnly: Boolean? = null,
        @JsonProperty("cancellato") val cancellato: Boolean? = null,
        @JsonProperty("sospeso") val sospeso: Boolean? = null,
        @JsonProperty("socialId") val socialId: String? = null,
        @JsonProperty("guest") val guest: Boolean? = null,
        @JsonProperty("email") val email: String? = null,
        @JsonProperty("username") val username: String? = null
) : Serializable

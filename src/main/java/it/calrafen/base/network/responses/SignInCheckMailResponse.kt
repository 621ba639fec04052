/*
 * Wraps the mail-check result of a sign-in, read from JSON by Jackson.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * The JSON key is checkMailResult but the property is checkEmailResult; a missing key gives null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SignInCheckMailResponse(
        @JsonProperty("checkMailResult")
        val checkEmailResult: CheckEmailResult? = null
) : Serializable

/*
 * Carries a customer's id and list of privacy consents from a JSON reply.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.PrivacyConsents

import java.io.Serializable

/**
 * Java serialization of this class also needs PrivacyConsents to be Serializable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PrivacyConsentsResponse(
        @field:JsonProperty("customerId")
        val customerId: String? = null,
        @field:JsonProperty("privacyConsents")
        val privacyConsents: ArrayList<PrivacyConsents>? = null
) : Serializable

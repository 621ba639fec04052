/*
 * Carries a customer's consent and subscription settings as bound from JSON.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Each flag is a nullable Boolean, so null stays distinct from false when a key is absent or null.
 * All properties are var and can change after parsing. newsletterBookshopSubscribed is a String.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomerPreferences(
    @JsonProperty("softSpamFlag") var softSpamFlag: Boolean? = null,
    @JsonProperty("privacyFlag") var privacyFlag: Boolean? = null,
    @JsonProperty("newsletterFlag") var newsletterFlag: Boolean? = null,
    @JsonProperty("newsletterBookshopSubscribed") var newsletterBookshopSubscribed: String? = null,
    @JsonProperty("partnerFlag") var partnerFlag: Boolean? = null,
    @JsonProperty("consensoGeneraleFlag") var consensoGeneraleFlag: Boolean? = null
) : Serializable

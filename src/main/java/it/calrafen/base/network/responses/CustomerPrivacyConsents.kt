/*
 * Groups a list of PrivacyConsents with a PrivacyConsentsDictionary, and each is null when its key
 * is missing.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.PrivacyConsents
import it.calrafen.base.model.PrivacyConsentsDictionary

import java.io.Serializable
import java.util.ArrayList

/**
 * The dictionary binds to the JSON key privacyConsentFlagDictionary, not to its property name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomerPrivacyConsents constructor(
  @JsonProperty("privacyConsents") val privacyConsents: ArrayList<PrivacyConsents>? = null,
  @JsonProperty("privacyConsentFlagDictionary") val privacyConsentsFlagsDictionary: PrivacyConsentsDictionary? = null
) : Serializable

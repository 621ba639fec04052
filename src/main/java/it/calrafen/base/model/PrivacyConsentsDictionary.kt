/*
 * Groups nine nullable consent flags, one per channel or category, into one serializable value.
 */
package it.calrafen.base.model

import java.io.Serializable

/**
 * PrivacyConsentsFlagsDictionary.generate fills every field.
 */
data class PrivacyConsentsDictionary (

    val general: Boolean? = null,
    val news: Boolean? = null,
    val partner: Boolean? = null,
    val privacy: Boolean? = null,
    val softspam: Boolean? = null,
    val email: Boolean? = null,
    val sms: Boolean? = null,
    val whatsapp: Boolean? = null,
    val phone: Boolean? = null

) : Serializable

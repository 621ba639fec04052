/*
 * String keys for the nine consent flags, matching the field names of PrivacyConsentsDictionary.
 */
package it.calrafen.base.model

class PrivacyConsentsFlags {

    companion object {
        /**
         * The keys are compile-time constants and can be used in when branches.
         */
        const val GENERAL: String = "general"
        const val NEWS: String = "news"
        const val PARTNER: String = "partner"
        const val PRIVACY: String = "privacy"
        const val SOFTSPAM: String = "softspam"
        const val EMAIL: String = "email"
        const val SMS: String = "sms"
        const val WHATSAPP: String = "whatsapp"
        const val PHONE: String = "phone"
    }

}

/*
 * Factory that fills every field of a PrivacyConsentsDictionary from nine non-null booleans.
 */
package it.calrafen.base.model

class PrivacyConsentsFlagsDictionary {

    companion object {

        /**
         * Each argument is passed by name to the same-named field, so every field of the result is
         * set; positional callers must keep this order, since all nine share one type.
         */
        fun generate(
            generalValue: Boolean,
            newsValue: Boolean,
            partnerValue: Boolean,
            privacyValue: Boolean,
            softspamValue: Boolean,
            emailValue: Boolean,
            smsValue: Boolean,
            whatsappValue: Boolean,
            phoneValue: Boolean
        ): PrivacyConsentsDictionary {
            return PrivacyConsentsDictionary(
                general = generalValue,
                news = newsValue,
                partner = partnerValue,
                privacy = privacyValue,
                softspam = softspamValue,
                email = emailValue,
                sms = smsValue,
                whatsapp = whatsappValue,
                phone = phoneValue
            )
        }

    }

}

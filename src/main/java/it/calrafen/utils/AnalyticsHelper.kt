/*
 * Sends analytics data to Firebase: custom error events, select_item events for one product, user
 * properties and consent states, plus MD5 and SHA-256 hex hashing of strings. The methods keep no
 * state of their own and reach Firebase through Firebase.analytics or
 * FirebaseAnalytics.getInstance. Only section and getStore read AppRepository.instore, which
 * switches them between in-store and app values. Consent is set by one of three functions. All
 * three keep analytics storage granted and differ only in how the two ad consent types are chosen.
 */
package it.calrafen.utils

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import io.didomi.sdk.Didomi
import io.didomi.sdk.exceptions.DidomiNotReadyException
import it.calrafen.base.model.Product
import it.calrafen.base.persistence.LaCalrafenPreferences
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.repository.UserPreferences
import java.math.BigDecimal
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

object AnalyticsHelper {
        /**
         * Recomputed on each read, so it follows any change to AppRepository.instore.
         */
        val section: String
            get() = if (AppRepository.instore) "scan&go" else "app"

        /**
         * Outside the store the result is an empty string, not null.
         */
        fun getStore(context: Context): String {
            return if (AppRepository.instore) LaCalrafenPreferences.getStoreId(context) else ""
        }

        fun getHashedEmail(input: String): String{
            val md = MessageDigest.getInstance("MD5")
            // BigInteger(1, …) reads the digest as a positive number and padStart restores leading
            // zeros, so the result is always 32 lowercase hex characters. The string is hashed
            // exactly as given, after UTF-8 encoding.
            return BigInteger(1, md.digest(input.toByteArray())).toString(16).padStart(32, '0')
        }

        val ERROR_USER = "utente"
        val ERROR_SERVICE = "servizio"

        /**
         * Logs a custom_error event with error_type and error_message; nothing limits type to the
         * two values above.
         */
        fun sendCustomError(type: String, message: String){
            Firebase.analytics.logEvent("custom_error") {
                param("error_type", type)
                param("error_message", message)
            }
        }

        fun selectItem(product: Product, listID: String?, listName: String?) {
            // If either list field is null, nothing is logged at all.
            if (listID != null && listName != null) {
                val itemBundle = ArrayList<Bundle>()
                // price is stored in cents
                val discounted = BigDecimal(product.price).setScale(2).divide(BigDecimal(100)).toDouble()
                product.let { p ->
                    Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_ID, p.ean)
                        putString(FirebaseAnalytics.Param.ITEM_NAME, p.title ?: "")
                        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, p.productTypeDescription ?: "")
                        putString(FirebaseAnalytics.Param.ITEM_VARIANT, p.productType)
                        putString(FirebaseAnalytics.Param.ITEM_BRAND, p.publisher)
                        putDouble(FirebaseAnalytics.Param.PRICE, discounted)
                        itemBundle.add(this)
                    }
                }

                // The items array holds exactly this one product.
                Firebase.analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
                    param(FirebaseAnalytics.Param.ITEM_LIST_ID, listID)
                    param(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName)
                    param(FirebaseAnalytics.Param.ITEMS, itemBundle.toTypedArray())
                }
            }
        }

        fun setAnalyticsUserProperties(context: Context) {
        // These reads happen outside the try, so their failures reach the caller; only the
        // Firebase calls are caught and logged.
        val hasOrders = UserPreferences(context).hasOrders()
        val deviceOrientation = UIHelper.getDeviceDefaultOrientation(context)
        // The language name is given in the default locale's display language, for example
        // italiano for an Italian locale.
        val deviceLanguage = Locale.getDefault().displayLanguage
        try {
            with(Firebase.analytics){
                setUserProperty("hasOrders", hasOrders.toString())
                setUserProperty("device_orientation", deviceOrientation)
                setUserProperty("app_type", "release")
                setUserProperty("app_version_code", "800039")
                setUserProperty("language", deviceLanguage)
                setUserProperty("mobile_type", "Android")
            }
        } catch (e: Exception) {
            Log.d("Analytics User properties", "Failed: ${e.message}")
        }

    }

        fun String.md5(): String {
        val md = MessageDigest.getInstance("MD5")
        // Same output as getHashedEmail: %032x zero-pads the digest to 32 hex digits.
        return String.format("%032x", BigInteger(1, md.digest(toByteArray())))
    }

        fun String.sha256(): String {
        val md = MessageDigest.getInstance("SHA-256")
        // %064x zero-pads the 32-byte digest to 64 hex digits.
        return String.format("%064x", BigInteger(1, md.digest(toByteArray())))
    }

        fun sendDefaultCMPAnalyticsConsents(context: Context) {
        // The starting state before any user choice: both ad types denied, analytics storage
        // granted.
        val analyticsInstance = FirebaseAnalytics.getInstance(context)
        val consentMap: Map <FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> = mapOf(FirebaseAnalytics.ConsentType.AD_STORAGE to
                FirebaseAnalytics.ConsentStatus.DENIED, FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to
                FirebaseAnalytics.ConsentStatus.DENIED,
                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to
                        FirebaseAnalytics.ConsentStatus.GRANTED)
        analyticsInstance.setConsent(consentMap)
    }

        @Throws(DidomiNotReadyException::class)
        fun checkAndSendCMPAnalyticsConsents(didomi: Didomi, context: Context) {
            // If this throws, setConsent is never reached and the consent already set stays in
            // place.
            val userStatus = didomi.currentUserStatus
            var allEnabled = true
            // A single disabled vendor or purpose is enough to deny both ad types. With no vendors
            // and no purposes, allEnabled stays true and ad consent is granted.
            for (vendor in userStatus.vendors){
                if (!vendor.value.enabled) {
                    allEnabled = false
                }
            }
            for (purpose in userStatus.purposes) {
                if (!purpose.value.enabled) {
                    allEnabled = false
                }
            }
            val status = if (allEnabled) {
                FirebaseAnalytics.ConsentStatus.GRANTED
            } else {
                FirebaseAnalytics.ConsentStatus.DENIED
            }
            val consentMap: Map <FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> = mapOf(FirebaseAnalytics.ConsentType.AD_STORAGE to
                    status, FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to
                    status,
                    FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to
                            FirebaseAnalytics.ConsentStatus.GRANTED)
            FirebaseAnalytics.getInstance(context).setConsent(consentMap)
    }

        fun sendCMPAnalyticsConsents(context: Context, privacyFlag: Boolean) {
            // One flag decides both ad types; analytics storage stays granted either way.
            val status = if (privacyFlag) {
                FirebaseAnalytics.ConsentStatus.GRANTED
            } else {
                FirebaseAnalytics.ConsentStatus.DENIED
            }
            val consentMap: Map <FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> = mapOf(FirebaseAnalytics.ConsentType.AD_STORAGE to
                    status, FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to
                    status,
                    FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to
                            FirebaseAnalytics.ConsentStatus.GRANTED)
            FirebaseAnalytics.getInstance(context).setConsent(consentMap)
    }
}

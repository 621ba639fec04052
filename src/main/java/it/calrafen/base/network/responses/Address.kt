/*
 * Holds one shipping or pickup address deserialized by Jackson from JSON, where every field may be
 * null except the two flags that default to false. Computed properties turn the raw fields into
 * display values: a name line, a one-line address, a log string for the pickup type, and a
 * drawable icon chosen from the pickup flag and type. Only type and selected can be changed after
 * construction.
 */
package it.calrafen.base.network.responses

import androidx.annotation.DrawableRes
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.R
import java.io.Serializable

/**
 * JSON keys not declared here are skipped instead of failing deserialization, and absent keys keep
 * the defaults below.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Address(
    @JsonProperty("type") var type: Int? = null,
    @JsonProperty("id") val id: Int? = null,
    @JsonProperty("isPickupPoint") val isPickupPoint: Boolean? = null,
    @JsonProperty("pickupType") val pickupType: Int? = null,
    @JsonProperty("isDisabledByContext") val isDisabledByContext: Boolean? = null,
    @JsonProperty("shippingNotes") val shippingNotes: String? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("firstName") val firstName: String? = null,
    @JsonProperty("lastName") val lastName: String? = null,
    @JsonProperty("address1") val address1: String? = null,
    @JsonProperty("address2") val address2: String? = null,
    @JsonProperty("city") val city: String? = null,
    @JsonProperty("province") val province: String? = null,
    @JsonProperty("postCode") val postCode: String? = null,
    @JsonProperty("country") val country: String? = null,
    @JsonProperty("zone") val zone: Int? = null,
    @JsonProperty("state") val state: String? = null,
    @JsonProperty("phone") val phone: String? = null,
    @JsonProperty("mobile") val mobile: String? = null,
    @JsonProperty("fax") val fax: String? = null,
    @JsonProperty("profileType") val profileType: Int? = null,
    @JsonProperty("invoice") val invoice: Int? = null,
    @JsonProperty("taxCode") val taxCode: String? = null,
    @JsonProperty("vat") val vat: String? = null,
    @JsonProperty("favorite") val favorite: Boolean = false,
    @JsonProperty("pec") val pec: String? = null,
    @JsonProperty("cuu") val cuu: String? = null,
    @JsonProperty("selected") var selected: Boolean = false
) : Serializable {
    // A null name part becomes an empty string, so the space always appears: firstName "Anna" with
    // lastName null gives "Anna ".
    val userName: String
        get() = (if (firstName == null) "" else firstName) + " " + if (lastName == null) "" else lastName

    // String templates print null fields as "null", e.g. city null gives "Via Roma 1 - null, IT -
    // 00100".
    val fullAddress: String
        get() = "$address1 - $city, $country - $postCode"

    // Returns the text "null" when pickupType is null.
    fun logType() = pickupType.toString()

    // Carrier icon for pickup points, house icon for home addresses
    val pickupIcon: Int
        @DrawableRes get() {
            // A null isPickupPoint counts as false and falls through to the house icon.
            return if (isPickupPoint == true) {
                when (pickupType) {
                    2 -> R.drawable.poste_italiane

                    3 -> R.drawable.fedex

                    5 -> R.drawable.prima_edicola

                    6 -> R.drawable.calrafen_f

                    7 -> R.drawable.punto_poste

                    8 -> R.drawable.gls_icon

                    else -> R.drawable.ic_pack
                }
            } else {
                // Home addresses ignore pickupType entirely.
                R.drawable.ic_house
            }
        }
}

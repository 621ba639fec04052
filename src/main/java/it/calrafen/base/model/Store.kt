/*
 * Represents a store read from JSON by Jackson, with unknown fields ignored, and exposes it as an
 * item for Google Maps marker clustering. The clustering library reads its position, title,
 * snippet and z-index through the ClusterItem overrides, while storeCompleteAddress joins address
 * and city into one string.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class Store(
    @JsonProperty("id")
    val id: String? = null,
    @JsonProperty("storeId")
    val storeId: String? = null,
    @JsonProperty("region")
    val region: String? = null,
    @JsonProperty("city")
    val city: String? = null,
    @JsonProperty("type")
    val type: String? = null,
    @JsonProperty("name")
    val storeTitle: String? = null,
    @JsonProperty("storeName")
    val storeName: String? = null,
    @JsonProperty("address")
    val address: String? = null,
    @JsonProperty("phone")
    val phone: String? = null,
    @JsonProperty("spokiLink")
    val spokiLink: String? = null,
    @JsonProperty("fax")
    val fax: String? = null,
    @JsonProperty("schedule")
    val schedule: String? = null,
    @JsonProperty("lng")
    val lng: Double? = null,
    @JsonProperty("lat")
    val lat: Double? = null,
    @JsonProperty("link")
    val link: String? = null,
    @JsonProperty("closed")
    val closed: Boolean? = null,
    @JsonProperty("latitude")
    val latitude: String? = null,
    @JsonProperty("longitude")
    val longitude: String? = null,
    @JsonProperty("events")
    val events: ArrayList<Event>? = null,
    @JsonProperty("openingTimes")
    val openingTimes: ArrayList<OpeningTime>? = null,
    @JsonProperty("extraOpeningTimes")
    val extraOpeningTimes: ArrayList<ExtraOpeningTime>? = null,
    @JsonProperty("shopFormatType")
    val shopFormatType: String? = null,
    @JsonProperty("description")
    val description: String? = null
) : Serializable, ClusterItem {

    // Joins with a comma, so address "Via Roma 1" and city "Milano" give "Via Roma 1, Milano"; a
    // null part appears as the text null.
    val storeCompleteAddress: String
        get() = "$address, $city"

    // Built from the numeric lat and lng, not the latitude and longitude strings; throws
    // NullPointerException if either is null.
    override fun getPosition(): LatLng = LatLng(lat!!, lng!!)

    // Comes from the JSON name field, not from storeName.
    override fun getTitle(): String? = storeTitle

    // Every store marker gets an empty snippet and z-index 0.
    override fun getSnippet(): String = ""

    override fun getZIndex(): Float = 0f
}

/*
 * Holds an order's billing address as Jackson binds it from or to JSON, with one property for each
 * field under the key named in its annotation. Every field is nullable and defaults to null, so a
 * missing key leaves null rather than failing. Because every parameter has a default, Kotlin also
 * emits a no-argument constructor. Being Serializable, instances can also pass through Java
 * serialization.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown JSON keys are skipped rather than raising an error. The field: target puts each
 * JsonProperty on the backing field, not the constructor parameter. Both date fields stay as raw
 * strings with no parsing or format check.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderBillingAddress(
    @field:JsonProperty("id") val id: Int? = null,
    @field:JsonProperty("addressId") val addressId: Int? = null,
    @field:JsonProperty("address1") val address1: String? = null,
    @field:JsonProperty("address2") val address2: String? = null,
    @field:JsonProperty("address3") val address3: String? = null,
    @field:JsonProperty("country") val country: String? = null,
    @field:JsonProperty("zone") val zone: Int? = null,
    @field:JsonProperty("fullname") val fullname: String? = null,
    @field:JsonProperty("postalcode") val postalcode: String? = null,
    @field:JsonProperty("phone") val phone: String? = null,
    @field:JsonProperty("city") val city: String? = null,
    @field:JsonProperty("invoice") val invoice: Boolean? = null,
    @field:JsonProperty("contact") val contact: String? = null,
    @field:JsonProperty("durc") val durc: Boolean? = null,
    @field:JsonProperty("email") val email: String? = null,
    @field:JsonProperty("email2") val email2: String? = null,
    @field:JsonProperty("fax") val fax: String? = null,
    @field:JsonProperty("fiscalCode") val fiscalCode: String? = null,
    @field:JsonProperty("insertDate") val insertDate: String? = null,
    @field:JsonProperty("mobilePhone") val mobilePhone: String? = null,
    @field:JsonProperty("modifyDate") val modifyDate: String? = null,
    @field:JsonProperty("piva") val piva: String? = null,
    @field:JsonProperty("publicInstitute") val publicInstitute: Boolean? = null,
    @field:JsonProperty("vatDemerger") val vatDemerger: Boolean? = null,
    @field:JsonProperty("profileDeleted") val profileDeleted: String? = null
) : Serializable

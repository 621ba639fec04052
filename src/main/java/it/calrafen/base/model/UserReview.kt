/*
 * Holds one user review of a product as a flat, serializable record that Jackson maps to and from
 * JSON. Each property is bound to the JSON key of the same name through an annotation on its
 * backing field. Numeric scores are nullable integers, and dates stay as strings.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown JSON keys are dropped instead of failing deserialization. Every parameter defaults to
 * null, so Kotlin also emits a no-argument constructor, and any key missing from the input leaves
 * its property null. Equality and hashing compare all twenty-three properties.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class UserReview(
        @field:JsonProperty("blacklist") val blacklist: String? = null,
        @field:JsonProperty("title") val title: String? = null,
        @field:JsonProperty("author1") val author1: String? = null,
        @field:JsonProperty("author2") val author2: String?= null,
        @field:JsonProperty("author3") val author3: String? = null,
        @field:JsonProperty("productType") val productType: String? = null,
        @field:JsonProperty("publisher") val publisher: String? = null,
        @field:JsonProperty("editionDate") val editionDate: String? = null,
        @field:JsonProperty("rating") val rating: Int? = null,
        @field:JsonProperty("id") val id: Int? = null,
        @field:JsonProperty("ean") val ean: String? = null,
        @field:JsonProperty("content") val content: String? = null,
        @field:JsonProperty("vote") val vote: Int? = null,
        @field:JsonProperty("creationDate") val creationDate: String? = null,
        @field:JsonProperty("userEmail") val userEmail: String? = null,
        @field:JsonProperty("userName") val userName: String? = null,
        @field:JsonProperty("viewed") val viewed: String? = null,
        @field:JsonProperty("visible") val visible: Int? = null,
        @field:JsonProperty("graphics") val graphics: Int? = null,
        @field:JsonProperty("sound") val sound: Int? = null,
        @field:JsonProperty("longevity") val longevity: Int? = null,
        @field:JsonProperty("playability") val playability: Int? = null,
        @field:JsonProperty("customerId") val customerId: Int? = null
) : Serializable

/*
 * Jackson-mapped record for one event returned by a search, with every field nullable and
 * defaulting to null so that absent keys deserialize without error, and with unknown keys ignored.
 * Dates and times stay raw strings, so any parsing happens in the callers. Categories, typologies
 * and join modes all share the JoinModes element type.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.base.model.Product
import java.io.Serializable

/**
 * The property siteDetailURL binds to the key "siteDetailUrl" through its annotation, so renaming
 * the property is safe but the key string must stay. Java serialization of a filled instance also
 * needs Product, JoinModes and EventPoint to be Serializable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SearchEventsPoint(

        @field:JsonProperty("id")
        val id: String ? = null,

        @field:JsonProperty("code")
        val code: String ? = null,

        @field:JsonProperty("title")
        val title: String ? = null,

        @field:JsonProperty("startDate")
        val startDate: String ? = null,

        @field:JsonProperty("endDate")
        val endDate: String ? = null,

        @field:JsonProperty("startTime")
        val startTime: String ? = null,

        @field:JsonProperty("endTime")
        val endTime: String ? = null,

        @field:JsonProperty("type")
        val type: Int ? = null,

        @field:JsonProperty("coverImage")
        val coverImage: String ? = null,

        @field:JsonProperty("statusValue")
        val statusValue: String ? = null,

        @field:JsonProperty("status")
        val status: String ? = null,

        @field:JsonProperty("categories")
        val categories: ArrayList<JoinModes> ? = null,

        @field:JsonProperty("typologies")
        val typologies: ArrayList<JoinModes> ? = null,

        @field:JsonProperty("products")
        val products: ArrayList<Product> ? = null,
        @field:JsonProperty("joinModes")
        val joinModes: ArrayList<JoinModes> ? = null,
        @field:JsonProperty("eventAbstract")
        val eventAbstract: String ? = null,

        @field:JsonProperty("siteDetailUrl")
        val siteDetailURL: String ? = null,

        @field:JsonProperty("bookable")
        val bookable: Boolean ? = null,

        @field:JsonProperty("point")
        val point: EventPoint ? = null

) : Serializable

/*
 * JSON model of a bookseller's review of a product identified by EAN, with reviewer, status, text,
 * store and dates kept as unparsed strings.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are ignored and missing ones stay null, so partial payloads still load; store maps
 * to a nested Store.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductBooksellerReview (

    @JsonProperty("id")
    val id: Int? = null,
    @JsonProperty("ean")
    val ean: String? = null,
    @JsonProperty("reviewerId")
    val reviewerId: Int? = null,
    @JsonProperty("reviewerName")
    val reviewerName: String? = null,
    @JsonProperty("reviewerSurname")
    val reviewerSurname: String? = null,
    @JsonProperty("status")
    val status: String? = null,
    @JsonProperty("creationDate")
    val creationDate: String? = null,
    @JsonProperty("updateDate")
    val updateDate: String? = null,
    @JsonProperty("title")
    val title: String? = null,
    @JsonProperty("content")
    val content: String? = null,
    @JsonProperty("store")
    val store: Store? = null

) : Serializable

/*
 * Holds one category as Jackson reads it from or writes it to JSON: an id, path, label and display
 * label, a list of nested subcategories, a highlight flag and a card.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.ArrayList

/**
 * Unknown JSON keys are skipped instead of failing the parse, and every field defaults to null, so
 * a missing key leaves that field null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Category (
    @JsonProperty("id")         val id: Int? = null,
    @JsonProperty("path")       val path: String? = null,
    @JsonProperty("label")      val label: String? = null,
    @JsonProperty("displayLabel") val displayLabel: String? = null,
    @JsonProperty("subCategories")  val subCategories: ArrayList<Subcategory>? = null ,
    @JsonProperty("highlighted") val highlighted: Boolean? = null,
    @JsonProperty("card") val card: SearchCard? = null
): Serializable

/*
 * Holds one promotional entry that Jackson reads from JSON. Every field is nullable and defaults
 * to null, so a missing key leaves that property null instead of failing the parse.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are skipped, so extra fields don't break parsing. appParams is kept as an unparsed
 * string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Promo (
        @JsonProperty(value = "sectionName")
        val sectionName :String? = null,

        @JsonProperty(value = "lafeltrinelli_offer")
        val lafeltrinelli_offer :String? = null,

        @JsonProperty(value = "appParams")
        val appParams : String? = null,

        @JsonProperty(value = "id")
        val id : Int? = null,

        @JsonProperty(value = "title")
        val title : String? = null,

        @JsonProperty(value = "text")
        val text : String? = null,

        @JsonProperty(value = "imageId")
        val imageId : Int? = null
) : Serializable

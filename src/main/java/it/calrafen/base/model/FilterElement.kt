/*
 * Carries one filter option read from JSON: a name, a count, two parameter strings, and a selected
 * flag that is the only var, so it can change after parsing.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown JSON keys are ignored rather than failing, and missing keys keep their defaults: null,
 * or false for selected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FilterElement(@JsonProperty("name") val name: String? = null,
                         @JsonProperty("count") val count: Int? = null,
                         @JsonProperty("filterParams") val filterParams: String? = null,
                         @JsonProperty("singleParam") val singleParam: String? = null,
                         @JsonProperty("selected") var selected: Boolean = false) : Serializable

/*
 * Groups FilterElement entries under one macroName, with a mutable visible flag that defaults to
 * false.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.ArrayList

/**
 * A missing elements key leaves the list null rather than empty, so it needs a null check before
 * use.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FilterGroup(@JsonProperty("macroName") val macroName: String? = null,
                       @JsonProperty("elements") val elements: ArrayList<FilterElement>? = null,
                       @JsonProperty("visible") var visible: Boolean = false) : Serializable

/*
 * Holds one day's opening hours from JSON: a day label and start and end text for a morning and an
 * afternoon span, each optional and kept as unparsed strings.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Unknown JSON keys are ignored; the afternoon start binds to the key AfternoonStartDate, with a
 * capital A, unlike the other keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OpeningTime(

    @field:JsonProperty("day")
    val day: String? = null,

    @field:JsonProperty("morningStartDate")
    val morningStartDate: String? = null,

    @field:JsonProperty("morningEndDate")
    val morningEndDate: String? = null,

    @field:JsonProperty("AfternoonStartDate")
    val afternoonStartDate: String? = null,

    @field:JsonProperty("afternoonEndDate")
    val afternoonEndDate: String? = null
) : Serializable

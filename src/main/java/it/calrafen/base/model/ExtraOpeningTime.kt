/*
 * Describes one extra opening entry: a numeric type, a dateExtra and two opening/closing pairs,
 * all kept as raw strings with no parsing or validation here.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Every field defaults to null, so a missing second opening or closing simply stays null when
 * Jackson reads partial JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ExtraOpeningTime(
    @JsonProperty("id")
    val id: String? = null,

    @JsonProperty("type")
    val type: Int? = null,

    @JsonProperty("dateExtra")
    val dateExtra: String? = null,

    @JsonProperty("firstOpening")
    val firstOpening: String? = null,

    @JsonProperty("firstClosing")
    val firstClosing: String? = null,

    @JsonProperty("secondOpening")
    val secondOpening: String? = null,

    @JsonProperty("secondClosing")
    val secondClosing: String? = null

): Serializable

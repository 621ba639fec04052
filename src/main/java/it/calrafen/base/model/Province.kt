/*
 * Holds one province record bound from JSON by Jackson. Each Italian key maps one-to-one onto a
 * nullable property that defaults to null.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class Province (
        @JsonProperty(value = "provincia")
        val provincia :String? = null,

        @JsonProperty(value = "capoluogo")
        val capoluogo :String? = null,

        @JsonProperty(value = "regione")
        val regione :String? = null

) : Serializable

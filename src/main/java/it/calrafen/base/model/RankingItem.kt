/*
 * Holds the payload of one ranking group: breadcrumb strings, macro-filter strings and the Product
 * list, each a mutable, nullable ArrayList.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.ArrayList

/**
 * A missing array stays null, not empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class RankingItem (
        @JsonProperty(value = "breadCrumbs")
        var breadCrumbs: ArrayList<String>? = null,

        @JsonProperty(value = "macroFilter")
        var macroFilter: ArrayList<String>? = null,

        @JsonProperty(value = "items")
        var items: ArrayList<Product>? = null

): Serializable

/*
 * Wraps the ranking groups parsed from a JSON "products" array. Each RankingProducts carries its
 * own nested result.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import java.util.ArrayList

@JsonIgnoreProperties(ignoreUnknown = true)
data class Ranking (
        @JsonProperty(value = "products")
        var products: ArrayList<RankingProducts>? = null


): Serializable

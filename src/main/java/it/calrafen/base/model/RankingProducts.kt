/*
 * Describes one named ranking group reached from Ranking.products. Jackson fills name, the raw
 * filterParams string and a nested RankingItem.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class RankingProducts (
        @JsonProperty(value = "name")
        var name: String? = null,

        @JsonProperty(value = "filterParams")
        var filterParams : String? = null,

        @JsonProperty(value = "result")
        var result: RankingItem? = null

) : Serializable

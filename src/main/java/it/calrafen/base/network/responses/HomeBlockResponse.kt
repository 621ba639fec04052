/*
 * Carries one home-screen block parsed from JSON: a title, its layout items, optional rankings,
 * suggestion and news circles, plus block numbering. All fields are var, so callers may change
 * them after parsing.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import it.calrafen.base.model.HomeBlock
import it.calrafen.base.model.HomeNewsCircles
import it.calrafen.base.model.Ranking
import it.calrafen.base.model.Suggestion

import java.io.Serializable
import java.util.ArrayList

/**
 * Unknown keys are skipped. lastBlockNumber arrives as text while actualBlockNumber is an Int, so
 * comparing them needs a conversion.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class HomeBlockResponse(
        @JsonProperty("blockTitle")
        var blockTitle : String? = null,
        @JsonProperty("blockStructure")
        var blockStructure: ArrayList<HomeBlock>? = null,
        @JsonProperty("rankings")
        var rankings: Ranking? = null,
        @JsonProperty("suggestion")
        var suggestion: Suggestion? = null,
        @JsonProperty("lastBlockNumber")
        var lastBlockNumber : String? = null,
        @JsonProperty("actualBlockNumber")
        var actualBlockNumber : Int? = null,
        @JsonProperty("news")
        var news : ArrayList<HomeNewsCircles>? = null
): Serializable

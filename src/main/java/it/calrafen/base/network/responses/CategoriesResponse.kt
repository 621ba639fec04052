/*
 * Jackson-bound categories reply holding a category list and an error object, both defaulting to
 * null.
 */
package it.calrafen.base.network.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import it.calrafen.base.model.Category
import java.io.Serializable
import java.util.ArrayList

/**
 * Extra JSON keys are skipped rather than failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CategoriesResponse(
    @field:JsonProperty("categories")
    val categories: ArrayList<Category>? = null,
    @field:JsonProperty("error")
    val error: Error? = null
) : Serializable

/*
 * One JSON-mapped privacy consent entry: name, id, parent id, enabled flag and an update date kept
 * as unparsed text.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * Unknown keys are ignored; every field is nullable.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PrivacyConsents (

    @JsonProperty("name")
    val name: String? = null,
    @JsonProperty("updatedDate")
    val updatedDate: String? = null,
    @JsonProperty("enabled")
    val enabled: Boolean? = null,
    @JsonProperty("id")
    val id: String? = null,
    @JsonProperty("parentId")
    val parentId: String? = null

) : Serializable

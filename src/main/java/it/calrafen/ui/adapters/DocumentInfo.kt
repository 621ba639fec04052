/*
 * Holds a document's name, URL and id as an immutable value with data-class equality.
 */
package it.calrafen.ui.adapters

data class DocumentInfo(val name: String, val url: String, val id: String)

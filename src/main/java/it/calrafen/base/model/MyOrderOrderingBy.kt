/*
 * Sort directions for order lists: "desc" gives newest first.
 */
package it.calrafen.base.model

object MyOrderOrderingBy {
    const val CREATION_DATE = "desc"
    const val CREATION_DATE_ASC =  "asc"
}

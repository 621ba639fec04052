/*
 * Fixed opt-in status strings; comparisons against them are exact and case-sensitive.
 */
package it.calrafen.base.network.responses

object OptInStatus {
    const val ALREADY_REGISTERED = "AlreadyRegistered"
    const val DUPLICATE = "Duplicate"
    const val FOUND = "Found"
    const val NEW = "New"
}

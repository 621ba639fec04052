/*
 * Keys that tell a delivery address apart from a billing address.
 */
package it.calrafen.base.model

object MyOrdersAddressCase {
    const val DELIVERY = "delivery"
    const val BILLING = "billing"
}

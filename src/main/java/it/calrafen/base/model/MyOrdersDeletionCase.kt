/*
 * Keys that tell whether a deletion targets one product or the whole order.
 */
package it.calrafen.base.model

object MyOrdersDeletionCase {
    const val PRODUCT = "product"
    const val ORDER = "order"
}

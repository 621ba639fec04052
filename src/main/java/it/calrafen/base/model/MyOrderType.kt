/*
 * Order-type codes, kept as strings "0" to "3" rather than integers.
 */
package it.calrafen.base.model

object MyOrderType {
    const val PHYS = "0"
    const val DIG = "1"
    const val ALL = "2"
    const val HAPPY_CARD = "3"
}

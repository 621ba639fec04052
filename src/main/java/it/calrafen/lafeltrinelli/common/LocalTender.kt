/*
 * Holds a mutable pairing of a tender code with its CartWorkFlow.EnumTender type.
 */
package it.calrafen.lafeltrinelli.common

import it.calrafen.instore.network.workflows.CartWorkFlow

class LocalTender(
    var code: String,
    var type: CartWorkFlow.EnumTender
)

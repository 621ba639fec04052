/*
 * Holds one navigation menu node whose items list nests child MenuItems, so the menu forms a tree.
 */
package it.calrafen.base.model

import java.io.Serializable

data class MenuItem(
    var title : String? = null,
    var url : String? = null,
    var type : String? = null,
    var departmentId : Int? = null,
    var bgColor : String? = null,
    var image : String? = null,
    var items : ArrayList<MenuItem>? = null,
    var label : String? =null
) : Serializable

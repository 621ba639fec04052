/*
 * Turns parsed search menu data into MenuItem trees and logs it for debugging. The conversion is
 * recursive: an entry list maps its submenus, and each submenu sends its own subMenu list back
 * through toMenuItems.
 */
package it.calrafen.base.model

import android.util.Log

fun SearchMenuEntry.log() {
    // The submenu lines are logged before this line, because logAll runs while the message string
    // is being built.
    Log.d(
        "SearchMenuEntry Object", "Title: $title\nUrl: $url\nDepartment Id: $departmentId" +
                "\nSubmenuList: ${subMenuList?.run { logAll() }}"
    )
}

fun ArrayList<SearchSubMenu>.logAll() {
    forEach {
        Log.d(
            "SearchSubMenu Object", "\tTitle: ${it.subTitle}\n" +
                    "\tUrl: ${it.subUrl}\n" +
                    "\tDepartment Id: ${it.departmentId}\n"
        )
    }
}

fun SearchMenu.toMenuItem() = MenuItem().apply {
    title = section
    image = imageUrl
    bgColor = color
    items = (entries)?.toMenuItems()
    label = section
}

// With several entries each becomes an item; a single entry is flattened into its submenus.
fun ArrayList<SearchMenuEntry>.toMenuItems(): ArrayList<MenuItem> = ArrayList<MenuItem>().also { menuItems ->
    when {
        // Two or more entries each become an item whose children are that entry's submenus.
        size > 1 -> forEach { menuEntry ->
            menuItems.add(
                MenuItem().apply {
                    title = menuEntry.title
                    items = menuEntry.subMenuList?.map {
                        it.toMenuItem()
                    }?.let {
                        ArrayList(it)
                    }
                    label = menuEntry.title
                    url = menuEntry.subUrl
                    type = menuEntry.resourceType
                }
            )
        }
        else -> firstOrNull()?.subMenuList?.forEach {
            menuItems.add(it.toMenuItem())
        }
    }
}

fun SearchSubMenu.toMenuItem() = MenuItem().apply {
    title = this@toMenuItem.subTitle
    // A null or non-numeric departmentId becomes null instead of throwing.
    departmentId = this@toMenuItem.departmentId?.toIntOrNull()
    url = this@toMenuItem.subUrl
    type = this@toMenuItem.resourceType
    items = this@toMenuItem.subMenu?.toMenuItems()
    label = this@toMenuItem.subTitle
}

/*
 * Holds app-wide session state in a singleton that screens read and overwrite directly: the
 * signed-in customer, cart id and badge counts, wishlists, catalog categories, the chosen address
 * and in-store flags. The two name helpers derive display text from the stored customer.
 */
package it.calrafen.base.repository

import it.calrafen.base.model.Category
import it.calrafen.base.model.Wishlist
import it.calrafen.base.network.responses.Address
import it.calrafen.base.network.responses.CustomerData

object AppRepository {

    var container = android.R.id.content

    var user : CustomerData? = null
    var cartUID : String? = null
    var cartBadge : Int = 0

    var cartDigitalBadge : Int = 0
    var cartGiftCardBadge : Int = 0
    var wishlists : ArrayList<Wishlist> = arrayListOf()

    var catalogCategories : ArrayList<Category>? = null

    var addressSelected: Address? = null

    var deleteAccount: Boolean? = null

    var instore: Boolean = false
    var instoreCode: String? = null

    var scan: Boolean = false

    var showInstoreCart: Boolean = false

    var rcs: String? = null

    /**
     * Prefers "first last", then the first name alone, then the username. With no user set, the
     * interpolated null yields the text "null".
     */
    fun getFullname() : String {
        return if (user?.firstName != null) {
            if (user?.lastName != null) "${user?.firstName} ${user?.lastName}"
            else "${user?.firstName}"
        } else "${user?.username}"
    }

    fun getUsername() : String {
        return if (user?.firstName != null) "${user?.firstName}" else "${user?.username}"
    }
}

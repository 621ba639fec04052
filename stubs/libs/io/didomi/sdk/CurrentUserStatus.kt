// Stand-in for Didomi's consent SDK (io.didomi.sdk:android): the user's consent status, per
// vendor and per purpose.
package io.didomi.sdk

class CurrentUserStatus(
    val vendors: Map<String, VendorStatus>,
    val purposes: Map<String, PurposeStatus>
) {
    class VendorStatus(val id: String, val enabled: Boolean)
    class PurposeStatus(val id: String, val enabled: Boolean)
}

package it.calrafen.ui.profile.addresses.pickuppoints

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import it.calrafen.ui.catalog.CatalogTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class PickupPointsTest : CatalogTestBase() {

    @Test
    fun pointsByAreaThenChooseOne() {
        customerSession("pick@example.org")
        val cu = server.state().customer("pick@example.org")
        val screen = start(PickupPointsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PickupPointsActivity::class.java))
        val vm = ViewModelProvider(screen).get(PickupPointsViewModel::class.java)
        vm.getPickupPoints("45.46", "9.19", "10") // as the map's camera callback does (the map never gets ready here)
        until { vm.pickupPoints.value != null }
        assertEquals(listOf("PP-MI-01", "PP-MI-02"), vm.pickupPoints.value!!.mapNotNull { it.cod_point }.sorted())

        vm.savePickupPoint(null, "Anna Rossi", "3331234567", "PP-MI-02")
        until { cu.deliveryAddresses.any { it.path("isPickupPoint").asBoolean() } }
    }
}

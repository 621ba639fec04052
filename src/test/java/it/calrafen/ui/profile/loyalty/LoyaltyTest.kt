package it.calrafen.ui.profile.loyalty

import android.content.Intent
import android.widget.TextView
import it.calrafen.R
import it.calrafen.ui.catalog.CatalogTestBase
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class LoyaltyTest : CatalogTestBase() {

    @Test
    fun showsTheCustomersLoyaltyCard() {
        customerSession("loyal@example.org")
        server.state().customer("loyal@example.org").loyaltyCard = "2600000000024"
        val screen = start(LoyaltyActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LoyaltyActivity::class.java))
        until { screen.findViewById<TextView>(R.id.cardNumberValue)?.text?.toString() == "2600000000024" }
    }
}

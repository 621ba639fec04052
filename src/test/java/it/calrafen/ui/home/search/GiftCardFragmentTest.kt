/*
 * Drives the home screen as a signed-in customer from the Search tab into the gift card screen,
 * fills the gift card form, buys, and checks what the fake server's cart holds afterwards. Each
 * step waits with until for the list, pager page or cart state it needs, because these fill in
 * asynchronously. The buy button is checked twice: disabled while the receiver address is
 * incomplete, and enabled once it is complete.
 */
package it.calrafen.ui.home.search

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import it.calrafen.R
import it.calrafen.ui.catalog.CatalogTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GiftCardFragmentTest : CatalogTestBase() {

    @Test
    fun buyingAGiftCardPutsItInTheCart() {
        val home = home()
        customerSession("luca@example.it") // signed in from the open app
        home.binding.homeFooter.searchButton.performClick() // the Search tab's "Giftcard" section
        until { home.findViewById<RecyclerView>(R.id.search_cards_recyclerview)?.adapter?.itemCount ?: 0 > 0 }
        val cards = home.findViewById<RecyclerView>(R.id.search_cards_recyclerview)
        // Scans every adapter position for the card labelled "Giftcard"; first throws if none
        // matches, which fails the test.
        item(cards, (0 until cards.adapter!!.itemCount).first { item(cards, it).findViewById<TextView>(R.id.search_card_name_textview).text == "Giftcard" })
            .findViewById<View>(R.id.search_card_material_cardview).performClick()
        until { home.findViewById<ViewPager2>(R.id.giftCardsViewPager)?.adapter?.itemCount ?: 0 > 0 }
        // Selects the second card, so the template checked at the end is expected to be that
        // card's.
        home.findViewById<ViewPager2>(R.id.giftCardsViewPager).currentItem = 1 // swiped to the second card
        val buy = home.findViewById<View>(R.id.buyGiftCardButton)

        home.findViewById<RadioButton>(R.id.giftCardFiftyRadioButton).isChecked = true
        home.findViewById<EditText>(R.id.emailReceiverGiftCard).setText("amica@example")
        home.findViewById<EditText>(R.id.signatureGiftCard).setText("Luca")
        home.findViewById<EditText>(R.id.dateGiftCard).setText("2027-01-10")
        until { true }
        // An address with no dot after the at sign is expected to keep the buy button disabled.
        assertFalse("e-mail not valid", buy.isEnabled)
        home.findViewById<EditText>(R.id.emailReceiverGiftCard).setText("amica@example.it")
        until { buy.isEnabled }

        buy.performClick()
        until { server.state().cart("luca@example.it", 3)?.lines?.isNotEmpty() == true }
        val card = server.state().cart("luca@example.it", 3).lines[0]
        // The fifty radio option is expected to reach the cart line as 5000 in its value field.
        assertEquals(5000, card.path("value").asInt())
        assertEquals("amica@example.it", card.path("happyCard").path("email").asText())
        assertEquals("Luca", card.path("happyCard").path("signature").asText())
        assertEquals("compleanno", card.path("happyCard").path("template").asText())
        assertTrue(!buy.isEnabled)
    }
}

package it.calrafen.ui.profile.card

import android.view.View
import android.widget.EditText
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.ui.catalog.CatalogTestBase
import it.calrafen.ui.profile.card.addcard.AddCardActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class CardTest : CatalogTestBase() {

    private fun addCard(name: String, number: String) {
        val add = start(AddCardActivity::class.java, AddCardActivity.newIntent(RuntimeEnvironment.getApplication(), null))
        add.findViewById<EditText>(R.id.nameEditText).setText(name)
        add.findViewById<EditText>(R.id.numberEditText).setText(number)
        add.findViewById<EditText>(R.id.expiredEditText).setText("12/39")
        add.findViewById<EditText>(R.id.cvvEditText).setText("123")
        add.findViewById<View>(R.id.saveButton).performClick()
        until { add.isFinishing }
    }

    @Test
    fun addListSetDefaultAndDeleteCards() {
        customerSession("card@example.org")
        val cu = server.state().customer("card@example.org")
        addCard("Anna Rossi", "4111111111111111")
        addCard("Anna Rossi", "5555555555554444")
        assertEquals(2, cu.cards.size)

        val screen = start(CardActivity::class.java, CardActivity.newIntent(RuntimeEnvironment.getApplication()))
        val list = screen.findViewById<RecyclerView>(R.id.cardList)
        until { list.adapter?.itemCount == 2 }
        item(list, 1).findViewById<Switch>(R.id.defaultCardSwitch).isChecked = true
        until { cu.cards[1].path("favorite").asBoolean() && !cu.cards[0].path("favorite").asBoolean() }

        item(list, 0).findViewById<View>(R.id.deleteButton).performClick()
        until { cu.cards.size == 1 }
        assertEquals("**** **** **** 4444", cu.cards[0].path("number").asText())
    }
}

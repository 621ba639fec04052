/*
 * Checks the payment-card screens. It covers saving cards through the add form, listing them,
 * choosing a default and deleting, filling the form from camera text recognition, and opening an
 * existing card for editing. save() fills and submits the add form and returns it without waiting,
 * so each caller decides whether to expect it to finish; addCard() waits for that. The tests read
 * back the customer's card list on the fake server.
 */
package it.calrafen.ui.profile.card

import android.view.View
import android.widget.EditText
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.Card
import it.calrafen.ui.catalog.CatalogTestBase
import it.calrafen.ui.profile.card.addcard.AddCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.graphics.Matrix
import android.graphics.Rect
import android.widget.TextView
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.text.Text
import it.calrafen.ui.profile.card.addcard.ocr.CardOcrFragment
import it.calrafen.ui.profile.card.addcard.ocr.TextReaderAnalyzer
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

class CardTest : CatalogTestBase() {

    /**
     * The expiry defaults to a full month/year value, and the CVV is always 123.
     */
    private fun save(name: String, number: String, expired: String = "12/39"): AddCardActivity {
        val add = start(AddCardActivity::class.java, AddCardActivity.newIntent(RuntimeEnvironment.getApplication(), null))
        add.findViewById<EditText>(R.id.nameEditText).setText(name)
        add.findViewById<EditText>(R.id.numberEditText).setText(number)
        add.findViewById<EditText>(R.id.expiredEditText).setText(expired)
        add.findViewById<EditText>(R.id.cvvEditText).setText("123")
        add.findViewById<View>(R.id.saveButton).performClick()
        return add
    }

    private fun addCard(name: String, number: String) {
        val add = save(name, number)
        until { add.isFinishing }
    }

    @Test
    fun addListSetDefaultAndDeleteCards() {
        customerSession("card@example.org")
        val cu = server.state().customer("card@example.org")
        // an expiry without its year is refused: the form stays open and nothing is saved
        val refused = save("Anna Rossi", "4111111111111111", "12")
        // Runs pending main-thread work, so that any refusal has had its chance to take effect
        // before the test checks that the form is still open.
        ShadowLooper.idleMainLooper()
        assertFalse(refused.isFinishing)
        assertTrue(cu.cards.isEmpty())
        addCard("Anna Rossi", "4111111111111111")
        addCard("Anna Rossi", "5555555555554444")
        assertEquals(2, cu.cards.size)

        val screen = start(CardActivity::class.java, CardActivity.newIntent(RuntimeEnvironment.getApplication()))
        val list = screen.findViewById<RecyclerView>(R.id.cardList)
        until { list.adapter?.itemCount == 2 }
        // Switching the second card to default must set its favorite flag on the server and clear
        // the first card's flag.
        item(list, 1).findViewById<Switch>(R.id.defaultCardSwitch).isChecked = true
        until { cu.cards[1].path("favorite").asBoolean() && !cu.cards[0].path("favorite").asBoolean() }

        item(list, 0).findViewById<View>(R.id.deleteButton).performClick()
        until { cu.cards.size == 1 }
        // With the first card deleted, only 5555555555554444 remains, and the server stores it
        // masked down to its last four digits.
        assertEquals("**** **** **** 4444", cu.cards[0].path("number").asText())
    }

    @Test
    fun cardReadByTheCameraFillsTheForm() {
        customerSession("ocr@example.org")
        val add = start(AddCardActivity::class.java, AddCardActivity.newIntent(RuntimeEnvironment.getApplication(), null))
        add.findViewById<View>(R.id.scanButton).performClick()
        // The scan button shows the OCR fragment, whose view must exist before its analyzer is
        // used.
        until { add.supportFragmentManager.fragments.any { it is CardOcrFragment && it.view != null } }
        val ocr = add.supportFragmentManager.fragments.first { it is CardOcrFragment } as CardOcrFragment
        // What ML Kit's recognizer hands the analyzer for each frame of the card (its native engine can't run here).
        fun line(t: String) = Text.Line(t, Rect(), emptyList<android.graphics.Point>(), "und", Matrix(), emptyList<Text.Element>(), 1f, 1f)
        val frame = Text("", listOf(Text.TextBlock("", Rect(), emptyList<android.graphics.Point>(), "und", Matrix(), listOf(line("4111 1111 1111 1111"), line("08/39")))))
        // processTextFromImage is not public, so it is reached by reflection and called with the
        // prepared text and no image.
        val read = TextReaderAnalyzer::class.java.getDeclaredMethod("processTextFromImage", Text::class.java, ImageProxy::class.java)
        read.isAccessible = true
        repeat(21) { read.invoke(ocr.textReaderAnalyzer, frame, null) } // the number most often read, once 21 readings are in
        // The OCR screen shows the number grouped with hyphens, and confirming copies the number
        // and the expiry into the add form.
        until { ocr.requireView().findViewById<TextView>(R.id.number).text.contains("4111-1111-1111-1111") }
        ocr.requireView().findViewById<View>(R.id.confirmButton).performClick()
        until { add.findViewById<EditText>(R.id.numberEditText).text.toString().filter { it.isDigit() } == "4111111111111111" } // shown through the card mask
        assertEquals("08/39", add.findViewById<EditText>(R.id.expiredEditText).text.toString())
    }

    @Test
    fun anExistingCardOpensWithItsExpiry() {
        // The expiry is given as month 08 and year 39, and the form must join them as 08/39.
        val card = Card(number = "4111111111111111", cvv = "123", expiryMonth = "08", name = "Anna Rossi", expiryYear = "39")
        val edit = start(AddCardActivity::class.java, AddCardActivity.newIntent(RuntimeEnvironment.getApplication(), card))
        ShadowLooper.idleMainLooper()
        assertEquals("08/39", edit.findViewById<EditText>(R.id.expiredEditText).text.toString())
    }
}

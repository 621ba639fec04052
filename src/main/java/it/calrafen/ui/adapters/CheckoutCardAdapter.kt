/*
 * Builds one card-payment view from a Card, not a RecyclerView adapter: construction inflates the
 * layout, fills the name, type, card-number and expiry texts and picks a brand icon. Callers take
 * the view from getRootView and switch its border with setSelected or setUnseelected. vgContainer
 * is only assigned during init, so every other method relies on construction having finished.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import it.calrafen.R
import it.calrafen.base.model.Card
import it.calrafen.utils.Constant

class CheckoutCardAdapter(private val context: Context, val card: Card) {

   private lateinit var vgContainer: ViewGroup

    init {
        initViews()
    }

    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated without a parent, and only its cardLayout child is kept as
        // vgContainer, so the outer inflated root is not referenced afterwards.
        val view = inflater.inflate(R.layout.view_cardpayment_item, null) as ViewGroup
        vgContainer = view.findViewById(R.id.cardLayout)
        val cardLayout = vgContainer

        cardLayout.findViewById<TextView>(R.id.nameText).text = card.name
        cardLayout.findViewById<TextView>(R.id.typeText).text = card.typeName
        // The number is prefixed with the localized "ends with" text and a space, and is shown
        // exactly as stored in card.number.
        cardLayout.findViewById<TextView>(R.id.numberText).text =
            context.getString(R.string.card_ends_with) + " " + card.number
        // Month and year are joined with a slash with no padding or reformatting applied here.
        cardLayout.findViewById<TextView>(R.id.expiredText).text =
            context.getString(R.string.card_expires) + " " + card.expiryMonth + "/" + card.expiryYear


        // Card type codes: 1 = American Express, 5 = Mastercard, 3 = Diners Club, 9 = Visa
        val img = when (card.type) {
            // A type that matches none of these four constants gets the generic my-cards icon.
            Constant.Visa -> R.drawable.ic_visa_new
            Constant.DinersClub -> R.drawable.ic_ico_diners_club
            Constant.AmericanExpress -> R.drawable.ic_ico_american_express
            Constant.Mastercard -> R.drawable.ic_ico_master_card
            else -> R.drawable.ic_mycards

        }
        val typeView = cardLayout.findViewById<ImageView>(R.id.typeImage)
        typeView.setImageResource(img)
    }

    fun getRootView(): ViewGroup {
        return vgContainer
    }

    private fun populateData(image: Int) {

    }

     /**
      * Both methods only swap the container's border drawable and store no flag, so the caller
      * must track which card is selected.
      */
     fun setSelected() {
        val cardLayout = vgContainer.findViewById<ViewGroup>(R.id.cardLayoutContainer)
        cardLayout.setBackgroundResource(R.drawable.border_red_rectangle_22)
    }

     fun setUnseelected() {
        val cardLayout = vgContainer.findViewById<ViewGroup>(R.id.cardLayoutContainer)
        cardLayout.setBackgroundResource(R.drawable.border_grey_rectangle_22)
    }
}

/*
 * Lets the user enter a payment card and saves it through AddCardViewModel. The number field is
 * masked into hyphenated groups, and the scan button opens CardOcrFragment; the number and expiry
 * fields are rewritten whenever the view model's cardNumber or cardDate emit. On save the fields
 * are checked, hyphens are stripped, the brand is detected and saveCard is called. When addSuccess
 * emits true, PaymentFragment and PreferencesActivity are refreshed through their static instances
 * and the activity closes. The static instance points to the most recently constructed activity
 * and is cleared on destroy only if it still points to this one.
 */
package it.calrafen.ui.profile.card.addcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.redmadrobot.inputmask.MaskedTextChangedListener
import it.calrafen.R
import it.calrafen.base.model.Card
import it.calrafen.databinding.ActivityAddCardBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.checkout.payment.PaymentFragment
import it.calrafen.ui.profile.card.addcard.ocr.CardOcrFragment
import it.calrafen.ui.profile.preferences.PreferencesActivity
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.CardType
import it.calrafen.utils.Constant
import it.calrafen.utils.UIHelper

class AddCardActivity : BaseActivity() {

    private lateinit var binding: ActivityAddCardBinding
    /**
     * Bound to the layout; null when the activity was started without a "card" extra.
     */
    private var mCard: Card? = null

    private lateinit var viewModel: AddCardViewModel

    init {
        // Runs at construction, before onCreate, so instance is set even before the layout exists.
        instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no extra this is null, and the cast to Card? keeps it null.
        mCard = intent.getSerializableExtra("card") as Card?
        binding = ActivityAddCardBinding.inflate(layoutInflater)
        binding.card = mCard
        setContentView(binding.root)

        // The view model must exist before setListener, which observes its LiveData.
        viewModel = ViewModelProvider(this).get(AddCardViewModel::class.java)
        init(viewModel)

        initInterface()
        setListener()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after super.onBackPressed(), so the closing screen slides down instead of using
        // the default animation.
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Another AddCardActivity may have been constructed since; clearing only our own reference
        // leaves that newer one reachable.
        if (instance === this) {
            instance = null
        }
    }

    private fun initInterface() {

        UIHelper.changeStatusBar("white", window, this)

        // Four groups of four digits split by hyphens, e.g. "1234-5678-9012-3456"; save() removes
        // the hyphens again.
        val listener = MaskedTextChangedListener(
            "[0000]-[0000]-[0000]-[0000]",
            binding.numberEditText
        )

        binding.numberEditText.addTextChangedListener(listener)
        // The same listener is also set as the focus listener.
        binding.numberEditText.onFocusChangeListener = listener

    }

    private fun setListener() {
        binding.closeButton.setOnClickListener {
            onBackPressed()
        }

        binding.saveButton.setOnClickListener {
            save()
        }

        binding.scanButton.setOnClickListener {
            // The fragment is added over addCardLayout; scanned values reach the fields only
            // through the cardNumber and cardDate observers below.
            UIHelper.addBottomFragment(
                supportFragmentManager,
                CardOcrFragment.newInstance(),
                R.id.addCardLayout, false, true
            )
        }

        viewModel.addSuccess.observe(this, Observer { result ->
            if (result) {
                // Each screen is refreshed only if it is currently alive, since its instance is
                // null otherwise.
                PaymentFragment.instance?.updateCardsList()
                PreferencesActivity.instance?.setCCMethod()
                onBackPressed()
            }
        })

        // setText goes through the mask listener, so a plain digit string shows in hyphenated
        // groups.
        viewModel.cardNumber.observe(this, Observer { result ->
            binding.numberEditText.setText(result)
        })

        viewModel.cardDate.observe(this, Observer { result ->
            binding.expiredEditText.setText(result)
        })
    }

    private fun save() {
        UIHelper.hideSoftKeyBoard(this, binding.nameEditText)
        val name = binding.nameEditText.text.toString()
        var number = binding.numberEditText.text.toString()
        // "1234-5678-9012-3456" becomes "1234567890123456", the form passed to CardType.detect and
        // saveCard.
        number = number.replace("-", "")
        val expired =
            binding.expiredEditText.text.toString()
        val cvv = binding.cvvEditText.text.toString()
        // Passed to saveCard as its last argument.
        val defCard = binding.defaultCheck.isChecked

        // Any empty field, or an expiry containing "-" or lacking "/", shows the same error snackbar
        // and logs a user error. Nothing is saved in that case.
        if (name.isNullOrEmpty() || number.isNullOrEmpty() || expired.isNullOrEmpty() || cvv.isNullOrEmpty() || !expired.contains("/") || expired.contains(
                "-"
            )
        ) {
            AnalyticsHelper.sendCustomError(
                AnalyticsHelper.ERROR_USER,
                getString(R.string.addresses_empyt_error)
            )
            Snackbar.make(
                binding.addCardLayout,
                R.string.addresses_empyt_error,
                Snackbar.LENGTH_LONG
            ).show()
        } else {

            // These stay "" and 0 when detect matches none of the four brands; the card is still
            // saved with them.
            var type: String = ""
            var creditCardType:Int = 0;

            // Branches are checked in order and the first match wins; detect is called again for
            // each branch.
            when {
                CardType.detect(number) == CardType.AMERICAN_EXPRESS -> {
                    type = "AmericanExpress"
                    creditCardType = Constant.AmericanExpress
                }
                CardType.detect(number) == CardType.VISA -> {
                    type = "Visa"
                    creditCardType = Constant.Visa
                }
                CardType.detect(number) == CardType.MASTERCARD -> {
                    type = "Mastercard"
                    creditCardType = Constant.Mastercard
                }
                CardType.detect(number) == CardType.DINERS_CLUB -> {
                    type = "DinersClub"
                    creditCardType = Constant.DinersClub
                }
            }

            // The expiry contains "/" here: "07/26" gives "07" and "26" below.
            viewModel.saveCard(
                "actionInsertCreditCard",
                name,
                number,
                cvv,
                expired.split("/")[0],
                expired.split("/")[1],
                creditCardType,
                type,
                defCard
            )
        }
    }

    companion object {

        /**
         * Read by other screens to reach the open activity; null after the current one is
         * destroyed.
         */
        var instance: AddCardActivity? = null

        fun newIntent(context: Context, card: Card?): Intent {
            val intent = Intent(context, AddCardActivity::class.java)
            // The extra is added only for a non-null card, so onCreate reads null otherwise.
            if (card != null) {
                intent.putExtra("card", card)
            }
            return intent
        }
    }
}

/*
 * Shows three payment-method labels from string resources in a RecyclerView and lets the user pick
 * one and save it as the order preference. On create it binds the layout, builds the adapter,
 * wires listeners and asks the view model to load stored preferences, whose payment-mode constant
 * is mapped back to a label and selected. Saving maps the selected label to a constant, but the
 * credit-card choice first asks the view model for cards and then either saves or opens the
 * add-card screen. A completed save closes the screen through the back path, and the companion
 * keeps a reference to the most recently constructed instance.
 */
package it.calrafen.ui.profile.preferences

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.databinding.ActivityPreferencesBinding
import it.calrafen.ui.adapters.PreferencesAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.profile.card.addcard.AddCardActivity
import it.calrafen.utils.Constant

class PreferencesActivity : BaseActivity() {

    companion object {

        /**
         * Set from the constructor and cleared in onDestroy only while it still points at the
         * dying object, so a newer instance created before an older one is destroyed keeps its
         * reference.
         */
        var instance: PreferencesActivity? = null

        fun newIntent(context: Context): Intent {
            return Intent(context, PreferencesActivity::class.java)
        }

    }

    private lateinit var binding: ActivityPreferencesBinding
    private val viewModel: PreferencesViewModel by viewModels()
    private lateinit var adapter: PreferencesAdapter

    init {
        instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreferencesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init(viewModel)

        initInterface()
        setListener()

        // Runs after initInterface and setListener, so the adapter that the preferences observer
        // selects into already exists.
        viewModel.loadPreferences()

    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        if (instance === this) instance = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // The adapter is rebuilt on every resume, so the current selection is read first and
        // reapplied afterwards; returning from the add-card screen therefore keeps the user's
        // choice.
        val selected = adapter.itemSelected
        initInterface()
        adapter.selectElement(selected)

    }

    private fun initInterface() {

        val list = arrayListOf(
            getString(R.string.preferences_cc),
            getString(R.string.preferences_paypal),
            getString(R.string.preferences_contrassegno)
        )

        adapter = PreferencesAdapter(list, this)

        binding.methodsList.layoutManager = LinearLayoutManager(
            baseContext, RecyclerView.VERTICAL, false
        )

        binding.methodsList.adapter = adapter

    }

    private fun setListener() {

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.saveButton.setOnClickListener {
            savePreferences()
        }

        viewModel.preferences.observe(this) {
            // Maps the stored constant back to its label; an unknown mode yields an empty string,
            // which is passed to selectElement as is.
            val selected: String = when (it.paymentMode) {

                Constant.PAYMENT_MODES_CREDITCARD -> getString(R.string.preferences_cc)
                Constant.PAYMENT_MODES_CONTRASSEGNO -> getString(R.string.preferences_contrassegno)
                Constant.PAYMENT_MODES_PAYPAL -> getString(R.string.preferences_paypal)

                else -> ""

            }

            adapter.selectElement(selected)

        }

        // Any posted value closes the screen with the slide-out animation.
        viewModel.saved.observe(this) {
            onBackPressed()
        }

        // True saves credit card as the mode; false opens the add-card screen without saving, so
        // the user must press save again after returning.
        viewModel.haveCard.observe(this) {
            if (it) setCCMethod()
            else {

                startActivity(AddCardActivity.newIntent(this, null))
                overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)

            }

        }

    }

    private fun savePreferences() {

        // Credit card is saved only if at least one card exists, so it is checked through getCards
        // and finished in the haveCard observer instead of here.
        if (adapter.itemSelected == getString(R.string.preferences_cc)) {
            viewModel.getCards()
        } else {

            // An unmatched label, for example when nothing is selected, gives null, and null is
            // still sent to the view model.
            val method: Int? = when (adapter.itemSelected) {

                getString(R.string.preferences_cc) -> Constant.PAYMENT_MODES_CREDITCARD
                getString(R.string.preferences_contrassegno) -> Constant.PAYMENT_MODES_CONTRASSEGNO
                getString(R.string.preferences_paypal) -> Constant.PAYMENT_MODES_PAYPAL

                else -> null

            }

            viewModel.savePreferences(method)

        }

    }

    /**
     * The only path that saves the credit-card mode; here it runs when haveCard reports true.
     */
    fun setCCMethod() {
        viewModel.savePreferences(Constant.PAYMENT_MODES_CREDITCARD)
    }

}

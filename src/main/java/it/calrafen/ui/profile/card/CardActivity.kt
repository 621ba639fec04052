/*
 * Lists the user's saved cards from CardViewModel, reloading them on every resume so a card added
 * in AddCardActivity shows up on return. Each activity publishes itself in a companion reference
 * at construction and clears it on destroy only if it is still the published one. Every emission
 * of cards builds a new adapter whose callbacks map a row position to that card's id before
 * calling the view model.
 */
package it.calrafen.ui.profile.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import it.calrafen.R
import it.calrafen.databinding.ActivityCardBinding
import it.calrafen.ui.adapters.CardAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.profile.card.addcard.AddCardActivity
import it.calrafen.utils.UIHelper

class CardActivity : BaseActivity() {

    private val modelView : CardViewModel by viewModels()
    private lateinit var binding: ActivityCardBinding

    /**
     * Runs at construction, before onCreate, so instance points here even before the views exist.
     */
    init {
        instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init(modelView)

        // Imposto il colore della StatusBar
        UIHelper.changeStatusBar("red", window, this)

        setListener()
    }

    companion object {
        var instance: CardActivity? = null

        fun newIntent(context: Context) =  Intent(context, CardActivity::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Also runs right after onCreate, so the first load happens here and not in setListener.
        modelView.loadCards()
    }

    override fun onDestroy() {
        // The identity check stops an older activity being destroyed from clearing the reference
        // to a newer one.
        if (instance === this) instance = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing,R.anim.slide_out_right)
    }

    private fun setListener(){
        binding.backButton.setOnClickListener { onBackPressed() }

        binding.addButton.setOnClickListener {
            startActivity(AddCardActivity.newIntent(this, null))
            overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
        }

        modelView.cards.observe(this) {
            // The callbacks index into the list from this emission, the same list the adapter
            // shows.
            binding.cardList.adapter = CardAdapter(it, this).apply {
                setOnCallback(object : CardAdapter.AdapterCallback {
                    override fun setFavorite(position: Int, checked: Boolean) {
                        // A card with a null id is passed on as id 0.
                        modelView.setFavorite(it[position].id ?: 0, checked)
                    }

                    override fun deleteCard(position: Int) {
                        // Cards with a null id are skipped instead of deleted.
                        it[position].id?.run { modelView.deleteCard(this) }
                    }

                    override fun selectCard(position: Int) {
                    }
                })
            }
            binding.cardList.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        }
    }
}

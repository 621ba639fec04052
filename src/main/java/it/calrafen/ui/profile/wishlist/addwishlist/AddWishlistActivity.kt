/*
 * Shows a form where the user enters a wishlist name and sets a privacy switch, then asks the
 * WishlistViewModel to create the wishlist. onCreate inflates the binding, runs the base init with
 * the view model, and wires the listeners. When the view model's success value becomes true, the
 * screen closes. A companion field holds the most recently constructed instance until that
 * instance is destroyed.
 */
package it.calrafen.ui.profile.wishlist.addwishlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import it.calrafen.R
import it.calrafen.databinding.ActivityAddWishlistBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.profile.wishlist.WishlistViewModel
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.UIHelper

class AddWishlistActivity : BaseActivity() {

    companion object {

        private var instance : AddWishlistActivity? = null

        fun newIntent(context: Context): Intent {
            return Intent(context, AddWishlistActivity::class.java)
        }

        fun getInstance() : AddWishlistActivity? = instance

        fun setInstance(activity: AddWishlistActivity?) { this@Companion.instance = activity }
    }

    init {
        // Runs at construction, before onCreate, so the companion points at the newest instance
        // even before its views exist.
        AddWishlistActivity.setInstance(this)
    }

    private val viewModel : WishlistViewModel by viewModels()
    private lateinit var binding : ActivityAddWishlistBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddWishlistBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        init(viewModel)
        initInterface()
        setListener()
    }

    override fun onDestroy() {
        // The field is cleared only if it still points at this activity, so a newer instance keeps
        // its reference when an older one is destroyed later.
        if (AddWishlistActivity.getInstance() === this) {
            AddWishlistActivity.setInstance(null)
        }
        super.onDestroy()
    }

    /**
     * Override backpressed to close the activity with bottom down anim
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // Both the close button and a successful save go through here, so every exit plays the
        // bottom-down animation.
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    //User interface

    private fun initInterface(){
        UIHelper.changeStatusBar("white", window, this)
    }

    private fun setListener(){
        binding.closeButton.setOnClickListener{ onBackPressed()}
        binding.saveButton.setOnClickListener{ save()}
        // The observer is bound to this activity's lifecycle, and a false status leaves the screen
        // open.
        viewModel.success.observe(this){ status ->
            if(status){
                onBackPressed()
            }
        }
    }

    private fun save(){
        UIHelper.hideSoftKeyBoard(this, binding.nameEditText)
        val name = binding.nameEditText.text.toString()
        val isPrivate = binding.privateSwitch.isChecked
        // An empty name is logged to analytics and shown in a snackbar, and no request is sent.
        if(name.isEmpty()){
            AnalyticsHelper.sendCustomError(AnalyticsHelper.ERROR_USER, getString(R.string.wish_empyt_error))
            Snackbar.make(binding.addWishlistLayout, R.string.wish_empyt_error, Snackbar.LENGTH_LONG).show()
            return
        }
        // The switch value is inverted before it is passed, so a checked switch sends false.
        viewModel.createWishlist(name, !isPrivate)
    }
}

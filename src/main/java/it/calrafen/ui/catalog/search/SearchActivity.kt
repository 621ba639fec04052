/*
 * Lets the user type a search or scan a barcode, showing suggestions as the text changes. Each
 * text change asks the view model for suggestions for the current text, and its suggestions
 * LiveData rebuilds the list below the bar; an empty query is also requested once at creation.
 * Pressing Done with non-blank text logs a "Search" analytics event, hands a ResultsFragment to
 * the running HomeActivity and closes this screen. A scanned barcode instead opens ProductActivity
 * for that code and closes this screen. The companion's instance points at this activity from
 * construction until onDestroy.
 */
package it.calrafen.ui.catalog.search

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.ActivitySearchBinding
import it.calrafen.ui.adapters.SearchSuggestionAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.catalog.search.results.ResultsFragment
import it.calrafen.ui.home.HomeActivity
import it.calrafen.ui.product.ProductActivity
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.UIHelper

class SearchActivity : BaseActivity(), BaseActivity.BarcodeListener {
    companion object {
        /**
         * Set in init and cleared in onDestroy, so it is null once this screen has been destroyed.
         */
        var instance: SearchActivity? = null

        fun newIntent(context: Context) = Intent(context, SearchActivity::class.java)
    }
    private val modelView: SearchViewModel by viewModels()
    private lateinit var binding: ActivitySearchBinding
    // Ensures only the first scanned barcode is handled
    private var gotResultBarcode : Boolean = false

    init {
        instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // In-store mode tints the status bar here, and onResume then calls
        // UIHelper.changeStatusBar with "white" after this.
        if(AppRepository.instore){
            window.statusBarColor = ContextCompat.getColor(this, R.color.blue_button_bg)
        }

        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The binding must be set before initInterface and setListener run, since both read it.
        init(modelView)
        initInterface()
        setListener()

        // Loads suggestions for the empty query so the list is filled before anything is typed.
        modelView.getSuggestions("")
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        instance = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        UIHelper.changeStatusBar("white", window, this)
    }

    private fun setListener() {
        binding.closeButton.setOnClickListener {
            onBackPressed()
        }
        // A search runs only on IME_ACTION_DONE with text that is not blank after trimming, and
        // the untrimmed text is what gets passed on. Returning false lets the editor's default
        // Done handling continue.
        binding.bar.searchEditText.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_DONE){
                if(v.text.toString().trim().isNotEmpty()){
                    showResult(v.text.toString())
                }
            }
            false
        }

        binding.bar.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any text, even only spaces, swaps the scan button for the cancel button, and
                // clearing the field swaps them back.
                if(s?.isNotEmpty() == true){
                    binding.bar.scanButton.visibility = View.GONE
                    binding.bar.cancelButton.visibility = View.VISIBLE
                } else {
                    binding.bar.scanButton.visibility = View.VISIBLE
                    binding.bar.cancelButton.visibility = View.GONE
                }
                s?.let {
                    modelView.getSuggestions(it.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.bar.cancelButton.setOnClickListener {
            cancelSearch()
        }

        binding.bar.scanButton.setOnClickListener {
            startBarcodeScanner()
        }


        // Each emission builds a new adapter and layout manager, and a null list is shown as an
        // empty one.
        modelView.suggestions.observe(this, Observer {
            val adapter = SearchSuggestionAdapter(it ?: arrayListOf(), this)
            binding.suggestionsList.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.suggestionsList.adapter = adapter
        })
    }


    private fun initInterface() {
        // The title, search icon and divider take the in-store colour only in in-store mode;
        // otherwise the layout's own colours stay.
        if (AppRepository.instore) {
            val color = UIHelper.getInstoreColor(this)
            binding.titleText.setTextColor(color)
            binding.bar.iconSearchImage.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            binding.bar.searchDivider.setBackgroundColor(color)
        }
    }

    private fun showResult(query: String) {
        val firebaseAnalytics = Firebase.analytics
        val bundle = ParametersBuilder()
        bundle.param("search_term", query)
        bundle.param("section", AnalyticsHelper.section)
        firebaseAnalytics.logEvent("Search", bundle.bundle)
        UIHelper.hideSoftKeyBoard(this, binding.bar.searchEditText)
        val resultsFragment = ResultsFragment.newInstance(this, getString(R.string.search_result_title), query)
        UIHelper.changeStatusBar("red", window, this)
        // If no HomeActivity instance exists, the fragment is not shown, but this screen still
        // finishes.
        HomeActivity.instance?.openSearchResult(resultsFragment)
        finish()
    }

    private fun cancelSearch() {
        // Setting empty text fires onTextChanged, which restores the scan button and reloads
        // suggestions for "".
        binding.bar.searchEditText.setText("")
        UIHelper.hideSoftKeyBoard(this, binding.bar.searchEditText)
        binding.bar.searchEditText.clearFocus()
    }

    override fun getBarcodeResult(result: String) {
        // The flag is never reset, so only the first result is handled; for example, a second scan
        // before finish completes opens nothing.
        if(!gotResultBarcode) {
            gotResultBarcode = true
            startActivity(ProductActivity.newIntent(this, result, true))
            finish()
        }
    }
}

/*
 * Shows the product screen for one EAN. newIntent packs the EAN and a closeOnBack flag, and
 * onCreate reads them back to add ProductFragment into the container. The companion field points
 * to the newest instance from construction until its own destruction.
 */
package it.calrafen.ui.product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.core.content.ContextCompat

import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.ui.base.BaseActivity
import it.calrafen.utils.UIHelper

class ProductActivity : BaseActivity() {
    companion object {
        // Most recently created activity, cleared again in onDestroy.
        var instance: ProductActivity? = null

        /**
         * Each launch opens in a new separate task that is kept out of recents; closeOnBack
         * defaults to false.
         */
        fun newIntent(context: Context, ean: String, closeOnBack: Boolean = false) : Intent {
            return Intent(context, ProductActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("ean", ean)
                putExtra("closeOnBack", closeOnBack)
            }
        }
    }

    init {
        instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AppRepository.instore) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.blue_button_bg)
        }

        setContentView(R.layout.activity_product)

        // A missing EAN becomes an empty string rather than null.
        val ean = intent.getStringExtra("ean") ?: ""
        val closeOnBack = intent.getBooleanExtra("closeOnBack", false)

        // This runs only on first creation, because on recreation the fragment manager restores
        // the old fragment and adding it again would stack a duplicate.
        if (savedInstanceState == null) UIHelper.addFragment(supportFragmentManager, ProductFragment.newInstance(ean, closeOnBack), R.id.container, false, true, false)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Log.d("onBackPressed", "finish")
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        // The identity check stops an older activity's destruction from clearing a newer instance.
        if (instance === this) instance = null
        super.onDestroy()
    }
}

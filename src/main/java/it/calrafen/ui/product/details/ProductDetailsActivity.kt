/*
 * Lists a Product's detail entries, or an empty-state view, in a full-screen activity started
 * through newIntent. onCreate tints the status bar in store mode, inflates the binding, reads the
 * product from the intent, and then builds the list. The back button goes through onBackPressed,
 * so both ways out play the same exit animation. A static instance field exposes the live activity
 * to other code.
 */
package it.calrafen.ui.product.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import it.calrafen.R
import it.calrafen.base.model.Product
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.ActivityProductDetailsBinding
import it.calrafen.ui.adapters.ProductDetailAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.utils.UIHelper

class ProductDetailsActivity : BaseActivity() {

    companion object {

        /**
         * Holds the most recently constructed activity until it is destroyed, because init assigns
         * it before onCreate.
         */
        var instance : ProductDetailsActivity? = null

        /**
         * onCreate casts the "product" extra to Product, so an intent built any other way makes
         * the activity throw on start.
         */
        fun newIntent(context: Context, product: Product): Intent {
            val i = Intent(context, ProductDetailsActivity::class.java)
            i.putExtra("product", product)
            return i
        }
    }

    private lateinit var binding : ActivityProductDetailsBinding

    private lateinit var product : Product

    init {
        instance = this
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (AppRepository.instore){
            // initInterface calls UIHelper.changeStatusBar after this line, so that call runs last
            // on the same window.
            window.statusBarColor = ContextCompat.getColor(this, R.color.blue_button_bg)
        }

        binding = ActivityProductDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        product  = intent.getSerializableExtra("product") as Product

        initInterface()
        setListener()
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super, so this pair of animation resources replaces the default transition
        // for the finishing activity.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        // The identity check keeps a newer activity's reference in place when an older instance is
        // destroyed after it.
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }




    private fun initInterface(){

        UIHelper.changeStatusBar("red", window, this)

        // Null details and an empty list both show emptyDetails and hide the list; for example, 0
        // entries takes the inner else branch, while 3 entries get an adapter.
        if (product.details != null){
            val size = product.details?.size
            if (size!! > 0){
                binding.detailsList.adapter = ProductDetailAdapter(product.details ?: ArrayList(), this)
            }else{
                binding.emptyDetails.visibility = View.VISIBLE
                binding.detailsList.visibility = View.GONE
            }
        }else{
            binding.emptyDetails.visibility = View.VISIBLE
            binding.detailsList.visibility = View.GONE
        }

        if (AppRepository.instore){
            binding.titleText.setTextColor(UIHelper.getInstoreColor(this))
        }
    }

    private fun setListener(){
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }
}

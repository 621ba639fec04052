/*
 * Shows the screen that follows adding a product to the cart, as a BaseFragment typed with
 * HomeViewModel. It shows an optional title and author passed as arguments. getInstance puts only
 * the non-null values into a Bundle, and onViewCreated shows empty text for any that is missing.
 * The buttons run the setGoToCartFunction callback, act on the current ProductActivity and
 * HomeFragment instances, or go back through the activity.
 */
package it.calrafen.instore.home.cart

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.home.HomeFragment
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.ui.product.ProductActivity

class AddToCartSuccessDialogFragment : BaseFragment<HomeViewModel>() {

    override fun getToolbarTitle(): String = ""

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun getLayoutToInflate(): Int = R.layout.add_to_cart_success_dialog

    private var continueShoppingClick: (() -> Unit)? = null
    private var gotoCartClick: (() -> Unit)? = null

    fun setGoToCartFunction(positiveClick: () -> Unit) {
        gotoCartClick = positiveClick
    }

    fun setContinueShoppingFunction(negativeClick: () -> Unit) {
        continueShoppingClick = negativeClick
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tvTitle).text =
            arguments?.getString(TITLE, null) ?: ""
        requireView().findViewById<TextView>(R.id.tvAuthor).text =
            arguments?.getString(AUTHOR, null) ?: ""
        // gotoCartClick runs before popBackStack is called. If no function was set, the button
        // only pops.
        requireView().findViewById<Button>(R.id.btnClose).setOnClickListener {
            gotoCartClick?.let { it -> it() }
            popBackStack()

        }
        requireView().findViewById<Button>(R.id.btnScan).setOnClickListener {
            // Both instances are read through nullable references, and a null one skips its step.
            // ProductActivity is finished before scansiona is called.
            ProductActivity.instance?.finish()
            HomeFragment._instance?.scansiona()
        }
        requireView().findViewById<TextView>(R.id.homeButton).setOnClickListener {
            activity?.onBackPressed()
        }

        // Unlike btnClose, the close icon pops without calling gotoCartClick.
        requireView().findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            popBackStack()
        }
    }

    companion object {
        const val TAG = "AddToCartSuccessDialogFragment"
        const val TITLE = "title"
        const val AUTHOR = "author"
        fun getInstance(
            title: String? = null,
            author: String? = null
        ): AddToCartSuccessDialogFragment {
            val fragment = AddToCartSuccessDialogFragment()
            val bundle = Bundle()
            title?.let { bundle.putString(TITLE, it) }
            author?.let { bundle.putString(AUTHOR, it) }
            fragment.arguments = bundle
            return fragment
        }
    }
}

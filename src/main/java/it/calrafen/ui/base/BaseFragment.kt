/*
 * Gives screens shared plumbing: a full-screen progress overlay and snackbar errors driven by a
 * BaseViewModel, wishlist and cart shortcuts, a suggestion list and logout flows. A screen calls
 * init with its view model; init swaps out earlier observers for fresh ones. The overlay is
 * inflated once into the activity's content view, then only toggled by visibility, and
 * onDestroyView hides it. Logout clears AppRepository.user first, then asks C345Manager to end the
 * session and, on success, refreshes other screens through static instances.
 */
package it.calrafen.ui.base

import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import it.calrafen.R
import it.calrafen.base.model.Inventory
import it.calrafen.base.model.Product
import it.calrafen.base.model.Suggestion
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.adapters.SuggestionLineAdapter
import it.calrafen.ui.home.HomeActivity
import it.calrafen.ui.home.profile.HomeProfileFragment
import it.calrafen.utils.UIHelper
import it.mxm345.core.ContextCallback
import it.mxm345.core.ContextException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class BaseFragment: Fragment() {
    /**
     * Inflated on the first showLoading and kept for reuse; every access is guarded by
     * isInitialized.
     */
    private lateinit var progressLayout: View
    /**
     * Holds the health-check loop so onDestroyView can cancel it.
     */
    private var fragmentCheckJob: Job? = null

    fun init(modelView: BaseViewModel) {
        // Observers are bound to the fragment, not its view, so old ones are removed first;
        // calling init twice would otherwise run each update twice.
        modelView.showLoader.removeObservers(this)
        modelView.showLoader.observe(this){
                showLoader ->
            if (showLoader) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        checkErrors(modelView)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Loops on lifecycleScope every ten seconds, logging state and warning past the size limits
     * below, until cancelled or the scope ends.
     */
    private fun startFragmentHealthCheck(savedInstanceState: Bundle?) {
        fragmentCheckJob = lifecycleScope.launch {
            while (isActive) {
                delay(10000) // Controlla ogni 10 sec

                // viewLifecycleOwner throws IllegalStateException when there is no view; that case
                // logs false.
                Log.d("FragmentCheck", "\uD83D\uDD0D Fragment: ${this@BaseFragment::class.java.simpleName} | isAdded=$isAdded | isResumed=$isResumed | view=${view != null} | viewLifecycleOwner=${try { viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED) } catch (e: IllegalStateException) { false }}")

                val fragments = parentFragmentManager.fragments
                // Warns only above 10 fragments in the parent manager.
                if (fragments.size > 10) {
                    Log.e("FragmentCheck", "⚠️ Too many active fragments! Possible memory leak or redundant instances.")
                }

                // The bundle captured at start is measured again on each pass.
                savedInstanceState?.let {
                    val bundleSize = getBundleSizeKB(it)
                    Log.d("FragmentCheck", "📦 Bundle size: $bundleSize KB")
                    if (bundleSize > 500) {
                        Log.e("FragmentCheck", "🚨 Large Bundle detected! Risk of TransactionTooLargeException.")
                    }
                }

                arguments?.let {
                    val stateSize = getBundleSizeKB(it)
                    Log.d("FragmentCheck", "🖼️ ViewState size: $stateSize KB\n\n")
                    if (stateSize > 500) {
                        Log.e("FragmentCheck", "🚨 Large ViewState detected! Consider using ViewModel instead.\n\n")
                    }
                }
            }
        }
    }

    /**
     * Measures by writing the bundle into a pooled Parcel; integer division truncates, so 1500
     * bytes reports 1 KB and the 500 KB checks trigger only from 512000 bytes.
     */
    private fun getBundleSizeKB(bundle: Bundle): Int {
        val parcel = Parcel.obtain()
        bundle.writeToParcel(parcel, 0)
        val size = parcel.dataSize() / 1024
        parcel.recycle()
        return size
    }

    private fun logDebugFragmentInfo(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            Log.d("FragmentCheckBundleSize", "${this::class.java.simpleName} - Bundle Size: ${getBundleSize(it)} bytes")
        }
    }

    /**
     * Same measurement as getBundleSizeKB, kept in bytes.
     */
    private fun getBundleSize(bundle: Bundle): Int {
        val parcel = Parcel.obtain()
        bundle.writeToParcel(parcel, 0)
        val size = parcel.dataSize()
        parcel.recycle()
        return size
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The overlay belongs to the activity's content view and outlives this view, so it is
        // hidden here too.
        fragmentCheckJob?.cancel()
        hideLoading()
    }


    open fun checkErrors(modelView: BaseViewModel) {
        modelView.errors.removeObservers(this)
        modelView.errors.observe(this) {
            msg ->
            val parentLayout: ViewGroup = requireActivity().findViewById(android.R.id.content)
            if (msg.isNotEmpty()) {
                Snackbar.make(parentLayout, msg, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    fun showLoading() {
        if (!::progressLayout.isInitialized) {
            val parentLayout: ViewGroup = requireActivity().findViewById(android.R.id.content)
            // Added to android.R.id.content, so it covers the whole activity, not only this
            // fragment.
            progressLayout = layoutInflater.inflate(R.layout.progress, null, false)
            parentLayout.addView(progressLayout)
        } else {
            if (::progressLayout.isInitialized) {
                progressLayout.visibility = View.VISIBLE
            }
        }
        if (::progressLayout.isInitialized) {
            // An empty click listener makes the overlay consume taps, so views under it can't be
            // used while loading.
            progressLayout.setOnClickListener { }
        }
    }

    fun hideLoading() {
        if (::progressLayout.isInitialized) {
            progressLayout.visibility = View.GONE
        }
        if (::progressLayout.isInitialized) {
            // Clearing the listener drops the empty handler set by showLoading.
            progressLayout.setOnClickListener(null)
        }
    }

    fun addToWishlist(product: Product?, inventory: Inventory?, viewModel: BaseViewModel) {
        // Does nothing when the host activity is not a BaseActivity.
        if(activity is BaseActivity) {
            (activity as BaseActivity).addToWishlist(product, inventory, viewModel)
        }
    }

    fun drawSuggestion(suggestion: Suggestion, viewModel: BaseViewModel,  suggestionsList: RecyclerView) {
        // With null placements the RecyclerView is left as it was.
        suggestion.placements?.let {
            placements ->
            val adapter = SuggestionLineAdapter(placements, requireActivity())
            adapter.setOnCallback(object: SuggestionLineAdapter.AdapterCallback {
                override fun addToCart(product: Product) {
                    // The inventory is built from the product's own fields; toInt drops any
                    // fraction of the price and a null price gives null.
                    val inventory = Inventory(product.inventoryId, product.price?.toInt())
                    // Adds one unit; nothing happens when HomeActivity.instance is null.
                    HomeActivity.instance?.addToCart(product, 1, inventory, product.cartType)
                }

                override fun addToWishlist(product: Product) {
                    val inventory = Inventory(product.inventoryId, product.price?.toInt())
                    HomeActivity.instance?.addToWishlist(product, inventory, viewModel)
                }

            })
            suggestionsList.adapter = adapter
            suggestionsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    fun logout() {
        // Title, message, confirm and cancel labels are given; the null third label hides the
        // third button.
        val confirmLogout = BaseDialogFragment(
            getString(R.string.logout_title),
            getString(R.string.logout_message),
            getString(R.string.logout_confirm),
            getString(R.string.logout_cancel),
            null,
        )
        confirmLogout.setOnCallback(object: BaseDialogFragment.BaseDialogCallback {

            override fun positive() {
                // Session is ended before the status bar turns red and the dialog closes.
                doLogout()
                activity?.let {
                    UIHelper.changeStatusBar("red", it.window, it)
                }
                confirmLogout.dismiss()
            }

            override fun negative() {
                confirmLogout.dismiss()
            }

            override fun third() {

            }
        })
        confirmLogout.show(parentFragmentManager, "confirmlogout")
    }

    private fun doLogout() {
        // The local user is cleared before the remote call, so the app shows as logged out even
        // when the call fails, whose failure is ignored.
        AppRepository.user = null
        C345Manager.get().logout(object: ContextCallback<Void> {
            override fun onSuccess(result: Void?) {
                // After a successful logout the profile screen and the cart badge refresh, if
                // those instances exist.
                HomeProfileFragment._instance?.init()
                HomeActivity.instance?.checkCartBadge()
            }
            override fun onFailure(exception: ContextException) {
            }
        })
    }

    /**
     * Same sequence as doLogout, with no dialog and no profile refresh.
     */
    fun logoutAfterEmailChange() {
        AppRepository.user = null
        C345Manager.get().logout(object: ContextCallback<Void> {
            override fun onSuccess(result: Void?) {
                HomeActivity.instance?.checkCartBadge()
            }
            override fun onFailure(exception: ContextException) {
            }
        })
    }

}

/*
 * Shows the in-store welcome screen and turns a store id into entry to the store home. An id can
 * be preset through getInstanceForStoreId, read from the scanner's result, or taken from a
 * fallback dialog when camera permission is refused. Each of these goes through
 * getRemoteStoreAndEnter, which remembers the id and asks the view model to load the store. When
 * the view model's store data emits, the remembered id is saved to preferences, the home activity
 * is started and this activity finishes.
 */
package it.calrafen.instore.prehome

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.facebook.FacebookSdk

import it.calrafen.R
import it.calrafen.base.account.CalrafenLoginInfo
import it.calrafen.instore.addcard.InstoreAddcardActivity
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.extensions.styleSpan
import it.calrafen.instore.home.HomeActivity
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.home.cart.ScanningDialogFragment
import it.calrafen.instore.home.scanning.ScannerActivity
import it.calrafen.instore.persistence.LaCalrafenPreferences
import it.calrafen.instore.scontrini.InstoreScontriniActivity
import it.calrafen.instore.stores.InstoreStoresActivity
import it.mxm345.core.ContextClient

class InStoreWelcomeFragment : BaseFragment<HomeViewModel>() {
    /**
     * Set by getInstanceForStoreId before the fragment is shown, and overwritten by each later
     * lookup, so goToStore saves whichever id was requested last.
     */
    var storeId: String? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hasHomeButton(false)
        hideToolbar()
        hideCartIcon()
        hideExitIcon()

        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
        requireView().findViewById<ImageButton>(R.id.back).setOnClickListener {
            activity?.finish()
        }

        requireView().findViewById<Button>(R.id.btnScan).setOnClickListener {
            // The scanner is opened only from onRequestPermissionsResult, so it never starts
            // before the camera request has been answered.
            requestPermissions(PERMISSIONS, PERMISSION_REQUEST_CODE)
        }
        requireView().findViewById<Button>(R.id.btnFind).setOnClickListener {
            startActivity(Intent(FacebookSdk.getApplicationContext(), InstoreStoresActivity::class.java))
        }
        requireView().findViewById<Button>(R.id.btnWallet).setOnClickListener {
            CalrafenLoginInfo.from(ContextClient.get())
            startActivity(Intent(FacebookSdk.getApplicationContext(), InstoreAddcardActivity::class.java))
        }

        requireView().findViewById<Button>(R.id.btnReceipts).setOnClickListener {
            startActivity(Intent(FacebookSdk.getApplicationContext(), InstoreScontriniActivity::class.java))
        }

        // The title is italic from the first occurrence of the app name to its end; for example,
        // in a 20-character title where the name starts at index 12, characters 12 to 19 are
        // italic.
        val stringText = getString(R.string.instore_welcome_title)
        requireView().findViewById<TextView>(R.id.lblWelcome).text =
            stringText.styleSpan(
                Typeface.ITALIC,
                stringText.indexOf(getString(R.string.app_name)),
                stringText.length
            )
        // Runs the lookup at once for a preset id; since onViewCreated runs again when the view is
        // recreated, the lookup repeats then.
        storeId?.let {
            getRemoteStoreAndEnter(it)
        }
        // The emitted store value itself is not read: any emission while an id is remembered sends
        // the user into that store. Using viewLifecycleOwner stops delivery once the view is
        // destroyed.
        viewModel.store.observe(viewLifecycleOwner) {
            storeId?.let {
                goToStore(it)
            }
        }
    }

    private fun goToStore(storeId: String) {
        // The id is saved before HomeActivity starts, so it can already be read through
        // LaCalrafenPreferences.getStoreId. Finishing afterwards removes the welcome screen from
        // the back stack.
        LaCalrafenPreferences.setStoreId(requireActivity(), storeId)
        HomeActivity.start(requireActivity())
        requireActivity().finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PERMISSION_REQUEST_CODE is the code used for the camera request.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Any value other than PERMISSION_GRANTED counts as a refusal.
            val illegalPermissions = grantResults.toList().filter {
                it != PackageManager.PERMISSION_GRANTED
            }
            // An empty results array also counts as granted here, since it contains no refused
            // entry.
            if (illegalPermissions.isEmpty()) {
                with(Intent(context, ScannerActivity::class.java)) {
                    putExtra(
                        "EXTRA_SCAN_PLACEHOLDER",
                        getString(R.string.scanner_message_2)
                    )
                    // SCANNER_REQUEST_CODE must match the request code checked in onActivityResult.
                    startActivityForResult(this, ScannerActivity.SCANNER_REQUEST_CODE)
                }
            } else {
                // When the camera is refused, the dialog's positive action passes its value on as
                // a store id, taking the same path as a scan.
                ScanningDialogFragment.getInstance(title = getString(R.string.qr_code)).apply {
                    setPositiveFunction {
                        getRemoteStoreAndEnter(it)
                    }
                }.show(requireFragmentManager(), "ScanningDialogFragment")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan, another request code or missing data is ignored, and the screen stays
        // as it was.
        if (requestCode == ScannerActivity.SCANNER_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The scanned code is used directly as the store id, with no format check.
            val storeId = data.getStringExtra("EXTRA_EANCODE")
            storeId?.let { getRemoteStoreAndEnter(it) }
        }
    }

    private fun getRemoteStoreAndEnter(storeId: String) {
        // The id must be stored before the request, because the store observer reads this field,
        // not the loaded store, to decide where to go.
        this.storeId = storeId
        viewModel.getRemoteStore(storeId)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.in_store)
    }

    override fun getLayoutToInflate() = R.layout.fragment_instore_welcome

    override fun getViewModelClass() = HomeViewModel::class.java

    companion object {
        /**
         * The camera is the only permission requested, so grantResults for this code holds at most
         * one entry.
         */
        val PERMISSIONS = arrayOf<String>(Manifest.permission.CAMERA)
        const val PERMISSION_REQUEST_CODE = 123
        fun getInstance(): InStoreWelcomeFragment {
            return InStoreWelcomeFragment()
        }

        fun getInstanceForStoreId(storeId: String?): InStoreWelcomeFragment {
            return InStoreWelcomeFragment().also { it.storeId = storeId }
        }
    }
}

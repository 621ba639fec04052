/*
 * Presents a camera scanner screen that is started for a result and returns a single scanned or
 * typed code to its caller. The caller's EXTRA_SCAN_PLACEHOLDER text becomes the prompt. onCreate
 * hands a callback to the embedded ScannerFragment and another to a manual-entry dialog. Both
 * paths end in sendResultToCaller, which puts the code under EXTRA_EANCODE, sets RESULT_OK and
 * finishes. A scanned value that matches a web URL is reduced to its storeid query parameter when
 * that parameter is present.
 */
package it.calrafen.instore.home.scanning

import android.app.Activity
import android.content.Intent
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.util.Patterns
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import it.calrafen.R
import it.calrafen.instore.home.cart.ScanningDialogFragment

class ScannerActivity : AppCompatActivity() {

    /**
     * Shared keys: a request code for starting this screen, the extra that carries the returned
     * code, and the extra that holds the prompt text.
     */
    companion object {
        const val SCANNER_REQUEST_CODE = 111
        const val EXTRA_EANCODE = "EXTRA_EANCODE"
        const val EXTRA_SCAN_PLACEHOLDER = "EXTRA_SCAN_PLACEHOLDER"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instore_scan)
        window.statusBarColor = ContextCompat.getColor(this, R.color.blue_button_bg)
        findViewById<Toolbar>(R.id.intstoreScannerToolbar)?.let {
            setSupportActionBar(it)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeButtonEnabled(true)
        }


        findViewById<TextView>(R.id.tvScanPlaceholder).text = intent.getStringExtra(EXTRA_SCAN_PLACEHOLDER)
        // The cast assumes the layout hosts a ScannerFragment under this id; any other fragment,
        // or none, throws here.
        val frag = supportFragmentManager.findFragmentById(R.id.ScannerFragment) as ScannerFragment
        frag.onQrCodeScanned = onQrCodeScanned()

        findViewById<Button>(R.id.btnInserimentoManuale)
            .setOnClickListener {
                // The manual dialog opens without its scan button, and its positive callback sends
                // the typed code back the same way a scan does.
                ScanningDialogFragment.getInstance(showScanButton = false, code = getString(R.string.qr_code))
                    .apply {
                        setPositiveFunction(positiveClick())
                    }.show(supportFragmentManager, "ScanningDialogFragment")
            }
    }

    private fun positiveClick(): (String) -> Unit {
        return { eanCode: String ->
            sendResultToCaller(eanCode)
        }
    }

    private fun onQrCodeScanned(): (String) -> Unit {
        return { qrCode ->
            // a URL code carries the store id in its "storeid" query parameter
            if (Patterns.WEB_URL.matcher(qrCode).matches()){
                val uqs = UrlQuerySanitizer()
                // Nothing is registered with this sanitizer, so without this flag the storeid
                // parameter would be dropped and getValue would return null.
                uqs.setAllowUnregisteredParamaters(true)
                uqs.parseUrl(qrCode)
                sendResultToCaller(uqs.getValue("storeid") ?: qrCode)
            } else {
                sendResultToCaller(qrCode)
            }
        }
    }

    private fun sendResultToCaller(eanCode: String){
        val response = Intent().apply {
            putExtra(EXTRA_EANCODE, eanCode)
        }
        // Setting the result before finish lets the caller's onActivityResult receive the intent
        // with the code.
        setResult(Activity.RESULT_OK, response)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // Closing through the up arrow sets no result, so the caller gets the default
            // RESULT_CANCELED.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

}

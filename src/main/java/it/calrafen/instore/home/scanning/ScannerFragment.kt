/*
 * Embeds a ZXing camera view and passes each decoded text to the onQrCodeScanned callback set by
 * the host activity. The fragment registers itself as the result handler and starts the camera in
 * onResume, then stops the camera and unregisters in onPause. A progress dialog is dismissed when
 * the view is created and shown again as soon as a code is decoded.
 */
package it.calrafen.instore.home.scanning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.zxing.Result
import it.calrafen.instore.common.ProgressFragment
import me.dm7.barcodescanner.zxing.ZXingScannerView

class ScannerFragment: Fragment(), ZXingScannerView.ResultHandler {

    private var mScanView: ZXingScannerView? = null
    /**
     * Null until the host assigns it; if a code is decoded while it is still null, the progress
     * dialog is shown and nothing else happens.
     */
    var onQrCodeScanned: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mScanView = ZXingScannerView(activity);
        ProgressFragment.dismissDialog(fragmentManager)
        return mScanView as ZXingScannerView
    }

    override fun onResume() {
        super.onResume()
        mScanView?.setResultHandler(this)
        try {
            // If the first start throws a RuntimeException, the camera is started once more; a
            // second failure is not caught.
            mScanView?.startCamera()
        } catch (rtex: RuntimeException){
            mScanView?.startCamera()
        }
    }

    override fun onPause() {
        super.onPause()
        mScanView?.stopCamera()
        mScanView?.setResultHandler(null)
    }

    override fun handleResult(result: Result) {
        val code = result.getText()
        ProgressFragment.showDialog(fragmentManager, "Ricerca...")
        onQrCodeScanned?.invoke(code)
    }
}

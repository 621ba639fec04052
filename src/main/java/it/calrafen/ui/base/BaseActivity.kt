/*
 * Provides the shared base for the app's screens. On creation it pads the content view by the
 * system bar insets, locks portrait orientation and lays a cart fragment over the content, except
 * in the checkout and payment activities. Subclasses call init with a BaseViewModel so its loader
 * and error LiveData drive a progress overlay and a snackbar. Cart calls go to cartFragment, and
 * wishlist adds branch on how many wishlists AppRepository holds. startBarcodeScanner keeps its
 * detector and camera source in fields until releaseBarcodeScanner runs, which happens on a
 * restart, on destroy, or when a camera permission grant starts the scanner again.
 */
package it.calrafen.ui.base

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.integration.android.IntentIntegrator
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.base.model.HappyCard
import it.calrafen.base.model.Inventory
import it.calrafen.base.model.Product
import it.calrafen.base.repository.AppRepository
import it.calrafen.ui.cart.CartFragment
import it.calrafen.ui.checkout.CheckoutActivity
import it.calrafen.ui.checkout.payment.PaymentActivity
import it.calrafen.ui.login.LoginActivity
import it.calrafen.ui.product.ProductFragment
import it.calrafen.ui.profile.wishlist.addproduct.WishlistAddProductFragment
import it.calrafen.ui.profile.wishlist.addproduct.WishlistConfirmDialog
import it.calrafen.utils.UIHelper
import java.io.IOException

open class BaseActivity : AppCompatActivity() {

    val mViewModel: BaseViewModel by viewModels()

    private var cameraView: View? = null
    private var surfaceView: SurfaceView? = null
    private var scannerDetector: BarcodeDetector? = null
    private var scannerCameraSource: CameraSource? = null

    /**
     * Stays null in CheckoutActivity and PaymentActivity because addCartFragment is skipped there,
     * so every cart method below does nothing on those screens.
     */
    var cartFragment: CartFragment? = null
    /**
     * Holds the raw value of the last accepted EAN barcode and is written from the detector's
     * callback, not the UI thread.
     */
    var scannedValue: String? = null

    /**
     * The overlay is inflated on the first showLoading call and then reused by toggling its
     * visibility.
     */
    private var progressLayout: View? = null

    /**
     * The request code that onRequestPermissionsResult matches to restart the scanner.
     */
    private val cameraPermissionCode = 12345


    /**
     * startBarcodeScanner casts the activity to this interface when a code is found, so any
     * subclass that scans must implement it or the cast throws ClassCastException.
     */
    interface BarcodeListener {
        fun getBarcodeResult(barcodeILD: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener returns the insets unconsumed, so child views still receive them after the
        // content view is padded.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(android.R.id.content)
        ) { v, insets ->

            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )

            insets
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        if (this is CheckoutActivity || this is PaymentActivity) {
            // Skip adding the top cart if it's a checkout
        } else {
            addCartFragment()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null for request codes that are not the zxing integrator's,
        // and those fall through to super. A scan result with null contents, such as a cancelled
        // scan, is consumed without opening a product.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents != null) {
                UIHelper.addFragment(
                    supportFragmentManager,
                    ProductFragment.newInstance(result.contents),
                    null,
                    false,
                    true,
                    true,
                    true
                )
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Observers are removed before observing again, so calling init twice with the same view model
     * does not stack duplicate loader or error observers.
     */
    fun init(modelView: BaseViewModel) {
        with(modelView) {
            showLoader.removeObservers(this@BaseActivity)
            showLoader.observe(this@BaseActivity, Observer { show ->
                if (show) showLoading() else hideLoading()
            })

            checkErrors(modelView)
        }
    }

    /**
     * Open so subclasses can handle errors differently. An empty error string shows no snackbar.
     */
    open fun checkErrors(modelView: BaseViewModel) {
        modelView.errors.removeObservers(this)
        modelView.errors.observe(this, Observer { error ->
            val container = findViewById<ViewGroup>(android.R.id.content)
            if (error.isNotEmpty()) {
                Snackbar.make(container, error, Snackbar.LENGTH_LONG).show()
            }
        })
    }

    private fun showLoading() {
        // The let block returns Unit and never null, so the elvis lambda, which is invoked
        // immediately by the trailing (), runs only while progressLayout is still null. It
        // inflates the overlay without a parent and appends it to the content view.
        progressLayout?.let {
            it.visibility = View.VISIBLE
        } ?: {
            progressLayout = layoutInflater.inflate(R.layout.progress, null, false)
            val container = findViewById<ViewGroup>(android.R.id.content)
            container.addView(progressLayout)
        }()
    }

    private fun hideLoading() {
        // Before the first showLoading this does nothing, since no overlay exists yet.
        progressLayout?.let { it.visibility = View.GONE }
    }

    /**
     * Guests are sent to the login screen and nothing is added. With more than one wishlist a
     * picker fragment lets the user choose. With exactly one wishlist the product is added to it
     * directly. With none, nothing happens.
     */
    fun addToWishlist(product: Product?, inventory: Inventory?, viewModel: BaseViewModel) {
        val userPreferences = LaCalrafenApplication.app?.userPreferences
        if (userPreferences == null || !userPreferences.isAuth) {
            startActivity(LoginActivity.newIntent(this))
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            return
        }

        // Riapro le wishlist
        if (AppRepository.wishlists.size > 1) {
            WishlistAddProductFragment.newInstance(
                product?.ean,
                inventory?.id,
                product,
                viewModel).apply {
                setOnCallback(object : WishlistAddProductFragment.WishlistCallback {
                    override fun done(wishlist: String?, totalMessage: String?) {
                        showAddToWishlistConfirm(wishlist, totalMessage)
                    }
                })
            }.show(supportFragmentManager, "wishlistaddproduct")
        } else if (AppRepository.wishlists.isNotEmpty()) {
            viewModel.successAddWishlist.removeObservers(this)
            // The value left by an earlier add is replayed at once on observe and skipped.
            var added = false
            viewModel.successAddWishlist.observe(this, Observer {
                if (added) showAddToWishlistConfirm(AppRepository.wishlists[0].name, it)
            })
            // The flag flips only after observe has returned, so just the emission caused by the
            // addToWishList call below opens the confirm dialog.
            added = true
            viewModel.addToWishList(AppRepository.wishlists[0].id, product, inventory)
        }
    }

    /**
     * A new confirm dialog is shown only while getInstance returns null, so repeated callbacks do
     * not open a second one.
     */
    private fun showAddToWishlistConfirm(wishlist: String?, totalMessage: String?) {
        if (WishlistConfirmDialog.getInstance() == null) {
            WishlistConfirmDialog.newInstance(wishlist, totalMessage).show(
                supportFragmentManager, "wishlistconfirm"
            )
        }
    }

    fun startBarcodeScanner() {
        // Any earlier overlay, detector and camera source are torn down first, so a restart after
        // a permission grant does not leave two cameras running.
        releaseBarcodeScanner()
        val container = findViewById<ViewGroup>(android.R.id.content)
        // The overlay swallows every touch and stays invisible until the camera actually starts.
        cameraView = layoutInflater.inflate(R.layout.camera_surface, null, false).apply {
            setOnTouchListener { _, _ -> true }
            visibility = View.INVISIBLE
        }
        container.addView(cameraView)

        surfaceView = cameraView?.findViewById<SurfaceView>(R.id.camera_surface)
        val scannerLine = cameraView?.findViewById<View>(R.id.camera_scan_line)

        val barcodeDetector = BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.ALL_FORMATS)
            .build()

        // Requests a 1920x1080 preview with autofocus. The actual size is left to CameraSource.
        val cameraSource = CameraSource.Builder(this, barcodeDetector)
            .setRequestedPreviewSize(1920, 1080)
            .setAutoFocusEnabled(true)
            .build()

        scannerDetector = barcodeDetector
        scannerCameraSource = cameraSource
        // The flag is local to this start, so each new scanner accepts exactly one code, even
        // though detections keep arriving frame after frame.
        var handled = false

        if (cameraView != null) {
            // Both surfaceCreated and surfaceChanged start the camera when permission is held.
            // Otherwise they request it, and a grant restarts the whole scanner through
            // onRequestPermissionsResult.
            surfaceView?.holder?.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    try {
                        if (hasCameraPermissions()) {
                            cameraView?.visibility = View.VISIBLE
                            cameraSource.start(holder)
                            scannerLine?.startAnimation(
                                AnimationUtils.loadAnimation(
                                    this@BaseActivity,
                                    R.anim.scanner_line_anim
                                )
                            )
                        } else {
                            requestCameraPermissions()
                            Log.d("Barcode detector", "onSurfaceCreated - Missing camera permissions")
                        }
                    } catch (e: IOException) {
                        cameraView?.visibility = View.INVISIBLE
                        e.printStackTrace()
                    }
                }

                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                    try {
                        if (hasCameraPermissions()) {
                            cameraView?.visibility = View.VISIBLE
                            cameraSource.start(holder)
                        } else {
                            requestCameraPermissions()
                            Log.d("Barcode detector", "onSurfaceChanged - Missing camera permissions")
                        }
                    } catch (e: IOException) {
                        cameraView?.visibility = View.INVISIBLE
                        e.printStackTrace()
                    }
                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    // This only stops the preview. Releasing the source is left to
                    // releaseBarcodeScanner.
                    cameraSource.stop()
                }
            })

            barcodeDetector.setProcessor(object : Detector.Processor<Barcode> {
                // Runs when the detector is released, as releaseBarcodeScanner does. It cancels
                // the scan line animation and stops the camera.
                override fun release() {
                    scannerLine?.let {
                        it.animation?.cancel()
                    }
                    cameraSource.stop()
                }

                override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                    val barcodeSparseArray = detections.detectedItems
                    // A frame is used only when it holds exactly one barcode, so two codes in view
                    // are ignored. Formats other than EAN-13 and EAN-8 are skipped and scanning
                    // continues.
                    if (barcodeSparseArray.size() == 1) {
                        val item = barcodeSparseArray.valueAt(0)
                        if (!handled && (item.format == Barcode.EAN_13 || item.format == Barcode.EAN_8)) {
                            handled = true
                            // We found a valid code for either EAN 13 or EAN 8
                            Log.d("Barcode detector", "Found code for formats EAN 13 or EAN 8")
                            scannedValue = barcodeSparseArray.valueAt(0).rawValue
                            (this@BaseActivity as BarcodeListener).getBarcodeResult(scannedValue.toString())
                            // Stopping the camera and finishing the activity happen on the UI
                            // thread, so the activity hosting the scanner closes after a single
                            // accepted code.
                            runOnUiThread {
                                scannerLine?.let {
                                    it.animation?.cancel()
                                }
                                cameraSource.stop()
                                this@BaseActivity.finish()
                            }
                        }
                    }
                }
            })
        } else {
            Log.d("Debug CameraView", "CameraView == null")
        }
    }

    /**
     * Safe to call with nothing started. It removes the overlay from its parent and releases and
     * clears the detector and camera source.
     */
    private fun releaseBarcodeScanner() {
        cameraView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        scannerDetector?.release()
        scannerCameraSource?.release()
        scannerDetector = null
        scannerCameraSource = null
    }

    override fun onDestroy() {
        releaseBarcodeScanner()
        super.onDestroy()
    }

    /**
     * Writes the container id into AppRepository, where any screen that reads
     * AppRepository.container sees it.
     */
    fun setMainNavContainer(container: Int) {
        AppRepository.container = container
    }

    private fun addCartFragment() {
        // The fragment is attached directly to android.R.id.content, so it sits above the
        // activity's own layout.
        cartFragment = CartFragment.newInstance(false)
        UIHelper.addFragment(
            supportFragmentManager,
            cartFragment!!,
            android.R.id.content,
            false,
            false,
            false
        )
    }

    /**
     * Adds a quantity of 1 with the product's own cartType, building an Inventory from the
     * product's inventoryId, its price converted with toInt, and its specialPrice.
     */
    open fun addToCart(product: Product) {
        val productPrice = product.price?.toInt()
        val inventory = Inventory(product.inventoryId, productPrice, product.specialPrice)
        cartFragment?.addToCart(product, 1, inventory, product.cartType)
    }

    fun addToCart(product: Product?, quantity: Int, inventory: Inventory?, cartType: Int, forEvents: Boolean = false) {
        // backToEventAction is only ever set to true here and is not reset, so it stays set on the
        // cart fragment for later adds.
        if (forEvents) {
            cartFragment?.backToEventAction = true
        }
        cartFragment?.addToCart(product, quantity, inventory, cartType)
    }

    /**
     * Same as addToCart, but also passes the dedication strings on to the cart fragment.
     */
    fun addToCartWithDedication(product: Product?, quantity: Int, inventory: Inventory?, cartType: Int, forEvents: Boolean = false, dedications: ArrayList<String>) {
        if (forEvents) {
            cartFragment?.backToEventAction = true
        }
        cartFragment?.addToCart(product, quantity, inventory, cartType, dedications)
    }

    fun openCollapsedCartForGiftCard(card: HappyCard) {
        cartFragment?.openCollapsedCartForGiftCard(card)
    }

    fun openCart() {
        cartFragment?.openExpandedCart()
    }

    fun hasCameraPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    fun requestCameraPermissions() {
        // The answer arrives in onRequestPermissionsResult under cameraPermissionCode.
        requestPermissions(arrayOf(Manifest.permission.CAMERA), cameraPermissionCode)
    }

    /**
     * Logs how many fragments are active, the class name of each one, and the parcelled size of
     * the saved state when it is present.
     */
    private fun logDebugFragmentInfo(savedInstanceState: Bundle?) {
        val activeFragments = supportFragmentManager.fragments

        Log.d("FragmentCheck", "Active Fragments in ${this::class.java.simpleName}: ${activeFragments.size}")
        for (fragment in activeFragments) {
            Log.d("FragmentCheck", "Fragment: ${fragment::class.java.simpleName}")
        }

        savedInstanceState?.let {
            val bundleSize = getBundleSize(it)
            Log.d("FragmentCheck BundleSize", "${this::class.java.simpleName} - Bundle Size: $bundleSize bytes")
        }
    }

    private fun getBundleSize(bundle: Bundle): Int {
        // The size is measured by flattening the bundle into a pooled Parcel, which is recycled
        // right after its dataSize is read.
        val parcel = Parcel.obtain()
        bundle.writeToParcel(parcel, 0)
        val size = parcel.dataSize()
        parcel.recycle()
        return size
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant restarts the scanner. A denial leaves the overlay invisible, and the next
        // surface callback will ask for permission again.
        if (requestCode == cameraPermissionCode) {
            // The result arrays are empty when the permission request is interrupted
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startBarcodeScanner()
            }
        }
    }
}

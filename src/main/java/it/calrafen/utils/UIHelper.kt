/*
 * Collects stateless UI helpers used across the app: dp/px conversion, keyboard control, fragment
 * transactions, touch-area growth, loading overlay, app restart, barcode bitmaps, Glide image
 * loading, status bar styling, small string and number extensions, and dialogs. The object holds
 * no state of its own. Several helpers read or drive shared state elsewhere: fragment placement
 * can target AppRepository.container, and the cart badge text comes from the three AppRepository
 * cart counts. Badge refreshes reach whichever HomeActivity and ProductFragment instances
 * currently exist. The error sheet checks InfoBottomSheetDialog.instance before showing a new one.
 */
package it.calrafen.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.LayoutInflater
import android.view.Surface
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.ui.components.InfoBottomSheetDialog
import it.calrafen.ui.home.HomeActivity
import it.calrafen.ui.product.ProductFragment
import java.util.Locale
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlin.math.roundToInt

object UIHelper {
    fun convertDpToPixel(dp: Float, context: Context): Float {
        val displayMetrics = context.resources.displayMetrics
        // Scales by densityDpi over the 160 dpi baseline. For example, at 480 dpi the factor is 3,
        // so 16dp becomes 48px.
        return dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    fun fromHtml(html: String?): Spanned {
        return if (html == null) {
            // A null input yields an empty Spanned, so callers always get a non-null result.
            SpannableString("")
        } else Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    }

    fun hideSoftKeyBoard(context: Context, view: View) {
        try {
            val inputManager =
                    context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // Closes the keyboard attached to the window that owns this view's token.
            inputManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
            // Any failure, such as the system service cast, is printed and swallowed, so callers
            // never see an exception.
            e.printStackTrace()
        }
    }

    fun showSoftKeyBoard(context: Context, view: View) {
        try {
            val inputManager =
                    context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // Requests the keyboard for the given view; a keyboard that is already showing stays.
            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isValidEmail(target: CharSequence?): Boolean {
        return if (target == null) {
            false
        } else {
            // matches() requires the whole sequence to fit the email pattern; a match on just a
            // substring is not enough.
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    fun addFragment(
            fm: FragmentManager,
            fragment: Fragment,
            container: Int?,
            replace: Boolean,
            addToBackStack: Boolean,
            addAnimation: Boolean,
            addToMainNavigation: Boolean? = null
    ) {
        val ft: FragmentTransaction = fm.beginTransaction()
        // With no container given, the fragment goes into the activity's root content view.
        var id = container ?: android.R.id.content
        // Only an explicit true overrides the chosen container with the shared main navigation
        // container; null and false keep it.
        if (addToMainNavigation == true) {
            id = AppRepository.container
        }

        if (addAnimation)
                // The same slide pair is used for both normal and back-stack (pop) transitions.
                ft.setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        R.anim.slide_in_right,
                        R.anim.slide_out_right
                )

        if (replace) {
            // The class name serves as the fragment tag and, below, as the back stack entry name,
            // so lookups by class name find it.
            ft.replace(id, fragment, fragment.javaClass.name)
        } else {
            ft.add(id, fragment, fragment.javaClass.name)
        }
        if (addToBackStack) ft.addToBackStack(fragment.javaClass.name)
        // Unlike the bottom variant, this commit is allowed after the activity has saved its
        // state; the transaction may then be lost on restore.
        ft.commitAllowingStateLoss()
    }

    fun addBottomFragment(
            fm: FragmentManager,
            fragment: Fragment,
            container: Int,
            replace: Boolean,
            addToBackStack: Boolean
    ) {
        val ft: FragmentTransaction = fm.beginTransaction()
        ft.setCustomAnimations(
                R.anim.bottom_up,
                R.anim.bottom_down,
                R.anim.bottom_up,
                R.anim.bottom_down
        )
        if (replace) {
            ft.replace(container, fragment, fragment.javaClass.name)
        } else {
            ft.add(container, fragment, fragment.javaClass.name)
        }
        if (addToBackStack) ft.addToBackStack(fragment.javaClass.name)
        // A plain commit throws if the FragmentManager has already saved its state.
        ft.commit()
    }

    fun extendTouchArea(
            view: View,
            padding: Int
    ) {
        // Extend touch area
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
            // Runs after layout so the hit rect has real bounds.
            override fun onGlobalLayout() {
                val touchArea = Rect()
                // The hit rect is in the parent's coordinates, which is what the parent's
                // TouchDelegate expects.
                view.getHitRect(touchArea)

                // Grows every side by padding; a 40x40 view at (100,100) with padding 10 gets the
                // area (90,90)-(150,150).
                touchArea.top -= padding
                touchArea.bottom += padding
                touchArea.left -= padding
                touchArea.right += padding

                // A parent holds a single TouchDelegate, so extending a sibling in the same parent
                // replaces this one.
                val touchDelegate = TouchDelegate(touchArea, view);
                (view.parent as View).touchDelegate = touchDelegate
                // Removing the listener makes this a one-shot setup; later size or position
                // changes do not update the area.
                view.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        })
    }

    fun extendTouchAreaBottom(
            view: View,
            padding: Int
    ) {
        // Extend touch area downwards and sideways
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val touchArea = Rect()
                view.getHitRect(touchArea)

                // The top edge stays put while the bottom grows by twice the padding and each side
                // by the padding.
                touchArea.bottom += padding * 2
                touchArea.left -= padding
                touchArea.right += padding

                val touchDelegate = TouchDelegate(touchArea, view);
                (view.parent as View).touchDelegate = touchDelegate
                view.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        })
    }

    fun showLoading(activity: Activity) {
        val root: ViewGroup = activity.findViewById(android.R.id.content)
        val inflater: LayoutInflater = activity.layoutInflater
        // The overlay is inflated without a parent and appended on top of the content root;
        // nothing here removes it again.
        val progress = inflater.inflate(R.layout.progress, null, false)
        root.addView(progress)
    }

    fun restartApp() {
        val i: Intent = Intent(LaCalrafenApplication.app, HomeActivity::class.java)
        // NEW_TASK is needed because the start comes from the application context, not an
        // activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        LaCalrafenApplication.app?.startActivity(i)
        // Kills the current process right after requesting the new HomeActivity, so nothing after
        // this call runs.
        Runtime.getRuntime().exit(0)
    }

    fun checkCartBadge(cartBadge: TextView) {
        // The badge hides only when all three counts are zero or below; otherwise it shows their
        // sum, e.g. 2 + 0 + 1 shows "3".
        if (AppRepository.cartBadge <= 0 &&
                        AppRepository.cartDigitalBadge <= 0 &&
                        AppRepository.cartGiftCardBadge <= 0
        ) {
            cartBadge.visibility = View.GONE
        } else {
            cartBadge.text =
                    (AppRepository.cartBadge +
                                    AppRepository.cartDigitalBadge +
                                    AppRepository.cartGiftCardBadge)
                            .toString()
            cartBadge.visibility = View.VISIBLE
        }
    }

    fun updateCartBadge() {
        // Safe calls refresh only the screens that currently have a live instance.
        HomeActivity.instance?.checkCartBadge()
        ProductFragment.instance?.checkCartBadge()
    }

    fun createBarcodeBitmap(
            barcodeValue: String,
            @ColorInt barcodeColor: Int,
            @ColorInt backgroundColor: Int,
            widthPixels: Int,
            heightPixels: Int
    ): Bitmap {

        // The bitmap takes its size from the returned matrix rather than from the requested width
        // and height.
        val bitMatrix =
                Code128Writer().encode(barcodeValue, BarcodeFormat.CODE_128, widthPixels, heightPixels)
        val pixels = IntArray(bitMatrix.width * bitMatrix.height)

        for (y in 0 until bitMatrix.height) {
            val offset = y * bitMatrix.width

            for (x in 0 until bitMatrix.width) {

                // Pixels are stored row by row, so with width 300 the module at (5, 2) lands at
                // index 605.
                pixels[offset + x] = if (bitMatrix[x, y]) barcodeColor else backgroundColor
            }
        }

        val bitmap = Bitmap.createBitmap(bitMatrix.width, bitMatrix.height, Bitmap.Config.ARGB_8888)
        // The stride equals the matrix width because the rows are packed with no gaps.
        bitmap.setPixels(pixels, 0, bitMatrix.width, 0, 0, bitMatrix.width, bitMatrix.height)
        return bitmap
    }

    fun getInstoreColor(context: Context): Int {
        return ContextCompat.getColor(context, R.color.blue_button_bg)
    }

    fun showProductImage(
            context: Context,
            url: String?,
            type: String?,
            photoImageView: ImageView,
            bgBlur: ImageView
    ) {
        when {
            // The match is a case-sensitive substring check, so any type containing "CD" takes
            // this path.
            type != null && type.contains("CD") -> {
                // CD covers are shown uncropped over a blurred, cropped background
                Glide.with(context).load(url).into(photoImageView)
                Glide.with(context)
                        .load(url)
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(1, 15)))
                        .into(bgBlur)
            }
            else -> {
                // Other types are shown cropped, and the blur view is left untouched.
                Glide.with(context).load(url).centerCrop().into(photoImageView)
            }
        }
    }

    @Suppress("DEPRECATION")
    fun changeStatusBar(color: String, window: Window, context: Context, from: String? = null) {
        // Only the exact string "white" selects the light bar; any other value gives the red bar
        // with light text.
        if (color == "white") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightStatusBars =
                        true
            } else {
                // Below API 30 the light flag is assigned directly, replacing any other system UI
                // flags. The dark branch clears only that one bit.
                window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR // Status bar texts
            }
            window.statusBarColor = context.getColor(R.color.background)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ViewCompat.getWindowInsetsController(window.decorView)?.isAppearanceLightStatusBars =
                        false
            } else {
                window.decorView.systemUiVisibility =
                        window.decorView.systemUiVisibility and
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() // Status bar texts
            }

            window.statusBarColor = context.getColor(R.color.Feltr_red)
        }
    }

    /**
     * Splits on single spaces, lowercases each piece and capitalises its first character. Every
     * piece is followed by a space, so "hELLO world" becomes "Hello World " with a trailing space,
     * and double spaces survive as empty pieces.
     */
    fun String.toTitleCase(): String {
        var result = ""
        this.split(" ").forEach {
            var buff: String = it.lowercase(Locale.ROOT)
            if (buff.isNotEmpty()) {
                buff = buff[0].toString().uppercase(Locale.ROOT) + buff.substring(1)
            }
            result += "$buff "
        }
        return result
    }

    fun Double.roundToDecimals(
        decimals: Int
    ): Double {
        // Builds 10^decimals; a zero or negative count leaves it at 1, which rounds to a whole
        // number.
        var dotAt = 1.0
        repeat(decimals) { dotAt *= 10 }
        // rint rounds halves to even: 1.25 with one decimal gives 12.5, which becomes 12, so the
        // result is 1.2.
        val roundedVlue = Math.rint(this * dotAt)
        return (roundedVlue / dotAt)
    }

    fun convertPxToDp(context: Context, px: Int): Int {
        // This is the inverse of convertDpToPixel, rounded to the nearest integer; 48px at 480 dpi
        // gives 16dp.
        return (px / (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
    }

    fun showBottomSheetError(fragmentManager: FragmentManager, title: String, error: String) {
        // A new sheet is shown only when no instance exists, so an error arriving while one is
        // open is dropped.
        if (InfoBottomSheetDialog.instance == null)
                InfoBottomSheetDialog.newInstance(title, error)
                        .show(fragmentManager, "BottomSheetError")
    }

    fun View.setSafeOnClickListener(actions: () -> Unit) {
        isEnabled = false
        setOnClickListener { actions() }
        isEnabled = true
    }

    fun getDeviceDefaultOrientation(context: Context): String {

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val config = context.resources.configuration
        val rotation = windowManager.defaultDisplay.rotation

        // A landscape configuration at 0 or 180 degrees, or a portrait one at 90 or 270, means the
        // device's natural orientation is landscape.
        if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) &&
                        config.orientation == Configuration.ORIENTATION_LANDSCAPE) ||
                        ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) &&
                                config.orientation == Configuration.ORIENTATION_PORTRAIT)
        ) {
            return "landscape"
        }

        return "portrait"
    }

    fun showAvailabilityDialog (layoutInflater: LayoutInflater) {
        val dialogBinding = layoutInflater.inflate(R.layout.availability_dialog_view, null)
        // The dialog is built from the inflated view's context, and its single button only
        // dismisses it.
        val myDialog = AlertDialog.Builder(dialogBinding.context).create()
        val dialogParagraphText = dialogBinding.findViewById<TextView>(R.id.availability_info_text)
        // The paragraph text comes from an HTML string resource and is parsed into styled text.
        dialogParagraphText.text = Html.fromHtml(dialogParagraphText.context.getString(R.string.availability_info), Html.FROM_HTML_MODE_LEGACY)
        dialogParagraphText.setTextColor(ContextCompat.getColor(dialogParagraphText.context, R.color.black))
        val button = dialogBinding.findViewById<AppCompatButton>(R.id.availability_info_button)
        button.setOnClickListener { myDialog.dismiss() }
        myDialog.setView(dialogBinding)
        myDialog.show()
    }

    fun applyEventCancelled (imageView: ImageView) {
        // Intentionally does nothing
    }
}

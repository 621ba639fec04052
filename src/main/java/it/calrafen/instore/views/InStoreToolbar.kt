/*
 * A toolbar whose content is replaced by an inflated layout with cart, receipt and exit icons and
 * a cart count badge. Cart and receipt taps are passed to callbacks that are set after
 * construction. The exit tap asks for confirmation in a dialog and, on confirm, clears two
 * AppRepository flags and finishes the host activity. The badge text also stores the count:
 * setProductInCart writes it and showCartIcon reads it back.
 */
package it.calrafen.instore.views

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.instore.home.HomeActivity
import it.callafen.common.DialogHelper

class InStoreToolbar : Toolbar {

    /**
     * These stay null until a setter is called, so taps before that do nothing.
     */
    private var onCartClickListener : (() -> Unit)? = null
    private var onReceiptClickListener : (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The layout is inflated without a parent, so its params are set here. Zero content insets
        // drop the Toolbar's default start and end margins, so the layout spans the full width.
        val view = LayoutInflater.from(context).inflate(R.layout.instore_toolbar, null, false)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        view.setPadding(0, 0, 0, 0)
        setContentInsetsAbsolute(0, 0)
        this.addView(view)

        // The lambda reads the field when the tap happens, so a listener set after construction is
        // still used.
        findViewById<AppCompatImageView>(R.id.ivCart).setOnClickListener {
            onCartClickListener?.invoke()
        }

        findViewById<AppCompatImageView>(R.id.ivReceipt).setOnClickListener {
            onReceiptClickListener?.invoke()
        }

        findViewById<AppCompatImageView>(R.id.ivExitInstore).setOnClickListener {
            // The confirm action casts the context to HomeActivity. If the toolbar is hosted
            // anywhere else, that cast throws ClassCastException. The flags are cleared before
            // finish is called.
            DialogHelper.inStoreShowQuestionAlert(
                context,
                context.getString(R.string.warning),
                context.getString(R.string.instore_exit_message),
                context.getString(R.string.confirm),
                null,
                DialogInterface.OnClickListener { _, _ ->
                    AppRepository.scan = false
                    AppRepository.instore = false
                    (context as HomeActivity).finish()
                },
                null)
        }

    }

    /**
     * Repeats the first constructor's setup. All three must be kept in step.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.instore_toolbar, null, false)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        view.setPadding(0, 0, 0, 0)
        setContentInsetsAbsolute(0, 0)
        this.addView(view)

        findViewById<AppCompatImageView>(R.id.ivCart).setOnClickListener {
            onCartClickListener?.invoke()
        }

        findViewById<AppCompatImageView>(R.id.ivReceipt).setOnClickListener {
            onReceiptClickListener?.invoke()
        }

        findViewById<AppCompatImageView>(R.id.ivExitInstore).setOnClickListener {
            DialogHelper.inStoreShowQuestionAlert(
                context,
                context.getString(R.string.warning),
                context.getString(R.string.instore_exit_message),
                context.getString(R.string.confirm),
                null,
                DialogInterface.OnClickListener { _, _ ->
                    AppRepository.scan = false
                    AppRepository.instore = false
                    (context as HomeActivity).finish()
                },
                null)
        }
    }

    /**
     * Repeats the first constructor's setup. This is the only constructor that code can call
     * without attributes.
     */
    constructor(context: Context) : super(context) {
        val view = LayoutInflater.from(context).inflate(R.layout.instore_toolbar, null, false)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        view.setPadding(0, 0, 0, 0)
        setContentInsetsAbsolute(0, 0)
        this.addView(view)

        findViewById<AppCompatImageView>(R.id.ivCart).setOnClickListener {
            onCartClickListener?.invoke()
        }

        findViewById<AppCompatImageView>(R.id.ivReceipt).setOnClickListener {
            onReceiptClickListener?.invoke()
        }

        findViewById<AppCompatImageView>(R.id.ivExitInstore).setOnClickListener {
            DialogHelper.inStoreShowQuestionAlert(
                context,
                context.getString(R.string.warning),
                context.getString(R.string.instore_exit_message),
                context.getString(R.string.confirm),
                null,
                DialogInterface.OnClickListener { _, _ ->
                    AppRepository.scan = false
                    AppRepository.instore = false
                    (context as HomeActivity).finish()
                },
                null)
        }
    }

    /**
     * Only one listener is held, so each call replaces the previous one.
     */
    fun setOnCartClickListener(onCartClickListener: () -> Unit) {
        this.onCartClickListener = onCartClickListener
    }

    fun setOnReceiptClickListener(onReceiptClickListener: () -> Unit) {
        this.onReceiptClickListener = onReceiptClickListener
    }

    fun setTitle(title: String?, color : Int?) {

    }

    /**
     * While the cart icon is shown, this makes the badge visible when the count is above zero and
     * hides it otherwise. The text is always updated so showCartIcon can read the count back later.
     */
    fun setProductInCart(numberProductsInCart : Int) {
        // The badge is only shown or hidden while the cart icon is visible, so a hidden cart never
        // shows its badge.
        if (findViewById<AppCompatImageView>(R.id.ivCart).visibility == View.VISIBLE) {
            if (numberProductsInCart > 0) {
                findViewById<TextView>(R.id.tvCartBadge).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tvCartBadge).visibility = View.GONE
            }
        }
        findViewById<TextView>(R.id.tvCartBadge).text = numberProductsInCart.toString()
    }

    fun showCartIcon() {
        findViewById<AppCompatImageView>(R.id.ivCart).visibility = View.VISIBLE
        // Example: with a count of 3 set while the cart was hidden, the text is "3". This call
        // then shows the icon and, since 3 > 0, the badge too. With a count of 0 the badge
        // visibility is left unchanged.
        if (findViewById<TextView>(R.id.tvCartBadge).text.toString().toInt() > 0) {
            findViewById<TextView>(R.id.tvCartBadge).visibility = View.VISIBLE
        }
    }

    /**
     * The badge is hidden along with the icon so it cannot remain on screen without the cart.
     */
    fun hideCartIcon() {
        findViewById<AppCompatImageView>(R.id.ivCart).visibility = View.GONE
        findViewById<TextView>(R.id.tvCartBadge).visibility = View.GONE
    }

    fun showReceiptstIcon() {
        findViewById<AppCompatImageView>(R.id.ivReceipt).visibility = View.VISIBLE
    }

    fun hideReceiptsIcon() {
        findViewById<AppCompatImageView>(R.id.ivReceipt).visibility = View.GONE
    }

    fun showExitIcon() {
        findViewById<AppCompatImageView>(R.id.ivExitInstore).visibility = View.VISIBLE
    }

    fun hideExitIcon() {
        // INVISIBLE keeps the icon's space, unlike GONE used for the other icons, so the
        // neighbouring views do not move when it is hidden.
        findViewById<AppCompatImageView>(R.id.ivExitInstore).visibility = View.INVISIBLE
    }
}

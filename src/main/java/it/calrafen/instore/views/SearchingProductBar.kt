/*
 * Builds a search bar by inflating a layout into this ConstraintLayout and wiring up its text
 * field and icons. Each text change swaps the mic and clear icons depending on whether the field
 * holds text. It then restarts a delayed callback on the shared handler, so the registered typing
 * function gets the field's text only after input pauses. The back icon forwards to a
 * caller-supplied lambda, and the clear icon empties the field, which runs the same text-change
 * path again. Callbacks sit in nullable fields and can be set at any time after construction;
 * until then those events are ignored.
 */
package it.calrafen.instore.views

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import it.calrafen.R

class SearchingProductBar : ConstraintLayout {

    /**
     * Created on the looper of the thread that builds the view. One instance serves every text
     * change, so each change can cancel the callback still pending from the previous one before
     * posting a new one.
     */
    private val myHandler: Handler = Handler()

    /**
     * Constructor for creating the bar in code. The other two constructors repeat the same setup
     * for inflation with attributes and with a default style.
     */
    constructor(context: Context) : super(context) {

        val inflate = LayoutInflater.from(context)
        val view = inflate.inflate(R.layout.searching_product_bar, null, false)
        // The layout is inflated without a parent, so it carries no layout params of its own.
        // These give it full width and a height that wraps its content.
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(view)

        findViewById<EditText>(R.id.editTextSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                // The elvis operator binds tighter than the comparison, so a null text counts as
                // length 0. Empty text shows the mic and hides the clear icon.
                if ( s?.length?:0 > 0)
                {
                    // INVISIBLE keeps each icon's space in the layout, so swapping them does not
                    // shift the views around them.
                    findViewById<AppCompatImageView>(R.id.ivMic).visibility = View.INVISIBLE
                    findViewById<AppCompatImageView>(R.id.ivClear).visibility = View.VISIBLE
                }else
                {
                    findViewById<AppCompatImageView>(R.id.ivMic).visibility = View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.ivClear).visibility = View.INVISIBLE
                }

                // Notify typing only once the text has been stable for 500 ms
                myHandler.removeCallbacks(myRunnable)
                // Example: typing "a" at 0 ms and "b" at 200 ms. The post from 0 ms is cancelled
                // at 200 ms, and the callback fires once, at 700 ms, with "ab".
                myHandler.postDelayed(myRunnable, 500)

            }
        })

        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            // Does nothing while no lambda has been set or after null was passed to
            // setBackPressed.
            onBackPressed?.invoke()
        }

        findViewById<AppCompatImageView>(R.id.ivClear).setOnClickListener {
            // Clearing the text fires afterTextChanged. The mic icon comes back, and about 500 ms
            // later the typing callback receives an empty string.
            findViewById<EditText>(R.id.editTextSearch).text.clear()
        }
    }

    /**
     * Same setup as the code constructor, used when the bar is inflated from XML attributes.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {

        val inflate = LayoutInflater.from(context)
        val view = inflate.inflate(R.layout.searching_product_bar, null, false)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(view)

        findViewById<EditText>(R.id.editTextSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                if ( s?.length?:0 > 0)
                {
                    findViewById<AppCompatImageView>(R.id.ivMic).visibility = View.INVISIBLE
                    findViewById<AppCompatImageView>(R.id.ivClear).visibility = View.VISIBLE
                }else
                {
                    findViewById<AppCompatImageView>(R.id.ivMic).visibility = View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.ivClear).visibility = View.INVISIBLE
                }

                // Notify typing only once the text has been stable for 500 ms
                myHandler.removeCallbacks(myRunnable)
                myHandler.postDelayed(myRunnable, 500)

            }
        })

        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed?.invoke()
        }

        findViewById<AppCompatImageView>(R.id.ivClear).setOnClickListener {
            findViewById<EditText>(R.id.editTextSearch).text.clear()
        }
    }

    /**
     * Same setup again, with a default style attribute passed to the superclass.
     */
    constructor(context: Context, attributeSet: AttributeSet, styleInt: Int) : super(context, attributeSet, styleInt) {

        val inflate = LayoutInflater.from(context)
        val view = inflate.inflate(R.layout.searching_product_bar, null, false)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(view)

        findViewById<EditText>(R.id.editTextSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                if ( s?.length?:0 > 0)
                {
                    findViewById<AppCompatImageView>(R.id.ivMic).visibility = View.INVISIBLE
                    findViewById<AppCompatImageView>(R.id.ivClear).visibility = View.VISIBLE
                }else
                {
                    findViewById<AppCompatImageView>(R.id.ivMic).visibility = View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.ivClear).visibility = View.INVISIBLE
                }

                // Notify typing only once the text has been stable for 500 ms
                myHandler.removeCallbacks(myRunnable)
                myHandler.postDelayed(myRunnable, 500)

            }
        })

        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed?.invoke()
        }

        findViewById<AppCompatImageView>(R.id.ivClear).setOnClickListener {
            findViewById<EditText>(R.id.editTextSearch).text.clear()
        }
    }

    /**
     * Passes the listener straight to the inner field, for example to react to the keyboard's
     * action key. A later call replaces the earlier listener.
     */
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener)
    {
        findViewById<EditText>(R.id.editTextSearch).setOnEditorActionListener(listener)
    }

    /**
     * Null until setBackPressed is called; back taps before then are ignored.
     */
    private var onBackPressed: (()->Unit)? = null

    fun setBackPressed(lambda: (()->Unit)?)
    {
        onBackPressed = lambda
    }

    /**
     * Read when the delayed runnable runs, not at the keystroke. A function set while a
     * notification is pending still receives it.
     */
    private var onTyping: ((String)->Unit)? = null

    //save the function called with the current text when typing stops
    fun setOnTyping(function : (String)-> Unit){
        onTyping = function
    }

    /**
     * Looks up the field's text when it runs, so the callback gets the latest text rather than the
     * text at the change that posted it.
     */
    val myRunnable: Runnable = Runnable {
        onTyping?.invoke(findViewById<EditText>(R.id.editTextSearch).text.toString())
    }

}

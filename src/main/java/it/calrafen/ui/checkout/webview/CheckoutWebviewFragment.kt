/*
 * Runs the checkout payment page in a WebView and turns the page it ends on into an order outcome.
 * The start and success URLs come from the activity-scoped CheckoutViewModel. When a page matching
 * the success URL finishes, the first pre element's text is read through JavaScript and cleaned
 * into JSON, and its responseHeader.responseStatus.statusCode chooses between CheckoutActivity's
 * confirmOrder and errorOrder. A finished URL containing "paycancel", or a back press before
 * success, fetches the cart again and pops this fragment. The companion holds the live instance,
 * set at construction and cleared in onDestroy.
 */
package it.calrafen.ui.checkout.webview

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels

import it.calrafen.databinding.FragmentCheckoutWebviewBinding
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.checkout.CheckoutActivity
import it.calrafen.ui.checkout.CheckoutViewModel
import it.calrafen.ui.checkout.confirm.CheckoutConfirmFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

class CheckoutWebviewFragment : BaseFragment() {

    private var _binding: FragmentCheckoutWebviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !!.
     */
    private val binding get() = _binding!!
    /**
     * Becomes true only after a 200 status is parsed, and changes what the back press handler
     * does.
     */
    private var paymentDone = false

    private val viewModel: CheckoutViewModel by activityViewModels()

    init {

        // Publishes the newest instance to the companion so other classes can reach it through
        // getInstance.
        instance = this

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCheckoutWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(viewModel)
        initInterface()
        setListener()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static reference so a destroyed fragment is no longer returned by
        // getInstance.
        instance = null
    }
    private fun setListener() {
        // The callback is tied to the view lifecycle, so it is removed with the view. It starts
        // enabled, so it handles every back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            // Before success, a back press counts as a cancellation; after it, the confirm screen
            // is closed if one exists.
            if (!paymentDone) {
                paymentCancelled()
            } else {
                CheckoutConfirmFragment.instance?.closeConfirm()
            }
        }
    }

    private fun initInterface() {
        val url = viewModel.checkoutWebviewUrl
        // With no start URL, the WebView gets no clients and loads nothing.
        if (url != null) {
            // JavaScript must stay enabled because the success handler reads the result with
            // evaluateJavascript.
            binding.checkoutWebview.settings.javaScriptEnabled = true;
            binding.checkoutWebview.settings.domStorageEnabled = true;
            binding.checkoutWebview.settings.loadWithOverviewMode = true;
            binding.checkoutWebview.settings.useWideViewPort = true;

            binding.checkoutWebview.webChromeClient = object : WebChromeClient() {
                // Only messages that parse as JSON are logged; returning true marks every message
                // as handled, so the rest are dropped silently.
                override fun onConsoleMessage(cmsg: ConsoleMessage): Boolean {
                    try {
                        Log.d("LaCalrafenLog", "WebView JSON: " + JSONObject(cmsg.message().toString()))
                    } catch (e: Exception) {
                    }
                    return true
                }
            }

            binding.checkoutWebview.webViewClient = object : WebViewClient() {
                override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                    // Logs each request URL and returns the default result, so loading itself is
                    // unchanged.
                    Log.d("LaCalrafenLog", "3DS shouldInterceptRequest: " + request?.url)
                    return super.shouldInterceptRequest(view, request)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    // Prefix matching lets a query string follow the success URL, e.g. success URL
                    // .../ok matches a finished page .../ok?id=5.
                    if (url == viewModel.checkoutWebviewUrlSuccess || url?.startsWith(viewModel.checkoutWebviewUrlSuccess ?: "") == true) {
                        view?.visibility = View.GONE
                        // The callback gets the pre element's HTML as a JSON-encoded string, with
                        // surrounding quotes and escaped inner quotes. Tags are stripped and
                        // spaces outside quotes dropped. Then literal \n pairs and every remaining
                        // backslash are removed.
                        view?.evaluateJavascript("(function() {\n                            return document.getElementsByTagName('pre')[0].innerHTML;\n                        })()") { s ->
                            var st = removeWhitespaces(s!!.replace(Regex("\\<[^\\>]*\\>"), ""))
                            st = st?.replace("\\n", "")
                            st = st?.replace("\\", "")
                            try {
                                // substring(1) drops the opening quote, and taking st.length - 2
                                // characters of the rest drops the closing one. For example, the
                                // five characters "{a}" with their quotes shrink to four, then to
                                // {a}. A null st becomes an empty string, which fails to parse and
                                // goes to paymentError.
                                val result = JSONObject(st?.substring(1)?.substring(0, st.length - 2) ?: "")
                                val responseHeader = result.getJSONObject("responseHeader")
                                val responseStatus = responseHeader.getJSONObject("responseStatus")
                                // getString returns the value as text, so both a number 200 and
                                // the string "200" match; any other code is reported as an order
                                // error.
                                if (responseStatus.getString("statusCode") == "200") {
                                    paymentDone = true
                                    GlobalScope.launch(Dispatchers.Main) {
                                        CheckoutActivity.instance?.let { it.confirmOrder() }
                                        childFragmentManager.popBackStack()
                                    }
                                } else {
                                    GlobalScope.launch(Dispatchers.Main) {
                                        CheckoutActivity.instance?.let { it.errorOrder() }
                                        childFragmentManager.popBackStack()
                                    }
                                }
                            } catch (e: Exception) {
                                // JSON Object not found, so maybe error
                                paymentError()
                            }
                        }
                    } else if (url?.contains("paycancel") == true) {
                        // A cancel page ends the flow the same way as a back press before payment.
                        paymentCancelled()
                    }
                }
            }

            // Loading starts only after both clients are attached, so events from the first page
            // are seen.
            binding.checkoutWebview.loadUrl(url)
        }
    }

    private fun paymentError() {
        // Hides the whole fragment view before reporting the error on the main dispatcher.
        view?.visibility = View.GONE
        GlobalScope.launch(Dispatchers.Main) {
            CheckoutActivity.instance?.let { it.errorOrder() }
            childFragmentManager.popBackStack()
        }
    }

    private fun paymentCancelled() {
        view?.visibility = View.GONE
        GlobalScope.launch(Dispatchers.Main) {
            // Asks the activity's view model for the cart again, then removes this fragment from
            // the parent's back stack.
            CheckoutActivity.instance?.viewModel?.getCart()
            parentFragmentManager.popBackStack()
        }
    }

    // Drops spaces outside of quoted strings; escaped characters are kept as they are
    fun removeWhitespaces(json: String): String? {
        var intoQuotes = false
        var escapeNextChar = false
        var value = ""
        for (c in json.toCharArray()) {
            if (escapeNextChar) {
                escapeNextChar = false
                value += c
                continue
            }
            if (c == '\"') {
                intoQuotes = !intoQuotes
            } else if (c == '\\') {
                escapeNextChar = true
            }
            // Only the space character is removed, so tabs and line breaks stay. For example, {
            // "k": "a b" } becomes {"k":"a b"}. A backslash is copied as well.
            if (c != ' ' || intoQuotes) {
                value += c
            }
        }
        return value
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            CheckoutWebviewFragment()

        /**
         * Overwritten on every construction and by setInstance, so it refers to the newest
         * fragment.
         */
        private var instance: CheckoutWebviewFragment? = null

        fun getInstance(): CheckoutWebviewFragment? {
            return instance
        }

        fun setInstance(instance: CheckoutWebviewFragment?) {
            CheckoutWebviewFragment.instance = instance
        }
    }
}

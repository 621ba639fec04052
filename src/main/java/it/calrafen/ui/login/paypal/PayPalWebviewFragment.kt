/*
 * Shows the PayPal login page in a WebView, waits for the redirect to the login-return address,
 * pulls the code query parameter from it and passes it to the activity-scoped login or
 * registration view model. The choice follows the type argument, which newInstance stores and
 * onCreate reads, and the fragment pops itself once the code is handed off. A companion field
 * keeps the latest constructed fragment until one is destroyed.
 */
package it.calrafen.ui.login.paypal

import android.net.UrlQuerySanitizer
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

import androidx.fragment.app.activityViewModels

import it.calrafen.databinding.ViewWebviewBinding
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.login.LoginViewModel
import it.calrafen.ui.login.PayPalLoginManager
import it.calrafen.ui.login.registration.RegistrationViewModel

import org.json.JSONObject

/**
 * This bundle key is written by newInstance and read back in onCreate.
 */
private const val TYPE_PARAM = "type"

class PayPalWebviewFragment : BaseFragment() {

    /**
     * The value "login" selects LoginViewModel, and any other value, including an empty one,
     * selects RegistrationViewModel.
     */
    private var type: String? = ""

    private var _binding: ViewWebviewBinding? = null

    private val viewModel: LoginViewModel by activityViewModels()
    private val viewModelReg: RegistrationViewModel by activityViewModels()

    /**
     * Reading this throws before onCreateView has run.
     */
    private val binding get() = _binding!!


    /**
     * This runs at construction, before the fragment is attached.
     */
    init {
        instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing value, or the null stored by newInstance's default, becomes "".
            type = it.getString(TYPE_PARAM)?: ""
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        _binding = ViewWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models are scoped to the activity, so the code reaches the screen that shares
        // that instance.
        if (type == "login")
            init(viewModel)
        else
            init(viewModelReg)
        initInterface()
        setListener()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }
    private fun initInterface() {

        // Enable JavaScript
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.settings.useWideViewPort = true
        binding.webview.webChromeClient = object : WebChromeClient() {
            // Only console messages that parse as JSON are logged, and the rest are dropped
            // silently; returning true marks every message as handled.
            override fun onConsoleMessage(cmsg: ConsoleMessage): Boolean {
                try {

                    val json = JSONObject(cmsg.message().toString())

                    Log.d("BookstoreLog","MEEEESAGE"+json)
                }catch (e:Exception){}
                return true
            }
        }
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?,
            ): WebResourceResponse? {
                // This is called for each resource the page requests and here it only logs the
                // address.
                Log.d("BookstoreLog","webview shouldInterceptRequest: "+request?.url)

                if (request?.url.toString().contains("https://www.bookstore.example/paypal/login-return")) {

                }
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // This is a substring test on the full URL, so for
                // ".../login-return?code=abc&state=x" the sanitizer yields "abc". Returning true
                // stops the WebView from loading the return page, while false lets it load any
                // other address itself.
                if (request?.url.toString().contains("https://www.bookstore.example/paypal/login-return?code")) {

                    val sanitizerUrl = UrlQuerySanitizer(request?.url.toString())
                    val codeLogin = sanitizerUrl.getValue("code")
                    // If no code parameter is present, for example "?codex=1", getValue gives
                    // null, nothing is forwarded and the fragment stays open even though the load
                    // was cancelled.
                    codeLogin?.let {
                        if (type == "login")
                            viewModel.getPayPalAccessToken(codeLogin)
                        else
                            viewModelReg.getPayPalAccessToken(codeLogin)
                        parentFragmentManager.popBackStack()
                    }
                    return true;
                } else
                    return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

        }

        // Loading starts only after both clients are installed, so the first redirect is already
        // watched.
        binding.webview.loadUrl(PayPalLoginManager.PAYPAL_LOGIN_URL)
    }

    private fun setListener() {
    }


    companion object {
        var instance: PayPalWebviewFragment? = null

        /**
         * Calling this with no argument stores null, which onCreate turns into "", so the
         * registration flow is used.
         */
        @JvmStatic
        fun newInstance(type:String?= null) =
            PayPalWebviewFragment().apply {
                arguments = Bundle().apply {
                    putString(TYPE_PARAM, type)
                }
            }
    }
}

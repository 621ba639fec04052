/*
 * Builds the hosted page URL from the pay methods in viewModel.initCreateWalletResponse, loads it
 * in a JavaScript-enabled WebView and checks each navigation against the OK and KO return URLs by
 * substring. An OK match calls confirmCreateWallet. A KO match sends one GET request to the KO URL
 * and fills paymentResponseKO. If payMethods is missing when the view is created, no page loads
 * and no URL is caught.
 */
package it.calrafen.instore.home.cart

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.home.WalletViewModel
import it.calrafen.instore.network.responses.PaymentResponseKO
import org.json.JSONException

/**
 * Shows the hosted card page of the wallet init response and catches its OK and KO return URLs:
 * OK confirms the new wallet card, KO publishes the error the KO URL returns.
 */
class WebViewAddWalletFragment : BaseFragment<WalletViewModel>() {

    companion object {
        fun getInstance() = WebViewAddWalletFragment()
    }

    override fun getToolbarTitle() = ""

    override fun getLayoutToInflate() = R.layout.fragment_web_view_payment

    override fun getViewModelClass() = WalletViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once, when the view is created. Later changes to initCreateWalletResponse reach
        // neither the client below nor the page load.
        val payMethod = viewModel.initCreateWalletResponse.value?.payMethods

        view.findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        view.findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {

                // Because this is a substring match, the return URL may carry extra query
                // parameters. Returning true stops the WebView from loading the OK page itself.
                if (payMethod?.contextPayOKReturnUrl?.let { url.contains(it) } == true) {
                    viewModel.confirmCreateWallet()
                    return true
                }

                return if (payMethod?.contextPaymentKOUrl?.let { url.contains(it) } == true) {
                    // Each KO match builds a new queue, and both callbacks stop it after the
                    // single response.
                    val queue = Volley.newRequestQueue(context)
                    val jsonRequest = JsonObjectRequest(
                        payMethod.contextPaymentKOUrl,
                        null,
                        { response ->
                            try {
                                viewModel.paymentResponseKO.value = Gson().fromJson(
                                    response.toString(), PaymentResponseKO::class.java
                                )
                            } catch (ex: JSONException) {
                                ex.printStackTrace()
                            }
                            queue.stop()
                        },
                        {
                            // On a network or server error, an empty PaymentResponseKO is
                            // published in place of a parsed one.
                            viewModel.paymentResponseKO.value = PaymentResponseKO()
                            queue.stop()
                        }
                    )

                    queue.add(jsonRequest)

                    true
                } else
                    false
            }
        }

        // With no pay methods nothing is loaded. For example, paymentId 42 gives
        // hostedPageUrl?paymentid=42.
        payMethod?.let {
            view.findViewById<WebView>(R.id.webView)
                .loadUrl("${it.hostedPageUrl}?paymentid=${it.paymentId}")
        }
    }
}

/*
 * Shows the hosted payment page in a WebView and watches its navigations to detect the payment
 * outcome. The page address and both return URLs come from the first pay method of the view
 * model's checkout response. A navigation to the OK return URL calls confirmRemoteCheckout with
 * the stored store id. One to the KO URL fetches that URL with Volley and publishes the parsed
 * body as paymentResponseKO; on a network error it clears the checkout response and pops the child
 * back stack.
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
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.network.responses.PaymentResponseKO
import it.calrafen.instore.persistence.LaCalrafenPreferences
import org.json.JSONException

class WebViewPaymentFragment : BaseFragment<HomeViewModel>() {

    companion object {
        fun getInstance() = WebViewPaymentFragment()
    }

    override fun getToolbarTitle() = ""

    override fun getLayoutToInflate() = R.layout.fragment_web_view_payment

    override fun getViewModelClass() = HomeViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        view.findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {

            // Returning true stops the WebView from loading a matched OK or KO URL itself; any
            // other URL returns false and loads normally.
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {

                // Substring match: a URL that contains the configured return URL, for instance
                // with extra query parameters, counts as a hit, while a missing response or URL
                // yields null, which is not true.
                if (
                    viewModel.setCheckoutResponse
                        ?.value
                        ?.payMethods?.get(0)
                        ?.contextPayOKReturnUrl
                        ?.let { url.contains(it) } == true
                ) {
                    viewModel.confirmRemoteCheckout(
                        LaCalrafenPreferences.getStoreId(context!!)
                    )
                    return true
                }

                return if (viewModel.setCheckoutResponse
                        ?.value
                        ?.payMethods?.get(0)
                        ?.contextPaymentKOUrl
                        ?.let { url.contains(it) } == true
                ) {

                    val queue = Volley.newRequestQueue(context)
                    // Passing a null request body makes JsonObjectRequest send a GET.
                    val jsonRequest = JsonObjectRequest(
                        viewModel.setCheckoutResponse?.value?.payMethods?.get(0)?.contextPaymentKOUrl,
                        null,
                        { response ->
                            queue.stop()
                            response?.let {
                                try {
                                    // Observers of paymentResponseKO in the shared view model
                                    // receive the failure details parsed by Gson.
                                    viewModel.paymentResponseKO.value = Gson().fromJson(
                                        it.toString(), PaymentResponseKO::class.java
                                    )
                                } catch (ex: JSONException) {
                                    ex.printStackTrace()
                                }
                            }
                        },
                        {
                            queue.stop()
                            // With the response cleared, later navigations match neither return
                            // URL.
                            viewModel.setCheckoutResponse?.value = null
                            childPopBackStack()
                        }
                    )

                    queue.add(jsonRequest)

                    true
                }else
                    false
            }
        }

        // Nothing loads without a response or pay method; otherwise hostedPageUrl X with paymentId
        // 42 loads X?paymentid=42.
        viewModel.setCheckoutResponse
            ?.value
            ?.payMethods?.get(0)
            ?.let {
                view.findViewById<WebView>(R.id.webView)
                    .loadUrl("${it.hostedPageUrl}?paymentid=${it.paymentId}")
            }
    }
}

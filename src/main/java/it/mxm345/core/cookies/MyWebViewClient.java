/*
 * Copies every cookie from the persistent store into the platform WebView cookie manager once, at
 * construction, and then drives a progress bar while pages load. onProgressChanged swaps
 * visibility between the bar and the WebView.
 */
package it.mxm345.core.cookies;

import android.content.Context;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.net.HttpCookie;
import java.util.List;

public class MyWebViewClient extends WebChromeClient {

    private ProgressBar pBar;

    public MyWebViewClient(Context context, ProgressBar pBar) {
        this.pBar = pBar;

        pBar.setVisibility(View.GONE);

        PersistentCookieStore myCookieStore = new PersistentCookieStore(context);

        List<HttpCookie> myCookies = myCookieStore.getCookies();

        CookieManager manager = CookieManager.getInstance();
        manager.acceptCookie();


        for(HttpCookie myCookie : myCookies){
            // The cookie domain serves as the URL argument, and the same domain is repeated as an
            // attribute in the "name=value; domain=..." string.
            manager.setCookie(myCookie.getDomain(), myCookie.getName()+"="+myCookie.getValue()+"; domain="+myCookie.getDomain());
        }

    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // Only the first report below 100 while the bar is GONE hides the page. Reaching 100
        // reverses the swap.
        if(progress < 100 && pBar.getVisibility() == View.GONE){
            pBar.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }

        pBar.setProgress(progress);
        if(progress == 100) {
            pBar.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
        }
    }
}

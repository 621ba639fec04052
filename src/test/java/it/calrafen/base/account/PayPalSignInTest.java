package it.calrafen.base.account;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import it.calrafen.AppTestBase;
import it.calrafen.R;
import it.calrafen.base.sdkintegration.C345Manager;
import it.calrafen.ui.base.BaseActivity;
import it.calrafen.ui.login.LoginViewModel;
import it.calrafen.ui.login.paypal.PayPalWebviewFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayPalSignInTest extends AppTestBase {

    @Test
    public void payPalWebLoginExchangesTheTokenAndPairsTheExistingAccount() throws Exception {
        server.state().addCustomer("anna@example.org", "Segreta1", "Anna", "Rossi");
        AtomicBoolean started = new AtomicBoolean();
        // Waits for the anonymous session before any screen is built, as the splash would have
        // opened it first.
        C345Manager.get().fakeLogin(new C345Manager.Callback() { // the anonymous session the splash opens
            public void onSuccess() { started.set(true); }
            public void onFailure() { }
        });
        waitFor(started::get);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // PayPal's web login and token endpoints are the paypal_*_url settings; the stand-in answers there.
        server.listenAlso(URI.create(activity.getString(R.string.paypal_api_url)).getPort());
        LoginViewModel vm = new ViewModelProvider(activity).get(LoginViewModel.class);
        vm.setMSocialType("paypal");

        // payPalLogin shows the fragment asynchronously; the wait needs both the instance and its
        // view, since the web view can only be looked up once the view exists.
        vm.payPalLogin(activity);
        waitFor(() -> PayPalWebviewFragment.Companion.getInstance() != null && PayPalWebviewFragment.Companion.getInstance().getView() != null);
        WebView web = PayPalWebviewFragment.Companion.getInstance().getView().findViewById(R.id.webview);
        // The last URL the web view loaded is the login page; its redirect_uri parameter is the
        // return URL the app expects to intercept.
        Uri page = Uri.parse(shadowOf(web).getLastLoadedUrl());

        // The user signs in on PayPal's page, which sends the browser back to the return URL with a code.
        HttpURLConnection signIn = (HttpURLConnection) new URL(server.url() + "connect/authorize?email=anna%40example.org&redirect_uri="
                + URLEncoder.encode(page.getQueryParameter("redirect_uri"), StandardCharsets.UTF_8)).openConnection();
        // Redirects are not followed, so the redirect response stays readable and its Location
        // header holds the return URL the browser would be sent to.
        signIn.setInstanceFollowRedirects(false);
        Uri back = Uri.parse(signIn.getHeaderField("Location"));
        // The web view client must claim the return URL (true) instead of loading it; the flow
        // then goes on without a page load.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(back)));

        // AlreadyRegistered means the e-mail PayPal returned matches the customer added at the
        // start.
        waitFor(() -> "AlreadyRegistered".equals(vm.getOptInStatus().getValue()));
        String token = vm.getMAccessToken();
        assertEquals("anna@example.org", vm.getMEmail());

        // Signing in with PayPal finds the password account: it is paired once the user logs in with the password.
        vm.socialSignIn("paypal", token, "anna@example.org", false, true, false, false, true, "Anna", "Rossi", null, "CONFIRMED");
        // When the social identity meets an existing password account the answer is a pairing
        // to-do rather than a login; the password login below completes it.
        waitFor(() -> vm.getPairingTodo().getValue() != null);
        vm.login("anna@example.org", "Segreta1");
        waitFor(() -> Boolean.TRUE.equals(vm.getLoginSuccess().getValue()));

        Map<String, String> social = server.state().customer("anna@example.org").social;
        assertNotNull(token);
        assertEquals(token, social.get("paypal"));
    }

    /**
     * A minimal request for shouldOverrideUrlLoading: a main-frame GET, marked as a redirect
     * without a user gesture, as a server redirect arrives.
     */
    private static WebResourceRequest request(Uri url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }
}

package it.calrafen.base.account;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import it.calrafen.AppTestBase;
import it.calrafen.LaCalrafenApplication;
import it.calrafen.base.network.api.DefaultErrorHandler;
import it.calrafen.base.network.responses.WishlistsResponse;
import it.calrafen.base.network.workflows.ActionGetWishLists;
import it.calrafen.base.repository.UserPreferences;
import it.calrafen.base.sdkintegration.C345Manager;
import it.calrafen.ui.login.LoginViewModel;
import it.mxm345.core.AuthManager;
import it.mxm345.core.ContextCallback;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextException;
import it.mxm345.core.ContextLoginInfo;
import stubs.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SessionTest extends AppTestBase {

    private static UserPreferences prefs() {
        return LaCalrafenApplication.Companion.getApp().getUserPreferences();
    }

    private State.Session session() {
        List<State.Session> all = server.state().sessions();
        return all.get(all.size() - 1);
    }

    /** Runs a C345Manager call; true when it reports success. */
    private static boolean call(Consumer<C345Manager.Callback> c) throws InterruptedException {
        // Null until a callback runs, so the wait can tell an unanswered call from a failure.
        AtomicReference<Boolean> ok = new AtomicReference<>();
        c.accept(new C345Manager.Callback() {
            public void onSuccess() { ok.set(true); }
            public void onFailure() { ok.set(false); }
        });
        waitFor(() -> ok.get() != null);
        return ok.get();
    }

    /** LoginManager.checkAuthentication as the splash runs it: which callback answered. */
    private static String checkAuthentication() throws InterruptedException {
        // Each LoginCallback method writes its own name, so a test sees which path the splash
        // would take: fake for anonymous, login for stored credentials, error when they are
        // refused.
        AtomicReference<String> r = new AtomicReference<>();
        new LoginManager(RuntimeEnvironment.getApplication()).checkAuthentication(new LoginManager.LoginCallback() {
            public void fakeLoginSuccess() { r.set("fake"); }
            public void loginSuccess() { r.set("login"); }
            public void loginError() { r.set("error"); }
        });
        waitFor(() -> r.get() != null);
        return r.get();
    }

    private static <T> T await(Consumer<ContextCallback<T>> c) throws InterruptedException {
        AtomicReference<Object> r = new AtomicReference<>();
        c.accept(new ContextCallback<T>() {
            // A null success is stored as the "done" marker so the wait can end; for the same
            // reason a String result is read back as null.
            public void onSuccess(T v) { r.set(v == null ? "done" : v); }
            public void onFailure(ContextException e) { r.set(e); }
        });
        waitFor(() -> r.get() != null);
        // A ContextException in the slot means onFailure ran; it is rethrown as a test failure.
        if (r.get() instanceof ContextException) throw new AssertionError(r.get());
        @SuppressWarnings("unchecked") T v = r.get() instanceof String ? null : (T) r.get();
        return v;
    }

    @Test
    public void startWithoutStoredLoginIsAnonymous() throws Exception {
        assertEquals("fake", checkAuthentication());
        assertEquals("fake", session().loginType);
        // An anonymous session carries no valid token.
        assertFalse(C345Manager.get().hasValidToken());
    }

    @Test
    public void customerLoginKeepsCredentialsAndTokenUntilLogout() throws Exception {
        server.state().addCustomer("anna@example.org", "Segreta1", "Anna", "Rossi");

        assertTrue(call(cb -> C345Manager.get().customerLogin("anna@example.org", "Segreta1", cb)));
        assertEquals("anna@example.org", session().customer.email);
        // The password is kept for the next start; logout clears it to "" while a refused login
        // leaves it null.
        assertEquals("Segreta1", prefs().getPassword());
        assertEquals("VERIFIED", prefs().getEmailVerified());
        assertTrue(C345Manager.get().hasValidToken());

        // Set to true first so the check after logout shows the flag was cleared.
        prefs().setAuth(true);
        SessionTest.<Void>await(cb -> C345Manager.get().logout(cb));
        assertNull(session().customer);
        assertFalse(prefs().isAuth());
        assertEquals("", prefs().getPassword());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        server.state().addCustomer("anna@example.org", "Segreta1", "Anna", "Rossi");

        assertFalse(call(cb -> C345Manager.get().customerLogin("anna@example.org", "Sbagliata", cb)));
        assertNull(session().customer);
        // Null rather than "", because a refused login never writes the password.
        assertNull(prefs().getPassword());
    }

    @Test
    public void storedCredentialsLogInAgainAtStartAndTheTokenIsRenewed() throws Exception {
        server.state().addCustomer("anna@example.org", "Segreta1", "Anna", "Rossi");
        prefs().setAuth(true);
        prefs().setAuthType("customer");
        prefs().saveCredentials("anna@example.org", "Segreta1");

        // Stored credentials make the start log in again rather than open an anonymous session.
        assertEquals("login", checkAuthentication());
        assertEquals("anna@example.org", session().customer.email);

        // info2 holds the refresh key; renewing must replace it.
        String refresh = C345Manager.get().contextClient().getLoginInfo().info2;
        ContextLoginInfo renewed = SessionTest.<ContextLoginInfo>await(cb -> C345Manager.get().refreshToken(cb));
        assertNotEquals(refresh, renewed.info2);
        assertTrue(C345Manager.get().hasValidToken());
    }

    @Test
    public void anExpiredTokenIsRenewedWithTheRefreshTokenAndTheRequestReplayed() throws Exception {
        server.state().addCustomer("anna@example.org", "Segreta1", "Anna", "Rossi");
        assertTrue(call(cb -> C345Manager.get().customerLogin("anna@example.org", "Segreta1", cb)));
        String refresh = C345Manager.get().contextClient().getLoginInfo().info2;
        session().expiresAt = 0;

        AtomicReference<WishlistsResponse> lists = new AtomicReference<>();
        // The workflow sends the wish-list request; only onSuccess is overridden, to capture the
        // reply.
        new ActionGetWishLists(C345Manager.get().contextClient(), new MutableLiveData<>(), new DefaultErrorHandler(new MutableLiveData<>())) {
            @Override
            protected void onSuccess(WishlistsResponse r) { lists.set(r); }
        }.run();
        waitFor(() -> lists.get() != null);

        // The list name shows the replayed request got a real reply; the new refresh key and the
        // future expiry show the renewal happened.
        assertEquals("La mia lista", lists.get().getWishLists().get(0).getName());
        assertNotEquals(refresh, C345Manager.get().contextClient().getLoginInfo().info2);
        assertTrue(session().expiresAt > System.currentTimeMillis());
    }

    @Test
    public void storedCredentialsNoLongerValidReportAnError() throws Exception {
        server.state().addCustomer("anna@example.org", "Cambiata2", "Anna", "Rossi");
        prefs().setAuth(true);
        prefs().setAuthType("customer");
        prefs().saveCredentials("anna@example.org", "Segreta1");

        assertEquals("error", checkAuthentication());
    }

    @Test
    public void googleSignInCreatesTheSocialAccountAndLogsIn() throws Exception {
        // The account as the Google client hands it back in the sign-in result Intent.
        GoogleSignInAccount signedIn = GoogleSignInAccount.zab("g-1", "google-id-token", "gio@example.org", "Gio Verdi",
                "Gio", "Verdi", null, System.currentTimeMillis() / 1000 + 3600, "g-1", new HashSet<>());
        // getSignedInAccountFromIntent reads the account from this extra, as the Google client's
        // result would carry it; the expiry passed above is in seconds, one hour ahead.
        Intent data = new Intent().putExtra("googleSignInAccount", signedIn);
        GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
        // Social sign-in starts from the anonymous session, as on the login screen.
        assertEquals("fake", checkAuthentication());
        LoginViewModel vm = new LoginViewModel();

        vm.socialSignIn("googleplus", account.getIdToken(), account.getEmail(), false, true, false, false, true,
                account.getGivenName(), account.getFamilyName(), null, "NONE");
        waitFor(() -> Boolean.TRUE.equals(vm.getLoginSuccess().getValue()));

        // A social login is recorded with type social and the Google id token under googleplus;
        // the stored auth type names the provider.
        assertEquals("social", session().loginType);
        assertEquals("google-id-token", session().customer.social.get("googleplus"));
        assertEquals("googleplus", prefs().authType());
    }

    /** refreshLogin's answers, in order, once its work has run. */
    private static List<String> refreshLogin() throws InterruptedException {
        // Copy-on-write list, since answers may be added from another thread while the test reads
        // it.
        List<String> answers = new java.util.concurrent.CopyOnWriteArrayList<>();
        ContextClient.get().getAuthManager().refreshLogin(new ContextClient.RefreshLoginCallback() {
            public void onSuccess(ContextLoginInfo info) { answers.add("success"); }
            public void onFailure() { answers.add("failure"); }
        });
        // After the first answer, half a second and another looper pass give any second answer
        // time to arrive, so the list shows whether the callback fired once.
        waitFor(() -> !answers.isEmpty());
        Thread.sleep(500);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return answers;
    }

    @Test
    public void refreshLoginWithNoStoredLoginFails() throws Exception {
        assertEquals("fake", checkAuthentication());
        // Logging out after the anonymous start leaves no stored login to refresh.
        SessionTest.<Void>await(cb -> ContextClient.get().getAuthManager().logout(cb));

        assertEquals(List.of("failure"), refreshLogin());
    }

    @Test
    public void refreshLoginAnswersOnce() throws Exception {
        server.state().addCustomer("anna@example.org", "Segreta1", "Anna", "Rossi");
        assertTrue(call(cb -> C345Manager.get().customerLogin("anna@example.org", "Segreta1", cb)));

        // Exactly one success: a second callback would show up as a second entry.
        assertEquals(List.of("success"), refreshLogin());
    }

    @Test
    public void aRefreshReplyWithTheDocumentedExpiryDateIsRead() throws Exception {
        assertEquals("fake", checkAuthentication());
        AtomicReference<String> r = new AtomicReference<>();
        // The action is built directly and fed a reply holding only additionalInfo3, an expiry
        // date already in the past, so it must answer through onFailure.
        new AuthManager.RefreshLoginAction("1", ContextClient.get().config(), "token", null, new ContextClient.RefreshLoginCallback() {
            public void onSuccess(ContextLoginInfo info) { r.set("valid"); }
            public void onFailure() { r.set("expired"); }
        }, AuthManager.LoginType.CUSTOMER).processLoginResponse(new org.json.JSONObject().put("additionalInfo3", "11/09/2014 05:09:01"));

        assertEquals("expired", r.get());
    }
}

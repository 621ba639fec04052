/*
 * Runs the network workflow classes end to end against the test server from AppTestBase, logged in
 * as a customer seeded before each test. Each test logs in through LoginViewModel or ActionLogin,
 * then runs anonymous subclasses of the Action classes whose onSuccess stores the parsed response
 * in an AtomicReference. waitResult polls until that reference or the shared errors LiveData is
 * set. The loader, errors and DefaultErrorHandler fields are fresh for each test instance and
 * shared by every workflow it runs, so a server error from any of them shows up in errors.
 * Assertions read both the parsed response and the state the server recorded.
 */
package it.calrafen.base.network;

import androidx.lifecycle.MutableLiveData;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import it.calrafen.AppTestBase;
import it.calrafen.LaCalrafenApplication;
import it.calrafen.base.network.api.DefaultErrorHandler;
import it.calrafen.base.network.responses.GeneralResponse;
import it.calrafen.base.network.responses.ProductResponse;
import it.calrafen.base.network.responses.WishlistsResponse;
import it.calrafen.base.network.workflows.ActionCreateWishList;
import it.calrafen.base.network.workflows.ActionGetProduct;
import it.calrafen.base.network.workflows.ActionGetWishLists;
import it.calrafen.base.network.workflows.ActionLogin;
import it.calrafen.base.repository.AppRepository;
import it.calrafen.base.repository.UserPreferences;
import it.calrafen.base.sdkintegration.C345Manager;
import it.calrafen.ui.login.LoginViewModel;
import it.mxm345.core.ContextClient;
import stubs.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WorkflowTest extends AppTestBase {

    private final MutableLiveData<Boolean> loader = new MutableLiveData<>();
    private final MutableLiveData<String> errors = new MutableLiveData<>();
    /**
     * Workflows report failures through this handler into errors, which tests read to see the
     * server's message and which also ends any waitResult wait.
     */
    private final DefaultErrorHandler onError = new DefaultErrorHandler(errors);

    /**
     * Runs before every test: it seeds the customer the tests log in as and empties the user and
     * wishlists held by the AppRepository singleton, so login()'s wait cannot be met by data left
     * over from an earlier test.
     */
    @Before
    public void customer() throws Exception {
        server.state().addCustomer("anna@example.org", "Segreta1", "Anna", "Rossi");
        AppRepository.INSTANCE.setUser(null);
        AppRepository.INSTANCE.setWishlists(new ArrayList<>());
    }

    private void login() throws Exception {
        LoginViewModel vm = new LoginViewModel();
        vm.login("anna@example.org", "Segreta1");
        // Login counts as finished only when both the user and a non-empty wishlist list are in
        // the repository; waiting for the user alone could let a test read wishlists before they
        // arrive.
        waitFor(() -> AppRepository.INSTANCE.getUser() != null && !AppRepository.INSTANCE.getWishlists().isEmpty());
    }

    private static ContextClient client() throws Exception {
        return C345Manager.get().contextClient();
    }

    /**
     * Returns null when errors is set first, so a failed workflow becomes a NullPointerException
     * where the caller dereferences the result.
     */
    private <T> T waitResult(AtomicReference<T> r) throws InterruptedException {
        waitFor(() -> r.get() != null || errors.getValue() != null);
        return r.get();
    }

    @Test
    public void loginLoadsTheCustomersDataAndWishlists() throws Exception {
        login();

        assertEquals("anna@example.org", AppRepository.INSTANCE.getUser().getEmail());
        assertEquals("La mia lista", AppRepository.INSTANCE.getWishlists().get(0).getName());
        // A new UserPreferences over the same application reads back what login stored, as after a
        // restart, and must report an authenticated session of type customer.
        UserPreferences restarted = new UserPreferences(LaCalrafenApplication.Companion.getApp());
        assertTrue(restarted.isAuth());
        assertEquals("customer", restarted.authType());
    }

    @Test
    public void workflowsSendTheirBodyAndParseTheirResponse() throws Exception {
        login();
        AtomicReference<GeneralResponse> created = new AtomicReference<>();
        new ActionCreateWishList(client(), loader, onError, "Regali", null, true, false) {
            @Override
            protected void onSuccess(GeneralResponse r) { created.set(r); }
        }.run();
        assertEquals("true", waitResult(created).getSuccess());
        // Index 0 is the list the customer already had at login, so the newly created list is
        // expected at index 1.
        State.Wishlist made = server.state().customer("anna@example.org").wishlists.get(1);
        assertEquals("Regali", made.name);
        assertTrue(made.isPublic);

        AtomicReference<WishlistsResponse> lists = new AtomicReference<>();
        new ActionGetWishLists(client(), loader, onError) {
            @Override
            protected void onSuccess(WishlistsResponse r) { lists.set(r); }
        }.run();
        assertEquals("Regali", waitResult(lists).getWishLists().get(1).getName());

        AtomicReference<ProductResponse> product = new AtomicReference<>();
        new ActionGetProduct(client(), loader, onError, "9788800000017", null, null) {
            @Override
            protected void onSuccess(ProductResponse r) { product.set(r); }
        }.run();
        assertEquals("Il faro di Camogli", waitResult(product).getProduct().getTitle());
    }

    @Test
    public void loginWorkflowLogsInTheCustomerItIsGiven() throws Exception {
        // connect() is used instead of login(), so any customer found on a server session
        // afterwards was logged in by ActionLogin itself.
        connect();
        AtomicReference<GeneralResponse> done = new AtomicReference<>();
        new ActionLogin(client(), loader, onError, "anna@example.org", "Segreta1") {
            @Override
            protected void onSuccess(GeneralResponse r) { done.set(r); }
        }.run();
        waitResult(done);
        // Success is judged on the server side: some session must now carry the given customer.
        assertTrue(server.state().sessions().stream().anyMatch(s -> s.customer != null && "anna@example.org".equals(s.customer.email)));
    }

    @Test
    public void serverErrorReachesTheErrorHandler() throws Exception {
        login();
        // With every optional argument null no list name is sent and the server answers with an
        // error; the subclass does not override onSuccess because only the error path is awaited.
        new ActionCreateWishList(client(), loader, onError, null, null, null, null) { }.run();

        waitFor(() -> errors.getValue() != null);
        assertEquals("Nome della lista mancante", errors.getValue());
    }

    @Test
    public void lostSessionLogsInAgainWithTheStoredCredentialsAndRetries() throws Exception {
        login();
        // Clearing the login type and customer on every server session makes the session lost
        // while the app still holds its stored credentials.
        for (State.Session s : server.state().sessions()) { s.loginType = null; s.customer = null; }

        AtomicReference<WishlistsResponse> lists = new AtomicReference<>();
        new ActionGetWishLists(client(), loader, onError) {
            @Override
            protected void onSuccess(WishlistsResponse r) { lists.set(r); }
        }.run();

        // The workflow still succeeds only if it logged in again with the stored credentials and
        // retried, which the session check confirms.
        assertEquals("La mia lista", waitResult(lists).getWishLists().get(0).getName());
        assertTrue(server.state().sessions().stream().anyMatch(s -> s.customer != null && "customer".equals(s.loginType)));

        // password changed on another device: the new login is refused and the error reaches the handler
        server.state().customer("anna@example.org").password = "Altra1";
        // Sessions are cleared again after the password change, so the automatic re-login uses the
        // old stored password.
        for (State.Session s : server.state().sessions()) { s.loginType = null; s.customer = null; }
        new ActionGetWishLists(client(), loader, onError) { }.run();
        // The test passes once errors is set; the message itself is not checked here.
        waitFor(() -> errors.getValue() != null);
    }
}

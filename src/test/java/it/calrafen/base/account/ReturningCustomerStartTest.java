package it.calrafen.base.account;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

import it.calrafen.LaCalrafenApplication;
import it.calrafen.base.repository.AppRepository;
import it.calrafen.base.repository.UserPreferences;
import it.calrafen.ui.splash.StartTestBase;
import it.calrafen.utils.StorageUtilsApp;
import stubs.State;

/** A customer who logged in on an earlier run: the app's start logs the customer in again. */
public class ReturningCustomerStartTest extends StartTestBase {

    @Test
    public void storedCustomerLoginIsResumedThroughTheSplash() throws Exception {
        server.state().addCustomer("anna@example.org", "Segreta1", "Anna", "Rossi");
        UserPreferences prefs = LaCalrafenApplication.Companion.getApp().getUserPreferences();
        prefs.setAuth(true);
        prefs.setAuthType("customer");
        prefs.saveCredentials("anna@example.org", "Segreta1");
        // Marks the cookie banner as already shown, as an earlier run would have left it.
        StorageUtilsApp.saveOnSharedPreferences(Boolean.class, LaCalrafenApplication.Companion.getApp(), true, "cookieBannerShownOnce");

        home();

        List<State.Session> sessions = server.state().sessions();
        assertEquals("anna@example.org", AppRepository.INSTANCE.getUser().getEmail());
        assertEquals("customer", sessions.get(sessions.size() - 1).loginType);
    }
}

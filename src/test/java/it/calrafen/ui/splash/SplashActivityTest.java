/*
 * Drives the launcher's splash screen from start to finish under Robolectric. Each test launches
 * SplashActivity, answers the consent dialog with answerNotice, then runs the main looper and the
 * clock until the splash starts its next activity. The consent answer is stored in the Didomi
 * singleton, which outlives the activities within one test, so a second launch shows no new
 * dialog. Server state set before launch decides what follows the splash: an interaction mode, a
 * push trigger, a customer or a stopped server. Each test then checks which activity the shadow
 * recorded, HomeActivity or the SDK's CTXSDKStackActivity.
 */
package it.calrafen.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.didomi.sdk.Didomi;
import it.calrafen.LaCalrafenApplication;
import it.calrafen.base.repository.AppRepository;
import it.calrafen.base.repository.UserPreferences;
import it.calrafen.ui.home.HomeActivity;
import it.mxm345.interactions.actions.activitymanager.stackfragment.CTXSDKStackActivity;
import it.mxm345.push.PushNotificationManager;

/** The splash: consent notice, server lock status, then home. */
public class SplashActivityTest extends StartTestBase {

    @Test
    public void agreedConsentIsRememberedAndTheNextStartGoesStraightHome() throws Exception {
        SplashActivity first = launch();
        // The dialog is kept so a later launch can be compared with it. If the latest dialog is
        // still this same object, no new notice was created.
        Dialog notice = ShadowDialog.getLatestDialog();
        answerNotice(true);
        assertEquals(HomeActivity.class.getName(), nextStarted(first).getComponent().getClassName());
        // Agreeing enables the analytics purpose in Didomi's user status, which is read back here
        // from the shared instance.
        assertTrue(Didomi.getInstance().getCurrentUserStatus().getPurposes().get("analytics").getEnabled());

        // This relaunch within the same test reuses the consent Didomi already recorded, so the
        // splash should skip the notice and go on.
        SplashActivity second = launch();
        assertSame("no second notice", notice, ShadowDialog.getLatestDialog());
        assertEquals(HomeActivity.class.getName(), nextStarted(second).getComponent().getClassName());
    }

    @Test
    public void refusedConsentIsRememberedAndTheAppStillStarts() throws Exception {
        SplashActivity first = launch();
        Dialog notice = ShadowDialog.getLatestDialog();
        answerNotice(false);
        assertEquals(HomeActivity.class.getName(), nextStarted(first).getComponent().getClassName());
        // Disagreeing still leads to home, but the analytics purpose stays disabled.
        assertFalse(Didomi.getInstance().getCurrentUserStatus().getPurposes().get("analytics").getEnabled());

        launch();
        assertSame("no second notice", notice, ShadowDialog.getLatestDialog());
    }

    @Test
    public void showAndLockKeepsTheAppOnTheSplash() throws Exception {
        // This is set before launch so that the server's reply to the splash asks for a locking
        // interaction.
        server.state().setShowInteraction("SHOW_AND_LOCK");
        SplashActivity splash = launch();
        answerNotice(true);
        // Four seconds of looper time and clock let the server reply and the SDK interaction
        // arrive. nextStarted is not used here because home is not expected.
        idle(4000);
        // the SDK shows the locking interaction; home never follows
        assertEquals(CTXSDKStackActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Once the interaction's intent has been taken, nothing else is queued: the splash neither
        // starts home nor finishes.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void aTappedPushOpensOnceTheAppHasConnected() throws Exception {
        // as the tapped notification hands push 2 on (PushTapTest): waiting for the interactions to be enabled
        PushNotificationManager.addGcmNotificationsAppOpen(RuntimeEnvironment.getApplication(), "2");
        // This trigger matches push 2 across a wide date range, so the stored tap finds an active
        // interaction.
        server.state().addTrigger("push", 2, "01/01/2000 00:00", "01/01/2100 00:00");
        SplashActivity splash = launch();
        answerNotice(true);
        Set<String> started = new HashSet<>();
        waitFor(() -> {
            // Each poll drains every intent started so far into the set, because home and the
            // interaction can arrive in either order.
            for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) started.add(i.getComponent().getClassName());
            return started.contains(CTXSDKStackActivity.class.getName());
        });
        // After the push is handled, the pending opened-push list is empty, so the same tap does
        // not open twice.
        assertTrue(PushNotificationManager.getGcmNotificationsAppOpen(RuntimeEnvironment.getApplication()).isEmpty());
    }

    @Test
    public void aRefusedStoredLoginStartsTheAppWithoutTheCustomer() throws Exception {
        server.state().addCustomer("luca.rossi@example.it", "Segreta1", "Luca", "Rossi");
        UserPreferences prefs = LaCalrafenApplication.Companion.getApp().getUserPreferences();
        // The stored password differs from the one the server holds for this customer, so the
        // automatic login at start is refused.
        prefs.saveCredentials("luca.rossi@example.it", "VecchiaPassword1");
        prefs.setAuthType("customer");
        prefs.setAuth(true);
        SplashActivity splash = launch();
        answerNotice(true);
        assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // The refused login clears the auth flag and the repository user, and no server session
        // ends up tied to a customer.
        assertFalse(prefs.isAuth());
        assertNull(AppRepository.INSTANCE.getUser());
        assertTrue(server.state().sessions().stream().noneMatch(s -> s.customer != null));
    }

    @Test
    public void anOfflineStartStillReachesHome() throws Exception {
        server.stop(); // no connection to the server
        SplashActivity splash = launch();
        answerNotice(true);
        // Even with no server reply at all, the splash still ends at home.
        assertEquals(HomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}

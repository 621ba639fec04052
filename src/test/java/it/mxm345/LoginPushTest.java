/*
 * Follows a customer session through login, push token registration, token refresh and logout, and
 * checks a built-in login. Each result is read from the latest session the server recorded. Every
 * call goes through Connector345 and is awaited with SdkTestBase.await, so each step has finished
 * before the next assertion.
 */
package it.mxm345;

import org.junit.Test;

import it.mxm345.connector.Connector345;
import it.mxm345.core.ContextLoginInfo;
import it.mxm345.push.ContextPushReceiver;
import stubs.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class LoginPushTest extends SdkTestBase {

    /**
     * The most recent session is the one the latest call acted on. This throws if the server has
     * recorded no session.
     */
    private State.Session session() {
        return server.state().sessions().get(server.state().sessions().size() - 1);
    }

    @Test
    public void customerLoginSubscribesPushRefreshesAndLogoutUnsubscribes() throws Exception {
        server.state().addCustomer("anna@example.org", "Segreta1", "Anna", "Rossi");

        ContextLoginInfo info = SdkTestBase.<ContextLoginInfo>await(cb -> Connector345.get().customerLogin("anna@example.org", "Segreta1", null, "2", cb));
        assertEquals("VERIFIED", info.info1);
        assertEquals("anna@example.org", session().customer.email);

        // Calling onNewToken directly on an anonymous subclass takes the same path as a token
        // change from Firebase, and must register the token with the current session.
        new ContextPushReceiver() { }.onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", session().pushToken);

        SdkTestBase.<ContextLoginInfo>await(cb -> Connector345.get().forceRefreshToken(cb));
        assertEquals("customer", session().loginType);

        // Logout must clear both the push token and the customer from that same session.
        SdkTestBase.<Void>await(cb -> Connector345.get().logout(cb));
        assertNull(session().pushToken);
        assertNull(session().customer);
    }

    @Test
    public void builtInLoginReadsTheProfile() throws Exception {
        server.state().addCustomer("marco@example.org", "Segreta2", "Marco", "Bianchi");

        ContextLoginInfo info = SdkTestBase.<ContextLoginInfo>await(cb -> Connector345.get().builtinLogin("marco@example.org", "Segreta2", cb));

        assertEquals("builtIn", session().loginType);
        assertEquals("Marco", info.info1);
    }
}

/*
 * Runs workflow actions through Connector345 against the test server inherited as server. The
 * tests check a parsed success body, a 404 that reaches the caller as a ContextException with its
 * status and body, a re-login and retry once the server forgets the session, and the session
 * cookie saved in PersistentCookieStore.
 */
package it.mxm345;

import org.json.JSONObject;
import org.junit.Test;

import it.mxm345.connector.Connector345;
import it.mxm345.core.ContextException;
import stubs.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class WorkflowActionTest extends SdkTestBase {

    private JSONObject action(String workflow, String action) throws Exception {
        // await turns the callback call into a blocking return and throws the callback's error as
        // an exception, which the 404 test catches; each action is sent with an empty JSON
        // parameter object.
        return SdkTestBase.<JSONObject>await(cb -> Connector345.get().getAction(workflow, action, new JSONObject(), cb));
    }

    @Test
    public void actionAnswersTheParsedBody() throws Exception {
        JSONObject body = action("actionWorkflow", "actionGetTriggers2");

        assertTrue(body.has("geoTriggers"));
    }

    @Test
    public void serverErrorReachesTheCallerWithStatusAndBody() throws Exception {
        try {
            action("actionWorkflow", "actionNotThere");
            // Reached only if the action returned normally, which would fail the test.
            fail();
        } catch (ContextException e) {
            assertEquals(404, e.status());
            assertTrue(String.valueOf(e.getRemoteResponse()).contains("actionNotThere"));
        }
    }

    @Test
    public void lostSessionIsLoggedInAgainAndTheActionRetried() throws Exception {
        connected();
        for (State.Session s : server.state().sessions()) s.loginType = null; // server forgets the login: 403

        JSONObject body = action("actionWorkflow", "actionGetTriggers2");

        assertTrue(body.has("pushTriggers"));
        // Exactly one session ends up logged in as "fake", which shows the SDK logged in again
        // once before it retried the action.
        assertEquals(1, server.state().sessions().stream().filter(s -> "fake".equals(s.loginType)).count());
    }

    @Test
    public void sessionCookieIsKeptForTheNextRun() throws Exception {
        connected();

        // A new PersistentCookieStore built on app reads back the stored cookies, as the next run
        // of the app would.
        java.util.List<java.net.HttpCookie> kept = new it.mxm345.core.cookies.PersistentCookieStore(app).get(java.net.URI.create(server.url()));

        // The stored CTXSESSION cookie must carry the id of the first session the server created.
        assertEquals(server.state().sessions().get(0).id, kept.stream().filter(c -> c.getName().equals("CTXSESSION")).findFirst().get().getValue());
    }
}

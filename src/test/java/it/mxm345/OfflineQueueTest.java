/*
 * Checks HttpActionOfflineQueue: content-module get actions that fail while the server is
 * unavailable are queued and replayed by a later pass. The first test queues eleven and, after a
 * customer login, expects only the first ten in order, each carrying deferredAt. The second checks
 * that a pass which found the queue empty does not stop a later failed action from being sent on
 * the next login.
 */
package it.mxm345;

import org.junit.Test;

import it.mxm345.connector.Connector345;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextException;
import it.mxm345.core.ContextLoginInfo;
import it.mxm345.core.HttpActionOfflineQueue;
import it.mxm345.generics.ActionPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

public class OfflineQueueTest extends SdkTestBase {

    @Test
    public void pluginActionsFailedOfflineAreSentAfterLoginTenAtMost() throws Exception {
        connected();
        ContextClient client = ContextClient.get();
        ActionPlugin contentModule = client.getPlugin("contentmodule");
        server.setAvailable(false);
        // Eleven failures, one more than the expected ten, so the cap shows up as a missing
        // eleventh view.
        for (int i = 1; i <= 11; i++) {
            try {
                // Each action asks for interaction i, so the replay order can be read back from
                // interactionId.
                client.executeAction(contentModule.getGetAction(client.nextTraceId(), client.config(), String.valueOf(i), "1", null, null));
                fail();
            } catch (ContextException offline) {
                // queued
            }
        }
        server.setAvailable(true);
        server.state().addCustomer("anna@example.org", "Segreta1", "Anna", "Rossi");

        SdkTestBase.<ContextLoginInfo>await(cb -> Connector345.get().customerLogin("anna@example.org", "Segreta1", null, "2", cb));

        // After ten views arrive, the test sleeps and drains the looper once more, so a late
        // eleventh send would still fail the size assertion.
        waitFor(() -> server.state().actionViews().size() == 10);
        Thread.sleep(500);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(10, server.state().actionViews().size());
        assertEquals("1", server.state().actionViews().get(0).get("interactionId").asText());
        assertEquals("10", server.state().actionViews().get(9).get("interactionId").asText());
        // Replayed entries carry a deferredAt text value, checked here on the tenth.
        assertNotNull(server.state().actionViews().get(9).get("deferredAt").textValue());
    }

    @Test
    public void actionFailedOfflineIsSentAfterAPassFoundTheQueueEmpty() throws Exception {
        connected();
        ContextClient client = ContextClient.get();
        ActionPlugin contentModule = client.getPlugin("contentmodule");
        server.state().addCustomer("anna@example.org", "Segreta1", "Anna", "Rossi");
        for (int i = 1; i <= 2; i++) {
            server.setAvailable(false);
            try {
                client.executeAction(contentModule.getGetAction(client.nextTraceId(), client.config(), String.valueOf(i), "1", null, null));
                fail();
            } catch (ContextException offline) {
                // queued
            }
            server.setAvailable(true);
            if (i == 1) {
                // two checks before the main looper runs, as two logins close together make
                HttpActionOfflineQueue.getInstance().checkAndRunningQueue();
                HttpActionOfflineQueue.getInstance().checkAndRunningQueue();
            } else {
                SdkTestBase.<ContextLoginInfo>await(cb -> Connector345.get().customerLogin("anna@example.org", "Segreta1", null, "2", cb));
            }
            // i is copied to a final local for the lambda, and the wait ends once the i-th view is
            // recorded.
            final int sent = i;
            waitFor(() -> server.state().actionViews().size() == sent);
        }
        // The second view belongs to interaction 2, the action queued after the double check.
        assertEquals("2", server.state().actionViews().get(1).get("interactionId").asText());
    }
}

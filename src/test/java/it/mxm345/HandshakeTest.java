package it.mxm345;

import org.junit.Test;

import it.mxm345.core.ContextClient;
import stubs.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class HandshakeTest extends SdkTestBase {

    @Test
    public void connectSignsTheNonceAndLogsInAnonymously() throws Exception {
        ContextClient client = connected();

        assertEquals(ContextClient.State.AUTHENITCATED, client.getState());
        State.Session session = server.state().sessions().get(server.state().sessions().size() - 1);
        assertEquals(true, session.configured);
        assertEquals("fake", session.loginType);
        assertNotNull(client.getLoginInfo());
    }
}

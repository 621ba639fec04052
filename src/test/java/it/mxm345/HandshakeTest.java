/*
 * Exercises the SDK's connection handshake against the server the base class provides, whose
 * recorded state is read back through server.state(). A normal connect must end AUTHENITCATED with
 * a configured session of login type "fake". Swapping the server's public key for a freshly
 * generated one must fail callers with status 401 and leave the client FAILED with no session
 * logged in. A login the stopped server cannot answer must reach its caller as a ContextException.
 * With the internal-memory cache option off, the cache copy must land under the app's own external
 * files.
 */
package it.mxm345;

import org.junit.Test;

import it.mxm345.connector.Connector345;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextException;
import it.mxm345.core.ContextLoginInfo;
import stubs.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class HandshakeTest extends SdkTestBase {

    @Test
    public void connectSignsTheNonceAndLogsInAnonymously() throws Exception {
        ContextClient client = connected();

        assertEquals(ContextClient.State.AUTHENITCATED, client.getState());
        // The last session in the list is the one this connect created, so it is read from the
        // end.
        State.Session session = server.state().sessions().get(server.state().sessions().size() - 1);
        assertEquals(true, session.configured);
        assertEquals("fake", session.loginType);
        assertNotNull(client.getLoginInfo());
    }

    @Test
    public void rejectedSignatureLeavesTheClientUnconfiguredAndCallersGetTheError() throws Exception {
        // A new 1024-bit RSA key is installed as the server's public key, so the nonce signature
        // no longer matches it.
        java.security.KeyPairGenerator other = java.security.KeyPairGenerator.getInstance("RSA");
        other.initialize(1024);
        server.state().setPublicKey(java.util.Base64.getEncoder().encodeToString(other.generateKeyPair().getPublic().getEncoded()));

        try {
            // This call needs a connected client, so the failed handshake reaches this callback as
            // its error.
            SdkTestBase.<org.json.JSONObject>await(cb -> Connector345.get().getAction("actionWorkflow", "actionGetTriggers2", new org.json.JSONObject(), cb));
            fail();
        } catch (ContextException e) {
            assertEquals(401, e.status());
        }
        // After the failure the singleton client stays FAILED, the first session was never
        // configured, and no session got a login of any type.
        assertEquals(ContextClient.State.FAILED, ContextClient.get().getState());
        assertFalse(server.state().sessions().get(0).configured);
        assertEquals(0, server.state().sessions().stream().filter(s -> s.loginType != null).count());
    }

    @Test
    public void anAnonymousLoginTheServerCannotAnswerReachesTheCaller() throws Exception {
        // A fixed ANDROID_ID is written to the system settings before connecting, so the logins
        // below run with that device id.
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        connected();
        // Stopping the server after the connect makes the following fakeLogin fail on the network
        // rather than in the handshake.
        server.stop();
        try {
            SdkTestBase.<ContextLoginInfo>await(cb -> ContextClient.get().getAuthManager().fakeLogin(null, cb));
            fail();
        } catch (ContextException expected) {
            // the failure comes back once the login without the stored device id has failed too
        }
    }

    @Test
    public void cacheCopyWithTheInternalMemoryOptionOffStaysInTheAppsOwnFiles() throws Exception {
        // The flag is static and shared by every test, so the finally block puts back true, the
        // value initSdk configures.
        it.mxm345.core.ManifestReader.sUseCacheInternalMemory = false; // as Initializer.useCacheInternalMemory(false) sets it
        server.state().setCacheCounts(1, 0); // one interaction for the cache check to store
        try {
            connected();
            // own is the app-specific external documents folder and shared is the public documents
            // folder, each with a shared_prefs child.
            java.io.File own = new java.io.File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "shared_prefs");
            java.io.File shared = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                    android.os.Environment.DIRECTORY_DOCUMENTS), "shared_prefs");
            // The wait ends when either folder appears, so a copy written to the public folder
            // fails the next assertion instead of timing out.
            waitFor(() -> own.exists() || shared.exists());
            assertFalse(shared.exists());
            assertTrue(own.list().length > 0);
        } finally {
            it.mxm345.core.ManifestReader.sUseCacheInternalMemory = true;
        }
    }
}

/*
 * Public entry point that delegates to ContextClient; reconnect forces the FAILED state first, so
 * connect starts the stateful workflow from FAILED.
 */
package it.mxm345.core;

public class ConfigurationManager
{
    private final ContextClient client;

    public ConfigurationManager(ContextClient client)
    {
        this.client = client;
    }

    public void waitConfiguration()
    {
        client.waitConfiguration();
    }

    public void connect(ContextCallback<ConfigServerInfo> callback)
    {
        client.runStatefulWorkflow(callback);
    }

    public void reconnect(ContextCallback<ConfigServerInfo> callback)
    {
        client.setState(ContextClient.State.FAILED);
        connect(callback);
    }

}

package it.mxm345;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import contentmodule.mxm345.plugin.layout.CmScollPagerFragment;
import it.mxm345.connector.Connector345;
import it.mxm345.core.CTXOpenInteraction;
import it.mxm345.core.ContextClient;
import it.mxm345.interactions.actions.activitymanager.stackfragment.CTXSDKStackActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class InteractionTest extends SdkTestBase {

    @Test
    public void interactionOpensItsContentModuleInTheSdkStack() throws Exception {
        ContextClient client = connected();
        Robolectric.buildActivity(Activity.class).setup(); // the host app on screen
        Connector345.get().enableInteractions();           // as a host app would

        new CTXOpenInteraction(client).openInteraction("2", true);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(CTXSDKStackActivity.class.getName(), started[0].getComponent().getClassName());
        CTXSDKStackActivity stack = Robolectric.buildActivity(CTXSDKStackActivity.class, started[0]).setup().get();
        waitFor(() -> find(stack) != null);

        assertEquals("Gialli da spiaggia", find(stack).getTitle());
        waitFor(() -> find(stack).getView().findViewById(contentmodule.mxm345.plugin.R.id.title) != null);
        android.widget.TextView title = find(stack).getView().findViewById(contentmodule.mxm345.plugin.R.id.title);
        assertEquals("Gialli da spiaggia", title.getText().toString());
        assertEquals("2", server.state().actionViews().get(0).get("actionId").asText());
    }

    private static CmScollPagerFragment find(androidx.fragment.app.FragmentActivity stack) {
        java.util.ArrayDeque<androidx.fragment.app.Fragment> all = new java.util.ArrayDeque<>(stack.getSupportFragmentManager().getFragments());
        for (androidx.fragment.app.Fragment f; (f = all.poll()) != null; all.addAll(f.getChildFragmentManager().getFragments()))
            if (f instanceof CmScollPagerFragment && f.getView() != null) return (CmScollPagerFragment) f;
        return null;
    }
}

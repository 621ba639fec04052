package it.mxm345;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import contentmodule.mxm345.plugin.layout.CmScollPagerFragment;
import it.mxm345.connector.Connector345;
import it.mxm345.core.CTXOpenInteraction;
import it.mxm345.core.ContextClient;
import it.mxm345.generics.DefaultTileFragment;
import it.mxm345.interactions.actions.dashboard.CTXDashBoardFragment;
import it.mxm345.interactions.actions.dashboard.DashIdsManager;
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

    @Test
    public void dashboardInteractionShowsItsTilesAndATileOpensItsContentModule() throws Exception {
        ContextClient client = connected();
        Robolectric.buildActivity(Activity.class).setup();
        Connector345.get().enableInteractions();

        new CTXOpenInteraction(client).openInteraction("20", true); // the stand-in's dashboard of promos 1 and 2
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        CTXSDKStackActivity stack = Robolectric.buildActivity(CTXSDKStackActivity.class, started[0]).setup().get();
        waitFor(() -> all(stack, DefaultTileFragment.class).size() == 2);

        CTXDashBoardFragment dash = all(stack, CTXDashBoardFragment.class).get(0);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (DefaultTileFragment t : all(stack, DefaultTileFragment.class))
            titles.add(((TextView) t.getView().findViewById(it.mxm345.R.id.block_name)).getText().toString());
        java.util.Collections.sort(titles); // tiles come in staggered
        assertEquals(java.util.Arrays.asList("Estate in libreria", "Gialli da spiaggia"), titles);
        assertEquals(2, server.state().actionViews().size()); // each tile's content module was read

        View tile = dash.getView().findViewById(DashIdsManager.getInstance().getDashId(dash.getRandomIdentificator(), 1));
        waitFor(() -> { // tiles take taps once they have come in (staggered animations)
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return tile.isClickable();
        });
        tile.performClick();
        waitFor(() -> find(stack) != null);
        assertEquals("Gialli da spiaggia", find(stack).getTitle());
    }

    private static CmScollPagerFragment find(androidx.fragment.app.FragmentActivity stack) {
        java.util.List<CmScollPagerFragment> found = all(stack, CmScollPagerFragment.class);
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T> java.util.List<T> all(androidx.fragment.app.FragmentActivity stack, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        java.util.ArrayDeque<androidx.fragment.app.Fragment> all = new java.util.ArrayDeque<>(stack.getSupportFragmentManager().getFragments());
        for (androidx.fragment.app.Fragment f; (f = all.poll()) != null; all.addAll(f.getChildFragmentManager().getFragments()))
            if (type.isInstance(f) && f.getView() != null) found.add(type.cast(f));
        return found;
    }
}

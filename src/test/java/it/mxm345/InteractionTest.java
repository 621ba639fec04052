/*
 * Drives the SDK's interaction screens under Robolectric. Interactions opened by id land in
 * CTXSDKStackActivity, including a dashboard whose tiles each load a content module and open one
 * on tap. Single content-module fragments are also added straight to a bare FragmentActivity: a
 * failed tile page, a fullscreen page, a medium page with calls to action, a downloadable image,
 * and the stack fragment after recreation. Content arrives asynchronously, so the tests poll with
 * waitFor on shown and find. Rendered text is compared with the titles the server returns and the
 * action views it records.
 */
package it.mxm345;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import contentmodule.mxm345.plugin.def.CmMediaEntity;
import contentmodule.mxm345.plugin.def.CmMediumEntityColors;
import contentmodule.mxm345.plugin.layout.CmFullscreenFragment;
import contentmodule.mxm345.plugin.layout.CmMediaFragment;
import contentmodule.mxm345.plugin.layout.CmScollPagerFragment;
import it.mxm345.generics.DefaultTileFragment;
import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;
import it.mxm345.interactions.actions.dashboard.CTXDashBoardFragment;
import it.mxm345.interactions.actions.dashboard.DashBoardBlock;
import it.mxm345.interactions.actions.dashboard.DefaultFragment;
import it.mxm345.interactions.actions.dashboard.DashIdsManager;
import it.mxm345.interactions.actions.activitymanager.stackfragment.CTXSDKStackActivity;
import it.mxm345.interactions.actions.activitymanager.stackfragment.CTXStackFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class InteractionTest extends SdkTestBase {

    @Test
    public void interactionOpensItsContentModuleInTheSdkStack() throws Exception {
        // Opening interaction 2 shows its content module as a CmScollPagerFragment. The fragment
        // appears before its view holds the title, hence the two separate waits.
        CTXSDKStackActivity stack = openInStack(connected(), "2");
        waitFor(() -> find(stack) != null);

        assertEquals("Gialli da spiaggia", find(stack).getTitle());
        waitFor(() -> find(stack).getView().findViewById(contentmodule.mxm345.plugin.R.id.title) != null);
        android.widget.TextView title = find(stack).getView().findViewById(contentmodule.mxm345.plugin.R.id.title);
        assertEquals("Gialli da spiaggia", title.getText().toString());
        // The server records one action view per content-module read, and the first one carries
        // the opened interaction's id.
        assertEquals("2", server.state().actionViews().get(0).get("actionId").asText());
    }

    @Test
    public void dashboardInteractionShowsItsTilesAndATileOpensItsContentModule() throws Exception {
        CTXSDKStackActivity stack = openInStack(connected(), "20"); // the stand-in's dashboard of promos 1 and 2
        // Interaction 20's dashboard holds two blocks, so the wait ends once both tile fragments
        // have views.
        waitFor(() -> shown(stack, DefaultTileFragment.class).size() == 2);

        CTXDashBoardFragment dash = shown(stack, CTXDashBoardFragment.class).get(0);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (DefaultTileFragment t : shown(stack, DefaultTileFragment.class))
            titles.add(((TextView) t.getView().findViewById(it.mxm345.R.id.block_name)).getText().toString());
        java.util.Collections.sort(titles); // tiles come in staggered
        assertEquals(java.util.Arrays.asList("Estate in libreria", "Gialli da spiaggia"), titles);
        assertEquals(2, server.state().actionViews().size()); // each tile's content module was read

        // getDashId maps the dashboard's random identifier and block index 1 to the view id of
        // that tile, so the test finds the view without knowing its numeric id.
        View tile = dash.getView().findViewById(DashIdsManager.getInstance().getDashId(dash.getRandomIdentificator(), 1));
        waitFor(() -> { // tiles take taps once they have come in (staggered animations)
            // Each pass moves the main looper on 100 ms, letting the entry animations finish so
            // the tile becomes clickable.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return tile.isClickable();
        });
        // The tap must push that tile's content module into the stack, where find picks it up by
        // its title.
        tile.performClick();
        waitFor(() -> find(stack) != null);
        assertEquals("Gialli da spiaggia", find(stack).getTitle());
    }

    @Test
    public void aFailedDashboardTileWithNoTitleShowsItsPage() throws Exception {
        // a tile whose content module could not be read, as the SDK marks it, and with no title
        DashBoardBlock block = new DashBoardBlock(1, 2, 1, "contentmodule", "2", null, "", 2, "", null, null, null);
        // setFailed marks the block as not loaded, the state CTXDashBoardFragment hands to
        // DefaultFragment for such a tile.
        block.setFailed();
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        DefaultFragment page = DefaultFragment.newInstance(block, 0, null); // as CTXDashBoardFragment shows a failed tile
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // the page's pager lays out its first image: updateMainUI
        // For this failed, untitled tile the description layout is expected to be GONE rather than
        // shown empty.
        assertEquals(View.GONE, page.requireView().findViewById(it.mxm345.R.id.layout_block_description).getVisibility());
    }

    @Test
    public void aFullscreenContentModuleShowsItsImage() throws Exception {
        // The entity is parsed straight from JSON, with one image item and a description, so this
        // test needs no connected client.
        CmMediaEntity media = CmMediaEntity.jsonToCTXMediaEntity(new org.json.JSONObject(
                "{\"title\":\"Estate in libreria\",\"media\":[{\"type\":\"image\",\"imageId\":1,\"description\":\"Gialli da spiaggia\"}]}"), null);
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        CmFullscreenFragment page = CmFullscreenFragment.newInstance(media, null);
        page.initCm(0, null);
        // commitNow attaches the page synchronously, and the idle afterwards runs any layout work
        // it posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(host.isFinishing()); // the screen stays open
        assertEquals("Estate in libreria", page.getTitle());
        // The fullscreen page hosts its content in nested CTXFragmentContentModule children. shown
        // searches child managers, and exactly one must have a view for the single media item.
        java.util.List<CmFullscreenFragment.CTXFragmentContentModule> module = shown(host, CmFullscreenFragment.CTXFragmentContentModule.class);
        assertEquals(1, module.size());
        // The block name is rendered in upper case, so the title is expected as ESTATE IN
        // LIBRERIA.
        assertEquals("ESTATE IN LIBRERIA", ((TextView) module.get(0).getView().findViewById(it.mxm345.R.id.block_name)).getText().toString());
    }

    @Test
    public void aMediumPageShowsItsFirstCallToActionWhenTheSecondIsEmpty() throws Exception {
        // The first call to action has a URL on the test server and a label. The second is left
        // empty to check that an empty entry hides its own button only.
        CTXBaseEntity.GlobalCallToAction go = new CTXBaseEntity.GlobalCallToAction();
        go.url = server.url() + "pages/estate";
        go.label = "Scopri";
        java.util.ArrayList<CTXBaseEntity.GlobalCallToAction> ctas = new java.util.ArrayList<>(java.util.List.of(go, new CTXBaseEntity.GlobalCallToAction()));
        CmMediaFragment page = CmMediaFragment.newInstance("Estate in libreria", "", 1, null, "image", ctas, new CmMediumEntityColors(), 0);
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TextView first = page.requireView().findViewById(contentmodule.mxm345.plugin.R.id.call_to_action_button1);
        // The button container stays visible because one entry is usable, while only button2 is
        // hidden.
        assertEquals(View.VISIBLE, page.requireView().findViewById(contentmodule.mxm345.plugin.R.id.call_to_action_button).getVisibility());
        assertEquals(View.VISIBLE, first.getVisibility());
        // The label is rendered in upper case, so Scopri appears as SCOPRI.
        assertEquals("SCOPRI", first.getText().toString());
        assertEquals(View.GONE, page.requireView().findViewById(contentmodule.mxm345.plugin.R.id.call_to_action_button2).getVisibility());
    }

    @Test
    public void aDownloadableImageIsSharedAsAnImage() throws Exception {
        // A connected client is needed here because the download button fetches image 1 before
        // sharing it.
        connected();
        CmMediaEntity media = CmMediaEntity.jsonToCTXMediaEntity(new org.json.JSONObject(
                "{\"title\":\"Estate in libreria\",\"media\":[{\"type\":\"image\",\"imageId\":1,\"downloadable\":true}]}"), null);
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        CmScollPagerFragment page = CmScollPagerFragment.newInstance(media, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The click leads to a chooser intent, and the wrapped share intent travels in its
        // EXTRA_INTENT extra.
        page.requireView().findViewById(contentmodule.mxm345.plugin.R.id.downloadButton).performClick();
        android.content.Intent[] chooser = new android.content.Intent[1];
        // The one-slot array lets the lambda keep the started intent while polling, since a lambda
        // can only capture effectively final locals.
        waitFor(() -> (chooser[0] = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()) != null);
        android.content.Intent share = chooser[0].getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        // The downloaded file is expected in the cache directory at share/image_1.png, named after
        // image id 1, and must not be empty.
        assertTrue(new java.io.File(host.getCacheDir(), "share/image_1.png").length() > 0); // the image was downloaded
    }

    @Test
    public void theStackScreenDrivesItsNewLayoutWhenRecreated() throws Exception {
        org.robolectric.android.controller.ActivityController<CTXSDKStackActivity> host = org.robolectric.Robolectric.buildActivity(CTXSDKStackActivity.class).setup();
        host.recreate(); // as on rotation; the stack fragment is retained
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // After recreation the fragment is looked up again by its container id, so the test
        // reaches the instance attached to the new activity.
        CTXStackFragment stack = (CTXStackFragment) host.get().getSupportFragmentManager().findFragmentById(it.mxm345.R.id.stack_channel_app);
        stack.showProgress(false); // as when a link has loaded
        // showProgress(false) must act on the recreated view, and the expected state of the
        // progress view is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, stack.requireView().findViewById(it.mxm345.R.id.progress_view_stack_fragment).getVisibility());
    }

    /**
     * Returns the first content-module pager fragment with a view anywhere in the activity's
     * fragment tree, or null while none has one yet, so waitFor can poll on it.
     */
    private static CmScollPagerFragment find(androidx.fragment.app.FragmentActivity stack) {
        java.util.List<CmScollPagerFragment> found = shown(stack, CmScollPagerFragment.class);
        return found.isEmpty() ? null : found.get(0);
    }
}

/*
 * Checks the home screen from the shop feed outward. Each test gets a HomeActivity from home(),
 * clicks real views and calls idle before checking the top fragment, a started activity or a
 * requested permission. Views are found by the text they show through recursive walks of the view
 * tree. Click targets are the nearest ancestor of that text with a click listener. The static
 * helpers at the end keep no state and read only the views passed in.
 */
package it.calrafen.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import it.calrafen.R;
import it.calrafen.base.network.responses.HomeBlockResponse;
import it.calrafen.instore.prehome.PreHomeActivity;
import it.calrafen.ui.catalog.home.CatalogFragment;
import it.calrafen.ui.catalog.search.results.ResultsFragment;
import it.calrafen.ui.home.search.SearchCategoryFragment;
import it.calrafen.ui.home.shop.ShopViewModel;
import it.calrafen.ui.splash.StartTestBase;

/** The home screen reached from the launcher: its feed, in-store banner, catalogue menu, profile. */
public class HomeActivityTest extends StartTestBase {

    @Test
    public void shopFeedShowsTheStandInBlocksAndAPromoOpensItsResults() throws Exception {
        HomeActivity home = home();
        RecyclerView blocks = home.findViewById(R.id.blocksList);
        assertEquals(6, blocks.getAdapter().getItemCount());
        View promo = viewWithText(blocks, "Estate in libreria");
        assertNotNull("promo block shown", promo);
        while (!promo.hasOnClickListeners()) promo = (View) promo.getParent();
        // promo is now the nearest ancestor with a click listener, since the matched text view
        // need not carry one itself.
        promo.performClick();
        idle(1500);
        assertTrue(top(home) instanceof ResultsFragment);
        assertEquals("2 risultati", resultCount(home)); // its appParams "query=faro": the book and its ebook
    }

    @Test
    public void aScopriCircleListsItsDepartmentsProducts() throws Exception {
        HomeActivity home = home();
        RecyclerView blocks = home.findViewById(R.id.blocksList);
        View circle = null;
        for (int i = 0; circle == null && i < blocks.getAdapter().getItemCount(); i++) {
            // Only rows laid out on screen have views to search, so each position is scrolled into
            // view before the text is looked for; the loop stops at the first match.
            blocks.scrollToPosition(i);
            idle(200);
            circle = viewWithText(blocks, "Narrativa");
        }
        while (!circle.hasOnClickListeners()) circle = (View) circle.getParent();
        circle.performClick();
        idle(1500);
        assertTrue(top(home) instanceof ResultsFragment);
        assertEquals("8 risultati", resultCount(home)); // Narrativa, Gialli and Poesia
    }

    @Test
    public void notificationPermissionIsAskedAtEachHomeUntilGranted() throws Exception {
        HomeActivity home = home();
        ShadowActivity.PermissionsRequest ask = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, ask.requestedPermissions[0]);
        // The denial is fed straight to the activity's callback, and the shop fragment must still
        // be visible afterwards.
        home.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle(200);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("shop").isVisible());

        // The denial is not remembered: a new HomeActivity asks again, and only the permission
        // granted on the application stops the request.
        HomeActivity refused = Robolectric.buildActivity(HomeActivity.class, HomeActivity.Companion.newIntent(home)).setup().get();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(refused).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        HomeActivity granted = Robolectric.buildActivity(HomeActivity.class, HomeActivity.Companion.newIntent(home)).setup().get();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void inStoreBannerStartsThePreHome() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.homeInstoreContainer).findViewById(R.id.scanAndGoButton).performClick();
        assertEquals(PreHomeActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void searchTabMenuLeadsThroughACategoryToResultsOrTheCatalogue() throws Exception {
        HomeActivity home = home();
        home.binding.homeFooter.searchButton.performClick();
        idle(1500);
        RecyclerView cards = home.findViewById(R.id.search_cards_recyclerview);
        assertEquals(7, cards.getAdapter().getItemCount());
        // Narrativa's sections link to their result lists; Cucina has none, its entry is its department.
        openFirstEntry(home, cards, 0);
        assertTrue(top(home) instanceof ResultsFragment);
        assertEquals("3 risultati", resultCount(home)); // Gialli: two books and an ebook
        openFirstEntry(home, cards, 2);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(CatalogFragment.class.getName()));
    }

    @Test
    public void theCartSheetStaysOffTheShopAndTheCartTabShowsOneCart() throws Exception {
        HomeActivity home = home();
        View sheet = home.getCartFragment().requireView().findViewById(R.id.cartBottomsheet);
        // getGlobalVisibleRect returns false when no part of the view is on screen, which shows
        // that the empty cart's sheet stays off the shop.
        assertFalse("the empty cart's sheet is off the screen", sheet.getGlobalVisibleRect(new Rect()));
        home.binding.homeFooter.cartButton.performClick();
        idle(1500);
        // Exactly one on-screen empty-cart message in the whole window means no second cart is
        // visible beside the tab's.
        assertEquals(1, countShown(home.getWindow().getDecorView(), home.getString(R.string.cart_empty)));
    }

    @Test
    public void aRankingsBlockWhoseFirstRankingIsEmptyShowsItsTab() throws Exception {
        HomeActivity home = home();
        ShopViewModel shop = new ViewModelProvider(home.getSupportFragmentManager().findFragmentByTag("shop")).get(ShopViewModel.class);
        shop.getHomeBlock().setValue(new ObjectMapper().readValue( // block 2 is the Rankings block
                "{\"actualBlockNumber\":2,\"rankings\":{\"products\":[{\"name\":\"Più venduti\",\"result\":{\"items\":[]}}]}}", HomeBlockResponse.class));
        idle(200);
        RecyclerView blocks = home.findViewById(R.id.blocksList);
        // Block number 2 appears at adapter position 1; a ranking with no items must still get its
        // tab.
        TabLayout tabs = blocks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.home_rankings_tablayout);
        assertEquals(1, tabs.getTabCount());
    }

    private static int countShown(View v, String text) {
        // A TextView counts 1 only when it is shown, at least partly on screen and its text equals
        // the given text exactly. A group adds up its children's counts, so any other view adds 0.
        if (v instanceof TextView) return v.isShown() && v.getGlobalVisibleRect(new Rect()) && ((TextView) v).getText().toString().equals(text) ? 1 : 0;
        int n = 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += countShown(((ViewGroup) v).getChildAt(i), text);
        return n;
    }

    private static void openFirstEntry(HomeActivity home, RecyclerView cards, int card) throws Exception {
        cards.scrollToPosition(card);
        idle(200);
        // Scrolling first gives the card a view holder; without it,
        // findViewHolderForAdapterPosition returns null.
        cards.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.search_card_material_cardview).performClick();
        idle(500);
        assertTrue(top(home) instanceof SearchCategoryFragment);
        RecyclerView entries = top(home).requireView().findViewById(R.id.search_subcategory_recyclerview);
        // getChildAt(0) is the first attached row, which in the freshly shown list is its first
        // entry.
        entries.getChildAt(0).findViewById(R.id.search_category_linearlayout).performClick();
        idle(1000);
    }

    private static String resultCount(HomeActivity home) {
        return ((TextView) top(home).requireView().findViewById(R.id.resultCountText)).getText().toString();
    }

    private static Fragment top(HomeActivity home) {
        java.util.List<Fragment> all = home.getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is the one most recently added, taken as the
        // screen on top; an empty list would throw.
        return all.get(all.size() - 1);
    }

    private static View viewWithText(View v, String text) {
        // The search is depth-first in child order and returns the first shown TextView whose text
        // contains the given text, so a longer label that includes it also matches.
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // null tells callers such as the scroll loop to keep looking.
        return null;
    }
}

package it.calrafen.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import it.calrafen.R;
import it.calrafen.instore.prehome.PreHomeActivity;
import it.calrafen.ui.catalog.search.results.ResultsFragment;
import it.calrafen.ui.home.search.SearchCategoryFragment;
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
        promo.performClick();
        idle(1500);
        assertTrue(top(home) instanceof ResultsFragment);
        assertEquals(shadowOf(home).getLastRequestedPermission().requestedPermissions[0], Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void inStoreBannerStartsThePreHome() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.homeInstoreContainer).findViewById(R.id.scanAndGoButton).performClick();
        assertEquals(PreHomeActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void searchTabMenuLeadsToACategory() throws Exception {
        HomeActivity home = home();
        home.binding.homeFooter.searchButton.performClick();
        idle(1500);
        RecyclerView cards = home.findViewById(R.id.search_cards_recyclerview);
        assertTrue(cards.getAdapter().getItemCount() > 0);
        cards.getChildAt(0).findViewById(R.id.search_card_material_cardview).performClick();
        idle(500);
        assertTrue(top(home) instanceof SearchCategoryFragment);
        RecyclerView entries = top(home).requireView().findViewById(R.id.search_subcategory_recyclerview);
        assertTrue(entries.getAdapter().getItemCount() > 0);
    }

    private static Fragment top(HomeActivity home) {
        java.util.List<Fragment> all = home.getSupportFragmentManager().getFragments();
        return all.get(all.size() - 1);
    }

    private static View viewWithText(View v, String text) {
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

/*
 * Tests that drive the orders list against the order placed in the shared setup, waiting with
 * until and finding views by id or by shown text under the decor view. All tests except the
 * rotation one open the screen through open. State such as shipped or archived is written to the
 * server's order before the screen loads. Detail and tracking clicks are checked through the
 * intent the shadow activity records; the tracking page is then read from its URL.
 */
package it.calrafen.ui.profile.orders;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import it.calrafen.R;
import it.calrafen.ui.profile.orders.neworders.MyOrdersActivity;
import it.calrafen.ui.profile.orders.neworders.archived.MyOrdersArchivedFragment;
import it.calrafen.ui.profile.orders.neworders.recent.MyOrdersRecentsFragment;
import it.calrafen.ui.profile.orders.neworders.details.MyOrdersDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders (MyOrdersActivity, actionMyOrders): recent and archived, filter, sort, paging. */
public class MyOrdersActivityTest extends OrdersTestBase {

    /**
     * Returns only once both fragments exist.
     */
    private MyOrdersActivity open() throws Exception {
        MyOrdersActivity a = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
        until(() -> a.getOrdersRecentsFragment() != null && a.getOrdersArchivedFragment() != null);
        return a;
    }

    /**
     * byId matches only shown views, so this is null for a list in a hidden tab, and the cast
     * passes null through.
     */
    private static RecyclerView list(MyOrdersActivity a, int id) {
        return (RecyclerView) byId(a.getWindow().getDecorView(), id);
    }

    /**
     * Throws a NullPointerException if no shown view has the id, which fails the test at the
     * click.
     */
    private static void click(MyOrdersActivity a, int id) {
        byId(a.getWindow().getDecorView(), id).performClick();
    }

    @Test
    public void recentOrderIsListedAndOpensItsDetail() throws Exception {
        MyOrdersActivity a = open();
        View root = a.getWindow().getDecorView();
        // The text is searched anywhere under the decor view, for the number of the order from the
        // setup.
        until(() -> text(root, "Ordine " + order.number) != null);

        // byId returns the first shown match, depth first; with one order this is that order's
        // button.
        byId(root, R.id.goToDetailsButton).performClick();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyOrdersDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail receives the number as a string extra named orderNumber.
        assertEquals(String.valueOf(order.number), next.getStringExtra("orderNumber"));
    }

    @Test
    public void onlyTheShippedOrderOffersTrackingWhichOpensItsPage() throws Exception {
        placeOrder(0, BOOK_1); // newer, still in progress
        // The status is changed on the server state before the screen loads, so the list reads it
        // for the base order only.
        order.status = "Spedito";
        MyOrdersActivity a = open();
        RecyclerView recents = list(a, R.id.recentOrdersRecyclerView);
        // Waiting for position 1 makes sure both rows are bound; the newer order at position 0
        // must have no shown tracking button.
        until(() -> recents.findViewHolderForAdapterPosition(1) != null);
        assertNull(byId(recents.findViewHolderForAdapterPosition(0).itemView, R.id.trackingButton));

        byId(recents.findViewHolderForAdapterPosition(1).itemView, R.id.trackingButton).performClick();

        // The page fetched from the view intent's URL must name the order and its shipped status.
        assertTrue(viewedPage(a).contains("Ordine " + order.number + ": Spedito"));
    }

    @Test
    public void archivedTabShowsTheArchivedOrder() throws Exception {
        // Archived before opening, so the recent tab, shown first, must not list it.
        order.archived = true;
        MyOrdersActivity a = open();
        View root = a.getWindow().getDecorView();
        assertEquals(null, text(root, "Ordine " + order.number));

        TabLayout tabs = (TabLayout) byId(root, R.id.ordersTabLayout);
        // Selecting tab 1 shows the archived list, which byId then finds because it now counts as
        // shown.
        tabs.getTabAt(1).select();
        until(() -> text(root, "Ordine " + order.number) != null);
        assertNotNull(list(a, R.id.archivedOrdersRecyclerView));
    }

    @Test
    public void rotatingKeepsOneListOfEachKind() throws Exception {
        ActivityController<MyOrdersActivity> c = Robolectric.buildActivity(MyOrdersActivity.class).setup();
        until(() -> c.get().getOrdersRecentsFragment() != null && c.get().getOrdersArchivedFragment() != null);

        c.recreate();
        // Moves the looper clock two seconds so that delayed work after recreation runs before the
        // check.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        until(() -> c.get().getOrdersRecentsFragment() != null && c.get().getOrdersArchivedFragment() != null);

        // Recent and archived fragments together must number two after recreate, with no extra
        // copies beside the restored ones.
        assertEquals(2, c.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyOrdersRecentsFragment || f instanceof MyOrdersArchivedFragment).count());
    }

    @Test
    public void sortOldestFirstThenFilterDigitalFindsNone() throws Exception {
        // A second order placed now is newer than the base order.
        int newer = placeOrder(0, BOOK_1).number;
        MyOrdersActivity a = open();
        View root = a.getWindow().getDecorView();
        RecyclerView recents = list(a, R.id.recentOrdersRecyclerView);
        // Waits for both rows, then for the default order to put the newer one first.
        until(() -> recents.getAdapter() != null && recents.getAdapter().getItemCount() == 2);
        until(() -> firstNumber(recents).equals("Ordine " + newer));

        click(a, R.id.sortButton);
        // The option row is the label's parent, so the click goes to the parent; applyButton then
        // applies it.
        until(() -> byId(root, R.id.sortList) != null && text(byId(root, R.id.sortList), "Meno recente") != null);
        ((View) text(byId(root, R.id.sortList), "Meno recente").getParent()).performClick();
        click(a, R.id.applyButton);
        // Oldest first moves the base order to the top.
        until(() -> firstNumber(recents).equals("Ordine " + order.number));

        click(a, R.id.filterButton);
        // The filter option is chosen the same way as the sort option.
        until(() -> byId(root, R.id.filterList) != null && text(byId(root, R.id.filterList), "Digitale") != null);
        ((View) text(byId(root, R.id.filterList), "Digitale").getParent()).performClick();
        click(a, R.id.applyButton);
        // With no order matching, the list shows the empty message naming the filter.
        until(() -> text(root, "Nessun ordine trovato per: Digitale") != null);
    }

    private static String firstNumber(RecyclerView rv) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(0);
        // An empty string while position 0 has no view holder lets the waits that use it keep
        // polling instead of throwing.
        return h == null ? "" : ((TextView) h.itemView.findViewById(R.id.orderNumber)).getText().toString();
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // Twenty orders on top of the base order make 21 in all.
        for (int i = 0; i < 20; i++) placeOrder(1, EBOOK);
        MyOrdersActivity a = open();
        RecyclerView recents = list(a, R.id.recentOrdersRecyclerView);
        // The first load must show 20 of the 21 orders.
        until(() -> recents.getAdapter() != null && recents.getAdapter().getItemCount() == 20);

        NestedScrollView scroll = (NestedScrollView) byId(a.getWindow().getDecorView(), R.id.recyclerScrollContainer);
        // The list sits in this scroll view, so the scroll goes there; NestedScrollView clamps the
        // large offset to the end.
        scroll.scrollTo(0, 1_000_000);

        // The next load adds the one remaining order.
        until(() -> recents.getAdapter().getItemCount() == 21);
    }
}

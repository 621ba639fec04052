/*
 * Tests that build the older order activities with Robolectric and wait with the shared until
 * helper, reading views by id or by text. The detail tests go through openDetail, which waits for
 * the order number to show. Intents are checked as the shadow activity records them rather than
 * started, and results are read back from the server's order and returns state.
 */
package it.calrafen.ui.profile.orders;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import it.calrafen.R;
import it.calrafen.ui.checkout.payment.PaymentActivity;
import it.calrafen.ui.profile.ProfileActivity;
import it.calrafen.ui.profile.orders.detail.OrderDetailActivity;
import it.calrafen.ui.profile.orders.return_.OrderReturnFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older order screens from their own start: the profile's orders tab (OrdersFragment), the
 * old detail (OrderDetailActivity) with its payment change, and the return form
 * (OrderReturnFragment, actionCreateReturning).
 */
public class OldOrderScreensTest extends OrdersTestBase {

    private OrderDetailActivity openDetail() throws Exception {
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), String.valueOf(order.number), "0"))
                .setup().get();
        // The order number being shown marks the old detail as loaded.
        until(() -> text(a.getWindow().getDecorView(), String.valueOf(order.number)) != null);
        return a;
    }

    @Test
    public void ordersTabListsTheOrderAndOpensTheOldDetail() throws Exception {
        // The test relies on tab index 1 showing ordersList.
        ProfileActivity a = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        until(() -> {
            RecyclerView list = (RecyclerView) byId(a.getWindow().getDecorView(), R.id.ordersList);
            // One row, for the single order from the setup.
            return list != null && list.getChildCount() == 1;
        });

        ((RecyclerView) byId(a.getWindow().getDecorView(), R.id.ordersList)).getChildAt(0).performClick();

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // This detail takes the number as an extra named number.
        assertEquals(String.valueOf(order.number), next.getStringExtra("number"));
    }

    @Test
    public void paymentChosenInPaymentActivityChangesTheOrder() throws Exception {
        OrderDetailActivity a = openDetail();

        a.findViewById(R.id.editPaymentButton).performClick();
        // Only the start of PaymentActivity is checked; the next call feeds in its result.
        assertEquals(PaymentActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // what PaymentActivity reports on apply: the chosen mode (PayPal) and no card
        OrderDetailActivity.Companion.getInstance().setPaymentMode(2, null);

        // The server order's paymentMode must become 2.
        until(() -> order.paymentMode == 2);
    }

    @Test
    public void returnFormSendsTheChosenLine() throws Exception {
        OrderDetailActivity a = openDetail();
        // commitNow attaches the return fragment at once in the detail's container.
        a.getSupportFragmentManager().beginTransaction().add(R.id.orderDetailContainer, OrderReturnFragment.newInstance()).commitNow();
        View root = a.getWindow().getDecorView();
        until(() -> {
            RecyclerView list = (RecyclerView) byId(root, R.id.returnProductsList);
            // Two rows, one for each book of the base order.
            return list != null && list.getChildCount() == 2;
        });

        ((RecyclerView) byId(root, R.id.returnProductsList)).getChildAt(0).performClick();
        ((EditText) byId(root, R.id.fullnameIbanEditText)).setText("Giulia Verdi");
        ((EditText) byId(root, R.id.ibanEditText)).setText("IT60X0542811101000000123456");
        byId(root, R.id.doReturnButton).performClick();

        until(() -> server.state().returns().size() == 1);
        // A single return holding one order line, from the row that was clicked.
        assertEquals(1, server.state().returns().get(0).get("orderLines").size());
        until(() -> byId(root, R.id.progress) == null); // the loader goes once the return is made
    }
}

/*
 * Tests that open the detail screen for the setup's order, passing its number and a colour string
 * to newIntent, and wait until the order's status text shows. root is set by each call to open and
 * read by the helpers and checks that follow, so a second open replaces it. Changes are made
 * either by clicking through the screen and waiting on the server's order, or by sending the app's
 * own workflow actions before opening.
 */
package it.calrafen.ui.profile.orders;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;

import it.calrafen.R;
import it.calrafen.ui.profile.orders.neworders.details.MyOrdersDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * An order's detail (actionOrderDetail, actionCanDeleteOrder), its delivery address change
 * (MyOrdersAddressesFragment) and deleting a product or the order (MyOrdersDeleteFragment).
 */
public class MyOrdersDetailActivityTest extends OrdersTestBase {

    /**
     * Set in open to the decor view of the latest opened activity.
     */
    private View root;

    private MyOrdersDetailActivity open() throws Exception {
        MyOrdersDetailActivity a = Robolectric.buildActivity(MyOrdersDetailActivity.class,
                MyOrdersDetailActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), String.valueOf(order.number), "#2E86C1"))
                .setup().get();
        root = a.getWindow().getDecorView();
        // The status text being shown marks the detail as loaded.
        until(() -> text(root, order.status) != null);
        return a;
    }

    /** Picks the first reason in the fragment's spinner and proceeds. */
    private void proceedWithAReason() throws Exception {
        // Waits for the spinner, since the deletion fragment appears only after the click made
        // before this call.
        until(() -> byId(root, R.id.deletionSpinner) != null);
        ((Spinner) byId(root, R.id.deletionSpinner)).setSelection(1);
        // Half a second of looper time lets the selection callback, which Android posts, run
        // before proceeding.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        byId(root, R.id.proceedButton).performClick();
    }

    @Test
    public void showsTheDeliveryDatesTheAddressAndTheStatusInfoButNoDeliveryForAGiftCard() throws Exception {
        MyOrdersDetailActivity a = open();
        until(() -> byId(root, R.id.orderDeliveryDate) != null);

        String dates = ((TextView) byId(root, R.id.orderDeliveryDate)).getText().toString();
        // Only the sentence's shape with dd/mm dates is checked, so the test passes on any day it
        // runs.
        assertTrue(dates, dates.matches("Consegna prevista dal \\d\\d/\\d\\d al \\d\\d/\\d\\d"));
        // Both setup addresses use 10100 and Torino, so either one matches.
        assertEquals("10100 Torino", ((TextView) byId(root, R.id.orderAddressCity)).getText().toString());
        // The base order is not marked shipped, so no tracking button is shown.
        assertNull(byId(root, R.id.orderTrackingButton));
        byId(root, R.id.orderStatusInfoButton).performClick();
        // The info dialog is found by the tag orderStatusInfo.
        until(() -> a.getSupportFragmentManager().findFragmentByTag("orderStatusInfo") != null);
        String info = ((TextView) a.getSupportFragmentManager().findFragmentByTag("orderStatusInfo").requireView().findViewById(R.id.messageText)).getText().toString();
        assertTrue(info, info.contains("puoi ancora modificarlo o annullarlo"));

        // A gift card bought with PayPal: it is sent by e-mail, so nothing is delivered.
        action("laCalrafenCartWorkflow", "actionAddGiftCardToCart", new JSONObject().put("value", 2500)
                .put("email", "amico@example.org").put("sendDate", "2026-12-24T00:00:00.000Z")); // the gift card page's form
        // This uses paymentMode 2, against 1 in placeOrder; the answer's orderId is needed by the
        // next actions.
        String orderId = action("laCalrafenCheckoutWorkflow", "actionInit", new JSONObject().put("cartType", 3).put("paymentMode", 2)).getString("orderId");
        // Approval is switched on before prePay, whose answer holds the PayPal page URL.
        server.state().setPaymentsApproved(true);
        String page = action("laCalrafenCheckoutWorkflow", "actionPrePay", new JSONObject().put("orderId", orderId)).getString("paypalUrl");
        // Opening the page's confirm URL acts as the approval on that page; the body is not read.
        new URL(page.replace("pay/page", "pay/confirm")).openStream().close();
        action("laCalrafenCheckoutWorkflow", "actionConfirm", new JSONObject().put("orderId", orderId));
        // Index 1 is the customer's second order, the gift card order just confirmed.
        order = server.state().orders(EMAIL).get(1);
        // open replaces root, so the lookups that follow read the gift card order's screen.
        open();
        until(() -> text(root, "Consegna non prevista") != null);
        // The gift card's send date must appear on a shown view.
        assertTrue(text(root, "24 dicembre 2026").isShown());
    }

    @Test
    public void changesTheDeliveryAddress() throws Exception {
        open();
        // The second address added in setup, the one with Via Po 2.
        ObjectNode other = customer.deliveryAddresses.get(1);

        byId(root, R.id.orderAddressEditButton).performClick();
        until(() -> text(root, "Via Po 2") != null);
        RecyclerView list = (RecyclerView) byId(root, R.id.ordersAddressesRecyclerview);
        // Clicks each row that holds that street.
        for (int i = 0; i < list.getChildCount(); i++)
            if (text(list.getChildAt(i), "Via Po 2") != null) list.getChildAt(i).performClick();
        find(root, View.class, v -> v.getId() == R.id.saveButton && v.isShown()).performClick();

        // The server order's deliveryAddressId must become the chosen address's id.
        until(() -> Integer.valueOf(other.get("id").asInt()).equals(order.deliveryAddressId));
        // The address list closes after saving.
        until(() -> byId(root, R.id.ordersAddressesRecyclerview) == null);
    }

    @Test
    public void deletesOneProduct() throws Exception {
        open();
        until(() -> byId(root, R.id.orderProductDelete) != null);

        // byId takes the first shown delete button, that of the first product line.
        byId(root, R.id.orderProductDelete).performClick();
        proceedWithAReason();

        // Exactly one line turns Annullato, while the order's status stays In lavorazione.
        until(() -> order.lines.stream().filter(l -> l.path("status").asText().equals("Annullato")).count() == 1);
        assertEquals("In lavorazione", order.status);
    }

    @Test
    public void deletesTheWholeOrderOneOfWhoseProductsWasCancelled() throws Exception {
        order.lines.get(0).put("status", "Annullato"); // the app still sends every line of the order
        open();
        View manage = byId(root, R.id.orderManageTextButton);
        // The manage button is clicked only once it has a click listener.
        until(manage::hasOnClickListeners);

        manage.performClick();
        proceedWithAReason();

        until(() -> order.status.equals("Annullato"));
    }

    @Test
    public void shippedOrderOffersNoDeletion() throws Exception {
        // Marked shipped before the screen loads.
        order.status = "Spedito";
        MyOrdersDetailActivity a = open();

        until(() -> byId(root, R.id.orderManageTextButton) == null);
        assertEquals(null, byId(root, R.id.orderProductDelete));
        // No line was cancelled by opening a shipped order.
        assertFalse(order.lines.stream().anyMatch(l -> l.path("status").asText().equals("Annullato")));
        byId(root, R.id.orderTrackingButton).performClick();
        assertTrue(viewedPage(a).contains("Ordine " + order.number + ": Spedito"));
    }
}

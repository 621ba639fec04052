package it.calrafen.ui.profile.orders;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

import it.calrafen.AppTestBase;
import it.mxm345.connector.Connector345;
import it.mxm345.core.ContextCallback;
import it.mxm345.core.ContextException;
import stubs.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Orders tests: a customer with two delivery addresses, logged in through the app (C345Manager),
 * who has placed one order of two books paid on delivery. The order is placed with the same cart
 * and checkout actions the app sends, on the app's own session.
 */
public abstract class OrdersTestBase extends AppTestBase {

    protected static final String EMAIL = "giulia@example.org";
    protected static final String BOOK_1 = "9788800000017", BOOK_2 = "9788800000109", EBOOK = "9788800000130";

    protected State.Customer customer;
    protected State.Order order;

    @Before
    public void customerWithOrder() throws Exception {
        customer = signIn(EMAIL, "Segreta1", "Giulia", "Verdi");
        for (String street : new String[]{"Via Roma 1", "Via Po 2"})
            action("laCalrafenCustomerDeliveryAddressesWorkflow", "actionAddDeliveryAddress", new JSONObject().put("address",
                    new JSONObject().put("firstName", "Giulia").put("lastName", "Verdi").put("address1", street)
                            .put("city", "Torino").put("postCode", "10100").put("country", "IT")));
        order = placeOrder(0, BOOK_1, BOOK_2);
    }

    /** Cart, checkout init (cash on delivery) and confirm, as the app's checkout sends them. */
    protected State.Order placeOrder(int cartType, String... eans) throws Exception {
        for (String ean : eans)
            action("laCalrafenCartWorkflow", "actionAddToCart", new JSONObject().put("ean", ean).put("quantity", 1));
        String orderId = action("laCalrafenCheckoutWorkflow", "actionInit",
                new JSONObject().put("cartType", cartType).put("paymentMode", 1)).getString("orderId");
        action("laCalrafenCheckoutWorkflow", "actionConfirm", new JSONObject().put("orderId", orderId));
        List<State.Order> orders = server.state().orders(EMAIL);
        return orders.get(orders.size() - 1);
    }

    /** The web page that the activity last opened (ACTION_VIEW), read as a browser would. */
    protected static String viewedPage(Activity a) throws Exception {
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return new String(new URL(view.getDataString()).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    protected static JSONObject action(String workflow, String action, JSONObject body) throws Exception {
        CompletableFuture<JSONObject> f = new CompletableFuture<>();
        Connector345.get().getAction(workflow, action, body, new ContextCallback<JSONObject>() {
            @Override public void onSuccess(JSONObject result) { f.complete(result); }
            @Override public void onFailure(ContextException e) { f.completeExceptionally(e); }
        });
        until(f::isDone);
        return f.get();
    }

    /**
     * Runs the main looper, moving its clock on, until cond holds (server answers come back from
     * SDK threads; delayed posts and frames need the clock).
     */
    protected static void until(java.util.function.BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The first view under root (depth first) of that class that matches. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, Class<T> type, Predicate<T> match) {
        if (type.isInstance(root) && match.test((T) root)) return (T) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type, match);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The shown text view whose text contains s, or null. */
    protected static TextView text(View root, String s) {
        return find(root, TextView.class, t -> t.isShown() && t.getText().toString().contains(s));
    }

    protected static View byId(View root, int id) {
        return find(root, View.class, v -> v.getId() == id && v.isShown());
    }
}

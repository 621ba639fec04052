// Stand-in for the backend's selling workflows: carts (physical, digital, gift card), coupons,
// gift card credit, checkout (init, delivery modes, vouchers, prepay, confirm), orders and their
// changes, deletions and returns, wishlists (laCalrafenCartWorkflow, ...CheckoutWorkflow,
// ...GiftCardWorkflow, ...PaymentGatewayWorkflow, ...OrderWorkflow, ...WishListWorkflow).
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Registers the cart, checkout, gift card, payment, order and wishlist handlers on the
 * ContextServer, and all of them keep their state in the shared State. A customer's cart is keyed
 * "c:id:type" and an anonymous cart "u:uid:type"; the first call after login that sends the uid
 * merges the anonymous cart into the customer's. A checkout runs in order: init creates a Pending
 * with the favourite addresses and card, and prePay prices the cart through totals (cents), checks
 * vouchers and records a Payment for card or PayPal. confirm then requires a paid Payment of the
 * same amount. It copies the lines into an Order, deducts stock and gift card balances, and drops
 * the cart and the Pending.
 */
final class Shop {
    static final String CART = "laCalrafenCartWorkflow";
    static final String CHK = "laCalrafenCheckoutWorkflow";
    static final String GC = "laCalrafenGiftCardWorkflow";
    static final String PAY = "laCalrafenPaymentGatewayWorkflow";
    static final String ORD = "laCalrafenOrderWorkflow";
    static final String WL = "laCalrafenWishListWorkflow";
    static final ObjectNode OK = Account.OK;
    static final String GIFT_EAN = "GIFTCARD";

    private Shop() {}

    static void register(ContextServer s) {
        s.priv(CART, "actionAddToCart", Shop::addToCart);
        s.priv(CART, "actionAddGiftCardToCart", Shop::addGiftCardToCart);
        s.priv(CART, "actionGetCart", c -> {
            State.Cart cart = cart(c, J.i(c.body, "cartType", 0), false);
            ObjectNode out = J.o("crossProducts", J.a());
            if (cart != null && !cart.lines.isEmpty()) {
                out.set("cart", cartJson(c.st, cart, pendingOf(c.st, key(c, cart.type))));
                ObjectNode first = c.st.products.get(cart.lines.get(0).path("ean").asText());
                if (first != null) out.set("suggestion", Catalogue.suggestion(c.st, Catalogue.related(c.st, first, 4), "Spesso acquistati insieme"));
            }
            return out;
        });
        s.priv(CART, "actionUpdateProductQuantity", c -> {
            State.Cart cart = cart(c, J.i(c.body, "cartType", 0), false);
            ObjectNode line = cart == null ? null : line(cart, J.s(c.body, "ean"), J.i(c.body, "inventoryId", -1));
            if (line == null) throw new ContextServer.Fail("404", "Prodotto non presente nel carrello");
            int q = J.i(c.body, "quantity", 0);
            if (q <= 0) cart.lines.remove(line);
            else { checkStock(c.st, line.path("ean").asText(), q); line.put("quantity", q); }
            return OK;
        });
        s.priv(CART, "actionRemoveFromCart", c -> {
            State.Cart cart = cart(c, J.i(c.body, "cartType", 0), false);
            Integer row = J.io(c.body, "cartRowId");
            boolean removed = cart != null && cart.lines.removeIf(l -> row != null ? l.path("id").asInt() == row
                    : l.path("ean").asText().equals(J.s(c.body, "ean")) && l.path("inventoryId").asInt() == J.i(c.body, "inventoryId", -1));
            if (!removed) throw new ContextServer.Fail("404", "Prodotto non presente nel carrello");
            return OK;
        });
        s.priv(CART, "actionAddCoupon", c -> {
            String code = J.s(c.body, "voucherCode", "").trim().toUpperCase();
            JsonNode coupon = null;
            for (JsonNode k : c.st.data.path("coupons")) if (k.path("code").asText().equals(code)) coupon = k;
            if (coupon == null) throw new ContextServer.Fail("404", "Codice promozionale non valido");
            State.Cart cart = cart(c, J.i(c.body, "orderType", 0), false);
            if (cart == null || cart.lines.isEmpty()) throw new ContextServer.Fail("400", "Il carrello è vuoto");
            cart.promoCode = code;
            return OK;
        });
        s.priv(CART, "actionRemoveCoupon", c -> {
            for (int t : new int[]{0, 1, 3}) { State.Cart cart = cart(c, t, false); if (cart != null) cart.promoCode = null; }
            return OK;
        });
        s.priv(CART, "actionGetCustomerDeliveryDaysAndCosts", Shop::deliveryModes);
        s.priv(CART, "actionGetDeliveryTypes", c -> OK);

        s.priv(CHK, "actionInit", Shop::init);
        s.priv(CHK, "actionPrePay", Shop::prePay);
        s.priv(CHK, "actionConfirm", Shop::confirm);
        s.priv(CHK, "actionModifyOrderGift", c -> {
            ObjectNode in = J.obj(c.body, "order");
            State.Order o = order(c, J.s(in, "orderNumber"));
            o.gift = J.copy(J.obj(in, "gift"));
            o.gift.put("giftAction", J.i(in, "giftAction", 0));
            return J.o("success", orderJson(c.st, o, false));
        });
        s.priv(CHK, "actionCreateVideoGift", c -> {
            c.customer();
            String id = J.s(c.body, "orderId", "");
            String base = c.st.baseUrl + "video/";
            String token = ContextServer.token();
            // at checkout the app has no order number yet and sends 0: the customer's order in progress
            State.Pending p = "0".equals(id) ? pendingOf(c.st, "c:" + c.customer().id + ":0") : c.st.pending.get(id);
            if (p != null) p.gift = J.put(p.gift == null ? J.o() : p.gift, "videoRecordUrl", base + "record?v=" + token);
            else order(c, id).gift = J.o("videoRecordUrl", base + "record?v=" + token);
            return J.o("recordUrl", base + "record?v=" + token, "videoUrl", base + "watch?v=" + token, "editUrl", base + "edit?v=" + token,
                    "senderPreviewUrl", base + "watch?v=" + token + "&sender=" + J.s(c.body, "senderEmail", ""));
        });

        s.priv(GC, "actionAddGiftCard", c -> {
            int type = J.i(c.body, "cartType", 0);
            if (type == 3) throw new ContextServer.Fail("400", "Le gift card non si pagano con altre gift card");
            State.Cart cart = cart(c, type, false);
            if (cart == null || cart.lines.isEmpty()) throw new ContextServer.Fail("400", "Il carrello è vuoto");
            String number = J.s(c.body, "giftCardNumber", "").replace("-", "").trim();
            int balance = c.st.giftCardBalance.getOrDefault(number, -1);
            if (balance < 0) throw new ContextServer.Fail("404", "Gift card non trovata");
            if (balance == 0) throw new ContextServer.Fail("400", "Gift card esaurita");
            cart.giftCards.put(number, balance);
            int used = used(c.st, cart, number);
            return J.o("giftCardNumber", number, "residualAmount", balance - used, "orderGiftCardCreditUsable", totals(c.st, cart, null).get("totalGiftCardCredit").asInt());
        });
        s.priv(GC, "actionRemoveGiftCard", c -> {
            State.Cart cart = cart(c, J.i(c.body, "cartType", 0), false);
            String number = J.s(c.body, "giftCardNumber", "").replace("-", "").trim();
            if (cart == null || cart.giftCards.remove(number) == null) throw new ContextServer.Fail("404", "Gift card non presente");
            return J.o("giftCardNumber", number, "residualAmount", c.st.giftCardBalance.getOrDefault(number, 0),
                    "orderGiftCardCreditUsable", totals(c.st, cart, null).get("totalGiftCardCredit").asInt());
        });
        s.priv(GC, "actionGetGiftCardDisabledPayments", c -> J.o("paymentMethods", J.a(
                J.o("id", 1, "code", "CONTRASSEGNO", "message", "Il contrassegno non è disponibile per le gift card"),
                J.o("id", 7, "code", "APP18", "message", "18App non è utilizzabile per le gift card"),
                J.o("id", 8, "code", "CARTA_DOCENTE", "message", "La Carta del Docente non è utilizzabile per le gift card"))));
        s.priv(PAY, "actionCheckRequiredData", c -> {
            JsonNode v = voucher(c.st, J.s(c.body, "voucher"), J.io(c.body, "paymentMethodId"));
            if (v == null) throw new ContextServer.Fail("400", "Codice buono non valido");
            return OK;
        });

        s.priv(ORD, "actionMyOrders", Shop::myOrders);
        s.priv(ORD, "actionOrderDetail", c -> J.o("order", orderJson(c.st, order(c, J.s(c.body, "orderNumber")), true)));
        s.priv(ORD, "actionCanDeleteOrder", c -> {
            boolean any = false;
            for (JsonNode l : J.list(c.body, "orderLines")) if (J.i(l, "isRowDeletable", 0) == 1) any = true;
            return J.o("result", any && "In lavorazione".equalsIgnoreCase(J.s(c.body, "orderStatusDescription", "")), "success", true);
        });
        s.priv(ORD, "actionValidateOrderProductDeletion", Shop::validateDeletion);
        s.priv(ORD, "actionDeleteOrderProducts", Shop::deleteProducts);
        s.priv(ORD, "actionModifyOrderBillingAddress", c -> {
            State.Order o = updatable(order(c, J.s(c.body, "orderNumber")));
            Account.byId(c.customer().billingAddresses, J.i(c.body, "billingAddressId", -1), "Indirizzo");
            o.billingAddressId = J.io(c.body, "billingAddressId");
            return J.o("order", orderJson(c.st, o, false));
        });
        s.priv(ORD, "actionModifyOrderDeliveryAddress", c -> {
            State.Order o = updatable(order(c, J.s(c.body, "orderNumber")));
            ObjectNode a = Account.byId(c.customer().deliveryAddresses, J.i(c.body, "deliveryAddressId", -1), "Indirizzo");
            o.deliveryAddressId = a.get("id").asInt();
            return J.o("order", orderJson(c.st, o, false));
        });
        s.priv(ORD, "actionModifyOrderShippingMode", c -> {
            State.Order o = updatable(order(c, J.s(c.body, "orderNumber")));
            int mode = J.i(c.body, "deliveryMode", -1);
            JsonNode m = deliveryMode(c.st, mode);
            if (m == null) throw new ContextServer.Fail("400", "Modalità di spedizione non valida");
            o.deliveryMode = mode;
            o.deliveryCost = deliveryCost(c.st, m, subtotal(o));
            return J.o("order", orderJson(c.st, o, false));
        });
        s.priv(ORD, "actionModifyPaymentMethod", c -> {
            State.Order o = updatable(order(c, J.s(c.body, "orderNumber")));
            ObjectNode d = J.obj(c.body, "selectedPaymentMethodDetails");
            Integer mode = J.io(d, "selectedPaymentMethod");
            if (mode == null || !Account.paymentMode(c.st, mode)) throw new ContextServer.Fail("400", "Metodo di pagamento non valido");
            Integer card = J.io(d, "creditCardId");
            if (mode == 0) Account.byId(c.customer().cards, card == null ? -1 : card, "Carta");
            o.paymentMode = mode;
            o.creditCardId = mode == 0 ? card : null;
            o.paid = false;
            return J.o("result", true, "success", true);
        });
        s.priv(ORD, "actionCreateReturning", c -> {
            State.Order o = order(c, J.s(c.body, "orderNumber"));
            ArrayNode lines = J.list(c.body, "orderLines");
            if (lines.size() == 0) throw new ContextServer.Fail("400", "Nessun prodotto da rendere");
            for (JsonNode l : lines) orderLine(o, J.i(l, "oLineRef", -1)).put("status", "Reso richiesto");
            c.st.returns.add(J.o("orderNumber", o.number, "iBANName", J.s(c.body, "iBANName"), "iBANAccount", J.s(c.body, "iBANAccount"),
                    "refundChosen", J.s(c.body, "refundChosen"), "orderLines", lines, "date", State.now()));
            return OK;
        });

        s.priv(WL, "actionGetWishLists", c -> {
            ArrayNode out = J.a();
            State.Customer cu = c.customer();
            for (State.Wishlist w : cu.wishlists)
                out.add(J.o("id", w.id, "customerId", cu.id, "name", w.name, "IsDefault", w.isDefault, "creationDate", w.created,
                        "counter", w.items.size(), "isPublic", w.isPublic, "lastUpdateDate", w.created));
            return J.o("wishLists", out);
        });
        s.priv(WL, "actionCreateWishList", c -> {
            State.Customer cu = c.customer();
            String name = J.s(c.body, "name");
            if (name == null || name.isBlank()) throw new ContextServer.Fail("400", "Nome della lista mancante");
            State.Wishlist w = new State.Wishlist(c.st.nextId(), name.trim(), State.today());
            w.isPublic = J.b(c.body, "public", false);
            cu.wishlists.add(w);
            if (J.b(c.body, "default", false)) for (State.Wishlist o : cu.wishlists) o.isDefault = o == w;
            return OK;
        });
        s.priv(WL, "actionRenameWishList", c -> {
            String name = J.s(c.body, "listName");
            if (name == null || name.isBlank()) throw new ContextServer.Fail("400", "Nome della lista mancante");
            wishlist(c, J.io(c.body, "listId")).name = name.trim();
            return OK;
        });
        s.priv(WL, "actionDeleteWishList", c -> {
            State.Customer cu = c.customer();
            State.Wishlist w = wishlist(c, J.io(c.body, "wishListId"));
            cu.wishlists.remove(w);
            if (w.isDefault && !cu.wishlists.isEmpty()) cu.wishlists.get(0).isDefault = true;
            return OK;
        });
        s.priv(WL, "actionAddToWishList", c -> {
            State.Wishlist w = wishlist(c, J.io(c.body, "wishListId"));
            int added = 0;
            for (JsonNode it : J.list(c.body, "wishlistProductList")) {
                ObjectNode p = Catalogue.ean(c.st, J.s(it, "ean"));
                if (wishItem(w, p.get("ean").asText()) != null) continue;
                w.items.add(J.o("ean", p.get("ean").asText(), "inventoryId", J.i(it, "inventoryId", p.path("inv").asInt()),
                        "quantity", J.i(it, "quantity", 1), "note", J.s(it, "note"), "gift", J.b(it, "gift", false), "physical", !Catalogue.digital(p)));
                added++;
            }
            return J.o("wishListResult", J.o("resultLabel", added == 0 ? "Già presente in " + w.name : "Aggiunto a " + w.name, "wishListId", w.id));
        });
        s.priv(WL, "actionDeleteFromWishList", c -> {
            State.Wishlist w = wishlist(c, J.io(c.body, "wishListId"));
            for (JsonNode it : J.list(c.body, "wishlistProductList")) {
                ObjectNode item = wishItem(w, J.s(it, "ean"));
                if (item == null) throw new ContextServer.Fail("404", "Prodotto non presente nella lista");
                w.items.remove(item);
            }
            return OK;
        });
        s.priv(WL, "actionGetPaginatedWishListItems", c -> {
            State.Wishlist w = wishlist(c, J.io(c.body, "wishListId"));
            int per = Math.max(1, J.i(c.body, "itemsPerPage", 20)), page = Math.max(1, J.i(c.body, "page", 1));
            int pages = Math.max(1, (w.items.size() + per - 1) / per);
            ArrayNode items = J.a();
            for (ObjectNode it : w.items.subList(Math.min(w.items.size(), (page - 1) * per), Math.min(w.items.size(), page * per)))
                items.add(Catalogue.product(c.st, c.st.products.get(it.path("ean").asText())));
            return J.o("wishListResult", J.o("items", items, "totalItems", w.items.size(), "currentPage", page, "totalPages", pages,
                    "itemsPerPage", per, "previousPage", page > 1 ? page - 1 : null, "nextPage", page < pages ? page + 1 : null));
        });
    }

    // ---------------------------------------------------------------- carts

    /** The cart key of the session's owner: the customer, else the anonymous uid. */
    static String key(ContextServer.Call c, int type) {
        if (c.session.customer != null) return "c:" + c.session.customer.id + ":" + type;
        String uid = J.s(c.body, "uid", c.session.anonUid);
        return uid == null ? null : "u:" + uid + ":" + type;
    }

    static State.Cart cart(ContextServer.Call c, int type, boolean create) {
        State st = c.st;
        String uid = J.s(c.body, "uid");
        if (c.session.customer != null && uid != null) {
            State.Cart anon = st.carts.remove("u:" + uid + ":" + type);
            if (anon != null) {
                State.Cart mine = cart(c.st, "c:" + c.session.customer.id + ":" + type, null, type);
                for (ObjectNode l : anon.lines) {
                    ObjectNode same = line(mine, l.path("ean").asText(), l.path("inventoryId").asInt());
                    if (same != null && !GIFT_EAN.equals(l.path("ean").asText())) same.put("quantity", same.path("quantity").asInt() + l.path("quantity").asInt());
                    else mine.lines.add(l);
                }
            }
        }
        String key = key(c, type);
        if (key == null) {
            if (!create) return null;
            c.session.anonUid = State.uuid();
            key = "u:" + c.session.anonUid + ":" + type;
        }
        if (!create && !st.carts.containsKey(key)) return null;
        return cart(st, key, key.startsWith("u:") ? key.split(":")[1] : null, type);
    }

    private static State.Cart cart(State st, String key, String uid, int type) {
        return st.carts.computeIfAbsent(key, k -> new State.Cart(st.nextId(), uid == null ? State.uuid() : uid, type));
    }

    static ObjectNode line(State.Cart cart, String ean, int inventoryId) {
        for (ObjectNode l : cart.lines) if (l.path("ean").asText().equals(ean) && l.path("inventoryId").asInt() == inventoryId) return l;
        return null;
    }

    private static void checkStock(State st, String ean, int quantity) {
        if (st.stock(ean) < quantity) throw new ContextServer.Fail("409", "Quantità non disponibile: ne restano " + st.stock(ean));
    }

    private static JsonNode addToCart(ContextServer.Call c) {
        ObjectNode p = Catalogue.ean(c.st, J.s(c.body, "ean"));
        int type = J.i(c.body, "cartType", Catalogue.digital(p) ? 1 : 0);
        if ((type == 1) != Catalogue.digital(p)) throw new ContextServer.Fail("400", "Tipo di carrello non adatto al prodotto");
        int qty = Math.max(1, J.i(c.body, "quantity", 1));
        State.Cart cart = cart(c, type, true);
        ObjectNode line = line(cart, p.get("ean").asText(), J.i(c.body, "inventoryId", p.path("inv").asInt()));
        int total = qty + (line == null ? 0 : line.path("quantity").asInt());
        if (type == 1) total = 1;
        checkStock(c.st, p.get("ean").asText(), total);
        if (line == null) {
            line = J.o("id", c.st.nextId(), "ean", p.get("ean").asText(), "inventoryId", J.i(c.body, "inventoryId", p.path("inv").asInt()));
            cart.lines.add(line);
        }
        line.put("quantity", total);
        ArrayNode ded = J.list(c.body, "dedicationList");
        if (ded.size() > 0) line.set("dedications", ded);
        return J.o("cartResult", J.o("cartId", cart.id, "result", 0, "uid", cart.uid));
    }

    private static JsonNode addGiftCardToCart(ContextServer.Call c) {
        int value = J.i(c.body, "value", 0);
        if (value <= 0) throw new ContextServer.Fail("400", "Importo della gift card non valido");
        if (J.s(c.body, "email") == null) throw new ContextServer.Fail("400", "Email del destinatario mancante");
        State.Cart cart = cart(c, 3, true);
        String send = J.s(c.body, "sendDate"); // kept in the server's own date-time form, as every date it sends
        ObjectNode happy = J.o("importField", String.valueOf(value), "email", J.s(c.body, "email"), "message", J.s(c.body, "message"),
                "dateSending", send == null ? null : send.replaceFirst("\\.\\d+Z?$", ""), "signature", J.s(c.body, "signature"),
                "template", J.s(c.body, "template"), "templateDescription", J.s(c.body, "templateDescription"));
        cart.lines.add(J.o("id", c.st.nextId(), "ean", GIFT_EAN, "inventoryId", 0, "quantity", 1, "value", value, "happyCard", happy));
        return J.o("cartResult", J.o("cartId", cart.id, "result", 0, "uid", cart.uid));
    }

    static int unit(State st, ObjectNode line) {
        if (GIFT_EAN.equals(line.path("ean").asText())) return line.path("value").asInt();
        return Catalogue.price(st.products.get(line.path("ean").asText()));
    }

    static int listUnit(State st, ObjectNode line) {
        if (GIFT_EAN.equals(line.path("ean").asText())) return line.path("value").asInt();
        ObjectNode p = st.products.get(line.path("ean").asText());
        return p.path("priceList").asInt(Catalogue.price(p));
    }

    static int percent(State st, String promo) {
        for (JsonNode k : st.data.path("coupons")) if (k.path("code").asText().equals(promo)) return k.path("percent").asInt();
        return 0;
    }

    private static int used(State st, State.Cart cart, String number) {
        int left = totals(st, cart, null).get("beforeGift").asInt();
        for (Map.Entry<String, Integer> e : cart.giftCards.entrySet()) {
            int u = Math.min(left, st.giftCardBalance.getOrDefault(e.getKey(), 0));
            if (e.getKey().equals(number)) return u;
            left -= u;
        }
        return 0;
    }

    /** Cart totals in cents; pending options choose the delivery and payment mode. */
    static ObjectNode totals(State st, State.Cart cart, State.Pending pending) {
        int products = 0, points = 0;
        for (ObjectNode l : cart.lines) {
            products += unit(st, l) * l.path("quantity").asInt();
            points += unit(st, l) / 100 * l.path("quantity").asInt();
        }
        int promo = products * percent(st, cart.promoCode) / 100;
        int delivery = 0, promoDelivery = 0, cash = 0;
        if (cart.type == 0 && !cart.lines.isEmpty()) {
            int mode = pending == null ? 2 : J.i(pending.options, "deliveryMode", 2);
            JsonNode m = deliveryMode(st, mode);
            if (m == null) m = deliveryMode(st, 2);
            delivery = m.path("cost").asInt();
            promoDelivery = delivery - deliveryCost(st, m, products - promo);
            if (pending != null && J.i(pending.options, "paymentMode", 0) == 1) cash = st.data.path("cashOnDeliveryFee").asInt();
        }
        int before = products - promo + delivery - promoDelivery + cash;
        int gift = 0;
        for (String n : cart.giftCards.keySet()) gift += Math.min(before - gift, st.giftCardBalance.getOrDefault(n, 0));
        return J.o("totalProducts", products, "totalPromotionForOrder", promo, "deliveryCost", delivery, "totalPromotionForDelivery", promoDelivery,
                "totalCashOnDelivery", cash, "totalGiftCardCredit", gift, "beforeGift", before, "totalOrder", before - gift, "totalPremiumPoints", points);
    }

    /** A gift card line's product, in the shape Catalogue.product gives the catalogue's: its value (cents) is its price. */
    static ObjectNode giftCardProduct(State st, ObjectNode l) {
        String value = String.valueOf(l.path("value").asInt());
        return J.o("id", GIFT_EAN, "ean", GIFT_EAN, "title", "Gift card", "compositeTitle", "Gift card",
                "abstractText", J.s(l.path("happyCard"), "templateDescription"), "authors", "", "publisher", "",
                "priceList", value, "price", value, "specialPrice", false, "priceUsed", value, "availability", "Disponibile",
                "isPhysical", "false", "quantityAvailable", 1, "productType", "GIFTCARD", "productTypeDescription", "Gift card",
                "inventoryId", 0, "status", 1, "fidelityPoints", l.path("value").asInt() / 100, "discount", 0, "totalDiscount", 0,
                "difficultAvailability", false, "giftCard", true, "giftCardImage", Catalogue.coverUrl(st, GIFT_EAN));
    }

    static ObjectNode cartJson(State st, State.Cart cart, State.Pending pending) {
        ArrayNode lines = J.a();
        for (ObjectNode l : cart.lines) {
            int q = l.path("quantity").asInt();
            ObjectNode line = J.o("id", l.path("id").asInt(), "ean", l.path("ean").asText(), "quantity", q,
                    "basePrice", listUnit(st, l) * q, "netPrice", unit(st, l) * q);
            ObjectNode p = st.products.get(l.path("ean").asText());
            if (p != null) {
                line.set("productInfo", Catalogue.product(st, p));
                line.put("availabilityLabel", st.stock(l.path("ean").asText()) >= q ? "Disponibile in 24 ore" : "Disponibilità limitata");
            } else if (GIFT_EAN.equals(l.path("ean").asText())) line.set("productInfo", giftCardProduct(st, l));
            if (l.has("happyCard")) line.set("happyCard", l.get("happyCard"));
            ArrayNode ded = J.a();
            for (JsonNode d : l.path("dedications")) ded.add(J.o("name", d.asText()));
            if (ded.size() > 0) line.set("additionalInfo", J.o("dedication", ded));
            lines.add(line);
        }
        ObjectNode t = totals(st, cart, pending);
        ArrayNode gift = J.a();
        for (String n : cart.giftCards.keySet()) gift.add(J.o("giftCardNumber", n, "amount", st.giftCardBalance.getOrDefault(n, 0), "commitment", used(st, cart, n)));
        ObjectNode out = J.o("id", cart.id, "uid", cart.uid, "itemLines", lines, "cartType", J.o("id", cart.type, "type", cart.type),
                "promoCode", cart.promoCode, "giftCardsUsed", gift);
        if (cart.promoCode != null)
            out.set("messageList", J.a(J.o("id", 1, "promoId", 1, "description", "Codice " + cart.promoCode + ": sconto " + percent(st, cart.promoCode) + "%")));
        t.fieldNames().forEachRemaining(k -> { if (!k.equals("beforeGift")) out.set(k, t.get(k)); });
        return out;
    }

    // ---------------------------------------------------------------- checkout

    static JsonNode deliveryMode(State st, int mode) {
        for (JsonNode m : st.data.path("deliveryModes")) if (m.path("mode").asInt() == mode) return m;
        return null;
    }

    /** Standard delivery is free above the threshold. */
    static int deliveryCost(State st, JsonNode m, int subtotal) {
        return m.path("mode").asInt() == 2 && subtotal >= st.data.path("freeDeliveryAbove").asInt() ? 0 : m.path("cost").asInt();
    }

    static State.Pending pendingOf(State st, String cartKey) {
        for (State.Pending p : st.pending.values()) if (p.cartKey.equals(cartKey)) return p;
        return null;
    }

    private static JsonNode deliveryModes(ContextServer.Call c) {
        State.Customer cu = c.customer();
        State.Pending p = pendingOf(c.st, "c:" + cu.id + ":0");
        Integer addr = p == null ? null : J.io(p.options, "deliveryAddressId");
        ObjectNode a = null;
        for (ObjectNode x : cu.deliveryAddresses) if (addr != null ? x.path("id").asInt() == addr : a == null || x.path("favorite").asBoolean()) a = x;
        int zone = a == null ? 5 : a.path("zone").asInt(5);
        State.Cart cart = c.st.carts.get("c:" + cu.id + ":0");
        int subtotal = cart == null ? 0 : totals(c.st, cart, null).get("totalProducts").asInt() - totals(c.st, cart, null).get("totalPromotionForOrder").asInt();
        int chosen = p == null ? -1 : J.i(p.options, "deliveryMode", -1);
        ArrayNode out = J.a();
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
        for (JsonNode m : c.st.data.path("deliveryModes")) {
            if (m.path("domestic").asBoolean() != (zone == 5)) continue;
            LocalDateTime now = LocalDateTime.now().withHour(18).withMinute(0);
            out.add(J.o("orderDeliveryMode", m.path("mode").asInt(), "total", deliveryCost(c.st, m, subtotal),
                    "from", now.plusDays(m.path("from").asInt()).format(f), "to", now.plusDays(m.path("to").asInt()).format(f),
                    "selected", chosen == -1 ? out.size() == 0 : chosen == m.path("mode").asInt()));
        }
        return J.o("deliveryCostAndDays", out);
    }

    private static JsonNode init(ContextServer.Call c) {
        State.Customer cu = c.customer();
        int type = J.i(c.body, "cartType", 0);
        String key = "c:" + cu.id + ":" + type;
        State.Cart cart = c.st.carts.get(key);
        if (cart == null || cart.lines.isEmpty()) throw new ContextServer.Fail("400", "Il carrello è vuoto");
        State.Pending p = pendingOf(c.st, key);
        if (p == null) {
            p = new State.Pending(String.valueOf(c.st.nextId() + 700000), key);
            p.options = J.o("cartType", type);
            ObjectNode d = Account.favorite(cu.deliveryAddresses), b = Account.favorite(cu.billingAddresses), card = Account.favorite(cu.cards);
            if (d != null && type == 0) p.options.put("deliveryAddressId", d.get("id").asInt());
            if (b != null) p.options.put("billingAddressId", b.get("id").asInt());
            if (card != null) p.options.put("creditCardId", card.get("id").asInt());
            if (cu.preferredPaymentMode != null) p.options.put("paymentMode", cu.preferredPaymentMode);
            c.st.pending.put(p.orderId, p);
        }
        for (String k : new String[]{"deliveryAddressId", "deliveryMode", "paymentMode", "creditCardId", "billingAddressId"}) {
            Integer v = J.io(c.body, k);
            if (v == null || v == 0 && !k.equals("paymentMode")) continue;
            if (k.equals("deliveryAddressId")) Account.byId(cu.deliveryAddresses, v, "Indirizzo");
            if (k.equals("billingAddressId")) Account.byId(cu.billingAddresses, v, "Indirizzo");
            if (k.equals("creditCardId")) Account.byId(cu.cards, v, "Carta");
            if (k.equals("paymentMode") && (!Account.paymentMode(c.st, v) || type == 3 && v != 0 && v != 2)) throw new ContextServer.Fail("400", "Metodo di pagamento non disponibile");
            if (k.equals("deliveryMode") && deliveryMode(c.st, v) == null) throw new ContextServer.Fail("400", "Modalità di spedizione non valida");
            p.options.put(k, v);
        }
        Integer cardId = J.io(p.options, "creditCardId");
        if (J.i(p.options, "paymentMode", 0) == 0 && cardId != null) {
            ObjectNode card = Account.byId(cu.cards, cardId, "Carta");
            if (java.time.YearMonth.of(J.i(card, "expiryYear", 0), J.i(card, "expiryMonth", 1)).isBefore(java.time.YearMonth.now()))
                throw new ContextServer.Fail("447", "La carta di pagamento è scaduta: scegli un altro metodo di pagamento");
        }
        p.paid = false;
        return J.o("orderId", p.orderId, "cart", cartJson(c.st, cart, p),
                "giftConfigurations", J.o("imageUrl", c.st.media(60), "giftbox", type == 0));
    }

    static State.Pending pending(ContextServer.Call c, String orderId) {
        State.Customer cu = c.customer();
        State.Pending p = orderId == null ? null : c.st.pending.get(orderId);
        if (p == null || !p.cartKey.startsWith("c:" + cu.id + ":")) throw new ContextServer.Fail("404", "Ordine in corso non trovato");
        return p;
    }

    static JsonNode voucher(State st, String code, Integer type) {
        if (code == null) return null;
        for (JsonNode v : st.data.path("vouchers"))
            if (v.path("code").asText().equalsIgnoreCase(code.trim()) && (type == null || v.path("type").asInt() == type)) {
                for (State.Order o : st.orders) if (code.trim().equalsIgnoreCase(J.s(o.gift, "voucher"))) return null;
                return v;
            }
        return null;
    }

    private static JsonNode prePay(ContextServer.Call c) {
        State.Pending p = pending(c, J.s(c.body, "orderId"));
        State.Cart cart = c.st.carts.get(p.cartKey);
        if (cart == null || cart.lines.isEmpty()) throw new ContextServer.Fail("400", "Il carrello è vuoto");
        int mode = J.i(p.options, "paymentMode", 0);
        if (cart.type == 0 && J.io(p.options, "deliveryAddressId") == null) throw new ContextServer.Fail("400", "Scegli un indirizzo di spedizione");
        ObjectNode gift = J.obj(c.body, "gift");
        if (gift.size() > 0) p.gift = gift.deepCopy();
        int total = totals(c.st, cart, p).get("totalOrder").asInt();
        p.voucher = null;
        if (mode == 7 || mode == 8) {
            JsonNode v = voucher(c.st, J.s(c.body, "voucher"), mode);
            if (v == null) throw new ContextServer.Fail("400", "Codice buono non valido");
            if (v.path("amount").asInt() < total) throw new ContextServer.Fail("400", "Il buono non copre l'importo dell'ordine");
            p.voucher = v.path("code").asText();
        }
        ObjectNode out = J.o("openThreeDSUrl", false, "openPaypalUrl", false);
        if ((mode == 0 || mode == 2) && total > 0) {
            if (mode == 0 && J.io(p.options, "creditCardId") == null) throw new ContextServer.Fail("400", "Scegli una carta di credito");
            State.Payment pay = new State.Payment(ContextServer.token(), mode == 0 ? "3ds" : "paypal", p.orderId, total);
            c.st.payments.add(pay);
            String page = c.st.baseUrl + "pay/page?id=" + pay.id;
            J.put(out, mode == 0 ? "threeDSUrl" : "paypalUrl", page);
            out.put(mode == 0 ? "openThreeDSUrl" : "openPaypalUrl", true);
            out.put("successUrl", c.st.baseUrl + "pay/result?id=" + pay.id);
            out.put("cancelUrl", c.st.baseUrl + "pay/paycancel?id=" + pay.id);
        }
        return out;
    }

    private static JsonNode confirm(ContextServer.Call c) {
        State st = c.st;
        State.Customer cu = c.customer();
        State.Pending p = pending(c, J.s(c.body, "orderId"));
        State.Cart cart = st.carts.get(p.cartKey);
        if (cart == null || cart.lines.isEmpty()) throw new ContextServer.Fail("400", "Il carrello è vuoto");
        int mode = J.i(p.options, "paymentMode", 0);
        ObjectNode t = totals(st, cart, p);
        boolean paid = false;
        for (State.Payment pay : st.payments) if (pay.ref.equals(p.orderId) && pay.paid && pay.amount == t.get("totalOrder").asInt()) paid = true;
        if ((mode == 0 || mode == 2) && t.get("totalOrder").asInt() > 0 && !paid) throw new ContextServer.Fail("402", "Pagamento non completato");
        if ((mode == 7 || mode == 8) && p.voucher == null) throw new ContextServer.Fail("402", "Buono non verificato");
        for (ObjectNode l : cart.lines) if (st.products.containsKey(l.path("ean").asText())) checkStock(st, l.path("ean").asText(), l.path("quantity").asInt());
        State.Order o = new State.Order(st.orderNumbers.incrementAndGet(), cu.id, cart.type, State.now());
        for (ObjectNode l : cart.lines) {
            ObjectNode line = l.deepCopy();
            line.put("unit", unit(st, l));
            line.put("listUnit", listUnit(st, l));
            line.put("status", "In lavorazione");
            o.lines.add(line);
            String ean = l.path("ean").asText();
            if (st.products.containsKey(ean) && cart.type == 0) st.stock.put(ean, st.stock(ean) - l.path("quantity").asInt());
        }
        o.deliveryMode = cart.type == 0 ? J.i(p.options, "deliveryMode", 2) : 0;
        o.paymentMode = mode;
        o.deliveryCost = t.get("deliveryCost").asInt() - t.get("totalPromotionForDelivery").asInt();
        o.discount = t.get("totalPromotionForOrder").asInt();
        o.giftCardCredit = t.get("totalGiftCardCredit").asInt();
        o.cashFee = t.get("totalCashOnDelivery").asInt();
        o.deliveryAddressId = J.io(p.options, "deliveryAddressId");
        o.billingAddressId = J.io(p.options, "billingAddressId");
        o.creditCardId = mode == 0 ? J.io(p.options, "creditCardId") : null;
        o.paid = paid || mode == 7 || mode == 8 || t.get("totalOrder").asInt() == 0;
        o.gift = p.gift;
        if (p.voucher != null) o.gift = J.put(o.gift == null ? J.o() : o.gift, "voucher", p.voucher);
        for (String n : cart.giftCards.keySet()) {
            int u = used(st, cart, n);
            st.giftCardBalance.put(n, st.giftCardBalance.getOrDefault(n, 0) - u);
            o.giftCards.add(J.o("giftCardNumber", n, "amount", u, "commitment", u));
        }
        if (cu.loyaltyCard != null) st.loyaltyCardPoints.merge(cu.loyaltyCard, t.get("totalPremiumPoints").asInt(), Integer::sum);
        st.orders.add(o);
        st.carts.remove(p.cartKey);
        st.pending.remove(p.orderId);
        return J.o("order", orderJson(st, o, false));
    }

    // ---------------------------------------------------------------- orders

    static State.Order order(ContextServer.Call c, String number) {
        State.Customer cu = c.customer();
        for (State.Order o : c.st.orders) if (String.valueOf(o.number).equals(number) && o.customerId == cu.id) return o;
        throw new ContextServer.Fail("404", "Ordine non trovato");
    }

    static State.Order updatable(State.Order o) {
        if (!o.status.equals("In lavorazione")) throw new ContextServer.Fail("409", "L'ordine non è più modificabile");
        return o;
    }

    static ObjectNode orderLine(State.Order o, int id) {
        for (ObjectNode l : o.lines) if (l.path("id").asInt() == id) return l;
        throw new ContextServer.Fail("404", "Riga d'ordine non trovata");
    }

    static int subtotal(State.Order o) {
        int s = 0;
        for (ObjectNode l : o.lines) if (!l.path("status").asText().equals("Annullato")) s += l.path("unit").asInt() * l.path("quantity").asInt();
        return s - o.discount;
    }

    static int total(State.Order o) {
        return Math.max(0, subtotal(o) + o.deliveryCost + o.cashFee - o.giftCardCredit);
    }

    private static String display(String iso, String pattern) {
        return LocalDateTime.parse(iso).format(DateTimeFormatter.ofPattern(pattern));
    }

    private static String paymentName(State st, int mode) {
        for (JsonNode m : st.data.path("paymentModes")) if (m.path("key").asInt() == mode) return m.path("value").asText();
        return "";
    }

    /** What each order status means, for the order detail's status info. */
    private static final Map<String, String> STATUS_INFO = Map.of(
            "In lavorazione", "Stiamo preparando il tuo ordine: finché non parte puoi ancora modificarlo o annullarlo.",
            "Spedito", "Il tuo ordine è stato affidato al corriere ed è in viaggio verso l'indirizzo di consegna.",
            "Annullato", "Il tuo ordine è stato annullato: l'importo pagato ti sarà rimborsato.");

    /** A shipped order's tracking (a physical order's parcel), followed on the stand-in's own tracking page. */
    static ObjectNode tracking(State st, State.Order o) {
        if (!o.status.equals("Spedito") || o.cartType != 0) return null;
        ObjectNode last = J.o("id", o.number, "trackingUrl", st.baseUrl + "tracking?order=" + o.number);
        return J.o("trackingInfos", J.a(last), "lastTrackingInfo", last, "multiDelivery", false);
    }

    static ObjectNode orderJson(State st, State.Order o, boolean detail) {
        State.Customer cu = st.customers.get(o.customerId);
        int total = total(o);
        ObjectNode out = J.o("orderNumber", o.number, "totalOrder", total, "totalProducts", subtotal(o) + o.discount,
                "totalPromotionForOrder", o.discount, "totalDeliveryCost", o.deliveryCost, "deliveryCost", o.deliveryCost,
                "totalCashOnDelivery", o.cashFee, "happyCardCreditUsed", o.giftCardCredit, "totalProductQuantity", o.lines.size(),
                "insertDate", o.created, "creationDate", display(o.created, "dd/MM/yyyy HH:mm"), "status", o.status.equals("In lavorazione") ? 1 : 2,
                "statusLabel", o.status, "orderType", J.o("id", o.cartType, "type", o.cartType), "orderTypeId", o.cartType,
                "customerId", o.customerId, "deliveryMode", o.deliveryMode, "paymentMode", o.paymentMode, "orderLinesCount", o.lines.size(),
                "updatable", o.status.equals("In lavorazione"), "digitalGift", o.cartType == 3, "creditCardRef", o.creditCardId,
                "giftAction", o.gift == null ? null : J.io(o.gift, "giftAction"));
        if (!detail) return out;
        ArrayNode lines = J.a();
        for (ObjectNode l : o.lines) lines.add(lineJson(st, o, l));
        ObjectNode del = o.deliveryAddressId == null ? null : find(cu.deliveryAddresses, o.deliveryAddressId);
        ObjectNode bil = o.billingAddressId == null ? null : find(cu.billingAddresses, o.billingAddressId);
        ObjectNode card = o.creditCardId == null ? null : find(cu.cards, o.creditCardId);
        String last4 = card == null ? null : card.path("number").asText().replaceAll(".*(\\d{4})$", "$1");
        JsonNode dm = deliveryMode(st, o.deliveryMode);
        LocalDateTime created = LocalDateTime.parse(o.created);
        ObjectNode bo = J.o("id", o.number, "status", out.get("status").asInt(), "statusLabel", o.status, "orderStatus", o.status,
                "orderStatusDescription", o.status, "orderStatusInfo", STATUS_INFO.get(o.status), "orderDate", o.created, "insertDate", o.created, "creationDate", o.created,
                "totalOrder", total, "orderLines", lines, "giftCards", J.arr(o.giftCards), "paymentMode", o.paymentMode,
                "paymentModeDescription", paymentName(st, o.paymentMode), "paymentModeCode", String.valueOf(o.paymentMode),
                "updatable", o.status.equals("In lavorazione"), "editable", o.status.equals("In lavorazione"),
                "profileName", cu.firstName + " " + cu.lastName, "profileEmail", cu.email, "profileCellPhone", cu.phone,
                "displayOrderNumber", String.valueOf(o.number), "displayCreationDate", o.created,
                "displayTotalOrder", String.format(java.util.Locale.ROOT, "%d.%02d", total / 100, total % 100),
                "deliveryModeDescription", dm == null ? null : dm.path("label").asText(), "productsCount", o.lines.size(),
                "orderLinesCount", o.lines.size(), "orderTypeDescription", o.cartType == 0 ? "Fisico" : o.cartType == 1 ? "Digitale" : "HappyCard",
                "hasGiftCards", !o.giftCards.isEmpty(), "hasGift", o.gift != null && o.gift.has("giftType"), "deliveryTrackingInfo", tracking(st, o),
                "areAddressesEquals", false, "hasPartialShipping", cu.partialShipping, "statusColor", "#2E86C1",
                "bestShipDate", dm == null ? null : created.plusDays(dm.path("from").asInt()).withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                "worstShipDate", dm == null ? null : created.plusDays(dm.path("to").asInt()).withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                "pickPointDelivery", del != null && del.path("isPickupPoint").asBoolean(), "modalitaSpedizione", dm == null ? null : dm.path("label").asText(),
                "creditCardLast4", last4, "creditCardHolder", card == null ? null : J.s(card, "name"),
                "creditCardExpireMm", card == null ? null : J.s(card, "expiryMonth"), "creditCardExpireYy", card == null ? null : J.s(card, "expiryYear"),
                "creditCardType", card == null ? null : J.s(card, "typeName"),
                "creditCard", card == null ? null : J.o("id", card.get("id").asInt(), "cclast4", last4, "ccname", J.s(card, "name"),
                        "ccexpiremm", J.s(card, "expiryMonth"), "ccexpireyy", J.s(card, "expiryYear"), "cardType", card.path("type").asInt()),
                "delivery", del == null ? null : J.o("id", del.get("id").asInt(), "fullname", J.s(del, "firstName", "") + " " + J.s(del, "lastName", ""),
                        "address1", J.s(del, "address1"), "address3", J.s(del, "address2"), "address4", J.s(del, "city"), "city", J.s(del, "city"), "postalcode", J.s(del, "postCode"),
                        "country", J.s(del, "country"), "zone", del.path("zone").asInt(5), "phone", J.s(del, "phone"), "invoice", false),
                "billingAddress", bil == null ? null : J.o("id", bil.get("id").asInt(), "addressId", bil.get("id").asInt(),
                        "fullname", J.s(bil, "firstName", "") + " " + J.s(bil, "lastName", ""), "address1", J.s(bil, "address1"),
                        "address2", J.s(bil, "address2"), "city", J.s(bil, "city"), "postalcode", J.s(bil, "postCode"), "country", J.s(bil, "country"),
                        "zone", bil.path("zone").asInt(5), "phone", J.s(bil, "phone"), "fiscalCode", J.s(bil, "taxCode"), "piva", J.s(bil, "vat"),
                        "email", cu.email, "invoice", bil.path("invoice").asInt(0) == 1),
                "gift", o.gift == null ? null : J.o("giftType", J.s(o.gift, "giftType"), "giftDate", J.s(o.gift, "giftDate"),
                        "giftMessage", J.s(o.gift, "giftMessage"), "signature", J.s(o.gift, "signature"), "videoRecordUrl", J.s(o.gift, "videoRecordUrl")),
                "deliveryDateInfo", J.o("canShowEstimatedDeliveryDates", dm != null, "estimatedDeliveryStartDate",
                        dm == null ? null : created.plusDays(dm.path("from").asInt()).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                        "estimatedDeliveryEndDate", dm == null ? null : created.plusDays(dm.path("to").asInt()).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)));
        out.set("orderBackoffice", bo);
        return out;
    }

    private static ObjectNode find(List<ObjectNode> list, int id) {
        for (ObjectNode o : list) if (o.path("id").asInt() == id) return o;
        return null;
    }

    private static ObjectNode lineJson(State st, State.Order o, ObjectNode l) {
        ObjectNode p = st.products.get(l.path("ean").asText());
        boolean open = l.path("status").asText().equals("In lavorazione") && o.status.equals("In lavorazione");
        int q = l.path("quantity").asInt();
        ObjectNode out = J.o("id", l.path("id").asInt(), "orderLineId", l.path("id").asInt(), "ean", l.path("ean").asText(),
                "title", p == null ? "Gift card" : p.path("title").asText(), "quantity", q, "type", o.cartType,
                "basePrice", l.path("listUnit").asInt() * q, "netPrice", l.path("unit").asInt() * q, "inventoryId", l.path("inventoryId").asInt(),
                "premiumPoints", l.path("unit").asInt() / 100 * q, "coverImageDefaultUrl", Catalogue.coverUrl(st, l.path("ean").asText()),
                "updatable", open, "rowDeletable", open && o.cartType == 0 ? 1 : 0, "rowRestoreable", false, "cartTypeId", o.cartType,
                "orderTypeId", o.cartType, "status2Backoffice", l.path("status").asText(), "statusInfo", l.path("status").asText(),
                "statusColor", "#2E86C1", "catalogStatus", 1, "marketplace", false);
        if (p != null) out.set("productInfo", Catalogue.product(st, p));
        if (l.has("happyCard")) {
            ObjectNode h = ((ObjectNode) l.get("happyCard")).deepCopy();
            h.put("importField", l.path("value").asInt());
            out.set("happyCard", h);
        }
        return out;
    }

    private static JsonNode myOrders(ContextServer.Call c) {
        State.Customer cu = c.customer();
        boolean archived = "archiviato".equalsIgnoreCase(J.s(c.body, "orderStatus", "recente"));
        String type = J.s(c.body, "orderType", "2");
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : c.st.orders)
            if (o.customerId == cu.id && o.archived == archived && (type.equals("2") || type.equals(String.valueOf(o.cartType)))) list.add(o);
        list.sort(Comparator.comparingInt((State.Order o) -> o.number));
        if (!"asc".equalsIgnoreCase(J.s(c.body, "orderingBy", "desc"))) java.util.Collections.reverse(list);
        int size = Math.max(1, J.i(c.body, "size", 20)), page = Math.max(1, J.i(c.body, "page", 1));
        ArrayNode v2 = J.a(), v1 = J.a();
        for (State.Order o : list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size))) {
            ArrayNode lines = J.a();
            for (ObjectNode l : o.lines) lines.add(lineJson(c.st, o, l));
            int total = total(o);
            v2.add(J.o("orderNumber", String.valueOf(o.number), "orderStatusDescription", o.status,
                    "creationDate", display(o.created, "dd/MM/yyyy HH:mm"), "previewProductsCount", o.lines.size(), "orderLines", lines,
                    "totalOrder", String.format(java.util.Locale.ROOT, "%d.%02d", total / 100, total % 100), "marketplace", false,
                    "orderDetailAvailable", true, "statusColor", "#2E86C1", "statusInfo", o.status, "deliveryTrackingInfo", tracking(c.st, o)));
            v1.add(orderJson(c.st, o, false));
        }
        return J.o("ordersV2", v2, "orders", v1);
    }

    private static JsonNode validateDeletion(ContextServer.Call c) {
        State.Order o = order(c, J.s(c.body, "orderNumber"));
        ObjectNode l = orderLine(o, J.i(c.body, "orderLineId", -1));
        boolean valid = o.status.equals("In lavorazione") && l.path("status").asText().equals("In lavorazione") && o.cartType == 0;
        ObjectNode p = c.st.products.get(l.path("ean").asText());
        ObjectNode deleted = J.o("ean", l.path("ean").asText(), "id", l.path("id").asInt(), "title", p == null ? "" : p.path("title").asText(),
                "author", p == null ? "" : p.path("authors").asText(), "netPrice", l.path("unit").asInt() * l.path("quantity").asInt(),
                "productType", p == null ? "" : p.path("typeDesc").asText(), "status", l.path("status").asText());
        return J.o("validationResult", J.o("valid", valid, "orderNumber", o.number, "customerId", o.customerId, "productDeleted", deleted,
                "products", J.a(deleted), "quantityOfProductsToRemove", l.path("quantity").asInt(),
                "validationMessage", valid ? "Il prodotto può essere annullato" : "Il prodotto non può più essere annullato"));
    }

    private static JsonNode deleteProducts(ContextServer.Call c) {
        State.Order o = updatable(order(c, J.s(c.body, "orderNumber")));
        List<Integer> ids = new ArrayList<>();
        for (JsonNode l : J.list(c.body, "orderLines")) ids.add(J.i(l, "id", -1));
        for (JsonNode l : J.list(c.body, "orderLineIds")) ids.add(l.asInt());
        if (ids.isEmpty()) throw new ContextServer.Fail("400", "Nessuna riga da annullare");
        // the whole order's deletion sends every line, those cancelled before among them: those are left as they are
        List<ObjectNode> open = new ArrayList<>();
        for (int id : ids) {
            ObjectNode l = orderLine(o, id);
            if (l.path("status").asText().equals("In lavorazione")) open.add(l);
        }
        if (open.isEmpty()) throw new ContextServer.Fail("409", "Riga già annullata");
        for (ObjectNode l : open) {
            l.put("status", "Annullato");
            String ean = l.path("ean").asText();
            if (c.st.products.containsKey(ean)) c.st.stock.put(ean, c.st.stock(ean) + l.path("quantity").asInt());
        }
        boolean all = true;
        for (ObjectNode l : o.lines) if (!l.path("status").asText().equals("Annullato")) all = false;
        if (all) o.status = "Annullato";
        return J.o("result", "OK", "success", true);
    }

    // ---------------------------------------------------------------- wishlists

    static State.Wishlist wishlist(ContextServer.Call c, Integer id) {
        State.Customer cu = c.customer();
        for (State.Wishlist w : cu.wishlists) if (id == null ? w.isDefault : w.id == id) return w;
        if (id == null) {
            State.Wishlist w = new State.Wishlist(c.st.nextId(), "La mia lista", State.today());
            w.isDefault = true;
            cu.wishlists.add(w);
            return w;
        }
        throw new ContextServer.Fail("404", "Lista non trovata");
    }

    static ObjectNode wishItem(State.Wishlist w, String ean) {
        for (Iterator<ObjectNode> it = w.items.iterator(); it.hasNext(); ) {
            ObjectNode i = it.next();
            if (i.path("ean").asText().equals(ean)) return i;
        }
        return null;
    }
}

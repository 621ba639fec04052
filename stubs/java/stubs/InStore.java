// Stand-in for the backend's in-store ("Scan & Go") workflows: the store cart with products, bags,
// loyalty customer and tenders, its checkout with a hosted card payment and receipts, the card
// wallet, and the in-store catalogue (laCalrafenCartInStoreWorkflow, ...CartInStoreCheckoutWorkflow,
// ...CartInStoreWalletWorkflow, laCalrafenCatalogueWorkflow).
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Base64;
import java.util.List;
import java.util.Locale;

final class InStore {
    static final String ISC = "laCalrafenCartInStoreWorkflow";
    static final String ISK = "laCalrafenCartInStoreCheckoutWorkflow";
    static final String WAL = "laCalrafenCartInStoreWalletWorkflow";
    static final String CTL = "laCalrafenCatalogueWorkflow";

    private InStore() {}

    static void register(ContextServer s) {
        s.priv(ISC, "actionGetCart", c -> {
            State.InStoreCart cart = open(c, false);
            if (cart == null) {
                String code = J.s(c.body, "code");
                String store = J.s(c.body, "storeId");
                if (store == null || c.st.store(J.i(c.body, "storeId", -1)) == null) throw new ContextServer.Fail("404", "Negozio non riconosciuto");
                cart = new State.InStoreCart(String.valueOf(c.st.nextId()), store, owner(c), code);
                c.st.inStoreCarts.put(cart.id, cart);
            }
            if (J.s(c.body, "loyalty") != null) setCustomer(c, cart, J.s(c.body, "loyalty"));
            return J.o("cart", cartJson(c.st, cart));
        });
        s.priv(ISC, "actionAddProductToCart", c -> {
            State.InStoreCart cart = open(c, true);
            String ean = J.s(c.body, "ean", "");
            if (unitPrice(c.st, ean) < 0) throw new ContextServer.Fail("404", "Prodotto non trovato");
            int q = Math.max(1, J.i(c.body, "quantity", 1));
            ObjectNode line = line(cart, ean);
            if (line == null) cart.lines.add(J.o("ean", ean, "quantity", q));
            else line.put("quantity", q); // the app sends the line's new quantity (its quantity dialog, bags, product page)
            return J.o("cart", cartJson(c.st, cart));
        });
        s.priv(ISC, "actionRemoveProductFromCart", c -> {
            State.InStoreCart cart = open(c, true);
            ObjectNode line = line(cart, J.s(c.body, "ean", ""));
            if (line == null) throw new ContextServer.Fail("404", "Prodotto non presente nel carrello");
            cart.lines.remove(line);
            return J.o("cart", cartJson(c.st, cart));
        });
        s.priv(ISC, "actionAddCustomerToCart", c -> {
            State.InStoreCart cart = open(c, true);
            setCustomer(c, cart, J.s(c.body, "loyalty", ""));
            return J.o("cart", cartJson(c.st, cart));
        });
        s.priv(ISC, "actionRemoveCustomerFromCart", c -> {
            State.InStoreCart cart = open(c, true);
            cart.loyalty = null;
            return J.o("cart", cartJson(c.st, cart));
        });
        s.priv(ISC, "actionAddTenderToCart", InStore::addTender);
        s.priv(ISC, "actionDelTenderFromCart", c -> {
            State.InStoreCart cart = open(c, true);
            if (!cart.tenders.removeIf(t -> t.path("tenderPan").asText().equals(J.s(c.body, "tenderPan"))))
                throw new ContextServer.Fail("404", "Buono non presente nel carrello");
            return J.o("cart", cartJson(c.st, cart));
        });
        s.priv(ISC, "actionGetShoppingBags", c -> {
            State.InStoreCart cart = open(c, false);
            ArrayNode out = J.a();
            for (JsonNode b : c.st.data.path("shoppingBags")) {
                ObjectNode line = cart == null ? null : line(cart, b.path("ean").asText());
                out.add(J.o("eanCode", b.path("ean").asText(), "description", b.path("description").asText(),
                        "amount", line == null ? 1 : line.path("quantity").asInt(), "inCart", line != null));
            }
            return J.o("shoppingBags", out);
        });
        s.priv(ISC, "actionGetTickets", c -> {
            ArrayNode out = J.a();
            for (State.InStoreCart cart : c.st.inStoreCarts.values())
                if (cart.closed && mine(c, cart)) out.add(cartJson(c.st, cart));
            return J.o("carts", out);
        });

        s.priv(ISK, "actionInitCheckout", c -> {
            State.InStoreCart cart = open(c, true);
            if (cart.lines.isEmpty()) throw new ContextServer.Fail("400", "Il carrello è vuoto");
            cart.email = J.s(c.body, "email", cart.email);
            cart.orderId = String.valueOf(c.st.nextId() + 900000);
            int total = total(c.st, cart), tenders = tenders(c.st, cart);
            return J.o("cart", cartJson(c.st, cart), "orderId", cart.orderId, "tenderAmount", money(tenders),
                    "residualAmount", money(total - tenders), "otherPaymentRequired", total - tenders > 0);
        });
        s.priv(ISK, "actionSetCheckout", c -> {
            State.InStoreCart cart = byOrder(c);
            JsonNode pm = J.list(c.body, "payMethods").path(0);
            if (!"CREDIT_CARD".equals(J.s(pm, "type"))) throw new ContextServer.Fail("400", "Metodo di pagamento non gestito");
            Integer wallet = J.io(pm, "walletId");
            ObjectNode saved = wallet == null ? null : Account.byId(c.customer().wallets, wallet, "Carta salvata");
            cart.createWallet = J.b(pm, "createWallet", false);
            int due = total(c.st, cart) - tenders(c.st, cart);
            State.Payment pay = new State.Payment(ContextServer.token(), "instore", cart.orderId, due);
            if (saved != null && c.st.paymentsApproved) pay.paid = true; // a saved card is charged without the page
            c.st.payments.add(pay);
            cart.paymentId = pay.id;
            return J.o("orderId", cart.orderId, "cart", cartJson(c.st, cart), "payMethods", J.a(payMethod(c.st, pay, wallet != null)));
        });
        s.priv(ISK, "actionConfirmCheckout", c -> {
            State.InStoreCart cart = byOrder(c);
            int due = total(c.st, cart) - tenders(c.st, cart);
            State.Payment pay = payment(c.st, cart.paymentId);
            if (due > 0 && (pay == null || !pay.paid || pay.amount != due)) throw new ContextServer.Fail("490", "Pagamento non completato", J.o());
            for (ObjectNode t : cart.tenders) {
                String pan = t.path("tenderPan").asText();
                if (t.path("tenderType").asText().equals("GIFT_CARD")) c.st.giftCardBalance.merge(pan, -used(c.st, cart, pan), Integer::sum);
            }
            if (cart.createWallet && c.session.customer != null && pay != null)
                c.session.customer.wallets.add(wallet(c.st, pay));
            cart.closed = true;
            cart.paid = true;
            cart.transId = "T" + cart.orderId;
            cart.date = State.now();
            cart.ticket = Base64.getEncoder().encodeToString(Outside.png(cart.id.hashCode(), 120, 200));
            return J.o("tickets", J.a(cart.ticket));
        });

        s.priv(WAL, "actionInitCreateWallet", c -> {
            c.customer();
            State.Payment pay = new State.Payment(ContextServer.token(), "wallet", String.valueOf(c.st.nextId() + 800000), 0);
            c.st.payments.add(pay);
            return J.o("orderId", pay.ref, "payMethod", payMethod(c.st, pay, false));
        });
        s.priv(WAL, "actionConfirmCreateWallet", c -> {
            State.Customer cu = c.customer();
            State.Payment pay = null;
            for (State.Payment p : c.st.payments) if (p.kind.equals("wallet") && p.ref.equals(J.s(c.body, "orderId"))) pay = p;
            if (pay == null || !pay.paid) throw new ContextServer.Fail("490", "Carta non verificata");
            for (ObjectNode w : cu.wallets) if (w.path("paymentId").asText().equals(pay.id)) return J.o();
            cu.wallets.add(wallet(c.st, pay));
            return J.o();
        });
        s.priv(WAL, "actionGetWallets", c -> J.o("wallets", c.session.customer == null ? J.a() : wallets(c.customer()))); // a guest has none
        s.priv(WAL, "actionRemoveWallet", c -> {
            State.Customer cu = c.customer();
            cu.wallets.remove(Account.byId(cu.wallets, J.i(c.body, "id", -1), "Carta salvata"));
            return J.o("wallets", wallets(cu));
        });

        s.pub(CTL, "actionGetProduct", c -> {
            String ean = J.s(c.body, "eanCode", J.s(c.body, "id", "0"));
            ObjectNode p = c.st.products.get(ean);
            return p == null ? J.o("id", "0", "eanCode", ean, "quantityAvailable", 0) : product(c.st, p, J.i(c.body, "storeId", 0));
        });
        s.pub(CTL, "actionSearchProducts", c -> {
            String kw = J.s(c.body, "keyword", "");
            java.util.Map<String, String> f = new java.util.LinkedHashMap<>();
            if (J.b(c.body, "filterForAuthor", false)) f.put("author", kw);
            List<ObjectNode> ps = Catalogue.find(c.st, f.isEmpty() ? kw : null, f);
            int store = J.i(c.body, "storeId", 0);
            if (J.b(c.body, "onlyAvailableItems", false)) ps.removeIf(p -> c.st.storeStock(store, p.get("ean").asText()) <= 0);
            int per = Math.max(1, J.i(c.body, "itemsPerPage", 10)), page = Math.max(1, J.i(c.body, "page", 1));
            int pages = Math.max(1, (ps.size() + per - 1) / per);
            ArrayNode out = J.a();
            for (ObjectNode p : ps.subList(Math.min(ps.size(), (page - 1) * per), Math.min(ps.size(), page * per))) out.add(product(c.st, p, store));
            return J.o("search", J.o("page", page, "itemsPerPage", per, "numberOfPages", pages, "totalSize", ps.size()), "products", out);
        });
        s.pub(CTL, "actionSuggest", c -> {
            java.util.Set<String> out = new java.util.LinkedHashSet<>();
            for (ObjectNode p : Catalogue.find(c.st, J.s(c.body, "keyword", ""), new java.util.LinkedHashMap<>()))
                if (out.size() < 8) out.add(p.path("title").asText());
            return J.o("suggest", J.arr(out));
        });
        s.pub(CTL, "actionGetHomeSliders", c -> {
            ArrayNode promos = J.a();
            for (JsonNode p : c.st.data.path("promos"))
                promos.add(J.o("id", p.path("id").asText(), "title", p.path("title").asText(), "image", c.st.media(p.path("id").asInt() + 10),
                        "banner", c.st.media(p.path("id").asInt() + 10), "categoryId", "1", "categoryName", "Promozioni"));
            return J.o("items", J.a(J.o("type", "promotions", "title", "Promozioni", "promotions", promos)));
        });
        s.pub(CTL, "actionGetHomeReviews", c -> {
            ArrayNode out = J.a();
            for (ObjectNode r : c.st.reviews) {
                ObjectNode p = c.st.products.get(r.path("ean").asText());
                out.add(J.o("title", r.path("title").asText(), "text", r.path("content").asText(), "rating", r.path("vote").asText(),
                        "type", "CLIENTE", "productTitle", p.path("title").asText(), "productEAN", p.get("ean").asText(),
                        "productImg", Catalogue.coverUrl(c.st, p.get("ean").asText()), "productContributors", p.path("authors").asText(),
                        "creationDate", r.path("date").asText()));
            }
            return J.o("reviewsList", out);
        });
        s.priv("laCalrafenActionWorkflow", "actionGetProfile", c -> {
            State.Customer cu = c.customer();
            return J.o("username", cu.email, "active", !cu.deleted, "email", cu.email, "name", cu.firstName, "lastname", cu.lastName,
                    "birthday", cu.birthday, "cardNumber", cu.loyaltyCard, "cardPoint", cu.loyaltyCard == null ? null : String.valueOf(c.st.loyaltyCardPoints.get(cu.loyaltyCard)),
                    "authorizationPrivacyPromotions", cu.flags.getOrDefault("softSpamFlag", false),
                    "authorizationPrivacyMarketing", cu.flags.getOrDefault("newsletterFlag", false),
                    "authorizationPrivacyThirdParties", cu.flags.getOrDefault("partnerFlag", false),
                    "newsletterFlag", cu.flags.getOrDefault("newsletterFlag", false), "allowToBeContacted", cu.flags.getOrDefault("privacyFlag", false));
        });
    }

    // ---------------------------------------------------------------- helpers

    static String money(int cents) { return String.format(Locale.ROOT, "%.2f", cents / 100.0); }

    private static String owner(ContextServer.Call c) {
        return c.session.customer != null ? "c:" + c.session.customer.id : "s:" + c.session.id;
    }

    /** The session owner's cart, or one the session opened before a login in it: the app keeps the cart id it was given. */
    private static boolean mine(ContextServer.Call c, State.InStoreCart cart) {
        return cart.owner.equals(owner(c)) || cart.owner.equals("s:" + c.session.id);
    }

    /** The session owner's open cart, by cartId when sent, else the open one of storeId. */
    private static State.InStoreCart open(ContextServer.Call c, boolean required) {
        String id = J.s(c.body, "cartId"), store = J.s(c.body, "storeId");
        for (State.InStoreCart cart : c.st.inStoreCarts.values())
            if (!cart.closed && mine(c, cart) && (id != null ? cart.id.equals(id) : store == null || cart.storeId.equals(store))) return cart;
        if (required) throw new ContextServer.Fail("404", "Carrello non trovato");
        return null;
    }

    private static State.InStoreCart byOrder(ContextServer.Call c) {
        String order = J.s(c.body, "orderId", "");
        for (State.InStoreCart cart : c.st.inStoreCarts.values())
            if (!cart.closed && mine(c, cart) && order.equals(cart.orderId)) return cart;
        throw new ContextServer.Fail("404", "Ordine non trovato");
    }

    static JsonNode bag(State st, String ean) {
        for (JsonNode b : st.data.path("shoppingBags")) if (b.path("ean").asText().equals(ean)) return b;
        return null;
    }

    static int unitPrice(State st, String ean) {
        ObjectNode p = st.products.get(ean);
        if (p != null) return Catalogue.price(p);
        JsonNode b = bag(st, ean);
        return b == null ? -1 : b.path("price").asInt();
    }

    private static ObjectNode line(State.InStoreCart cart, String ean) {
        for (ObjectNode l : cart.lines) if (l.path("ean").asText().equals(ean)) return l;
        return null;
    }

    static int total(State st, State.InStoreCart cart) {
        int t = 0;
        for (ObjectNode l : cart.lines) t += unitPrice(st, l.path("ean").asText()) * l.path("quantity").asInt();
        return t;
    }

    private static int balance(State st, ObjectNode t) {
        String pan = t.path("tenderPan").asText();
        if (t.path("tenderType").asText().equals("GIFT_CARD")) return st.giftCardBalance.getOrDefault(pan, 0);
        JsonNode v = Shop.voucher(st, pan, null);
        return v == null ? 0 : v.path("amount").asInt();
    }

    private static int used(State st, State.InStoreCart cart, String pan) {
        int left = total(st, cart);
        for (ObjectNode t : cart.tenders) {
            int u = Math.min(left, balance(st, t));
            if (t.path("tenderPan").asText().equals(pan)) return u;
            left -= u;
        }
        return 0;
    }

    static int tenders(State st, State.InStoreCart cart) {
        int s = 0;
        for (ObjectNode t : cart.tenders) s += used(st, cart, t.path("tenderPan").asText());
        return s;
    }

    private static JsonNode addTender(ContextServer.Call c) {
        State.InStoreCart cart = open(c, true);
        String code = J.s(c.body, "code", "").trim(), type = J.s(c.body, "type", "");
        for (ObjectNode t : cart.tenders) if (t.path("tenderPan").asText().equals(code)) throw new ContextServer.Fail("409", "Buono già inserito");
        ObjectNode t = J.o("tenderPan", code, "tenderType", type, "tenderId", String.valueOf(c.st.nextId()));
        switch (type) {
            case "GIFT_CARD":
                if (c.st.giftCardBalance.getOrDefault(code, 0) <= 0) throw new ContextServer.Fail("404", "Gift card non valida o esaurita");
                t.put("tenderDescription", "Gift card");
                break;
            case "APP18":
            case "CARTA_DOCENTE":
                if (Shop.voucher(c.st, code, type.equals("APP18") ? 7 : 8) == null) throw new ContextServer.Fail("404", "Buono non valido");
                t.put("tenderDescription", type.equals("APP18") ? "18App" : "Carta del Docente");
                break;
            default:
                throw new ContextServer.Fail("400", "Tipo di buono non gestito");
        }
        cart.tenders.add(t);
        return J.o("cart", cartJson(c.st, cart));
    }

    private static void setCustomer(ContextServer.Call c, State.InStoreCart cart, String loyalty) {
        if (!c.st.loyaltyCardPoints.containsKey(loyalty)) throw new ContextServer.Fail("404", "Carta fedeltà non trovata");
        cart.loyalty = loyalty;
    }

    static ObjectNode product(State st, ObjectNode p, int store) {
        int price = Catalogue.price(p), list = p.path("priceList").asInt(price);
        ArrayNode authors = J.a(), reviews = J.a();
        for (String a : p.path("authors").asText().split(";")) authors.add(a);
        for (ObjectNode r : st.reviews)
            if (r.path("ean").asText().equals(p.get("ean").asText()))
                reviews.add(J.o("title", r.path("title").asText(), "author", r.path("userName").asText(), "text", r.path("content").asText(),
                        "rating", r.path("vote").asText(), "type", "CLIENTE", "creationDate", r.path("date").asText()));
        ObjectNode cat = Catalogue.category(st, p.path("cat").asInt());
        int[] v = Catalogue.votes(st, p.get("ean").asText());
        int n = v[1] + v[2] + v[3] + v[4] + v[5];
        boolean physical = !Catalogue.digital(p);
        return J.o("id", p.get("ean").asText(), "eanCode", p.get("ean").asText(), "title", p.path("title").asText(),
                "description", p.path("abstract").asText(), "shortAbstract", p.path("abstract").asText(),
                "image", Catalogue.coverUrl(st, p.get("ean").asText()), "price", money(list), "finalPrice", money(price),
                "discount", list > price ? String.valueOf((list - price) * 100 / list) : "0", "points", String.valueOf(price / 100),
                "rating", String.valueOf(n == 0 ? 0 : (v[1] + 2 * v[2] + 3 * v[3] + 4 * v[4] + 5 * v[5]) / n), "reviewsCount", String.valueOf(n),
                "authors", authors, "publisher", p.path("publisher").asText(), "publishDate", p.path("pub").asText(),
                "numberOfPages", p.path("pages").asText(null), "productType", p.path("typeDesc").asText(), "sellable", physical,
                "reservable", physical, "purchasableInStore", physical, "recommendable", true, "remainder", false,
                "app18", true, "cartaDocente", p.path("type").asText().equals("BOOK"),
                "quantityAvailable", store > 0 ? st.storeStock(store, p.get("ean").asText()) : st.stock(p.get("ean").asText()),
                "categories", J.o("category", J.o("categoryId", cat.path("id").asText(), "categoryDescription", cat.path("label").asText())),
                "reviews", reviews);
    }

    static ObjectNode cartJson(State st, State.InStoreCart cart) {
        ArrayNode products = J.a(), tenders = J.a();
        int n = 0;
        boolean app18 = true, docente = true;
        for (ObjectNode l : cart.lines) {
            String ean = l.path("ean").asText();
            int unit = unitPrice(st, ean), q = l.path("quantity").asInt();
            ObjectNode p = st.products.get(ean);
            JsonNode b = bag(st, ean);
            ObjectNode detail = p != null ? product(st, p, Integer.parseInt(cart.storeId)) : J.o("id", ean, "eanCode", ean,
                    "title", b.path("description").asText(), "price", money(unit), "finalPrice", money(unit), "quantityAvailable", 99);
            int list = p == null ? unit : p.path("priceList").asInt(unit);
            products.add(J.o("lineNumber", String.valueOf(++n), "ean", ean, "unitPrice", money(unit), "totalPrice", money(unit * q),
                    "originUnitPrice", money(list), "discountUnitValue", money(list - unit), "discountUnitPrice", money(unit),
                    "quantity", String.valueOf(q), "productDetail", detail));
            if (p == null || !p.path("type").asText().equals("BOOK")) docente = false;
            if (p == null) app18 = false;
        }
        int line = 0;
        for (ObjectNode t : cart.tenders) {
            ObjectNode out = t.deepCopy();
            out.put("amount", money(used(st, cart, t.path("tenderPan").asText())));
            out.put("availableAmount", money(balance(st, t)));
            out.put("lineNumber", String.valueOf(++line));
            tenders.add(out);
        }
        ObjectNode customer = null;
        if (cart.loyalty != null) {
            State.Customer cu = null;
            for (State.Customer x : st.customers.values()) if (!x.deleted && cart.loyalty.equals(x.loyaltyCard)) cu = x;
            customer = J.o("loyalty", cart.loyalty, "name", cu == null ? null : cu.firstName, "lastname", cu == null ? null : cu.lastName,
                    "email", cu == null ? cart.email : cu.email, "phone", cu == null ? null : cu.phone, "show", true);
        }
        return J.o("id", cart.id, "date", cart.date == null ? State.now() : cart.date, "amount", money(total(st, cart)), "transId", cart.transId,
                "products", products, "tenders", tenders, "app18", app18, "cartaDocente", docente, "customer", customer,
                "ticketImages", cart.ticket == null ? J.a() : J.a(cart.ticket));
    }

    static State.Payment payment(State st, String id) {
        for (State.Payment p : st.payments) if (p.id.equals(id)) return p;
        return null;
    }

    private static ObjectNode payMethod(State st, State.Payment pay, boolean useWallet) {
        return J.o("type", "CREDIT_CARD", "amount", money(pay.amount), "paymentId", pay.id, "securityToken", ContextServer.token(),
                "hostedPageUrl", st.baseUrl + "pay/hosted", "contextPaymentOKUrl", st.baseUrl + "pay/instore/ok",
                "contextPaymentKOUrl", st.baseUrl + "pay/instore/ko?paymentid=" + pay.id, "merchantOrderId", pay.ref, "useWallet", useWallet);
    }

    private static ObjectNode wallet(State st, State.Payment pay) {
        String pan = pay.card == null ? "4111111111111111" : pay.card;
        String brand = pan.startsWith("4") ? "VISA" : pan.startsWith("5") ? "MASTERCARD" : "CARTA";
        return J.o("id", st.nextId(), "alias", brand + " **** " + pan.substring(pan.length() - 4), "type", brand,
                "expirydate", java.time.YearMonth.now().plusYears(3).format(java.time.format.DateTimeFormatter.ofPattern("MM/yy")),
                "selected", false, "paymentId", pay.id);
    }

    private static ArrayNode wallets(State.Customer cu) {
        ArrayNode out = J.a();
        for (ObjectNode w : cu.wallets) {
            ObjectNode o = w.deepCopy();
            o.remove("paymentId");
            out.add(o);
        }
        return out;
    }
}

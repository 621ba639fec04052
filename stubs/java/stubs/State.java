// Stand-in for the backend's data store: what the shop's server keeps (catalogue seeded from
// stubs/data/stub-catalogue.json, customers, sessions, carts, orders, wishlists, bookings, in-store
// carts and receipts). Tests read and set it through ContextServer.state().
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class State {
    /** The seed data, as read from the data file. */
    public final ObjectNode data;
    final Map<String, ObjectNode> products = new LinkedHashMap<>();
    final Map<String, Integer> stock = new LinkedHashMap<>();
    /** Store id + ":" + ean -> copies on the shelf of that store. */
    final Map<String, Integer> storeStock = new LinkedHashMap<>();
    final List<ObjectNode> reviews = new ArrayList<>();
    final Map<String, Integer> giftCardBalance = new LinkedHashMap<>();
    final Map<String, Integer> loyaltyCardPoints = new LinkedHashMap<>();

    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, Session> refreshTokens = new LinkedHashMap<>();
    final Map<Integer, Customer> customers = new LinkedHashMap<>();
    final Map<String, Cart> carts = new LinkedHashMap<>();
    final Map<String, Pending> pending = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<ObjectNode> bookings = new ArrayList<>();
    final List<ObjectNode> returns = new ArrayList<>();
    final List<ObjectNode> passwordResets = new ArrayList<>();
    final Map<String, InStoreCart> inStoreCarts = new LinkedHashMap<>();
    final List<Payment> payments = new ArrayList<>();
    /** Content-module actions the app read (interactionId, actionId, deferredAt of an offline replay). */
    final List<ObjectNode> actionViews = new ArrayList<>();
    /** Interaction triggers by kind ("geo", "push", "just", "no"), as actionGetTriggers2 hands them out. */
    final Map<String, List<ObjectNode>> triggers = new LinkedHashMap<>();

    final AtomicInteger ids = new AtomicInteger(100);
    final AtomicInteger orderNumbers = new AtomicInteger(500000);

    volatile boolean paymentsApproved;
    volatile String showInteractionStatus;
    volatile int interactionsCount, contentModuleActionsCount;
    volatile String publicKeyBase64;
    /** The server's base URL (trailing slash), for the image and page links it hands out. */
    volatile String baseUrl = "http://127.0.0.1/";

    State(ObjectNode data) {
        this.data = data;
        for (JsonNode p : data.path("products")) {
            products.put(p.get("ean").asText(), (ObjectNode) p);
            stock.put(p.get("ean").asText(), p.path("stock").asInt());
            for (JsonNode st : data.path("stores")) {
                int n = (int) ((Long.parseLong(p.get("ean").asText().substring(8)) + st.get("id").asInt()) % 4);
                storeStock.put(st.get("id").asInt() + ":" + p.get("ean").asText(), n);
            }
        }
        for (JsonNode r : data.path("reviews")) reviews.add((ObjectNode) r.deepCopy());
        for (JsonNode g : data.path("giftCards")) giftCardBalance.put(g.get("number").asText(), g.get("balance").asInt());
        for (JsonNode g : data.path("loyaltyCards")) loyaltyCardPoints.put(g.get("number").asText(), g.get("points").asInt());
    }

    static State load() {
        try {
            InputStream in = State.class.getResourceAsStream("/stub-catalogue.json");
            if (in == null) {
                for (String p : new String[]{"stubs/data/stub-catalogue.json", "../stubs/data/stub-catalogue.json", "data/stub-catalogue.json"})
                    if (new File(p).isFile()) { in = Files.newInputStream(new File(p).toPath()); break; }
            }
            if (in == null) throw new IllegalStateException("stub-catalogue.json not found (classpath or stubs/data)");
            try (InputStream r = in) { return new State((ObjectNode) J.M.readTree(r)); }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    int nextId() { return ids.incrementAndGet(); }

    // ---------------------------------------------------------------- model

    /** One cookie session of the app. */
    public static final class Session {
        public final String id;
        public String nonce;
        public boolean configured;
        /** null (not logged), "fake", "customer", "social" or "builtIn". */
        public String loginType;
        public Customer customer;
        public String deviceId;
        public String anonUid;
        /** pushDeviceToken of the last actionPushSubscribe; null after actionPushUnsubscribe. */
        public String pushToken;
        /** When the session's access token expires (epoch ms, as the login reply's additionalInfo3). */
        public long expiresAt = Long.MAX_VALUE;
        Session(String id) { this.id = id; }
    }

    public static final class Customer {
        public final int id;
        public String email, password, firstName, lastName, birthday, gender, phone;
        public boolean verified, optinSent, deleted, partialShipping;
        public Integer preferredPaymentMode;
        public String loyaltyCard;
        public final Map<String, String> social = new LinkedHashMap<>();
        public final Map<String, Boolean> flags = new LinkedHashMap<>();
        public final Map<String, Boolean> consents = new LinkedHashMap<>();
        public final List<ObjectNode> deliveryAddresses = new ArrayList<>();
        public final List<ObjectNode> billingAddresses = new ArrayList<>();
        public final List<ObjectNode> cards = new ArrayList<>();
        public final List<Wishlist> wishlists = new ArrayList<>();
        public final List<ObjectNode> wallets = new ArrayList<>();
        Customer(int id) { this.id = id; }
    }

    public static final class Wishlist {
        public final int id;
        public String name;
        public boolean isDefault, isPublic;
        public final String created;
        /** Items: {ean, inventoryId, quantity, note, gift, physical}. */
        public final List<ObjectNode> items = new ArrayList<>();
        Wishlist(int id, String name, String created) { this.id = id; this.name = name; this.created = created; }
    }

    public static final class Cart {
        public final int id;
        public final String uid;
        public final int type;
        public final List<ObjectNode> lines = new ArrayList<>();
        public String promoCode;
        public final Map<String, Integer> giftCards = new LinkedHashMap<>();
        Cart(int id, String uid, int type) { this.id = id; this.uid = uid; this.type = type; }
    }

    /** A checkout under way: created by actionInit, turned into an Order by actionConfirm. */
    public static final class Pending {
        public final String orderId;
        public final String cartKey;
        public ObjectNode options;
        public String voucher;
        public ObjectNode gift;
        public boolean paid;
        Pending(String orderId, String cartKey) { this.orderId = orderId; this.cartKey = cartKey; }
    }

    public static final class Order {
        public final int number;
        public final int customerId;
        public final int cartType;
        public final String created;
        public final List<ObjectNode> lines = new ArrayList<>();
        public int deliveryMode, paymentMode, deliveryCost, discount, giftCardCredit, cashFee;
        public Integer deliveryAddressId, billingAddressId, creditCardId;
        public String status = "In lavorazione";
        public boolean paid, archived;
        public ObjectNode gift;
        public final List<ObjectNode> giftCards = new ArrayList<>();
        Order(int number, int customerId, int cartType, String created) {
            this.number = number; this.customerId = customerId; this.cartType = cartType; this.created = created;
        }
    }

    public static final class InStoreCart {
        public final String id;
        public final String storeId;
        public final String owner;
        public final String code;
        /** Lines: {ean, quantity}. The owner is "c:"+customer id or "s:"+session id. */
        public final List<ObjectNode> lines = new ArrayList<>();
        public final List<ObjectNode> tenders = new ArrayList<>();
        public String loyalty;
        public String orderId, paymentId, transId, date, email, ticket;
        public boolean createWallet;
        public boolean paid, closed;
        InStoreCart(String id, String storeId, String owner, String code) {
            this.id = id; this.storeId = storeId; this.owner = owner; this.code = code;
        }
    }

    /** A payment page handed out (online 3DS/PayPal, in-store card, wallet). */
    public static final class Payment {
        public final String id;
        public final String kind;
        public final String ref;
        public final int amount;
        public boolean paid;
        /** Card number typed on the hosted page (in-store and wallet payments). */
        public String card;
        Payment(String id, String kind, String ref, int amount) { this.id = id; this.kind = kind; this.ref = ref; this.amount = amount; }
    }

    // ---------------------------------------------------------------- test API

    /** Payments stay unpaid unless a test sets this: then the payment page's confirm marks them paid. */
    public synchronized void setPaymentsApproved(boolean approved) { paymentsApproved = approved; }

    /** Makes actionCheckConfiguration send showInteraction with this status (e.g. "SHOW_AND_LOCK"); null = none. */
    public synchronized void setShowInteraction(String status) { showInteractionStatus = status; }

    /** Counts answered by cacheWorkflow/actionCheckCache. */
    public synchronized void setCacheCounts(int interactions, int contentModuleActions) {
        interactionsCount = interactions; contentModuleActionsCount = contentModuleActions;
    }

    /** Replaces the app key's public half (base64 X.509) the handshake checks signatures with. */
    public synchronized void setPublicKey(String base64X509) { publicKeyBase64 = base64X509; }

    public synchronized Customer addCustomer(String email, String password, String firstName, String lastName) {
        Customer c = new Customer(nextId());
        c.email = email; c.password = password; c.firstName = firstName; c.lastName = lastName; c.verified = true;
        for (String f : new String[]{"softSpamFlag", "privacyFlag", "newsletterFlag", "partnerFlag", "consensoGeneraleFlag"}) c.flags.put(f, f.equals("privacyFlag"));
        customers.put(c.id, c);
        Wishlist w = new Wishlist(nextId(), "La mia lista", today());
        w.isDefault = true;
        c.wishlists.add(w);
        return c;
    }

    public synchronized Customer customer(String email) {
        for (Customer c : customers.values()) if (!c.deleted && c.email != null && c.email.equalsIgnoreCase(email)) return c;
        return null;
    }

    public synchronized List<Customer> customers() { return new ArrayList<>(customers.values()); }

    public synchronized List<Order> orders(String email) {
        Customer c = customer(email);
        List<Order> out = new ArrayList<>();
        for (Order o : orders) if (c != null && o.customerId == c.id) out.add(o);
        return out;
    }

    public synchronized List<Order> orders() { return new ArrayList<>(orders); }

    /** The cart of a customer (by email) or of an anonymous uid, for a cart type (0 physical, 1 digital, 3 gift card). */
    public synchronized Cart cart(String emailOrUid, int type) {
        Customer c = customer(emailOrUid);
        return carts.get(c != null ? "c:" + c.id + ":" + type : "u:" + emailOrUid + ":" + type);
    }

    public synchronized List<Cart> carts() { return new ArrayList<>(carts.values()); }

    public synchronized List<ObjectNode> bookings() { return new ArrayList<>(bookings); }

    public synchronized List<ObjectNode> returns() { return new ArrayList<>(returns); }

    public synchronized List<ObjectNode> reviews(String ean) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode r : reviews) if (ean.equals(r.path("ean").asText())) out.add(r);
        return out;
    }

    public synchronized List<InStoreCart> inStoreCarts() { return new ArrayList<>(inStoreCarts.values()); }

    public synchronized List<Payment> payments() { return new ArrayList<>(payments); }

    public synchronized List<ObjectNode> actionViews() { return new ArrayList<>(actionViews); }

    /** Adds a trigger of a kind ("geo", "push", "just", "no") for an interaction, live between the dates ("dd/MM/yyyy HH:mm"). */
    public synchronized ObjectNode addTrigger(String kind, int interactionId, String startDate, String endDate) {
        ObjectNode t = J.o("id", String.valueOf(nextId()), "interactionId", String.valueOf(interactionId), "startDate", startDate,
                "endDate", endDate, "interactionStates", J.a("{\"state\":\"listening\",\"param\":\"\"}"));
        triggers.computeIfAbsent(kind, k -> new ArrayList<>()).add(t);
        return t;
    }

    public synchronized List<Session> sessions() { return new ArrayList<>(sessions.values()); }

    public synchronized int stock(String ean) { return stock.getOrDefault(ean, 0); }

    public synchronized int storeStock(int storeId, String ean) { return storeStock.getOrDefault(storeId + ":" + ean, 0); }

    public synchronized int giftCardBalance(String number) { return giftCardBalance.getOrDefault(number, 0); }

    // ---------------------------------------------------------------- helpers

    String media(int id) { return baseUrl + "private/a.media?id=" + id; }

    static String today() { return java.time.LocalDate.now().toString(); }

    /** Now as yyyy-MM-dd'T'HH:mm:ss. */
    static String now() { return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")); }

    static String uuid() { return UUID.randomUUID().toString(); }

    ArrayNode arr(String key) { return (ArrayNode) data.path(key); }

    ObjectNode store(int id) {
        for (JsonNode s : data.path("stores")) if (s.get("id").asInt() == id) return (ObjectNode) s;
        return null;
    }
}

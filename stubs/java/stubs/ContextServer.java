// Stand-in for the shop's backend, the SDK's "context" server: POST /{public,private}/action.json
// with the {requestHeader, body} envelope, cookie sessions, the configuration handshake (signed
// nonce), logins, push/trigger/special-block actions and media; the app's workflow actions are
// registered by Catalogue, Account, Shop, Stores and InStore. Outside services (search, PayPal,
// payment pages) are served by Outside on the same port.
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ContextServer {
    /** One workflow action. */
    interface Action { JsonNode run(Call c); }

    /** An action's failure, answered as body.error {code, description}. */
    static final class Fail extends RuntimeException {
        final String code;
        final JsonNode body;
        Fail(String code, String description) { this(code, description, null); }
        Fail(String code, String description, JsonNode body) { super(description); this.code = code; this.body = body; }
    }

    /** What an action sees: the session, the request body and the state. */
    static final class Call {
        final State st;
        final State.Session session;
        final ObjectNode body;
        final ObjectNode header;
        final ContextServer server;
        Call(State st, State.Session session, ObjectNode body, ObjectNode header, ContextServer server) {
            this.st = st; this.session = session; this.body = body; this.header = header; this.server = server;
        }
        /** The logged customer; fails with 401 for anonymous ("fake") sessions. */
        State.Customer customer() {
            if (session.customer == null || session.customer.deleted) throw new Fail("401", "Utente non autenticato");
            return session.customer;
        }
    }

    static final String COOKIE = "CTXSESSION";
    private static final SecureRandom RND = new SecureRandom();

    private final HttpServer http;
    private final java.util.List<HttpServer> extra = new java.util.ArrayList<>();
    private final State state;
    private final Map<String, Action> publicActions = new HashMap<>();
    private final Map<String, Action> privateActions = new HashMap<>();
    final Outside outside;
    /** false while the backend is down: every request is refused with HTTP 503. */
    private volatile boolean available = true;

    private ContextServer(int port) throws IOException {
        state = State.load();
        state.publicKeyBase64 = readPublicKey();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-http"); t.setDaemon(true); return t; }));
        outside = new Outside(this);
        http.createContext("/", this::handle);
        registerSdk();
        Catalogue.register(this);
        Account.register(this);
        Shop.register(this);
        Stores.register(this);
        InStore.register(this);
        http.start();
        state.baseUrl = url();
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free one. */
    public static ContextServer start(int port) throws IOException { return new ContextServer(port); }

    public int port() { return http.getAddress().getPort(); }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:8765/ . */
    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public State state() { return state; }

    /** Takes the backend down (false: every request gets HTTP 503) or back up. */
    public void setAvailable(boolean up) { available = up; }

    public void stop() {
        http.stop(0);
        for (HttpServer h : extra) h.stop(0);
    }

    /** Serves the same routes on one more loopback port too (e.g. the search service's own port); returns its port. */
    public int listenAlso(int port) throws IOException {
        HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        h.setExecutor(http.getExecutor());
        h.createContext("/", this::handle);
        h.start();
        extra.add(h);
        return h.getAddress().getPort();
    }

    /** Args: [port, default 8765] [search port, default port + 1]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        ContextServer s = start(port);
        int search = s.listenAlso(args.length > 1 ? Integer.parseInt(args[1]) : s.port() + 1);
        System.out.println("Backend stand-in listening on " + s.url() + " (search service also on port " + search + ")");
    }

    void pub(String workflow, String action, Action a) { publicActions.put(workflow + "/" + action, a); }

    void priv(String workflow, String action, Action a) { privateActions.put(workflow + "/" + action, a); }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (!available) send(ex, 503, "text/plain", new byte[0]);
            else if (path.equals("/public/action.json") || path.equals("/private/action.json")) {
                action(ex, path.startsWith("/private"));
            } else {
                outside.handle(ex, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", ("stub error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void action(HttpExchange ex, boolean isPrivate) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) { send(ex, 405, "text/plain", new byte[0]); return; }
        ObjectNode req;
        try { req = (ObjectNode) J.M.readTree(readAll(ex.getRequestBody())); }
        catch (Exception e) { reply(ex, "400", "Bad request", J.o("error", J.o("code", "400", "description", "Richiesta non valida"))); return; }
        ObjectNode header = J.obj(req, "requestHeader");
        ObjectNode body = J.obj(req, "body");
        String key = J.s(header, "workflowName", "") + "/" + J.s(header, "actionName", "");
        State.Session session;
        synchronized (state) { session = session(ex); }
        Action a = (isPrivate ? privateActions : publicActions).get(key);
        if (a == null) { reply(ex, "404", "Unknown action " + key, J.o("error", J.o("code", "404", "description", "Azione sconosciuta: " + key))); return; }
        if (isPrivate && (session.loginType == null || System.currentTimeMillis() > session.expiresAt)) {
            reply(ex, "403", "Not authenticated", J.o("error", J.o("code", "403", "description", "Sessione non autenticata")));
            return;
        }
        JsonNode out;
        synchronized (state) {
            try {
                out = a.run(new Call(state, session, body, header, this));
                if (out == null) out = J.o();
            } catch (Fail f) {
                ObjectNode b = f.body instanceof ObjectNode ? ((ObjectNode) f.body).deepCopy() : J.o();
                b.set("error", J.o("code", f.code, "title", "Errore", "description", f.getMessage()));
                out = b;
            }
        }
        reply(ex, "200", "OK", out);
    }

    private State.Session session(HttpExchange ex) {
        String cookies = String.join(";", ex.getRequestHeaders().getOrDefault("Cookie", java.util.List.of()));
        for (String c : cookies.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(COOKIE) && state.sessions.containsKey(kv[1])) return state.sessions.get(kv[1]);
        }
        State.Session s = new State.Session(token());
        state.sessions.put(s.id, s);
        ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + s.id + "; Path=/; HttpOnly");
        return s;
    }

    private void reply(HttpExchange ex, String code, String description, JsonNode body) throws IOException {
        ObjectNode env = J.o("responseHeader", J.o("responseStatus", J.o("statusCode", code, "statusDescription", description)), "body", body);
        // Written with a space after each colon, as the app reads the reply's text ("statusCode": "403" in BaseWorkflow).
        send(ex, 200, "application/json; charset=utf-8", J.M.writer(new com.fasterxml.jackson.core.util.DefaultPrettyPrinter(
                com.fasterxml.jackson.core.util.Separators.createDefaultInstance().withObjectFieldValueSpacing(
                        com.fasterxml.jackson.core.util.Separators.Spacing.AFTER))).writeValueAsBytes(env));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(bytes); }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        in.transferTo(b);
        return b.toByteArray();
    }

    static String token() {
        byte[] b = new byte[18];
        RND.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ---------------------------------------------------------------- SDK handshake and login

    private static String readPublicKey() {
        try {
            InputStream in = ContextServer.class.getResourceAsStream("/app-key.pub");
            if (in != null) try (in) { return new String(readAll(in), StandardCharsets.US_ASCII).trim(); }
            for (String p : new String[]{"stubs/app-key.pub", "../stubs/app-key.pub", "app-key.pub"})
                if (new File(p).isFile()) return Files.readString(new File(p).toPath()).trim();
        } catch (IOException ignored) { }
        return null;
    }

    private boolean verify(String nonce, String signature) {
        if (nonce == null || signature == null || state.publicKeyBase64 == null) return false;
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(
                    Base64.getMimeDecoder().decode(state.publicKeyBase64.replaceAll("-----[A-Z ]+-----", ""))));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(nonce.getBytes(StandardCharsets.UTF_8));
            return sig.verify(Base64.getMimeDecoder().decode(signature));
        } catch (Exception e) {
            return false;
        }
    }

    private void registerSdk() {
        String cfg = "configurationManagementWorkflow";
        pub(cfg, "actionInitCheckConfiguration", c -> {
            c.session.nonce = token();
            c.session.configured = false;
            return J.o("nonce", c.session.nonce);
        });
        pub(cfg, "actionCheckConfiguration", c -> {
            String nonce = c.session.nonce;
            c.session.nonce = null;
            if (!verify(nonce, J.s(c.body, "signature"))) throw new Fail("401", "Firma dell'applicazione non valida");
            c.session.configured = true;
            c.session.deviceId = J.s(c.body, "deviceId");
            ObjectNode out = J.o("additionalInfo1", J.s(c.body, "account", ""), "additionalInfo2", "", "additionalInfo3", "", "skinId", 0);
            if (state.showInteractionStatus != null)
                out.set("showInteraction", J.o("interactionId", 1, "startDate", "01/01/2020 00:00", "endDate", "31/12/2099 23:59",
                        "status", state.showInteractionStatus));
            return out;
        });
        pub("cacheWorkflow", "actionCheckCache", c -> J.o("interactionsCount", state.interactionsCount,
                "contentModuleActionsCount", state.contentModuleActionsCount, "notificationActionsCount", 0));
        pub("cacheWorkflow", "actionGetInteractions", c -> {
            java.util.List<JsonNode> list = new java.util.ArrayList<>();
            for (JsonNode p : state.data.path("promos")) if (list.size() < state.interactionsCount) list.add(Catalogue.interaction((ObjectNode) p));
            return J.o("interactions", J.arr(list));
        });
        pub("cacheWorkflow", "actionGetContentModuleActions", c -> J.o("contentModuleActions", J.a()));
        pub("loginWorkflow", "actionLogin", this::login);
        priv("loginWorkflow", "actionLogout", c -> {
            c.session.loginType = null;
            c.session.customer = null;
            return J.o("message", "OK");
        });
        priv("pushNotificationWorkflow", "actionPushSubscribe", c -> {
            c.session.pushToken = J.s(c.body, "pushDeviceToken");
            if (c.session.customer != null) c.session.customer.flags.put("push", true);
            return J.o("message", "OK");
        });
        priv("pushNotificationWorkflow", "actionPushUnsubscribe", c -> {
            c.session.pushToken = null;
            if (c.session.customer != null) c.session.customer.flags.put("push", false);
            return J.o("message", "OK");
        });
        priv("actionWorkflow", "actionGetContentModuleAction", c -> {
            ObjectNode promo = Catalogue.promo(state, J.i(c.body, "actionId", 0));
            state.actionViews.add(J.o("interactionId", J.s(c.body, "interactionId"), "actionId", J.s(c.body, "actionId"), "deferredAt", J.s(c.body, "deferredAt")));
            return J.o("title", J.s(promo, "title", ""), "text", J.s(promo, "text", ""), "imageId", promo.get("id").asInt(),
                    "media", J.a(J.o("id", promo.get("id").asInt(), "type", "image", "imageId", promo.get("id").asInt(), "order", 0,
                            "title", J.s(promo, "title", ""), "description", J.s(promo, "text", ""))));
        });
        priv("actionWorkflow", "actionGetNotificationAction", c -> {
            ObjectNode promo = Catalogue.promo(state, J.i(c.body, "actionId", 0));
            if (!promo.has("notification")) throw new Fail("404", "Notifica non trovata");
            return J.o("notificationText", J.s(promo, "notification"), "imageId", promo.get("id").asInt());
        });
        priv("actionWorkflow", "actionGetTriggers2", c -> {
            ObjectNode out = J.o();
            for (String kind : new String[]{"geo", "push", "just", "no"})
                out.set(kind + "Triggers", J.arr(state.triggers.getOrDefault(kind, java.util.List.of())));
            return out;
        });
    }

    private JsonNode login(Call c) {
        if (!c.session.configured) throw new Fail("401", "Configurazione dell'applicazione non verificata");
        String type = J.s(c.body, "loginType", "");
        ObjectNode in = J.obj(c.body, type);
        State.Customer cust = null;
        String refresh = J.s(in, "additionalInfo1");
        switch (type) {
            case "fake":
                break;
            case "customer":
            case "builtIn":
                if (J.s(in, "username") == null && refresh != null) {
                    cust = refreshed(refresh, type);
                } else {
                    cust = state.customer(J.s(in, "username", ""));
                    if (cust == null || cust.password == null || !cust.password.equals(J.s(in, "password")))
                        throw new Fail("401", "Email o password non corretti");
                }
                break;
            case "social":
                if (J.s(in, "accessToken") == null && refresh != null) { cust = refreshed(refresh, type); break; }
                String social = J.s(in, "socialType", "");
                cust = state.customer(Account.findEmail(in));
                if (cust == null || !cust.social.containsKey(social) || J.s(in, "accessToken") == null)
                    throw new Fail("401", "Account social non associato");
                cust.social.put(social, J.s(in, "accessToken"));
                break;
            default:
                throw new Fail("400", "Tipo di login non gestito: " + type);
        }
        c.session.loginType = type;
        c.session.customer = cust;
        String refreshToken = token();
        state.refreshTokens.put(refreshToken, c.session);
        ObjectNode out = J.o("message", "OK",
                "additionalInfo1", cust == null ? "ANONYMOUS" : cust.verified ? "VERIFIED" : "TOVERIFY",
                "additionalInfo2", refreshToken,
                "additionalInfo3", String.valueOf(c.session.expiresAt = System.currentTimeMillis() + 24L * 3600 * 1000));
        if (cust != null && type.equals("builtIn"))
            J.put(J.put(J.put(J.put(out, "name", cust.firstName), "surname", cust.lastName), "birthday", cust.birthday), "gender", cust.gender);
        return out;
    }

    private State.Customer refreshed(String refreshToken, String type) {
        State.Session old = state.refreshTokens.remove(refreshToken);
        if (old == null || old.customer == null || old.customer.deleted || !type.equals(old.loginType))
            throw new Fail("401", "Sessione scaduta");
        return old.customer;
    }
}

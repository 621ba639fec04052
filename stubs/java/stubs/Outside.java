// Stand-in for the HTTP services around the backend, on the same loopback port: media images
// (/private/a.media, /images/...), static info pages (/pages/...), the courier's order tracking
// page (/tracking), the online payment page (3-D Secure / PayPal checkout) and the
// in-store hosted card page with their result URLs, the gift video pages, the Algolia search REST
// API (/1/indexes/.../queries) used for suggestions, and PayPal's login page, OAuth token exchange
// and userinfo. A payment page confirms only when the test has set State.setPaymentsApproved(true).
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Outside {
    private final ContextServer server;
    private final State st;
    /** PayPal authorisation codes and access tokens -> e-mail. */
    private final Map<String, String> paypalCodes = new HashMap<>(), paypalTokens = new HashMap<>();

    Outside(ContextServer server) {
        this.server = server;
        this.st = server.state();
    }

    static byte[] png(int seed, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((seed & 0xff) / 255f, 0.45f, 0.85f);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    static Map<String, String> query(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null) return m;
        for (String kv : q.split("&")) {
            String[] p = kv.split("=", 2);
            m.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
        return m;
    }

    void handle(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if (path.endsWith("/a.media") || path.startsWith("/images/")) {
            ContextServer.send(ex, 200, "image/png", png((q.getOrDefault("id", path)).hashCode(), 60, 90));
        } else if (path.startsWith("/pay/")) {
            synchronized (st) { pay(ex, path, q); }
        } else if (path.startsWith("/pages/")) {
            String slug = path.substring("/pages/".length()).replace('-', ' ');
            html(ex, slug.isEmpty() ? "Pagina" : Character.toUpperCase(slug.charAt(0)) + slug.substring(1), "<p>Pagina informativa: " + esc(slug) + ".</p>");
        } else if (path.equals("/tracking")) {
            synchronized (st) { tracking(ex, q.getOrDefault("order", "")); }
        } else if (path.startsWith("/video/")) {
            html(ex, "Video dedica", "<p>Video dedica " + esc(q.getOrDefault("v", "")) + "</p>");
        } else if (path.startsWith("/1/indexes/")) {
            algolia(ex, path);
        } else if (path.equals("/connect") || path.startsWith("/connect/") || path.startsWith("/v1/")) {
            synchronized (st) { paypal(ex, path, q); }
        } else {
            ContextServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void html(HttpExchange ex, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
        ContextServer.send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** The courier's page of a shipped order: its number and status. */
    private void tracking(HttpExchange ex, String number) throws IOException {
        for (State.Order o : st.orders)
            if (String.valueOf(o.number).equals(number)) { html(ex, "Tracking", "<p>Ordine " + o.number + ": " + esc(o.status) + "</p>"); return; }
        html(ex, "Tracking", "<p>Ordine sconosciuto</p>");
    }

    private void redirect(HttpExchange ex, String to) throws IOException {
        ex.getResponseHeaders().set("Location", to);
        ContextServer.send(ex, 302, "text/plain", new byte[0]);
    }

    // ---------------------------------------------------------------- payment pages

    private void pay(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        String id = q.getOrDefault("id", q.getOrDefault("paymentid", ""));
        State.Payment pay = InStore.payment(st, id);
        switch (path) {
            case "/pay/page":
                if (pay == null) { html(ex, "Pagamento", "<p>Pagamento sconosciuto</p>"); return; }
                html(ex, pay.kind.equals("paypal") ? "PayPal" : "Verifica 3-D Secure",
                        "<p>Importo: " + InStore.money(pay.amount) + " EUR</p><form method=\"get\" action=\"" + st.baseUrl + "pay/confirm\">"
                                + "<input type=\"hidden\" name=\"id\" value=\"" + esc(id) + "\"><button id=\"confirm\" type=\"submit\">Conferma pagamento</button></form>"
                                + "<a id=\"cancel\" href=\"" + st.baseUrl + "pay/paycancel?id=" + esc(id) + "\">Annulla</a>");
                return;
            case "/pay/confirm":
                if (pay != null && st.paymentsApproved) pay.paid = true;
                redirect(ex, st.baseUrl + "pay/result?id=" + URLEncoder.encode(id, StandardCharsets.UTF_8));
                return;
            case "/pay/result": {
                boolean ok = pay != null && pay.paid;
                ObjectNode r = J.o("responseHeader", J.o("responseStatus", J.o("statusCode", ok ? "200" : "402",
                        "statusDescription", ok ? "Pagamento autorizzato" : "Pagamento non autorizzato")));
                html(ex, ok ? "Pagamento autorizzato" : "Pagamento non autorizzato", "<pre>" + esc(J.M.writeValueAsString(r)) + "</pre>");
                return;
            }
            case "/pay/paycancel":
                html(ex, "Pagamento annullato", "<p>Il pagamento è stato annullato.</p>");
                return;
            case "/pay/hosted":
                if (pay == null) { html(ex, "Pagamento", "<p>Pagamento sconosciuto</p>"); return; }
                html(ex, "Pagamento con carta", "<p>Importo: " + InStore.money(pay.amount) + " EUR</p><form method=\"get\" action=\"" + st.baseUrl
                        + "pay/hosted/confirm\"><input type=\"hidden\" name=\"paymentid\" value=\"" + esc(id) + "\">"
                        + "<input name=\"pan\" value=\"4111111111111111\"><button id=\"confirm\" type=\"submit\">Paga</button></form>");
                return;
            case "/pay/hosted/confirm":
                String pan = q.getOrDefault("pan", "").replaceAll("\\D", "");
                if (pay != null && st.paymentsApproved && pan.length() >= 13 && Account.luhn(pan)) { pay.paid = true; pay.card = pan; }
                redirect(ex, pay != null && pay.paid ? st.baseUrl + "pay/instore/ok?paymentid=" + id : st.baseUrl + "pay/instore/ko?paymentid=" + id);
                return;
            case "/pay/instore/ok":
                html(ex, "Pagamento completato", "<p>Puoi tornare all'app.</p>");
                return;
            case "/pay/instore/ko": {
                ObjectNode r = J.o("body", J.o("error", J.o("code", "402", "title", "Pagamento non riuscito",
                        "description", pay == null ? "Pagamento sconosciuto" : "Il pagamento non è stato autorizzato")));
                ContextServer.send(ex, 200, "application/json; charset=utf-8", J.M.writeValueAsBytes(r));
                return;
            }
            default:
                ContextServer.send(ex, 404, "text/plain", new byte[0]);
        }
    }

    // ---------------------------------------------------------------- Algolia search

    private void algolia(HttpExchange ex, String path) throws IOException {
        // Unlike Algolia's REST API, which rejects a request without a valid
        // X-Algolia-Application-Id and X-Algolia-API-Key (sent as headers or query parameters),
        // this stub reads neither and answers any body posted under /1/indexes/.
        JsonNode req = J.M.readTree(ContextServer.readAll(ex.getRequestBody()));
        if (req == null) req = J.o();
        ArrayNode results = J.a();
        if (path.endsWith("/queries")) {
            for (JsonNode r : req.path("requests")) results.add(search(J.s(r, "indexName", ""), r));
            ContextServer.send(ex, 200, "application/json; charset=UTF-8", J.M.writeValueAsBytes(J.o("results", results)));
        } else {
            String index = URLDecoder.decode(path.substring("/1/indexes/".length()).replaceAll("/query$", ""), StandardCharsets.UTF_8);
            ContextServer.send(ex, 200, "application/json; charset=UTF-8", J.M.writeValueAsBytes(search(index, req)));
        }
    }

    private ObjectNode search(String index, JsonNode r) {
        String query = J.s(r, "query", "");
        Map<String, String> params = query(J.s(r, "params"));
        if (query.isEmpty()) query = params.getOrDefault("query", "");
        int per = J.i(r, "hitsPerPage", Integer.parseInt(params.getOrDefault("hitsPerPage", "20")));
        ArrayNode hits = J.a();
        List<ObjectNode> found;
        synchronized (st) { found = Catalogue.find(st, query, new LinkedHashMap<>()); }
        int n = 0;
        if (index.toLowerCase(Locale.ROOT).contains("suggest")) {
            java.util.Set<String> seen = new java.util.LinkedHashSet<>();
            for (ObjectNode p : found) { seen.add(p.path("title").asText()); for (String a : p.path("authors").asText().split(";")) if (a.toLowerCase(Locale.ITALY).contains(query.toLowerCase(Locale.ITALY))) seen.add(a); }
            for (String s : seen) if (n++ < per) hits.add(J.o("objectID", "s" + n, "query", s, "nb_words", s.split(" ").length));
        } else {
            for (ObjectNode p : found) {
                if (n++ >= per) break;
                ArrayNode authors = J.a();
                for (String a : p.path("authors").asText().split(";")) authors.add(a);
                hits.add(J.o("objectID", p.get("ean").asText(), "ean", p.get("ean").asText(), "title", p.path("title").asText(),
                        "authors", authors, "productTypeDescription", p.path("typeDesc").asText(), "price", Catalogue.price(p)));
            }
        }
        int total = index.toLowerCase(Locale.ROOT).contains("suggest") ? hits.size() : found.size();
        // Algolia honours a requested page and returns that page's hits; this stub ignores any
        // page parameter, always reports page 0 and returns only the first hitsPerPage matches.
        return J.o("hits", hits, "nbHits", total, "page", 0, "nbPages", total == 0 ? 0 : (total + per - 1) / Math.max(1, per),
                "hitsPerPage", per, "exhaustiveNbHits", true, "query", query, "params", "query=" + URLEncoder.encode(query, StandardCharsets.UTF_8)
                        + "&hitsPerPage=" + per, "processingTimeMS", 1, "index", index);
    }

    // ---------------------------------------------------------------- PayPal login

    private void paypal(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        switch (path) {
            case "/connect":
                html(ex, "Accedi con PayPal", "<form method=\"get\" action=\"" + st.baseUrl + "connect/authorize\">"
                        + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + esc(q.getOrDefault("redirect_uri", "")) + "\">"
                        + "<input name=\"email\" type=\"email\"><button id=\"login\" type=\"submit\">Accedi</button></form>");
                return;
            case "/connect/authorize": {
                String email = q.getOrDefault("email", "");
                if (!email.contains("@")) { html(ex, "Accedi con PayPal", "<p>Email non valida</p>"); return; }
                String code = ContextServer.token();
                paypalCodes.put(code, email);
                String to = q.getOrDefault("redirect_uri", "");
                // An OAuth 2.0 authorization redirect, PayPal's included, echoes the client's
                // state parameter next to the code; this stub drops it, and accepts any address
                // containing "@" with no password or client_id check.
                redirect(ex, to + (to.contains("?") ? "&" : "?") + "code=" + code);
                return;
            }
            case "/v1/oauth2/token": {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                // PayPal's token endpoint takes grant_type and code in a form-encoded POST body;
                // this stub reads code only from the query string, ignores grant_type and the HTTP
                // method, and checks only that a Basic Authorization header is present, without
                // verifying its credentials.
                String email = paypalCodes.remove(q.getOrDefault("code", ""));
                if (auth == null || !auth.startsWith("Basic ") || email == null) {
                    ContextServer.send(ex, 401, "application/json", J.M.writeValueAsBytes(J.o("error", "invalid_grant", "error_description", "Codice non valido")));
                    return;
                }
                String token = ContextServer.token();
                paypalTokens.put(token, email);
                // PayPal access tokens stop working after expires_in seconds; a token stored here
                // stays valid for userinfo for as long as this object lives.
                ContextServer.send(ex, 200, "application/json", J.M.writeValueAsBytes(J.o("access_token", token, "token_type", "Bearer", "expires_in", 3600)));
                return;
            }
            case "/v1/identity/oauth2/userinfo": {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                String email = auth == null ? null : paypalTokens.get(auth.replaceFirst("^Bearer ", ""));
                if (email == null) { ContextServer.send(ex, 401, "application/json", J.M.writeValueAsBytes(J.o("error", "invalid_token"))); return; }
                ContextServer.send(ex, 200, "application/json", J.M.writeValueAsBytes(J.o("user_id", "pp-" + Math.abs(email.hashCode()),
                        "emails", J.a(J.o("value", email, "primary", true, "confirmed", true)))));
                return;
            }
            default:
                ContextServer.send(ex, 404, "text/plain", new byte[0]);
        }
    }
}

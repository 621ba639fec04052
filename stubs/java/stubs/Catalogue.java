// Stand-in for the backend's catalogue workflows (laCalrafenCatalogWorkflow and the actionWorkflow
// special blocks): products, reviews, biographies, categories, menu, search, rankings, catalogue
// pages, home blocks, gift card templates and loyalty perks, over the seed data file.
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalogue {
    static final String CAT = "laCalrafenCatalogWorkflow";
    static final String ACT = "actionWorkflow";

    private Catalogue() {}

    static void register(ContextServer s) {
        s.pub(CAT, "actionGetProduct", c -> productPage(c, ean(c.st, J.s(c.body, "ean"))));
        s.pub(CAT, "actionGetProductReviews", c -> J.o("review", reviewPage(c.st, ean(c.st, J.s(c.body, "ean")))));
        s.priv(CAT, "actionAddReview", Catalogue::addReview);
        s.pub(CAT, "actionGetReviewsPublishedByEmail", Catalogue::reviewsByEmail);
        s.pub(CAT, "actionGetBookShopTextReviews", Catalogue::booksellerReviews);
        s.pub(CAT, "actionGetBiographyAuthor", Catalogue::biography);
        s.pub(CAT, "actionGetCategories", c -> J.o("categories", categories(c.st)));
        s.pub(CAT, "actionGetMenu", c -> J.o("menuList", menu(c.st)));
        s.pub(CAT, "actionSearch", Catalogue::search);
        s.pub(CAT, "actionSearchRankingSite", c -> J.o("values", J.arr(products(c.st, ranking(c.st, filters(J.s(c.body, "department")), 50)))));
        s.pub(CAT, "actionPrincipalPagesAsync", Catalogue::principalPageAsync);
        s.pub(CAT, "actionPrincipalPages", Catalogue::principalPages);
        s.pub(CAT, "actionHomeBlock", Catalogue::homeBlock);
        s.pub(CAT, "actionGetGiftCards", c -> J.o("giftCard", c.st.arr("giftCardTemplates")));
        s.pub(CAT, "actionGetFidelityCardPerks", Catalogue::perks);
        s.pub(CAT, "actionGetVideoReview", c -> J.o("review", J.a()));
        s.priv(ACT, "actionGetSpecialBlocks", c -> J.o("name", J.s(c.body, "section", "scan_and_go"), "specialBlocks", specialBlocks(c.st, J.s(c.body, "section", "scan_and_go"))));
        s.priv(ACT, "actionGetLinkAction", c -> {
            ObjectNode promo = promo(c.st, J.i(c.body, "interactionId", J.i(c.body, "actionId", -1)));
            return J.o("linkEventId", promo.get("id").asInt());
        });
        s.priv(ACT, "actionGetInteraction", c -> {
            ObjectNode dash = dashboard(c.st, J.i(c.body, "id", -1));
            return dash != null ? dash : interaction(promo(c.st, J.i(c.body, "id", -1)));
        });
        s.priv(ACT, "actionGetSectionAction", c -> {
            ObjectNode promo = promo(c.st, J.i(c.body, "actionId", -1)).deepCopy();
            promo.put("imageId", promo.get("id").asInt() + 10);
            return promo;
        });
    }

    // ---------------------------------------------------------------- products

    static ObjectNode ean(State st, String ean) {
        ObjectNode p = ean == null ? null : st.products.get(ean);
        if (p == null) throw new ContextServer.Fail("404", "Prodotto non trovato");
        return p;
    }

    static boolean digital(ObjectNode p) {
        String t = p.path("type").asText();
        return t.contains("EBOOK") || t.contains("AUDIOBOOK");
    }

    static int price(ObjectNode p) { return p.path("price").asInt(); }

    /** The label the app shows in place of a special (discounted) price: it names the price. */
    static String specialPriceLabel(int price) { return "Prezzo speciale " + J.euro(price) + " €"; }

    static String coverUrl(State st, String ean) { return st.baseUrl + "images/" + ean + "_0_0_500_75.jpg"; }

    static int[] votes(State st, String ean) {
        int[] v = new int[6];
        for (ObjectNode r : st.reviews) if (ean.equals(r.path("ean").asText())) v[Math.max(1, Math.min(5, r.path("vote").asInt()))]++;
        return v;
    }

    /** M.Product: prices are whole cents written as strings. */
    static ObjectNode product(State st, ObjectNode p) {
        String ean = p.get("ean").asText();
        int price = price(p), list = p.path("priceList").asInt(price), stock = st.stock(ean);
        int[] v = votes(st, ean);
        int n = v[1] + v[2] + v[3] + v[4] + v[5];
        int sum = v[1] + 2 * v[2] + 3 * v[3] + 4 * v[4] + 5 * v[5];
        int discount = list > price ? (list - price) * 100 / list : 0;
        String pub = p.path("pub").asText();
        String authors = p.path("authors").asText();
        ObjectNode o = J.o("id", ean, "ean", ean, "title", p.path("title").asText(),
                "compositeTitle", p.path("title").asText() + " - " + authors.replace(";", ", "),
                "abstractText", p.path("abstract").asText(), "titleSortable", p.path("title").asText().toLowerCase(Locale.ITALY),
                "authors", authors, "authorsSortable", authors, "publisher", p.path("publisher").asText(),
                "priceList", String.valueOf(list), "price", String.valueOf(price), "specialPrice", discount > 0,
                "specialPriceLabel", discount > 0 ? specialPriceLabel(price) : null, "priceUsed", String.valueOf(price),
                "rating", String.valueOf(n == 0 ? 0 : Math.round(100f * sum / n)), "numReview", String.valueOf(n),
                "availability", stock > 0 ? "Disponibile" : null,
                "availabilityLabel", stock > 0 ? "Disponibile in 24 ore" : null,
                "publicationDate", pub, "year", pub.length() >= 4 ? pub.substring(0, 4) : null,
                "isPhysical", String.valueOf(!digital(p)), "quantityAvailable", stock,
                "productType", p.path("type").asText(), "productTypeDescription", p.path("typeDesc").asText(),
                "inventoryId", p.path("inv").asInt(), "status", stock > 0 ? 1 : 0, "fidelityPoints", price / 100,
                "discount", discount, "totalDiscount", list - price, "departmentId", String.valueOf(p.path("cat").asInt()),
                "listPath", category(st, p.path("cat").asInt()).path("path").asText(),
                "cartaDocenteUse", p.path("type").asText().equals("BOOK") || digital(p), "app18Use", true,
                "freeShipping", price >= st.data.path("freeDeliveryAbove").asInt(), "prenotaRitira", !digital(p),
                "difficultAvailability", false, "giftCard", false);
        if (p.has("pages")) o.set("details", J.a(J.o("type", "pages", "label", "Pagine", "value", p.get("pages").asText())));
        if (p.has("tracks")) {
            ArrayNode t = J.a();
            for (JsonNode title : p.get("tracks")) t.add(J.o("cdNumber", 1, "trackNumber", t.size() + 1, "trackTitle", title.asText()));
            o.set("details", J.a(J.o("type", "getTracks", "label", "Tracce", "cdNumber", 1, "cdTracks", t)));
        }
        // A CD's label (its publisher) goes out as the "getLabel" detail, which the app shows in the publisher's place.
        if (p.path("type").asText().equals("CD"))
            o.set("details", (o.has("details") ? (ArrayNode) o.get("details") : J.a()).add(J.o("type", "getLabel", "label", "Etichetta", "value", p.path("publisher").asText())));
        return o;
    }

    static List<ObjectNode> products(State st, List<ObjectNode> ps) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode p : ps) out.add(product(st, p));
        return out;
    }

    static ObjectNode inventory(State st, ObjectNode p) {
        int price = price(p), list = p.path("priceList").asInt(price), stock = st.stock(p.get("ean").asText());
        return J.o("id", p.path("inv").asInt(), "price", price, "specialPrice", list > price, "specialPriceLabel", list > price ? specialPriceLabel(price) : null,
                "priceList", list, "priceOmnibus", list, "status", stock > 0 ? 1 : 0, "difficultAvailability", false,
                "publicationDate", p.path("pub").asText(), "fidelityPoints", price / 100,
                "availabilityLabel", stock > 0 ? "Disponibile in 24 ore" : null,
                "promo", p.has("promo") ? J.a(J.o("id", p.path("inv").asInt(), "catalogMessage", p.get("promo").asText())) : null,
                "additionalInfo", p.path("signed").asBoolean() ? J.o("signedDedication", true) : null);
    }

    static ObjectNode recommended(State st, ObjectNode p) {
        int price = price(p), list = p.path("priceList").asInt(price);
        ArrayNode authors = J.a();
        for (String a : p.path("authors").asText().split(";")) authors.add(a);
        return J.o("imageURL", coverUrl(st, p.get("ean").asText()), "id", p.get("ean").asText(), "name", p.path("title").asText(),
                "rating", 0, "status", st.stock(p.get("ean").asText()) > 0 ? 1 : 0, "inventoryId", p.path("inv").asInt(),
                "priceCents", list, "salePriceCents", price, "specialPrice", list > price,
                "attributes", J.o("Product_type_description", J.a(p.path("typeDesc").asText()), "Authors", authors));
    }

    /** Products sharing the category or an author, the given one left out. */
    static List<ObjectNode> related(State st, ObjectNode p, int max) {
        List<ObjectNode> out = new ArrayList<>();
        for (ObjectNode q : st.products.values()) {
            if (q == p || out.size() >= max) continue;
            if (q.path("cat").asInt() == p.path("cat").asInt() || q.path("authors").asText().equals(p.path("authors").asText())) out.add(q);
        }
        return out;
    }

    static ObjectNode suggestion(State st, List<ObjectNode> ps, String message) {
        ArrayNode rec = J.a();
        for (ObjectNode q : ps) rec.add(recommended(st, q));
        return J.o("rcs", ContextServer.token(), "placements", J.a(J.o("strategyMessage", message, "recommendedProducts", rec)));
    }

    private static JsonNode productPage(ContextServer.Call c, ObjectNode p) {
        State st = c.st;
        String ean = p.get("ean").asText();
        ArrayNode versions = J.a();
        List<String> eans = new ArrayList<>();
        eans.add(ean);
        for (JsonNode v : p.path("versions")) eans.add(v.asText());
        eans.sort(Comparator.naturalOrder());
        for (String e : eans) {
            ObjectNode q = st.products.get(e);
            if (q != null) versions.add(J.o("ean", e, "price", price(q), "label", q.path("typeDesc").asText(), "selected", e.equals(ean), "inventoryId", q.path("inv").asInt()));
        }
        ObjectNode rev = reviewPage(st, p);
        int[] v = votes(st, ean);
        String cover = coverUrl(st, ean);
        return J.o("product", product(st, p), "quantityAvailable", st.stock(ean), "inventory", inventory(st, p),
                "images", J.a(J.o("cover", true, "num", 0, "inventoryId", p.path("inv").asInt(), "urlPreview", cover, "urlCover", cover, "urlThumbnail", cover)),
                "reviews", rev.get("productReviews"),
                "reviewsInfo", J.o("ean", ean, "vote1", v[1], "vote2", v[2], "vote3", v[3], "vote4", v[4], "vote5", v[5]),
                "productVersions", versions, "availableInTwo", st.stock(ean) > 0,
                "suggestion", suggestion(st, related(st, p, 4), "Potrebbe interessarti anche"));
    }

    // ---------------------------------------------------------------- reviews and biographies

    static ObjectNode reviewPage(State st, ObjectNode p) {
        String ean = p.get("ean").asText();
        ArrayNode list = J.a();
        int total = 0, n = 0;
        for (ObjectNode r : st.reviews) {
            if (!ean.equals(r.path("ean").asText())) continue;
            n++;
            total += r.path("vote").asInt();
            list.add(J.o("name", r.path("userName").asText(), "userName", r.path("userName").asText(), "title", r.path("title").asText(),
                    "author1", p.path("authors").asText(), "creationDate", r.path("date").asText(), "reviewDate", r.path("date").asText(),
                    "score", r.path("vote").asInt(), "vote", r.path("vote").asInt(), "reviewId", r.path("id").asInt(n),
                    "reviewText", r.path("content").asText(), "content", r.path("content").asText(), "reviewNumber", n, "emailVisible", 0));
        }
        return J.o("ean", ean, "pageCount", 1, "currentPage", 1, "reviewsTotal", n, "reviewsPerPage", Math.max(n, 10),
                "reviewsTotalScore", n == 0 ? 0 : Math.round((float) total / n), "productReviews", list);
    }

    private static JsonNode addReview(ContextServer.Call c) {
        State.Customer cu = c.customer();
        ObjectNode p = ean(c.st, J.s(c.body, "ean"));
        int vote = J.i(c.body, "vote", 0);
        if (vote < 1 || vote > 5) throw new ContextServer.Fail("400", "Voto non valido");
        if (J.s(c.body, "content") == null) throw new ContextServer.Fail("400", "Testo della recensione mancante");
        c.st.reviews.add(J.o("id", c.st.nextId(), "ean", p.get("ean").asText(), "userName", J.s(c.body, "username", cu.firstName),
                "email", cu.email, "customerId", cu.id, "title", J.s(c.body, "title", ""), "content", J.s(c.body, "content"),
                "vote", vote, "date", State.now()));
        return J.o("success", "true");
    }

    private static JsonNode reviewsByEmail(ContextServer.Call c) {
        String email = J.s(c.body, "email", "");
        ArrayNode out = J.a();
        for (ObjectNode r : c.st.reviews) {
            if (!email.equalsIgnoreCase(r.path("email").asText())) continue;
            ObjectNode p = c.st.products.get(r.path("ean").asText());
            String[] a = p.path("authors").asText().split(";");
            out.add(J.o("title", p.path("title").asText(), "author1", a[0], "author2", a.length > 1 ? a[1] : null,
                    "productType", p.path("typeDesc").asText(), "publisher", p.path("publisher").asText(), "editionDate", p.path("pub").asText(),
                    "rating", r.path("vote").asInt(), "id", r.path("id").asInt(), "ean", p.get("ean").asText(), "content", r.path("content").asText(),
                    "vote", r.path("vote").asInt(), "creationDate", r.path("date").asText(), "userEmail", email,
                    "userName", r.path("userName").asText(), "visible", 1, "customerId", r.path("customerId").asInt(0)));
        }
        return J.o("reviews", out);
    }

    private static JsonNode booksellerReviews(ContextServer.Call c) {
        List<String> eans = new ArrayList<>();
        for (JsonNode e : J.list(c.body, "eans")) eans.add(e.asText());
        ArrayNode out = J.a();
        int id = 0;
        for (JsonNode r : c.st.data.path("booksellerReviews")) {
            id++;
            if (!eans.isEmpty() && !eans.contains(r.path("ean").asText())) continue;
            out.add(J.o("id", id, "ean", r.path("ean").asText(), "reviewerId", id, "reviewerName", r.path("name").asText(),
                    "reviewerSurname", r.path("surname").asText(), "status", "PUBLISHED", "creationDate", "2024-01-15T10:00:00",
                    "title", r.path("title").asText(), "content", r.path("content").asText(),
                    "store", Stores.store(c.st.store(r.path("store").asInt()))));
        }
        return J.o("reviews", out);
    }

    private static JsonNode biography(ContextServer.Call c) {
        String author = J.s(c.body, "author", "");
        for (JsonNode a : c.st.data.path("authors"))
            if (author.toLowerCase(Locale.ITALY).contains(a.path("name").asText().toLowerCase(Locale.ITALY)))
                return J.o("biography", J.o("image", c.st.media(900 + a.path("name").asText().length()),
                        "author", a.path("name").asText(), "article", a.path("article").asText()));
        return J.o("biography", J.o("author", author, "article", ""));
    }

    // ---------------------------------------------------------------- categories and menu

    static ObjectNode category(State st, int id) {
        for (JsonNode cat : st.data.path("categories")) {
            if (cat.path("id").asInt() == id) return (ObjectNode) cat;
            for (JsonNode sub : cat.path("sub")) if (sub.path("id").asInt() == id) return (ObjectNode) sub;
        }
        return J.o();
    }

    /** The category and its subcategories. */
    static boolean inCategory(State st, ObjectNode p, int cat) {
        int pc = p.path("cat").asInt();
        if (pc == cat) return true;
        for (JsonNode sub : category(st, cat).path("sub")) if (sub.path("id").asInt() == pc) return true;
        return false;
    }

    private static ArrayNode categories(State st) {
        ArrayNode out = J.a();
        for (JsonNode cat : st.data.path("categories")) {
            ArrayNode subs = J.a();
            for (JsonNode sub : cat.path("sub"))
                subs.add(J.o("id", sub.path("id").asInt(), "fatherId", String.valueOf(cat.path("id").asInt()), "path", sub.path("path").asText(), "label", sub.path("label").asText()));
            out.add(J.o("id", cat.path("id").asInt(), "path", cat.path("path").asText(), "label", cat.path("label").asText(),
                    "displayLabel", cat.path("label").asText(), "subCategories", subs, "highlighted", cat.path("id").asInt() == 1,
                    "card", J.o("color", cat.path("color").asText(), "image", st.media(800 + cat.path("id").asInt()))));
        }
        return out;
    }

    private static ArrayNode menu(State st) {
        ArrayNode out = J.a();
        int order = 0;
        for (JsonNode cat : st.data.path("categories")) {
            ArrayNode entries = J.a();
            for (JsonNode sub : cat.path("sub"))
                entries.add(J.o("title", sub.path("label").asText(), "label", sub.path("label").asText(), "url", sub.path("path").asText(),
                        "subUrl", sub.path("path").asText(), "departmentId", String.valueOf(sub.path("id").asInt()), "resourceType", "category",
                        "special", false, "strong", false, "editorial", false, "accordionOpened", false, "subMenuList", J.a()));
            // A section without sub-sections: one entry whose sub-menu is the section's own department (its catalogue).
            if (entries.isEmpty())
                entries.add(J.o("title", cat.path("label").asText(), "resourceType", "category", "subMenuList", J.a(J.o("subTitle", cat.path("label").asText(),
                        "subUrl", cat.path("path").asText(), "departmentId", String.valueOf(cat.path("id").asInt()), "resourceType", "category", "subMenu", J.a()))));
            out.add(J.o("id", cat.path("id").asInt(), "categoryId", cat.path("id").asInt(), "key", cat.path("label").asText(),
                    "section", cat.path("label").asText(), "order", ++order, "color", cat.path("color").asText(), "titleColor", "#FFFFFF",
                    "imageUrl", st.media(800 + cat.path("id").asInt()), "url", cat.path("path").asText(),
                    "bottomSpacer", false, "lastUpdate", State.today(), "entries", entries));
        }
        // The gift cards' section: the app opens its gift card page from the section named "Giftcard" (SearchMenuAdapter).
        JsonNode gift = st.arr("giftCardTemplates").path(0);
        if (!gift.isMissingNode())
            out.add(J.o("key", "Giftcard", "section", "Giftcard", "order", ++order, "color", gift.path("background").asText(), "titleColor", "#FFFFFF",
                    "imageUrl", st.media(800), "bottomSpacer", false, "lastUpdate", State.today(), "entries", J.a()));
        return out;
    }

    // ---------------------------------------------------------------- search

    /** Filter params "k=v&k=v" (keys cat, type, author, publisher, q or query: a promo's appParams). */
    static Map<String, String> filters(String params) {
        Map<String, String> f = new LinkedHashMap<>();
        if (params == null) return f;
        for (String kv : params.split("[&;]")) {
            String[] p = kv.split("=", 2);
            if (p.length == 2 && !p[1].isEmpty()) f.put(p[0].trim(), p[1].trim());
        }
        return f;
    }

    static List<ObjectNode> find(State st, String query, Map<String, String> f) {
        List<ObjectNode> out = new ArrayList<>();
        String q = query == null ? f.getOrDefault("query", f.get("q")) : query;
        for (ObjectNode p : st.products.values()) {
            boolean ok = true;
            if (q != null) {
                // A shop's index also holds the product's category and the section above it.
                StringBuilder text = new StringBuilder(p.path("title").asText() + " " + p.path("authors").asText() + " " + p.path("publisher").asText() + " " + p.get("ean").asText()
                        + " " + category(st, p.path("cat").asInt()).path("label").asText());
                for (JsonNode cat : st.data.path("categories")) if (inCategory(st, p, cat.path("id").asInt())) text.append(" ").append(cat.path("label").asText());
                String lower = text.toString().toLowerCase(Locale.ITALY);
                for (String w : q.toLowerCase(Locale.ITALY).split("\\s+")) if (!w.isEmpty() && !lower.contains(w)) ok = false;
            }
            if (f.containsKey("cat") && !inCategory(st, p, Integer.parseInt(f.get("cat").replaceAll("\\D", "0")))) ok = false;
            if (f.containsKey("type") && !p.path("type").asText().equalsIgnoreCase(f.get("type")) && !p.path("typeDesc").asText().equalsIgnoreCase(f.get("type"))) ok = false;
            if (f.containsKey("author") && !p.path("authors").asText().toLowerCase(Locale.ITALY).contains(f.get("author").toLowerCase(Locale.ITALY))) ok = false;
            if (f.containsKey("publisher") && !p.path("publisher").asText().equalsIgnoreCase(f.get("publisher"))) ok = false;
            if (ok) out.add(p);
        }
        return out;
    }

    static int sold(State st, String ean) {
        int n = 0;
        for (State.Order o : st.orders) for (ObjectNode l : o.lines) if (ean.equals(l.path("ean").asText())) n += l.path("quantity").asInt();
        return n;
    }

    static List<ObjectNode> ranking(State st, Map<String, String> f, int max) {
        List<ObjectNode> ps = find(st, null, f);
        ps.sort(Comparator.comparingInt((ObjectNode p) -> -sold(st, p.get("ean").asText())).thenComparing(p -> -st.stock(p.get("ean").asText())));
        return ps.size() > max ? ps.subList(0, max) : ps;
    }

    private static ArrayNode macroFilters(State st, List<ObjectNode> ps, String base) {
        Map<String, Integer> cats = new LinkedHashMap<>(), types = new LinkedHashMap<>(), authors = new LinkedHashMap<>();
        for (ObjectNode p : ps) {
            cats.merge(p.path("cat").asText(), 1, Integer::sum);
            types.merge(p.path("type").asText(), 1, Integer::sum);
            for (String a : p.path("authors").asText().split(";")) authors.merge(a, 1, Integer::sum);
        }
        ArrayNode out = J.a();
        Object[][] groups = {{"Categoria", "cat", cats}, {"Tipo di prodotto", "type", types}, {"Autore", "author", authors}};
        for (Object[] g : groups) {
            ArrayNode el = J.a();
            @SuppressWarnings("unchecked") Map<String, Integer> m = (Map<String, Integer>) g[2];
            for (Map.Entry<String, Integer> e : m.entrySet()) {
                String single = g[1] + "=" + e.getKey();
                String name = g[1].equals("cat") ? category(st, Integer.parseInt(e.getKey())).path("label").asText() : e.getKey();
                el.add(J.o("name", name, "count", e.getValue(), "filterParams", (base == null || base.isEmpty() ? "" : base + "&") + single, "singleParam", single));
            }
            out.add(J.o("macroName", g[0], "elements", el));
        }
        return out;
    }

    static void sort(State st, List<ObjectNode> ps, String key, boolean asc) {
        Comparator<ObjectNode> cmp;
        switch (key == null ? "" : key) {
            case "price": cmp = Comparator.comparingInt(Catalogue::price); break;
            case "title": cmp = Comparator.comparing(p -> p.path("title").asText()); break;
            case "date": cmp = Comparator.comparing(p -> p.path("pub").asText()); break;
            default: return;
        }
        ps.sort(asc ? cmp : cmp.reversed());
    }

    private static JsonNode search(ContextServer.Call c) {
        State st = c.st;
        String base = J.s(c.body, "baseFilterParams", J.s(c.body, "filterParams", ""));
        Map<String, String> f = filters(base);
        for (JsonNode sp : J.list(c.body, "filterList")) f.putAll(filters(sp.asText()));
        String type = J.s(c.body, "productTypeDescription");
        // A search-menu section sends its title here: its category, narrowed below by the entry's subUrl.
        for (JsonNode cat : categories(st)) if (cat.path("label").asText().equalsIgnoreCase(type)) { f.put("cat", cat.path("id").asText()); type = null; }
        if (type != null) f.put("type", type);
        String subUrl = J.s(c.body, "subUrl");
        if (subUrl != null) for (JsonNode cat : categories(st)) {
            if (subUrl.equals(cat.path("path").asText())) f.put("cat", cat.path("id").asText());
            for (JsonNode sub : cat.path("subCategories")) if (subUrl.equals(sub.path("path").asText())) f.put("cat", sub.path("id").asText());
        }
        List<ObjectNode> ps = find(st, J.s(c.body, "query"), f);
        JsonNode sortReq = J.list(c.body, "sorts").path(0);
        sort(st, ps, J.s(sortReq, "key"), J.b(sortReq, "sortAsc", true));
        int per = Math.max(1, J.i(c.body, "productsPerPage", 10)), page = Math.max(1, J.i(c.body, "page", 1));
        int pages = Math.max(1, (ps.size() + per - 1) / per);
        List<ObjectNode> slice = ps.subList(Math.min(ps.size(), (page - 1) * per), Math.min(ps.size(), page * per));
        return J.o("result", J.o("items", J.arr(products(st, slice)), "paging", J.o("currentPage", page, "pageCount", pages, "resultsPerPage", per),
                "resultCount", ps.size(), "baseFilterParams", base, "macroFilters", macroFilters(st, ps, base)),
                "sortOptions", J.a(J.o("key", "relevance", "sortAsc", false, "label", "Rilevanza"),
                        J.o("key", "price", "sortAsc", true, "label", "Prezzo crescente"),
                        J.o("key", "price", "sortAsc", false, "label", "Prezzo decrescente"),
                        J.o("key", "title", "sortAsc", true, "label", "Titolo A-Z"),
                        J.o("key", "date", "sortAsc", false, "label", "Più recenti")));
    }

    // ---------------------------------------------------------------- catalogue pages and home

    /** Lines of a department page: best sellers, newest, lowest price. */
    private static final String[] LINES = {"Più venduti", "Novità", "Sotto i 15 euro"};

    private static List<ObjectNode> line(State st, String line, Map<String, String> f) {
        List<ObjectNode> ps;
        if (line.equals(LINES[0])) return ranking(st, f, 10);
        ps = find(st, null, f);
        if (line.equals(LINES[1])) sort(st, ps, "date", false);
        else { ps.removeIf(p -> price(p) >= 1500); sort(st, ps, "price", true); }
        return ps;
    }

    private static Map<String, String> department(ContextServer.Call c) {
        Map<String, String> f = new LinkedHashMap<>();
        String dep = J.s(c.body, "departmentId");
        if (dep != null && dep.matches("\\d+")) f.put("cat", dep);
        return f;
    }

    private static ObjectNode catalogResult(State st, List<ObjectNode> ps, int page, int per, String base) {
        int pages = Math.max(1, (ps.size() + per - 1) / per);
        List<ObjectNode> slice = ps.subList(Math.min(ps.size(), (page - 1) * per), Math.min(ps.size(), page * per));
        return J.o("items", J.arr(products(st, slice)), "paging", J.o("currentPage", page, "pageCount", pages, "resultsPerPage", per),
                "macroFilters", macroFilters(st, ps, base));
    }

    private static JsonNode principalPageAsync(ContextServer.Call c) {
        Map<String, String> f = department(c);
        String name = J.s(c.body, "productsLine", LINES[0]);
        List<String> next = new ArrayList<>();
        boolean after = false;
        for (String l : LINES) { if (after) next.add(l); if (l.equals(name)) after = true; }
        if (!after) name = LINES[0];
        String base = f.isEmpty() ? "" : "cat=" + f.get("cat");
        List<ObjectNode> ps = line(c.st, name, f);
        return J.o("lineName", name, "nextProductsLines", J.arr(next), "filterParams", base,
                "suggestion", suggestion(c.st, ps.subList(0, Math.min(4, ps.size())), "Scelti dai librai"),
                "results", catalogResult(c.st, ps, Math.max(1, J.i(c.body, "page", 1)), Math.max(1, J.i(c.body, "productsPerPage", 10)), base));
    }

    private static JsonNode principalPages(ContextServer.Call c) {
        Map<String, String> f = department(c);
        String base = f.isEmpty() ? "" : "cat=" + f.get("cat");
        ArrayNode lines = J.a();
        for (String l : LINES)
            lines.add(J.o("name", l, "filterParams", base, "result", catalogResult(c.st, line(c.st, l, f), 1, Math.max(1, J.i(c.body, "productsPerPage", 10)), base)));
        return J.o("lines", lines, "principalResult", J.o("macroFilters", macroFilters(c.st, find(c.st, null, f), base)));
    }

    private static JsonNode homeBlock(ContextServer.Call c) {
        State st = c.st;
        ArrayNode blocks = st.arr("homeBlocks");
        Integer number = J.io(c.body, "blockNumber");
        String last = String.valueOf(blocks.get(blocks.size() - 1).path("blockNumber").asInt());
        if (number == null) return J.o("blockStructure", blocks, "lastBlockNumber", last);
        JsonNode block = null;
        for (JsonNode b : blocks) if (b.path("blockNumber").asInt() == number) block = b;
        if (block == null) throw new ContextServer.Fail("404", "Blocco non trovato");
        ObjectNode out = J.o("actualBlockNumber", number, "blockTitle", block.path("title").asText(), "lastBlockNumber", last);
        switch (block.path("layout").asText()) {
            case "Rankings": {
                ArrayNode ranks = J.a();
                for (String l : LINES)
                    ranks.add(J.o("name", l, "filterParams", "", "result", J.o("breadCrumbs", J.a(), "macroFilter", J.a(), "items", J.arr(products(st, line(st, l, new LinkedHashMap<>()))))));
                out.set("rankings", J.o("products", ranks));
                break;
            }
            case "Suggestion":
            case "SuggestionCoverOnly": {
                List<ObjectNode> ps = find(st, null, new LinkedHashMap<>());
                if (block.path("layout").asText().equals("SuggestionCoverOnly")) sort(st, ps, "date", false);
                else ps.sort(Comparator.comparingInt(p -> -votes(st, p.get("ean").asText())[5]));
                out.set("suggestion", suggestion(st, ps.subList(0, Math.min(8, ps.size())), block.path("title").asText()));
                break;
            }
            case "Circles": {
                ArrayNode news = J.a();
                for (JsonNode cat : st.data.path("categories"))
                    news.add(J.o("section", cat.path("label").asText(), "resourcetype", "category", "suburl", cat.path("path").asText(),
                            "colore", cat.path("color").asText(), "titleColor", "#FFFFFF"));
                out.set("news", news);
                break;
            }
            default:
                break;
        }
        return out;
    }

    static ArrayNode specialBlocks(State st, String section) {
        ArrayNode out = J.a();
        for (JsonNode b : st.data.path("specialBlocks")) {
            if (!section.equals(b.path("section").asText())) continue;
            int img = b.path("image").asInt();
            out.add(J.o("label", b.path("label").asText(), "labelTextColor", "#FFFFFF", "buttonLabel", "Scopri",
                    "buttonLabelColor", "#FFFFFF", "buttonBackgroundColor", "#C0392B", "buttonBorderColor", "#C0392B",
                    "portraitType", "image", "landscapeType", "image", "portraitImageId", img, "landscapeImageId", img,
                    "portraitUrl", st.media(img), "landscapeUrl", st.media(img),
                    "order", b.path("order").asInt(), "horizontalOrder", b.path("order").asInt(), "layout", b.path("layout").asText(),
                    "callToAction", J.o("eventId", b.path("promo").asInt(), "actionId", b.path("promo").asInt(), "actionType", "section")));
        }
        return out;
    }

    /** An SDK interaction (no dashboard): its first action opens the promo's section in the app, the second its content module in the SDK stack;
     *  a promo with a "notification" text also has a notification action (the in-app banner of the SDK's notification channel). */
    static ObjectNode interaction(ObjectNode promo) {
        int id = promo.get("id").asInt();
        ObjectNode out = J.o("id", id, "updated", 1700000000000L + id, "cache", true, "executeNow", true, "dashboard", J.o("width", 0, "height", 0),
                "actions", J.a(J.o("actionId", id, "actionType", "section"), J.o("actionId", id, "actionType", "contentmodule")));
        if (promo.has("notification")) ((ArrayNode) out.get("actions")).add(J.o("actionId", id, "actionType", "notification"));
        return out;
    }

    /** A dashboard interaction (data "dashboards"): each block is a tile showing its promo, whose content module it opens; null if no such dashboard. */
    static ObjectNode dashboard(State st, int id) {
        for (JsonNode d : st.data.path("dashboards")) {
            if (d.path("id").asInt() != id) continue;
            ArrayNode blocks = J.a();
            for (JsonNode b : d.path("blocks")) {
                ObjectNode promo = promo(st, b.path("promo").asInt());
                blocks.add(J.o("actionType", "contentmodule", "actionId", promo.get("id").asInt(), "position", b.path("position").asInt(),
                        "width", b.path("width").asInt(), "height", b.path("height").asInt(), "title", J.s(promo, "title", ""),
                        "subTitle", J.s(promo, "text", ""), "previewImageId", promo.get("id").asInt()));
            }
            return J.o("id", id, "updated", 1700000000000L + id, "cache", true, "executeNow", true, "actions", J.a(),
                    "dashboard", J.o("width", d.path("width").asInt(), "height", d.path("height").asInt(), "dashboardBlocks", blocks));
        }
        return null;
    }

    static ObjectNode promo(State st, int id) {
        for (JsonNode p : st.data.path("promos")) if (p.path("id").asInt() == id) return (ObjectNode) p;
        throw new ContextServer.Fail("404", "Contenuto non trovato");
    }

    private static JsonNode perks(ContextServer.Call c) {
        String level = J.s(c.body, "premiumLevel", "BASE");
        ArrayNode out = J.a();
        boolean reached = true;
        for (JsonNode t : c.st.data.path("loyaltyTiers")) {
            if (reached) for (JsonNode p : c.st.data.path("perks"))
                if (p.path("level").asText().equals(t.path("level").asText()))
                    out.add(J.o("title", p.path("title").asText(), "description", p.path("description").asText(),
                            "image", c.st.media(700 + out.size()), "link", p.path("link").asText()));
            if (t.path("level").asText().equalsIgnoreCase(level)) reached = false;
        }
        return J.o("perks", out);
    }
}

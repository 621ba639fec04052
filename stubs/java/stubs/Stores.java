// Stand-in for the backend's store workflows: stores by area, events, pickup points by area,
// in-store availability and bookings of a product (laCalrafenStoreWorkflow, laFeltrinelliStoreWorkflow2,
// laCalrafenEventsWorkflow, laCalrafenPickupPointsWorkflow, the booking actions of the catalogue workflow).
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class Stores {
    static final String STO = "laCalrafenStoreWorkflow";
    static final String STO2 = "laFeltrinelliStoreWorkflow2";
    static final String EVT = "laCalrafenEventsWorkflow";
    static final String PICK = "laCalrafenPickupPointsWorkflow";

    private Stores() {}

    static void register(ContextServer s) {
        s.pub(STO, "actionGetStores", c -> {
            Double ne = J.d(c.body, "nelat"), nw = J.d(c.body, "nelng"), se = J.d(c.body, "swlat"), sw = J.d(c.body, "swlng");
            ArrayNode out = J.a();
            for (JsonNode st : c.st.data.path("stores")) {
                double lat = st.path("lat").asDouble(), lng = st.path("lng").asDouble();
                if (ne != null && se != null && nw != null && sw != null && (lat > ne || lat < se || lng > nw || lng < sw)) continue;
                out.add(store(st));
            }
            return J.o("store", out);
        });
        s.pub(STO, "actionGetEvent", c -> {
            for (JsonNode e : c.st.data.path("events"))
                if (e.path("code").asText().equals(J.s(c.body, "eventCode"))) return J.o("event", eventPoint(c.st, e));
            throw new ContextServer.Fail("404", "Evento non trovato");
        });
        s.pub(STO, "actionSearchEvents", c -> {
            ArrayNode out = J.a();
            String title = J.s(c.body, "title"), city = J.s(c.body, "city");
            for (JsonNode e : c.st.data.path("events")) {
                JsonNode st = c.st.store(e.path("store").asInt());
                if (title != null && !e.path("title").asText().toLowerCase().contains(title.toLowerCase())) continue;
                if (city != null && !st.path("city").asText().equalsIgnoreCase(city)) continue;
                out.add(eventPoint(c.st, e));
            }
            return J.o("count", out.size(), "events", out);
        });
        s.pub(STO, "actionSearchEventsPoint", c -> eventsOf(c.st, String.valueOf(J.i(c.body, "storeId", -1))));
        s.pub(STO, "actionSearchEventsPoints", c -> eventsOf(c.st, J.s(c.body, "storeId", "")));
        s.pub(STO, "actionGetStore", c -> {
            ObjectNode st = c.st.store(J.i(c.body, "storeId", -1));
            if (st == null) throw new ContextServer.Fail("404", "Negozio non trovato");
            ArrayNode others = J.a();
            for (JsonNode e : c.st.data.path("events")) if (e.path("store").asInt() != st.path("id").asInt()) others.add(calrafenEvent(c.st, e));
            return J.o("store", inStoreStore(c.st, st), "otherEvents", others);
        });
        s.pub(STO2, "actionGetStore", c -> {
            ArrayNode out = J.a();
            for (JsonNode st : c.st.data.path("stores")) out.add(inStoreStore(c.st, st));
            return J.o("stores", out);
        });
        s.pub(EVT, "actionGetEvents", c -> {
            ArrayNode out = J.a();
            String store = J.s(c.body, "STORE_ID");
            for (JsonNode e : c.st.data.path("events")) {
                if (store != null && !store.equals(e.path("store").asText())) continue;
                JsonNode st = c.st.store(e.path("store").asInt());
                out.add(J.o("id", e.path("id").asText(), "storeTitle", st.path("name").asText(), "storeId", st.path("id").asText(),
                        "storeAddress", st.path("address").asText(), "storePhone", st.path("phone").asText(), "latitude", st.path("lat").asText(),
                        "longitude", st.path("lng").asText(), "type", e.path("type").asText(), "city", st.path("city").asText(),
                        "date", e.path("date").asText() + " " + e.path("time").asText(), "dateText", dateText(e), "titleEvent", e.path("title").asText(),
                        "description", e.path("text").asText(), "image", c.st.media(500 + e.path("store").asInt()), "eanCode", e.path("ean").asText()));
            }
            return J.o("events", out);
        });
        s.pub(PICK, "actionGetPickupPointByArea", Stores::pickupPoints);
        s.pub(Catalogue.CAT, "actionGetProductPageStoreAvailability", c -> {
            ObjectNode p = Catalogue.ean(c.st, J.s(c.body, "ean"));
            Double lat = J.d(c.body, "lat"), lng = J.d(c.body, "lng");
            int radius = J.i(c.body, "radius", 0);
            ArrayNode out = J.a();
            for (JsonNode st : c.st.data.path("stores")) {
                if (lat != null && lng != null && radius > 0 && km(lat, lng, st.path("lat").asDouble(), st.path("lng").asDouble()) > radius) continue;
                int q = c.st.storeStock(st.path("id").asInt(), p.get("ean").asText());
                if (q == 0) continue; // the app lists each store it gets as holding copies
                out.add(J.o("store", store(st), "quantity", String.valueOf(q), "pickMeUp", q > 0, "pickUpTime", q > 0 ? pickUpIn2Hours() : null,
                        "firstPickUpTime", J.o("hour", "10", "minute", "00", "second", "00", "nano", "0")));
            }
            return J.o("price", Catalogue.price(p), "storeAvailabilityList", out);
        });
        s.pub(Catalogue.CAT, "actionStoreProductBooking", Stores::book);
    }

    /** The app reads pickUpTime as an ISO date-time (yyyy-MM-dd'T'HH:mm:ss.SSSXXX) and shows its day and hour. */
    private static String pickUpIn2Hours() {
        return java.time.OffsetDateTime.now().plusHours(2).withNano(0)
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
    }

    static ObjectNode store(JsonNode st) {
        if (st == null) return null;
        // from the store's schedule ("Lun-Sab 9:30-19:30", "Tutti i giorni 10:00-20:00"): each day it opens, from Monday, with
        // its hours as the app parses them (yyyy-MM-dd'T'HH:mm:ss, of which it keeps the time)
        ArrayNode times = J.a();
        String[] w = st.path("schedule").asText().split(" "), hours = w[w.length - 1].split("-");
        String last = w[0].contains("-") ? w[0].substring(w[0].indexOf('-') + 1) : "Dom";
        if (hours.length == 2) for (String d : new String[]{"Lunedì", "Martedì", "Mercoledì", "Giovedì", "Venerdì", "Sabato", "Domenica"}) {
            times.add(J.o("day", d, "morningStartDate", today(hours[0]), "morningEndDate", today(hours[1])));
            if (d.startsWith(last)) break;
        }
        String id = st.path("id").asText();
        return J.o("id", id, "storeId", id, "region", st.path("region").asText(), "city", st.path("city").asText(), "type", "LIBRERIA",
                "name", st.path("name").asText(), "storeName", st.path("name").asText(), "address", st.path("address").asText(),
                "phone", st.path("phone").asText(), "schedule", st.path("schedule").asText(), "lat", st.path("lat").asDouble(),
                "lng", st.path("lng").asDouble(), "latitude", st.path("lat").asText(), "longitude", st.path("lng").asText(),
                "closed", false, "openingTimes", times, "extraOpeningTimes", J.a(), "shopFormatType", "LIBRERIA",
                "description", st.path("name").asText() + ", " + st.path("address").asText() + ", " + st.path("city").asText());
    }

    /** Today at the time given as H:mm, as yyyy-MM-dd'T'HH:mm:ss. */
    private static String today(String time) {
        return java.time.LocalDate.now().atTime(java.time.LocalTime.parse(time, java.time.format.DateTimeFormatter.ofPattern("H:mm")))
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    private static String dateText(JsonNode e) {
        String[] d = e.path("date").asText().split("-");
        return d[2] + "/" + d[1] + "/" + d[0] + " ore " + e.path("time").asText();
    }

    /** The event's date as the app parses an event point's startDate/endDate: dd/MM/yyyy (EventWhereWhenFragment). */
    private static String dmy(JsonNode e) {
        String[] d = e.path("date").asText().split("-");
        return d[2] + "/" + d[1] + "/" + d[0];
    }

    /** An event point; dates dd/MM/yyyy and times HH:mm:ss, the formats the app reads. */
    static ObjectNode eventPoint(State st, JsonNode e) {
        JsonNode s = st.store(e.path("store").asInt());
        ObjectNode p = st.products.get(e.path("ean").asText());
        return J.o("id", e.path("id").asText(), "code", e.path("code").asText(), "title", e.path("title").asText(),
                "startDate", dmy(e), "endDate", dmy(e), "startTime", e.path("time").asText() + ":00",
                "endTime", e.path("time").asText() + ":00", "type", e.path("type").asInt(), "coverImage", st.media(500 + e.path("store").asInt()),
                "statusValue", "1", "status", "PUBBLICATO", "categories", J.a(J.o("id", "1", "name", "Incontri")),
                "typologies", J.a(J.o("id", String.valueOf(e.path("type").asInt()), "name", "Evento")),
                "products", p == null ? J.a() : J.a(Catalogue.product(st, p)), "joinModes", J.a(J.o("id", "1", "name", "Ingresso libero")),
                "eventAbstract", e.path("text").asText(), "bookable", false,
                "point", J.o("storeId", s.path("id").asInt(), "address", s.path("address").asText(), "city", s.path("city").asText()));
    }

    private static JsonNode eventsOf(State st, String storeIds) {
        ArrayNode out = J.a();
        java.util.Set<String> ids = new java.util.HashSet<>(java.util.Arrays.asList(storeIds.replaceAll("[\\[\\]\\s]", "").split(",")));
        for (JsonNode e : st.data.path("events")) if (ids.contains(e.path("store").asText())) out.add(eventPoint(st, e));
        return J.o("count", out.size(), "events", out);
    }

    static ObjectNode calrafenEvent(State st, JsonNode e) {
        JsonNode s = st.store(e.path("store").asInt());
        return J.o("id", e.path("id").asText(), "eanCode", e.path("ean").asText(), "storeTitle", s.path("name").asText(),
                "storeId", s.path("id").asText(), "storeAddress", s.path("address").asText(), "storePhone", s.path("phone").asText(),
                "latitude", s.path("lat").asDouble(), "longitude", s.path("lng").asDouble(), "type", e.path("type").asText(),
                "city", s.path("city").asText(), "date", e.path("date").asText() + "T" + e.path("time").asText() + ":00",
                "dateText", dateText(e), "titleEvent", e.path("title").asText(), "description", e.path("text").asText(),
                "image", st.media(500 + e.path("store").asInt()));
    }

    static ObjectNode inStoreStore(State st, JsonNode s) {
        ArrayNode events = J.a();
        for (JsonNode e : st.data.path("events")) if (e.path("store").asInt() == s.path("id").asInt()) events.add(calrafenEvent(st, e));
        return J.o("id", s.path("id").asText(), "region", s.path("region").asText(), "city", s.path("city").asText(), "type", "LIBRERIA",
                "name", s.path("name").asText(), "address", s.path("address").asText(), "phone", s.path("phone").asText(),
                "schedule", s.path("schedule").asText(), "lat", s.path("lat").asText(), "lng", s.path("lng").asText(), "events", events);
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static JsonNode pickupPoint(State st, String code) {
        for (JsonNode p : st.data.path("pickupPoints")) if (p.path("code").asText().equals(code)) return p;
        return null;
    }

    private static JsonNode pickupPoints(ContextServer.Call c) {
        Double cx = J.d(c.body, "cxLatitude"), cy = J.d(c.body, "cxLongitude"), radius = J.d(c.body, "radius");
        Double nl = J.d(c.body, "northEstLatitude"), ng = J.d(c.body, "northEstLongitude"), sl = J.d(c.body, "southWestLatitude"), sg = J.d(c.body, "southWestLongitude");
        boolean cod = J.i(c.body, "orderPaymentMode", -1) == 1;
        ArrayNode out = J.a();
        for (JsonNode p : c.st.data.path("pickupPoints")) {
            double lat = p.path("lat").asDouble(), lng = p.path("lng").asDouble();
            if (cx != null && cy != null && radius != null && radius > 0 && km(cx, cy, lat, lng) > (radius > 1000 ? radius / 1000 : radius)) continue;
            if (nl != null && sl != null && ng != null && sg != null && (lat > nl || lat < sl || lng > ng || lng < sg)) continue;
            if (cod && p.path("type").asText().equals("EDICOLA")) continue;
            out.add(J.o("cod_point", p.path("code").asText(), "ragSoc", p.path("name").asText(), "tipo", p.path("type").asText(),
                    "infoTipo", p.path("type").asText(), "infoIndirizzo", p.path("address").asText(), "comune", p.path("city").asText(),
                    "infoComune", p.path("city").asText(), "cap", p.path("cap").asText(), "infoCap", p.path("cap").asText(),
                    "provincia", p.path("prov").asText(), "lat", lat, "lng", lng, "infoTel", p.path("phone").asText(),
                    "orariInizioLunve", "08:00", "orariFineLunven", "19:00", "orariInizioSab", "08:00", "orariFineSab", "13:00",
                    "infoOrari", "Lun-Ven 8-19, Sab 8-13", "chiusura", "Domenica", "infoChiusura", "Domenica",
                    "contrassegno", p.path("type").asText().equals("EDICOLA") ? "N" : "S", "pagamentoContanti", "S", "pos", "S",
                    "openingTime", J.a(J.o("key", "Lun-Ven", "value", "08:00-19:00"), J.o("key", "Sabato", "value", "08:00-13:00"))));
        }
        return J.o("pickupPoints", out);
    }

    private static JsonNode book(ContextServer.Call c) {
        ObjectNode p = Catalogue.ean(c.st, J.s(c.body, "ean"));
        int store = J.i(c.body, "storeId", -1), q = Math.max(1, J.i(c.body, "quantity", 1));
        if (c.st.store(store) == null) throw new ContextServer.Fail("404", "Negozio non trovato");
        if (!J.b(c.body, "privacy", false)) throw new ContextServer.Fail("400", "Il consenso privacy è obbligatorio");
        if (J.s(c.body, "email") == null || J.s(c.body, "name") == null || J.s(c.body, "lastName") == null)
            throw new ContextServer.Fail("400", "Nome, cognome ed email sono obbligatori");
        String key = store + ":" + p.get("ean").asText();
        int have = c.st.storeStock.getOrDefault(key, 0);
        if (have < q) throw new ContextServer.Fail("409", "Copie non disponibili in questo negozio");
        c.st.storeStock.put(key, have - q);
        int id = c.st.nextId();
        c.st.bookings.add(J.o("orderId", id, "ean", p.get("ean").asText(), "storeId", store, "quantity", q, "name", J.s(c.body, "name"),
                "lastName", J.s(c.body, "lastName"), "email", J.s(c.body, "email"), "phone", J.s(c.body, "phone"), "date", State.now()));
        return J.o("bookingResult", J.o("orderId", id, "price", Catalogue.price(p) * q),
                "error", J.o("code", "200", "description", "Prenotazione n. " + id + " confermata: ti avviseremo quando sarà pronta"));
    }
}

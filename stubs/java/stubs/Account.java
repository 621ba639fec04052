// Stand-in for the backend's account workflows: registration and e-mail check, password reset,
// customer data, consents and newsletter flags, order preferences, loyalty card, credit cards,
// delivery/billing addresses (laCalrafenRegistrationWorkflow, ...CustomerWorkflow,
// ...CustomerDataWorkflow, ...CustomerCreditCardWorkflow, ...Customer{Delivery,Billing}AddressesWorkflow).
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.YearMonth;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

final class Account {
    static final String REG = "laCalrafenRegistrationWorkflow";
    static final String CUS = "laCalrafenCustomerWorkflow";
    static final String CDT = "laCalrafenCustomerDataWorkflow";
    static final String CC = "laCalrafenCustomerCreditCardWorkflow";
    static final String DEL = "laCalrafenCustomerDeliveryAddressesWorkflow";
    static final String BIL = "laCalrafenCustomerBillingAddressesWorkflow";
    static final String[] FLAGS = {"softSpamFlag", "privacyFlag", "newsletterFlag", "partnerFlag", "consensoGeneraleFlag"};
    static final String[] CONSENTS = {"general", "news", "partner", "privacy", "softspam", "email", "sms", "whatsapp", "phone"};

    private Account() {}

    static final ObjectNode OK = J.o("success", "true");

    static void register(ContextServer s) {
        s.pub(REG, "actionSignInCheckMail", Account::checkMail);
        s.pub(REG, "actionRegistration", c -> { create(c, false); return OK; });
        s.pub(REG, "actionSocialSignIn", c -> { create(c, true); return OK; });
        s.pub(REG, "actionResetPassword", c -> {
            State.Customer cu = c.st.customer(J.s(c.body, "email", ""));
            if (cu != null) c.st.passwordResets.add(J.o("email", cu.email, "token", ContextServer.token(), "date", State.today()));
            return OK;
        });
        s.pub(REG, "actionGetAllCountries", c -> {
            ArrayNode out = J.a();
            for (JsonNode k : c.st.data.path("countries"))
                out.add(J.o("id", k.path("id").asInt(), "country", k.path("country").asText(), "zona", k.path("zona").asInt(),
                        "codiceFederazione", k.path("code").asText(), "ue", k.path("ue").asText()));
            return J.o("countries", out);
        });
        s.pub(REG, "actionGetAllProvinces", c -> J.o("provinces", c.st.arr("provinces")));
        s.pub(REG, "actionGetCountryState", c -> {
            ArrayNode out = J.a();
            for (JsonNode k : c.st.data.path("countryStates"))
                if (k.path("country").asText().equalsIgnoreCase(J.s(c.body, "queryParam", ""))) out.add(k);
            return J.o("countryState", out);
        });
        s.pub(REG, "actionGetPaymentModes", c -> J.o("paymentModes", c.st.arr("paymentModes")));

        s.priv(CDT, "actionGetCustomerData", c -> J.o("customer", customerData(c.st, c.customer())));
        s.priv(CDT, "actionUpdateCustomerData", Account::updateData);
        s.priv(CDT, "actionUpdatePassword", Account::updatePassword);
        s.priv(CDT, "actionDeleteCustomer", c -> {
            State.Customer cu = c.customer();
            if (cu.password == null || !cu.password.equals(J.s(c.body, "password"))) throw new ContextServer.Fail("401", "Password non corretta");
            delete(c, cu);
            return OK;
        });
        s.priv(CDT, "actionDeleteSocialAccount", c -> {
            State.Customer cu = c.customer();
            String provider = J.s(c.body, "provider");
            if (provider == null || cu.social.remove(provider) == null) throw new ContextServer.Fail("404", "Account social non collegato");
            if (cu.password == null && cu.social.isEmpty()) delete(c, cu);
            return OK;
        });

        s.priv(CUS, "actionGetCustomerOrderPreferences", c -> {
            State.Customer cu = c.customer();
            ObjectNode fav = favorite(cu.cards), del = favorite(cu.deliveryAddresses), bil = favorite(cu.billingAddresses);
            return J.o("orderPreferences", J.o("customerId", cu.id, "paymentMode", cu.preferredPaymentMode,
                    "creditCardId", fav == null ? null : fav.get("id").asInt(), "deliveryAddressId", del == null ? null : del.get("id").asInt(),
                    "billingAddresId", bil == null ? null : bil.get("id").asInt(), "deliveryMode", 2, "HasProperties", cu.preferredPaymentMode != null));
        });
        s.priv(CUS, "actionUpdateCustomerOrderPreferences", c -> {
            Integer mode = J.io(c.body, "paymentMode");
            if (mode != null && !paymentMode(c.st, mode)) throw new ContextServer.Fail("400", "Metodo di pagamento non valido");
            c.customer().preferredPaymentMode = mode;
            return OK;
        });
        s.priv(CUS, "actionGetCustomerPrivacyConsents", c -> {
            State.Customer cu = c.customer();
            ArrayNode list = J.a();
            for (String n : CONSENTS)
                list.add(J.o("id", n, "name", n, "enabled", cu.consents.getOrDefault(n, n.equals("privacy")), "updatedDate", State.today()));
            return J.o("customerPrivacyConsents", J.o("customerId", String.valueOf(cu.id), "privacyConsents", list));
        });
        s.priv(CUS, "actionUpdateCustomerPrivacyConsents", c -> {
            State.Customer cu = c.customer();
            ObjectNode d = J.obj(c.body, "privacyConsentFlagDictionary");
            for (Iterator<String> it = d.fieldNames(); it.hasNext(); ) {
                String k = it.next();
                cu.consents.put(k, J.b(d, k, false));
            }
            return OK;
        });
        s.priv(CUS, "actionGetPrivacyNewsletter", c -> {
            State.Customer cu = c.customer();
            ObjectNode p = J.o();
            for (String f : FLAGS) p.put(f, cu.flags.getOrDefault(f, false));
            p.put("newsletterBookshopSubscribed", cu.flags.getOrDefault("newsletterFlag", false) ? "S" : "N");
            return J.o("customerPreferences", p);
        });
        s.priv(CUS, "actionUpdatePrivacyNewsletter", c -> {
            State.Customer cu = c.customer();
            for (String f : FLAGS) if (J.s(c.body, f) != null) cu.flags.put(f, J.b(c.body, f, false));
            return OK;
        });
        s.priv(CUS, "actionUpdatePrivacyFlag", c -> {
            c.customer().flags.put("privacyFlag", J.b(c.body, "privacyFlag", false));
            return J.o("success", true);
        });
        s.priv(CUS, "actionGetPartialShippingFlag", c -> J.o("partialShippingFlag", c.customer().partialShipping));
        s.priv(CUS, "actionUpdatePartialShippingFlag", c -> {
            c.customer().partialShipping = J.b(c.body, "partialShippingFlag", false);
            return OK;
        });
        s.priv(CUS, "actionGetFidelity", c -> {
            State.Customer cu = c.customer();
            return cu.loyaltyCard == null ? J.o() : J.o("fidelity", fidelity(c.st, cu));
        });
        s.priv(CUS, "actionGetLoyaltyConfig", c -> {
            State.Customer cu = c.customer();
            ArrayNode out = J.a();
            // a card holder gets the config of the tier the card has reached (the advantages screen draws the first entry)
            for (JsonNode t : cu.loyaltyCard == null ? c.st.data.path("loyaltyTiers") : J.a().add(tier(c.st, c.st.loyaltyCardPoints.get(cu.loyaltyCard))))
                out.add(J.o("discount", t.path("discount").asInt(), "discountOutlet", t.path("discount").asInt(), "discountNoBook", 0,
                        "discountBookShop", t.path("discount").asInt(), "standardDeliveryPrice", t.path("standardDeliveryPrice").asInt(),
                        "expressDeliveryPrice", t.path("expressDeliveryPrice").asInt(), "partialDeliveryPrice", t.path("standardDeliveryPrice").asInt(),
                        "cashOnDeliveryPrice", c.st.data.path("cashOnDeliveryFee").asInt(), "tierFullName", t.path("name").asText()));
            return J.o("loyaltyConfig", out);
        });
        s.priv(CUS, "actionPairLoyaltyCard", c -> {
            State.Customer cu = c.customer();
            String card = J.s(c.body, "cardNumber", "").trim();
            if (!c.st.loyaltyCardPoints.containsKey(card)) throw new ContextServer.Fail("404", "CardNotFound"); // the codes the app maps to its own texts
            for (State.Customer o : c.st.customers.values())
                if (o != cu && !o.deleted && card.equals(o.loyaltyCard)) throw new ContextServer.Fail("409", "CardFound");
            cu.loyaltyCard = card;
            return OK;
        });
        s.priv(CUS, "actionInsertOptin", c -> { c.customer().optinSent = true; return OK; });
        s.priv(CUS, "actionSocialPairAccount", c -> {
            State.Customer cu = c.customer();
            String provider = J.s(c.body, "provider");
            if (provider == null || J.s(c.body, "accessToken") == null) throw new ContextServer.Fail("400", "Dati social mancanti");
            cu.social.put(provider, J.s(c.body, "accessToken"));
            return OK;
        });
        s.priv(CUS, "actionAddPickupPointAddress", c -> {
            State.Customer cu = c.customer();
            ObjectNode in = J.obj(c.body, "address");
            JsonNode pp = Stores.pickupPoint(c.st, J.s(in, "pointCode", ""));
            if (pp == null) throw new ContextServer.Fail("404", "Punto di ritiro non trovato");
            ObjectNode a = J.o("id", c.st.nextId(), "isPickupPoint", true, "pickupType", 1, "name", pp.path("name").asText(),
                    "firstName", cu.firstName, "lastName", cu.lastName, "address1", pp.path("address").asText(), "address2", pp.path("code").asText(),
                    "city", pp.path("city").asText(), "province", pp.path("prov").asText(), "postCode", pp.path("cap").asText(),
                    "country", "Italia", "zone", 5, "phone", J.s(in, "phone", cu.phone), "mobile", J.s(in, "phone", cu.phone),
                    "favorite", false, "shippingNotes", J.s(in, "businessAccountEmail"));
            cu.deliveryAddresses.add(a);
            return J.o("deliveryAddress", a);
        });

        s.priv(CC, "actionGetCreditCards", c -> J.o("cards", J.arr(c.customer().cards)));
        s.priv(CC, "actionGetCreditCard", c -> J.o("card", byId(c.customer().cards, J.i(c.body, "creditCardId", -1), "Carta")));
        s.priv(CC, "actionInsertCreditCard", Account::insertCard);
        s.priv(CC, "actionUpdateCreditCard", c -> {
            State.Customer cu = c.customer();
            ObjectNode in = J.obj(c.body, "card");
            ObjectNode card = byId(cu.cards, J.i(in, "id", -1), "Carta");
            if (J.b(in, "favorite", false)) setFavorite(cu.cards, card);
            else card.put("favorite", false);
            return OK;
        });
        s.priv(CC, "actionDeleteCreditCard", c -> {
            State.Customer cu = c.customer();
            cu.cards.remove(byId(cu.cards, J.i(c.body, "creditCardId", -1), "Carta"));
            return OK;
        });

        for (String[] w : new String[][]{{DEL, "Delivery"}, {BIL, "Billing"}}) {
            boolean delivery = w[1].equals("Delivery");
            s.priv(w[0], "actionGet" + w[1] + "Addresses", c -> J.o("addresses", J.arr(addresses(c.customer(), delivery))));
            s.priv(w[0], "actionGet" + w[1] + "Address", c -> J.o("address", byId(addresses(c.customer(), delivery), J.i(c.body, "addressId", -1), "Indirizzo")));
            s.priv(w[0], "actionDelete" + w[1] + "Address", c -> {
                List<ObjectNode> list = addresses(c.customer(), delivery);
                list.remove(byId(list, J.i(c.body, "addressId", -1), "Indirizzo"));
                return OK;
            });
            s.priv(w[0], "actionAdd" + w[1] + "Address", c -> saveAddress(c, delivery, false));
            s.priv(w[0], "actionUpdate" + w[1] + "Address", c -> saveAddress(c, delivery, true));
        }
    }

    // ---------------------------------------------------------------- customers

    /** The e-mail of a social login/sign-in body; customerData may hold it as nested JSON text. */
    static String findEmail(JsonNode n) {
        for (int depth = 0; n != null && depth < 4; depth++) {
            if (J.s(n, "email") != null) return J.s(n, "email");
            n = J.obj(n, "customerData");
        }
        return "";
    }

    private static JsonNode checkMail(ContextServer.Call c) {
        String email = J.s(c.body, "email", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ContextServer.Fail("400", "Indirizzo email non valido");
        State.Customer cu = c.st.customer(email);
        String name;
        ArrayNode found = J.a();
        if (cu != null) name = "AlreadyRegistered";
        else {
            for (JsonNode card : c.st.data.path("loyaltyCards"))
                if (email.equalsIgnoreCase(card.path("email").asText()))
                    found.add(J.o("firstName", card.path("firstName").asText(), "lastName", card.path("lastName").asText(), "externalCustomerId", card.path("number").asText()));
            name = found.size() == 0 ? "New" : found.size() == 1 ? "Found" : "Duplicate";
        }
        int code = name.equals("New") ? 1 : name.equals("Found") ? 2 : name.equals("AlreadyRegistered") ? 3 : 4;
        return J.o("checkMailResult", J.o("state", J.o("code", code, "Name", name, "success", true), "customersData", found,
                "optinStatus", cu == null ? "NONE" : cu.verified ? "CONFIRMED" : "PENDING", "message", name));
    }

    private static void create(ContextServer.Call c, boolean social) {
        ObjectNode b = c.body;
        String email = J.s(b, "email", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ContextServer.Fail("400", "Indirizzo email non valido");
        if (!J.b(b, "privacyFlag", false)) throw new ContextServer.Fail("400", "Il consenso privacy è obbligatorio");
        State.Customer cu = c.st.customer(email);
        if (social) {
            if (J.s(b, "socialType") == null || J.s(b, "accessToken") == null) throw new ContextServer.Fail("400", "Dati social mancanti");
            if (cu == null) cu = c.st.addCustomer(email, null, J.s(b, "firstName"), J.s(b, "lastName"));
            else if (cu.password != null && !cu.social.containsKey(J.s(b, "socialType")))
                throw new ContextServer.Fail("401", "Esiste già un account con questa email: accedi con la password per collegare il profilo social");
            cu.social.put(J.s(b, "socialType"), J.s(b, "accessToken"));
        } else {
            if (cu != null) throw new ContextServer.Fail("409", "Email già registrata");
            String pw = J.s(b, "password");
            if (pw == null || !pw.equals(J.s(b, "password2"))) throw new ContextServer.Fail("400", "Le password non coincidono");
            cu = c.st.addCustomer(email, pw, J.s(b, "firstName"), J.s(b, "lastName"));
            cu.verified = false;
        }
        for (String f : FLAGS) if (J.s(b, f) != null) cu.flags.put(f, J.b(b, f, false));
        String card = J.s(b, "cardNumber", J.s(b, "externalCustomerId"));
        if (card != null && c.st.loyaltyCardPoints.containsKey(card)) cu.loyaltyCard = card;
    }

    private static void delete(ContextServer.Call c, State.Customer cu) {
        cu.deleted = true;
        for (State.Session s : c.st.sessions.values()) if (s.customer == cu) { s.customer = null; s.loginType = null; }
    }

    static ObjectNode customerData(State st, State.Customer cu) {
        return J.o("email", cu.email, "username", cu.email, "firstName", cu.firstName, "lastName", cu.lastName, "birthday", cu.birthday,
                "gender", cu.gender, "phoneNumber", cu.phone, "socialLoginOnly", cu.password == null, "guest", false, "businessAccount", false,
                "forcePasswordReset", false, "cancellato", false, "sospeso", false,
                "socialId", cu.social.isEmpty() ? null : cu.social.keySet().iterator().next(),
                "membershipLevel", cu.loyaltyCard == null ? null : tier(st, st.loyaltyCardPoints.get(cu.loyaltyCard)).path("name").asText());
    }

    private static JsonNode updateData(ContextServer.Call c) {
        State.Customer cu = c.customer();
        String email = J.s(c.body, "email");
        if (email != null && !email.equalsIgnoreCase(cu.email)) {
            if (c.st.customer(email) != null) throw new ContextServer.Fail("409", "Email già in uso");
            cu.email = email;
            cu.verified = false;
        }
        if (J.s(c.body, "firstName") != null) cu.firstName = J.s(c.body, "firstName");
        if (J.s(c.body, "lastName") != null) cu.lastName = J.s(c.body, "lastName");
        if (J.s(c.body, "birthday") != null) cu.birthday = J.s(c.body, "birthday");
        if (J.s(c.body, "phoneNumber") != null) cu.phone = J.s(c.body, "phoneNumber");
        if (J.s(c.body, "gender") != null) cu.gender = J.s(c.body, "gender");
        return J.o("success", true);
    }

    private static JsonNode updatePassword(ContextServer.Call c) {
        State.Customer cu = c.customer();
        String pw = J.s(c.body, "newPassword");
        if (pw == null || !pw.equals(J.s(c.body, "newPassword2"))) throw new ContextServer.Fail("400", "Le password non coincidono");
        if (!J.b(c.body, "socialAccount", false) && (cu.password == null || !cu.password.equals(J.s(c.body, "oldPassword"))))
            throw new ContextServer.Fail("401", "La password attuale non è corretta");
        cu.password = pw;
        return OK;
    }

    // ---------------------------------------------------------------- loyalty

    static JsonNode tier(State st, int points) {
        JsonNode out = null;
        for (JsonNode t : st.data.path("loyaltyTiers")) if (points >= t.path("min").asInt()) out = t;
        return out;
    }

    private static ObjectNode fidelity(State st, State.Customer cu) {
        int points = st.loyaltyCardPoints.getOrDefault(cu.loyaltyCard, 0);
        JsonNode tier = tier(st, points), next = null;
        for (JsonNode t : st.data.path("loyaltyTiers")) if (next == null && t.path("min").asInt() > points) next = t;
        int nextMin = next == null ? points : next.path("min").asInt();
        return J.o("premiumCard", cu.loyaltyCard, "premiumLevel", tier.path("level").asText(), "livelloAnnoCorrente", tier.path("name").asText(),
                "totalePuntiCumulati", points, "missingPoints", Math.max(0, nextMin - points),
                "nextStatusName", next == null ? tier.path("name").asText() : next.path("name").asText(),
                "fullPercentage", next == null ? 100.0 : 100.0 * points / nextMin,
                "tierExpirationYear", java.time.Year.now().getValue() + 1, "tierExpiryDate", (java.time.Year.now().getValue() + 1) + "-12-31");
    }

    // ---------------------------------------------------------------- cards and addresses

    static boolean paymentMode(State st, int mode) {
        for (JsonNode m : st.data.path("paymentModes")) if (m.path("key").asInt() == mode) return true;
        return false;
    }

    static ObjectNode byId(List<ObjectNode> list, int id, String what) {
        for (ObjectNode o : list) if (o.path("id").asInt() == id) return o;
        throw new ContextServer.Fail("404", what + " non trovato");
    }

    static ObjectNode favorite(List<ObjectNode> list) {
        for (ObjectNode o : list) if (o.path("favorite").asBoolean()) return o;
        return list.isEmpty() ? null : list.get(0);
    }

    private static void setFavorite(List<ObjectNode> list, ObjectNode fav) {
        for (ObjectNode o : list) o.put("favorite", o == fav);
    }

    private static JsonNode insertCard(ContextServer.Call c) {
        State.Customer cu = c.customer();
        ObjectNode in = J.obj(c.body, "card");
        String number = J.s(in, "number", "").replaceAll("[\\s-]", "");
        if (!number.matches("\\d{13,19}") || !luhn(number)) throw new ContextServer.Fail("400", "Numero di carta non valido");
        int month = J.i(in, "expiryMonth", 0), year = J.i(in, "expiryYear", 0);
        if (year < 100) year += 2000;
        if (month < 1 || month > 12 || YearMonth.of(year, month).isBefore(YearMonth.now())) throw new ContextServer.Fail("400", "Carta scaduta o data non valida");
        int type = J.i(in, "type", number.startsWith("4") ? 9 : number.startsWith("5") ? 5 : number.startsWith("3") ? 1 : 0);
        ObjectNode card = J.o("id", c.st.nextId(), "number", "**** **** **** " + number.substring(number.length() - 4),
                "name", J.s(in, "name"), "expiryMonth", String.format(Locale.ROOT, "%02d", month), "expiryYear", String.valueOf(year),
                "type", type, "typeName", type == 9 ? "Visa" : type == 5 ? "Mastercard" : type == 1 ? "American Express" : type == 3 ? "Diners Club" : "Carta",
                "country", J.s(in, "country", "italy"), "sqlType", J.s(in, "sqlType"), "expired", false, "favorite", false);
        cu.cards.add(card);
        if (J.b(in, "favorite", false) || cu.cards.size() == 1) setFavorite(cu.cards, card);
        return OK;
    }

    static boolean luhn(String n) {
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
        }
        return sum % 10 == 0;
    }

    static List<ObjectNode> addresses(State.Customer cu, boolean delivery) {
        return delivery ? cu.deliveryAddresses : cu.billingAddresses;
    }

    static int zone(State st, String country) {
        if (country == null || country.isBlank()) return 5;
        for (JsonNode k : st.data.path("countries"))
            if (k.path("country").asText().equalsIgnoreCase(country) || k.path("code").asText().equalsIgnoreCase(country)) return k.path("zona").asInt();
        return 2;
    }

    private static JsonNode saveAddress(ContextServer.Call c, boolean delivery, boolean update) {
        State.Customer cu = c.customer();
        List<ObjectNode> list = addresses(cu, delivery);
        ObjectNode in = J.obj(c.body, "address");
        if (J.s(in, "address1") == null || J.s(in, "city") == null) throw new ContextServer.Fail("400", "Indirizzo incompleto");
        ObjectNode a = update ? byId(list, J.i(in, "id", -1), "Indirizzo") : J.o("id", c.st.nextId());
        for (String k : new String[]{"firstName", "lastName", "shippingNotes", "city", "address1", "address2", "province", "postCode",
                "country", "state", "phone", "mobile", "vat", "pec", "cuu", "taxCode", "name"})
            if (in.has(k) || !update) J.put(a, k, J.s(in, k));
        for (String k : new String[]{"profileType", "invoice"}) if (J.io(in, k) != null) a.put(k, J.io(in, k));
        a.put("isPickupPoint", J.b(in, "isPickupPoint", J.b(in, "pickupPoint", false)));
        a.put("zone", zone(c.st, J.s(a, "country")));
        a.put("favorite", J.b(in, "favorite", false));
        if (!update) list.add(a);
        if (a.get("favorite").asBoolean() || list.size() == 1) setFavorite(list, a);
        return OK;
    }
}

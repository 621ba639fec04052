// Stand-in support: small JSON helpers (Jackson tree nodes) shared by the backend stand-in's files.
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Collection;
import java.util.Map;

/**
 * Builds Jackson tree nodes from plain Java values and reads request fields leniently. The
 * builders turn strings, numbers, booleans, collections and maps into nodes; o and put skip null
 * values, while a and arr add them as JSON null. The readers return null for an empty string,
 * accept numbers sent as text and truncate decimals to int. Objects or arrays that arrive as JSON
 * text are parsed, and anything else falls back to a default or an empty node.
 */
final class J {
    static final ObjectMapper M = new ObjectMapper();
    private static final JsonNodeFactory F = JsonNodeFactory.instance;

    private J() {}

    /** An object from key/value pairs; null values are left out. */
    static ObjectNode o(Object... kv) {
        ObjectNode n = F.objectNode();
        for (int i = 0; i + 1 < kv.length; i += 2) put(n, (String) kv[i], kv[i + 1]);
        return n;
    }

    static ArrayNode a(Object... items) {
        ArrayNode n = F.arrayNode();
        for (Object it : items) n.add(node(it));
        return n;
    }

    static ArrayNode arr(Collection<?> items) {
        ArrayNode n = F.arrayNode();
        for (Object it : items) n.add(node(it));
        return n;
    }

    static ObjectNode put(ObjectNode n, String k, Object v) {
        if (v != null) n.set(k, node(v));
        return n;
    }

    static JsonNode node(Object v) {
        if (v == null) return F.nullNode();
        if (v instanceof JsonNode) return (JsonNode) v;
        if (v instanceof String) return F.textNode((String) v);
        if (v instanceof Integer) return F.numberNode((Integer) v);
        if (v instanceof Long) return F.numberNode((Long) v);
        if (v instanceof Double) return F.numberNode((Double) v);
        if (v instanceof Boolean) return F.booleanNode((Boolean) v);
        if (v instanceof Collection) return arr((Collection<?>) v);
        if (v instanceof Map) {
            ObjectNode n = F.objectNode();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) put(n, String.valueOf(e.getKey()), e.getValue());
            return n;
        }
        return F.textNode(String.valueOf(v));
    }

    /** Text of a field, whatever its JSON type; null when missing, null or "". */
    static String s(JsonNode n, String k) {
        if (n == null) return null;
        JsonNode v = n.get(k);
        if (v == null || v.isNull() || v.isMissingNode()) return null;
        String t = v.isValueNode() ? v.asText() : v.toString();
        return t.isEmpty() ? null : t;
    }

    static String s(JsonNode n, String k, String def) {
        String v = s(n, k);
        return v == null ? def : v;
    }

    /** Integer value of a field sent as number or as digits; def when absent or not a number. */
    static int i(JsonNode n, String k, int def) {
        String v = s(n, k);
        if (v == null) return def;
        try { return (int) Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return def; }
    }

    static Integer io(JsonNode n, String k) {
        String v = s(n, k);
        if (v == null) return null;
        try { return (int) Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return null; }
    }

    static Double d(JsonNode n, String k) {
        String v = s(n, k);
        if (v == null) return null;
        try { return Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return null; }
    }

    static boolean b(JsonNode n, String k, boolean def) {
        String v = s(n, k);
        if (v == null) return def;
        return v.equalsIgnoreCase("true") || v.equals("1") || v.equalsIgnoreCase("Y");
    }

    static ObjectNode obj(JsonNode n, String k) {
        JsonNode v = n == null ? null : n.get(k);
        if (v instanceof ObjectNode) return (ObjectNode) v;
        if (v != null && v.isTextual()) {
            try {
                JsonNode p = M.readTree(v.asText());
                if (p instanceof ObjectNode) return (ObjectNode) p;
            } catch (Exception ignored) { }
        }
        return F.objectNode();
    }

    static ArrayNode list(JsonNode n, String k) {
        JsonNode v = n == null ? null : n.get(k);
        if (v instanceof ArrayNode) return (ArrayNode) v;
        if (v != null && v.isTextual()) {
            try {
                JsonNode p = M.readTree(v.asText());
                if (p instanceof ArrayNode) return (ArrayNode) p;
            } catch (Exception ignored) { }
        }
        return F.arrayNode();
    }

    static ObjectNode copy(JsonNode n) {
        return n instanceof ObjectNode ? ((ObjectNode) n).deepCopy() : F.objectNode();
    }

    static String euro(int cents) {
        return String.format(java.util.Locale.ITALY, "%d,%02d", cents / 100, Math.abs(cents % 100));
    }
}

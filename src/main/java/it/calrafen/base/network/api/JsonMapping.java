/*
 * Holds one shared Jackson ObjectMapper, reused by both helpers, which turn trees or objects into
 * JSON text.
 */
package it.calrafen.base.network.api;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonMapping {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static ObjectMapper mapper() {

        return MAPPER;
    }

    /**
     * Produces indented output, and any serialization failure surfaces as a RuntimeException.
     */
    public static String prettyString(TreeNode node) {
        try {
            return mapper().writerWithDefaultPrettyPrinter().writeValueAsString(node);
        } catch (JsonProcessingException e) {
            throw new RuntimeException("Problem with printing json ", e);
        }
    }

    /**
     * Unlike prettyString, a failure returns an empty string instead of throwing, so a caller sees
     * no exception and has to check the result.
     */
    public static String serialize(Object value) {
        try {
            return mapper().writeValueAsString(value);
        } catch (JsonProcessingException ex) {
            return "";
        }
    }
}

/*
 * Holds one award string and builds a list of them from a JSON array, reading the field the
 * caller's flag selects.
 */
package it.calrafen.instore.dto.model;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalrafenAward implements Serializable {
    public String title;

    public CalrafenAward(String value) {
        this.title = value;
    }

    /**
     * isBio selects the "text" field instead of "award". If any element lacks that field, el.get
     * returns null and the call throws; the catch then returns null for the whole list, not a
     * partial one.
     */
    public static List<CalrafenAward> parseList(JsonNode data, boolean isBio) {
        try {
            if (data == null || data.isNull())
                return null;

            List<CalrafenAward> list = new ArrayList<>();
            String type = isBio ? "text" : "award";

            for (JsonNode el : data) {
                list.add(new CalrafenAward(el.get(type).asText()));
            }
            return list;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Holds five location values read from a JSON node; because it is Serializable, CalrafenProduct
 * can put it into a parcel with writeSerializable.
 */
package it.calrafen.instore.dto;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;

public class ProductLocation implements Serializable {
    public String category;
    public String orderMode ;
    public String additionalInfo;
    public String paletta;
    public long categoryId;

    public ProductLocation(String category, String orderMode, String additionalInfo, String paletta,long categoryId) {
        this.category = category;
        this.orderMode = orderMode;
        this.additionalInfo = additionalInfo;
        this.paletta = paletta;
        this.categoryId = categoryId;
    }

    /**
     * Returns null for a null or JSON-null node. Otherwise each absent key gives null, or 0 for
     * categoryId, and present values are converted with asText or asLong, so a non-numeric
     * categoryId text gives 0.
     */
    public  static ProductLocation parse(JsonNode productLocation) {

        if(productLocation!=null &&
                !productLocation.isNull() )

                return new ProductLocation(productLocation.get("category")!=null?productLocation.get("category").asText():null,
                        productLocation.get("orderMode")!=null?productLocation.get("orderMode").asText():null,
                        productLocation.get("additionalInfo")!=null?productLocation.get("additionalInfo").asText():null,
                        productLocation.get("paletta")!=null?productLocation.get("paletta").asText():null,
                        productLocation.get("categoryId")!=null?productLocation.get("categoryId").asLong():0L
                );
        return null;

        }
}

/*
 * Jackson builds each promotion through the annotated constructor, which binds every JSON key of
 * the same name to a public field; the getters and setters only read and replace those fields. The
 * Parcel constructor and writeToParcel copy the string, int and boolean fields in one fixed order,
 * which lets CalrafenProduct nest a promotion with writeParcelable and readParcelable.
 */
package it.calrafen.instore.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;

/**
 * A promotion attached to a product, read from JSON and carried in parcels inside
 * CalrafenProduct.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CalrafenPromotion implements Parcelable {

    public String prmc;
    public String discountMethodType;
    public String stepDiscountMethodType;
    /**
     * The creator takes primitives, so absent JSON keys leave these ints at 0 and
     * criteriaSameTarget false.
     */
    public int minQty;
    public int minAmt;
    public int discount;
    public boolean criteriaSameTarget;
    public String description;
    public String linkText;
    public String link;
    /**
     * LinkedHashMap keeps the parameters in the order in which Jackson read them from the JSON.
     */
    public LinkedHashMap<String, String> parameters;

    /**
     * This is the only public constructor and there is no no-argument one, so Jackson must use
     * this creator and other callers must pass every value.
     */
    @JsonCreator
    public CalrafenPromotion(@JsonProperty("prmc") String prmc,
                                @JsonProperty("discountMethodType") String discountMethodType,
                                @JsonProperty("stepDiscountMethodType") String stepDiscountMethodType,
                                @JsonProperty("minQty") int minQty,
                                @JsonProperty("minAmt") int minAmt,
                                @JsonProperty("discount") int discount,
                                @JsonProperty("criteriaSameTarget") boolean criteriaSameTarget,
                                @JsonProperty("description") String description,
                                @JsonProperty("linkText") String linkText,
                                @JsonProperty("link") String link,
                                @JsonProperty("parameters") LinkedHashMap<String, String> parameters
    ) {
        this.prmc = prmc;
        this.discountMethodType = discountMethodType;
        this.stepDiscountMethodType = stepDiscountMethodType;
        this.minQty = minQty;
        this.minAmt = minAmt;
        this.discount = discount;
        this.criteriaSameTarget = criteriaSameTarget;
        this.description = description;
        this.linkText = linkText;
        this.link = link;
        this.parameters = parameters;
    }

    /**
     * Reads three strings, three ints, a byte flag and three more strings, in the order
     * writeToParcel writes them; a change to one method needs the same change to the other.
     */
    protected CalrafenPromotion(Parcel in) {
        prmc = in.readString();
        discountMethodType = in.readString();
        stepDiscountMethodType = in.readString();
        minQty = in.readInt();
        minAmt = in.readInt();
        discount = in.readInt();
        // Any non-zero byte counts as true; the writer emits only 1 or 0.
        criteriaSameTarget = in.readByte() != 0;
        description = in.readString();
        linkText = in.readString();
        link = in.readString();
    }

    /**
     * readParcelable finds this field by reflection, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<CalrafenPromotion> CREATOR = new Creator<CalrafenPromotion>() {
        @Override
        public CalrafenPromotion createFromParcel(Parcel in) {
            return new CalrafenPromotion(in);
        }

        @Override
        public CalrafenPromotion[] newArray(int size) {
            return new CalrafenPromotion[size];
        }
    };

    public String getPrmc() {
        return prmc;
    }

    public void setPrmc(String prmc) {
        this.prmc = prmc;
    }

    public String getDiscountMethodType() {
        return discountMethodType;
    }

    public void setDiscountMethodType(String discountMethodType) {
        this.discountMethodType = discountMethodType;
    }

    public String getStepDiscountMethodType() {
        return stepDiscountMethodType;
    }

    public void setStepDiscountMethodType(String stepDiscountMethodType) {
        this.stepDiscountMethodType = stepDiscountMethodType;
    }

    public int getMinQty() {
        return minQty;
    }

    public void setMinQty(int minQty) {
        this.minQty = minQty;
    }

    public int getMinAmt() {
        return minAmt;
    }

    public void setMinAmt(int minAmt) {
        this.minAmt = minAmt;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public boolean isCriteriaSameTarget() {
        return criteriaSameTarget;
    }

    public void setCriteriaSameTarget(boolean criteriaSameTarget) {
        this.criteriaSameTarget = criteriaSameTarget;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLinkText() {
        return linkText;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public LinkedHashMap<String, String> getParameters() {
        return parameters;
    }

    public void setParameters(LinkedHashMap<String, String> parameters) {
        this.parameters = parameters;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prmc);
        dest.writeString(discountMethodType);
        dest.writeString(stepDiscountMethodType);
        dest.writeInt(minQty);
        dest.writeInt(minAmt);
        dest.writeInt(discount);
        dest.writeByte((byte) (criteriaSameTarget ? 1 : 0));
        dest.writeString(description);
        dest.writeString(linkText);
        dest.writeString(link);
    }
}

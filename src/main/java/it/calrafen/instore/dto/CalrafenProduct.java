/*
 * Converts a catalogue product between three forms: JSON read by Jackson, an Android Parcel, and
 * Java serialization. The Jackson creator turns nested JSON (a price map, contributors grouped by
 * type, extras, location, video reviews) into flat public fields, and works out author text,
 * author id and actor names from the product type string. The static readers wrap that creator to
 * parse one product or a list taken from a named child node. writeToParcel and the Parcel
 * constructor must handle fields in exactly the same order: the promotion and tracks are nested as
 * Parcelables, and the extras, location and reviews go in as Serializable objects. Equality uses
 * only ean and title.
 */
package it.calrafen.instore.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import it.calrafen.base.network.api.JsonMapping;
import it.calrafen.instore.dto.model.ContributorExtra;
import it.calrafen.instore.dto.model.CalrafenVideoReview;
import it.calrafen.instore.dto.model.ProductExtra;
import it.calrafen.utils.Parcelables;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Jackson skips JSON keys that match no property and, when writing, leaves out null fields;
 * primitive fields cannot be null, so they are always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CalrafenProduct implements Parcelable,Serializable {

    private static final long serialVersionUID = 4513195751832916607L;
    /**
     * Type token that lets Jackson build a List of products; the static list readers pass it to
     * readValueAs because a plain class literal cannot carry the element type.
     */
    public static final TypeReference<List<CalrafenProduct>> TREF = new TypeReference<List<CalrafenProduct>>() {
    };

    public long id;
    public String title;
    public String image;
    public String ean;

    /**
     * The JSON creator fills these four from the price map and sets -1.0 when the map or its key
     * is missing, so -1.0 marks an absent value, not a real amount.
     */
    public double price;
    public double finalPrice;
    public double discount;
    public double points;

    public String author;
    public long authorId;
    public double rating;
    public String type;
    public String producer;
    public String pubblisher;
    public boolean sellable;
    public boolean reservable;
    public int reviewCount;
    /**
     * Every constructor keeps this non-null, because writeToParcel reads actors.length without a
     * check.
     */
    public String[] actors = new String[0];
    public long revisionID;
    public int daysToShip;
    public  ProductExtra productExtra;
    public ContributorExtra contributorExtra;
    public ProductLocation productLocation;
    public String backCover;

    /**
     * Boxed so that JSON can leave it null; writeToParcel stores null as 0, and the Parcel
     * constructor reads that back as 0, not null.
     */
    public Long relatedProduct;

    public String clickURL;

    public String description;

    public CalrafenPromotion promotion;

    public boolean remainder;
    public String remainderMessage;

    /**
     * Both lists start empty, but the JSON and field-by-field constructors can replace
     * videoReviews with null, and the Parcel constructor replaces both lists with what it reads.
     */
    public ArrayList<CalrafenVideoReview> videoReviews = new ArrayList<>();
    public ArrayList<CalrafenTrack> trackList = new ArrayList<>();


    /**
     * Ignores this instance and returns a fresh product with default values: zeros, nulls, an
     * empty actor array and empty lists.
     */
    public CalrafenProduct getDummyItem() {
        return new CalrafenProduct();
    }

    public CalrafenProduct() {
        // Do nothing
    }

    /**
     * Takes values already in field form, so none of the price map, contributor or product type
     * logic of the JSON creator runs here.
     */
    public CalrafenProduct(long id,
                              String ean,
                              String title,
                              String image,
                              double price,
                              double finalPrice,
                              double discount,
                              String author,
                              long authorId,
                              double rating,
                              String type,
                              String producer,
                              String pubblisher,
                              boolean sellable,
                              boolean reservable,
                              int daysToShip,
                              int reviewCount,double points,
                              String[] actors,
                              ProductExtra productExtra,
                              ContributorExtra contributorExtra,
                              ProductLocation productLocation,
                              String backCover,
                              Long relatedProduct,
                              CalrafenPromotion promotion,
                              ArrayList<CalrafenTrack> trackList,
                              boolean remainder,
                              String remainderMessage,
                              ArrayList<CalrafenVideoReview> videoReviews
                              ) {
        this.id = id;
        this.ean = ean;
        this.title = title;
        this.image = image;
        this.price = price;
        this.finalPrice = finalPrice;
        this.discount = discount;
        this.author = author;
        this.authorId = authorId;
        this.rating = rating;
        this.type = type;
        this.producer = producer;
        this.pubblisher = pubblisher;
        this.sellable = sellable;
        this.reservable = reservable;
        this.reviewCount = reviewCount;
        // A null array becomes an empty one, which keeps the non-null rule that writeToParcel
        // relies on.
        this.actors = actors != null ? actors : new String[0];
        this.points = points;
        this.daysToShip = daysToShip;
        // No revision is passed in, so it is fixed at 0.
        this.revisionID = 0;

        this.productExtra = productExtra;
        this.contributorExtra = contributorExtra;
        this.productLocation = productLocation;
        this.backCover = backCover;

        this.relatedProduct = relatedProduct;
        this.promotion = promotion;

        // The tracks are copied into this object's own list, so later adds or removes on the
        // caller's list do not show here; videoReviews below keeps the caller's reference.
        if (trackList != null && !trackList.isEmpty()) {
            this.trackList.addAll(trackList);
        }
        this.remainder=remainder;
        this.remainderMessage=remainderMessage;
        this.videoReviews=videoReviews;

    }

    /**
     * Main Jackson entry point. Each parameter is bound to the JSON key in its annotation (for
     * example publisher to pubblisher, eanCode to ean, productType to type), and absent keys give
     * primitive parameters 0 or false. The derived fields depend on the product type string.
     */
    @JsonCreator
    @JsonIgnoreProperties(ignoreUnknown = true)
    public CalrafenProduct(@JsonProperty("id") long id,
                              @JsonProperty("producer") String producer,
                              @JsonProperty("publisher") String pubblisher,
                              @JsonProperty("eanCode") String ean,
                              @JsonProperty("title") String title,
                              @JsonProperty("image") String image,
                              @JsonProperty("price") Map<String, Double> priceMap,
                              @JsonProperty("rating") double rating,
                              @JsonProperty("contributorsByType") JsonNode contributorsByType,
                              @JsonProperty("productType") String type,
                              @JsonProperty("sellable") boolean sellable,
                              @JsonProperty("reservable") boolean reservable,
                              @JsonProperty("daysToShip") int daysToShip,
                              @JsonProperty("reviewsCount") int reviewCount,
                              @JsonProperty("revisionID") long revisionID,
                              @JsonProperty("productExtras") JsonNode productExtras,
                              @JsonProperty("contributorsExtras") JsonNode contributorsExtras,
                              @JsonProperty("productLocation") JsonNode productLocation,
                              @JsonProperty("backCover") String backCover,
                              @JsonProperty("relatedProduct") Long relatedProduct,
                              @JsonProperty("promotion") CalrafenPromotion promotion,
                              @JsonProperty("trackList") ArrayList<CalrafenTrack> trackList,
                              @JsonProperty("remainder") boolean remainder,
                              @JsonProperty("remainderMessage") String remainderMessage,
                              @JsonProperty("videoReviews") ArrayList<JsonNode> videoReviews) {
        this.id = id;
        this.ean = ean;
        this.title = title;
        this.image = image;
        // A null or empty track list leaves the default empty list in place.
        if (trackList != null && !trackList.isEmpty()) {
            this.trackList.addAll(trackList);
        }

        // Each key is looked up separately, so a map that has only some keys fills the missing
        // ones with -1.0.
        if (priceMap != null) {
            if (priceMap.get("price") != null) {
                this.price = priceMap.get("price");
            } else {
                this.price = -1.0;
            }
            if (priceMap.get("finalPrice") != null)
                finalPrice = priceMap.get("finalPrice");
            else
                finalPrice = -1.0;
            if (priceMap.get("discount") != null) {
                // Scaled by 100: a value of 0.25 in the map is stored as 25.0.
                discount = priceMap.get("discount")*100;
            } else {
                discount = -1.0;
            }
            if (priceMap.get("points") != null) {
                points = priceMap.get("points");
            } else {
                points = -1.0;
            }
        } else {
            price = -1.0;
            finalPrice = -1.0;
            discount = -1.0;
            points = -1.0;
        }

        this.backCover = backCover;

        // The reviews and both extras stay null when Jackson passes null for their key; otherwise
        // each model's own reader parses the node.
        this.videoReviews = readVideoReviews(videoReviews);

        this.productExtra = readProductExtras(productExtras);
        this.contributorExtra = readContributorExtras(contributorsExtras);

        // A JSON null gives no location; any exception thrown here is printed and leaves
        // productLocation null, so construction carries on.
        try {
            this.productLocation = productLocation.isNull() ? null : ProductLocation.parse(productLocation);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        this.promotion = promotion;

        // Author text and id follow the type. MULTIMEDIA takes the publisher and id -1. Other
        // types join the names in the contributor group under the type's author key and take the
        // first contributor's id. STATIONERY without such a group falls back to the publisher. In
        // every remaining case author stays null and the id stays 0.
        String authorFullName = null;
        long autId = 0;
        boolean multi=ProductType.MULTIMEDIA.name.equals(type);
        if (multi) {
            autId = -1;
            authorFullName = pubblisher;
        } else {
            final JsonNode mainAuthor = getMainContributionForType(contributorsByType, type);
            if (mainAuthor != null) {
                final JsonNode authors = mainAuthor.get("contributors");
                if (authors != null && authors.size() != 0) {
                    // A first contributor with no id gives 0 through path and asLong(0) instead of
                    // an exception.
                    autId = authors.get(0).path("id").asLong(0);

                    final Iterator<JsonNode> iterator = authors.iterator();
                    final StringBuilder fullNameBuilder = new StringBuilder();
                    while (iterator.hasNext()) {
                        JsonNode currentAuthor = iterator.next();
                        fullNameBuilder.append(currentAuthor.get("name").asText()).append(", ");
                    }
                    // The size check above means at least one ", " was appended: names A and B
                    // build "A, B, " and end as "A, B".
                    fullNameBuilder.setLength(fullNameBuilder.length() - 2); //Elimino l'ultima virgola e lo spazio

                    authorFullName = fullNameBuilder.toString();
                }
            }
            else
            {
                if(ProductType.forName(type)==ProductType.STATIONERY)
                {
                    authorFullName = pubblisher;
                }
            }
        }

        // Only VIDEO products get actor names; every other type gets an empty array.
        if(ProductType.forName(type)==ProductType.VIDEO)
        {
            this.actors = readActors(contributorsByType);
        }else
        {
            this.actors =new String[0];
        }

        this.author = authorFullName;
        this.authorId = autId;

        this.rating = rating;
        this.type = type;

        this.producer = producer;
        this.pubblisher = pubblisher;
        this.sellable = sellable;
        this.reservable = reservable;

        this.daysToShip = daysToShip;
        this.reviewCount = reviewCount;
        this.revisionID = revisionID;

        this.relatedProduct = relatedProduct;

        this.remainder = remainder;
        this.remainderMessage = remainderMessage;
        }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; moving, adding or dropping
     * one on only one side shifts every later read. Each nullable string is preceded by a boolean
     * flag that says whether the string was written.
     */
    CalrafenProduct(final Parcel source ) {
        try {
            this.id = source.readLong();
            this.title = source.readString();
            this.image = Parcelables.readBoolean(source) ? source.readString() : null;
            this.ean = source.readString();
            this.price = source.readDouble();
            this.finalPrice = source.readDouble();
            this.discount = source.readDouble();
            this.author = Parcelables.readBoolean(source) ? source.readString() : null;
            this.authorId = source.readLong();
            this.rating = source.readDouble();
            this.type = source.readString();
            this.backCover = Parcelables.readBoolean(source) ? source.readString() : null;
            this.producer = Parcelables.readBoolean(source) ? source.readString() : null;
            this.pubblisher = Parcelables.readBoolean(source) ? source.readString() : null;
            this.sellable = Parcelables.readBoolean(source);
            this.reservable = Parcelables.readBoolean(source);
            this.daysToShip = source.readInt();
            this.reviewCount = source.readInt();
            this.points= source.readDouble();
            // The count written before the array sets its size; readStringArray then fills it and
            // checks that count against the length that writeStringArray stored. A failure is
            // printed and leaves null entries.
            this.actors = new String[source.readInt()];
            try {
                source.readStringArray(this.actors);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            this.revisionID = source.readLong();
            this.clickURL = source.readString();
            this.description = source.readString();
            this.relatedProduct = source.readLong();
            // The class loader lets readParcelable find CalrafenPromotion.CREATOR; a promotion
            // that was written as null comes back as null.
            this.promotion = (CalrafenPromotion) source.readParcelable(CalrafenPromotion.class.getClassLoader());
            // The track list is rebuilt through CalrafenTrack.CREATOR. It must match
            // writeTypedList below.
            this.trackList = source.createTypedArrayList(CalrafenTrack.CREATOR);
            this.remainder = Parcelables.readBoolean(source);
            this.remainderMessage = source.readString();
            // Unchecked casts: these objects come back through Java serialization, so each class
            // must stay Serializable and compatible with the form that was written.
            this.videoReviews = (ArrayList<CalrafenVideoReview>) source.readSerializable();
            this.productExtra = (ProductExtra) source.readSerializable();
            this.contributorExtra = (ContributorExtra) source.readSerializable();
            this.productLocation = (ProductLocation) source.readSerializable();
        }catch(Exception e)
        {
            // A failure stops reading at that point and leaves the remaining fields at their
            // defaults instead of failing the unparcel.
            e.printStackTrace();
        }
    }
    /**
     * Writes the fields in the order the Parcel constructor reads them; any exception is printed
     * and leaves the parcel only partly written.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        try {
            dest.writeLong(id);
            dest.writeString(title);
            // The flag goes first and the string follows only when the flag is true, which matches
            // the conditional read.
            if (Parcelables.writeBoolean(dest, image != null))
                dest.writeString(image);
            dest.writeString(ean);
            dest.writeDouble(price);
            dest.writeDouble(finalPrice);
            dest.writeDouble(discount);
            if (Parcelables.writeBoolean(dest, author != null))
                dest.writeString(author);
            dest.writeLong(authorId);
            dest.writeDouble(rating);
            dest.writeString(type);

            if (Parcelables.writeBoolean(dest, backCover != null))
                dest.writeString(backCover);

            if (Parcelables.writeBoolean(dest, producer != null))
                dest.writeString(producer);

            if (Parcelables.writeBoolean(dest, pubblisher != null))
                dest.writeString(pubblisher);

            Parcelables.writeBoolean(dest, sellable);
            Parcelables.writeBoolean(dest, reservable);
            dest.writeInt(this.daysToShip);
            dest.writeInt(this.reviewCount);
            dest.writeDouble(this.points);
            // The separate count lets the reader size the array before readStringArray fills it.
            dest.writeInt(this.actors.length);
            dest.writeStringArray(this.actors);
            dest.writeLong(this.revisionID);

            dest.writeString(this.clickURL);
            dest.writeString(this.description);
            // writeLong needs a primitive, so null is written as 0.
            if (this.relatedProduct != null) {
                dest.writeLong(this.relatedProduct);
            } else
                dest.writeLong(0);

            // Writes the promotion's class name and its own fields, or a null marker when there is
            // no promotion.
            dest.writeParcelable(this.promotion, flags);

            dest.writeTypedList(this.trackList);


            Parcelables.writeBoolean(dest, remainder);
            dest.writeString(remainderMessage);
            // The review list, the extras and the location are Serializable (with all they hold),
            // not Parcelable; each may be null.
            dest.writeSerializable(this.videoReviews);
            dest.writeSerializable(this.productExtra);
            dest.writeSerializable(this.contributorExtra);
            dest.writeSerializable(this.productLocation);

        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Null in, null out; otherwise CalrafenVideoReview parses the list of nodes.
     */
    private static ArrayList<CalrafenVideoReview> readVideoReviews(ArrayList<JsonNode> videoReviews)
    {if(videoReviews==null)
         return null;

        return CalrafenVideoReview.parseList(videoReviews);
    }
    /**
     * Null in, null out; otherwise ProductExtra reads the node.
     */
    private static ProductExtra readProductExtras(JsonNode productExtras)
    {

        if(productExtras==null)
            return null;

        return ProductExtra.read(productExtras);

    }

    /**
     * Null in, null out; otherwise ContributorExtra reads the node.
     */
    private static ContributorExtra readContributorExtras(JsonNode contributorsExtras)
    {
        if(contributorsExtras==null)
            return null;
        return ContributorExtra.read(contributorsExtras);
    }

    /**
     * Called with the contributorsByType node; it reads the names from the contributors array
     * under the ATT key.
     */
    private static String[] readActors(JsonNode trackList)
    {
        int i=0;
        // at() returns a missing node, not null, for an absent path, and that node's size is 0, so
        // a product with no such entry gets an empty array; each entry that is present must have a
        // name field.
        final JsonNode actorsList = trackList.at("/ATT/contributors");
        String[] actors;
        if (actorsList != null) {
            actors = new String[actorsList.size()];
            for (i = 0; i < actors.length; i++) {
                actors[i] = actorsList.get(i).get("name").asText();
            }
        } else {
            actors = new String[0];
        }

        return actors;
    }

    /**
     * Looks up the contributor group whose key is the authorKey of the product's type; it returns
     * null when the JSON has no group under that key.
     */
    private static JsonNode getMainContributionForType(final JsonNode contributorsByType, final String type) {
        final String authorKey = ProductType.forName(type).authorKey;
        return contributorsByType.get(authorKey);
    }

    /**
     * Runs a single node through the shared mapper and the JsonCreator; an IOException gives null
     * instead of propagating.
     */
    public static CalrafenProduct readProduct(final JsonNode node) {
        try {
            return JsonMapping.mapper().treeAsTokens(node).readValueAs(CalrafenProduct.class);
        } catch (final IOException e) {
            return null;
        }
    }

    /**
     * Reads the list under the ebooks key. A missing key or an IOException gives an empty
     * immutable list, and unlike read, entries are not filtered by title.
     */
    public static List<CalrafenProduct> readEbooks(final TreeNode node) {
        try {
            TreeNode ebooksNode = node.get("ebooks");
            if (ebooksNode == null)
                return Collections.emptyList();
            return JsonMapping.mapper().treeAsTokens(ebooksNode).readValueAs(TREF);
        } catch (final IOException e) {
            return Collections.emptyList();
        }
    }

    /**
     * Parses a list and keeps only non-null products that have a non-empty title. A parse error is
     * printed and gives an empty list. A JSON null that maps to a null list returns null. Any
     * other exception returns a new empty list.
     */
    public static List<CalrafenProduct> read(final TreeNode node) {
        try {
            List<CalrafenProduct> firstList=new ArrayList<>();
            try {
                 firstList = JsonMapping.mapper().setSerializationInclusion(JsonInclude.Include.NON_NULL).treeAsTokens(node).readValueAs(TREF);
            }catch(Exception e)
            {
               e.printStackTrace();
            }

            List<CalrafenProduct> newItems =new ArrayList<>();

            if(firstList==null)
                return null;

            // For example, three parsed entries where one is null and one has the title "" leave a
            // list of one.
            for (final CalrafenProduct product :firstList) {
                if (product != null && !TextUtils.isEmpty(product.title))
                    newItems.add(product);
            }

            return newItems;
        } catch (final Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * A null node or a missing items key gives an empty immutable list; otherwise the items go
     * through read and its title filter.
     */
    public static List<CalrafenProduct> readWishlist(final TreeNode node) {
        if (node == null)
            return Collections.emptyList();
        else {
            final TreeNode items = node.get("items");
            if (items == null)
                return Collections.emptyList();
            else
                return read(items);
        }
    }

    /**
     * The node itself must not be null, unlike in readWishlist; an absent products key passes null
     * on to read.
     */
    public static List<CalrafenProduct> readProducts(final TreeNode node) {
        return read(node.get("products"));
    }

    /**
     * Two products are equal when ean and title match, with null matching null; id, prices and all
     * other fields are ignored.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final CalrafenProduct that = (CalrafenProduct) o;

        if (ean != null ? !ean.equals(that.ean) : that.ean != null) return false;
        return title != null ? title.equals(that.title) : that.title == null;

    }

    /**
     * Combines the same two fields that equals compares, so equal products hash alike: with an ean
     * hash of 7 and a title hash of 3, the result is 31*7+3 = 220.
     */
    @Override
    public int hashCode() {
        int result = ean != null ? ean.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers use this to rebuild products through the Parcel constructor and to allocate
     * typed arrays.
     */
    public static final Creator<CalrafenProduct> CREATOR = new Creator<CalrafenProduct>() {
        @Override
        public CalrafenProduct createFromParcel(final Parcel in) {
            return new CalrafenProduct(in);
        }

        @Override
        public CalrafenProduct[] newArray(final int size) {
            return new CalrafenProduct[size];
        }
    };
}

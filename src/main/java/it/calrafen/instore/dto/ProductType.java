/*
 * Lists product categories, each with a key string and a display label, and turns a raw string
 * into a constant. The match is exact and falls back to UNDFINED.
 */
package it.calrafen.instore.dto;

public enum ProductType {
    BOOKS("AUT", "Libri"),
    PICCOLO_AU("UNDFINED", "Piccolo-Audio"),
    INSTRUMENT("UNDFINED", "Strumenti"),
    GIFT_CARD("UNDFINED", "GiftCard"),
    OTHER("UNDFINED", "Altro"),
    TOY("UNDFINED", "Giocattoli"),
    EREADER("AUT", "Ereader"),
    CARD("UNDFINED", "CartaPiù"),
    UNDFINED("UNDFINED", "laCalrafen"),
    BOOK("AUT", "Libri"),
    MUSIC("ART", "Musica"),
    VIDEO("REG", "Cinema"),
    MULTIMEDIA("UNDFINED", "Videogame"),
    EBOOK("AUT", "Ebook"),
    STATIONERY("ART", "Gadget");

    /**
     * Copies name(), so forName compares against the exact constant identifier, case included.
     */
    public final String name = name();
    public final String authorKey;
    public final String prettyName;

    ProductType(String authorKey, String prettyName) {
        this.authorKey = authorKey;
        this.prettyName = prettyName;
    }

    /**
     * Null, empty or all-whitespace input returns UNDFINED without scanning. Other input is not
     * trimmed and must equal a constant name exactly: "BOOK" gives BOOK, while "book" or " BOOK"
     * give UNDFINED.
     */
    public static ProductType forName(String name) {
        boolean isUnprocessableEntity = (name == null || name.trim().length() == 0);
        if (isUnprocessableEntity) return ProductType.UNDFINED;

        for (ProductType p : ProductType.values()) {
            if (p.name.equals(name)) return p;
        }
        return ProductType.UNDFINED;
    }
}

/*
 * Holds a cart read from JSON, where every money amount is an integer in hundredths of a euro. The
 * properties after the constructor turn those amounts into euro strings or a double. Each one
 * treats a null amount as zero, so it never fails on a missing value.
 */
package it.calrafen.base.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable
import java.math.BigDecimal

/**
 * Any JSON keys without a matching property are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Cart(
        @JsonProperty("id")
        val id:Int? = null,
        @JsonProperty("uid")
        val uid:String? = null,
        @JsonProperty("itemLines")
        val itemLines:ArrayList<CartItemLines>? = null,
        @JsonProperty("totalOrder")
        val totalOrder:Int? = null,
        @JsonProperty("totalProducts")
        val totalProducts:Int? = null,
        @JsonProperty("deliveryCost")
        val deliveryCost:Int? = null,
        @JsonProperty("totalPromotionForDelivery")
        val totalPromotionForDelivery:Int? = null,
        @JsonProperty("totalGiftCardCredit")
        val totalGiftCardCredit:Int? = null,
        @JsonProperty("totalCashOnDelivery")
        val totalCashOnDelivery:Int? = null,
        @JsonProperty("cartType")
        val cartType: CartType? = null,
        @JsonProperty("totalPromotionForOrder")
        val totalPromotionForOrder:Int? = null,
        @JsonProperty("messageList")
        val messageList:ArrayList<CartPromo>? = null,
        @JsonProperty("promoCode")
        val promoCode:String? = null,
        @JsonProperty("totalPremiumPoints")
        val totalPremiumPoints:Int? = null,
        @JsonProperty("giftCardsUsed")
        val giftCardsUsed: ArrayList<GiftCard>? = null
): Serializable {

        /**
         * The scale is set to 2 before dividing by 100, and the result keeps two decimals; this
         * division never needs rounding. For example, 1250 gives 12.50 and yields "12.50 €", while
         * null yields "0.00 €".
         */
        val totalProducts_2: String
            get() = "${BigDecimal(totalProducts?:0).setScale(2).divide(BigDecimal(100))} €"


        val deliveryCost_2: String
            get() {
                            return "${BigDecimal(deliveryCost ?: 0).setScale(2).divide(BigDecimal(100))} €"
        }

        /**
         * Uses the same conversion but returns a number for arithmetic instead of display text.
         */
        val deliveryCostToDouble: Double
            get() = BigDecimal(deliveryCost ?: 0).setScale(2).divide(BigDecimal(100)).toDouble()




        /**
         * The minus sign is always prepended, so a null or zero promotion shows as "-0.00 €".
         */
        val deliveryPromotion: String
            get() = "-${BigDecimal(totalPromotionForDelivery ?: 0).setScale(2).divide(BigDecimal(100))} €"

        val totalCashOnDelivery_2: String
            get() = "${BigDecimal(totalCashOnDelivery ?: 0).setScale(2).divide(BigDecimal(100))} €"

        val totalOrder_2: String
            get() = "${BigDecimal(totalOrder ?: 0).setScale(2).divide(BigDecimal(100))} €"

        val totalPromotionForOrder_2: String
            get() = "${BigDecimal(totalPromotionForOrder ?: 0).setScale(2).divide(BigDecimal(100))} €"


}

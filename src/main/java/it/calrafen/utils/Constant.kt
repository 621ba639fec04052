/*
 * Holds the app's codes for order statuses, cart and delivery types, card brands, product types,
 * the log tag and payment modes, all as compile-time constants in a companion object.
 */
package it.calrafen.utils

class Constant {
    companion object {
        /**
         * Order statuses are distinct powers of two, so each has its own bit; 32 is not among
         * them.
         */
        const val ORDER_STATUS_NEW = 1
        const val ORDER_STATUS_INPROGRESS = 2
        const val ORDER_STATUS_RECENT = 4
        const val ORDER_STATUS_WAITING = 8
        const val ORDER_STATUS_DELIVERED = 64
        const val ORDER_STATUS_ARCHIVED = 16
        const val CART_TYPE_DIGITAL = 1
        const val CART_TYPE_GIFT_CARD = 3
        const val CART_TYPE_PHYS = 0
        const val DELIVERY_TYPE_FAST = 1
        const val DELIVERY_TYPE_STANDARD = 2
        const val DELIVERY_TYPE_INTERNATIONAL = 3
        /**
         * Card brand codes share numbers with other groups, such as Visa and
         * PAYMENT_MODES_NULLVALUE both being 9, so a value means nothing outside its own group.
         */
        const val AmericanExpress = 1
        const val DinersClub = 3
        const val MasterPass = 6
        const val Mastercard = 5
        const val PostePay = 8
        const val Visa = 9
        const val PRODUCT_TYPE_EBOOK = "EBOOK"
        const val PRODUCT_TYPE_AUDIO_LIBRI = "AUDIOBOOK"
        const val LOG_TAG = "LaCalrafenLog"
        const val PAYMENT_MODES_CONTRASSEGNO = 1
        const val PAYMENT_MODES_CREDITCARD = 0
        const val PAYMENT_MODES_B30 = 3
        const val PAYMENT_MODES_PAYPAL = 2
        const val PAYMENT_MODES_GRA = 6
        const val PAYMENT_MODES_VOUCHER = 4
        const val PAYMENT_MODES_MASTERPASS = 5
        const val PAYMENT_MODES_CARTADOCENTE = 8
        const val PAYMENT_MODES_APP18 = 7
        const val PAYMENT_MODES_NULLVALUE = 9
        const val PAYMENT_MODES_GOOGLEPAY = 10
    }
}

package it.calrafen.utils

/**
 * Card networks told apart by the leading digits of the card number.
 */
enum class CardType(private val prefix: Regex) {
    AMERICAN_EXPRESS(Regex("^3[47].*")),
    VISA(Regex("^4.*")),
    MASTERCARD(Regex("^(5[1-5]|2[2-7]).*")),
    DINERS_CLUB(Regex("^3(0[0-5]|[689]).*")),
    UNKNOWN(Regex("$^"));

    companion object {
        @JvmStatic
        fun detect(number: String): CardType {
            val digits = number.filter { it.isDigit() }
            return values().firstOrNull { it.prefix.matches(digits) } ?: UNKNOWN
        }
    }
}

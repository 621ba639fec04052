package it.calrafen.utils

/**
 * Card networks told apart by the number's issuer prefix (IIN). detect gives null for any other
 * number; callers send those with type 0.
 */
enum class CardType(private val pattern: Regex) {
    AMERICAN_EXPRESS(Regex("^3[47][0-9]{13}$")),
    VISA(Regex("^4[0-9]{12}(?:[0-9]{3}){0,2}$")),
    MASTERCARD(Regex("^(?:5[1-5][0-9]{2}|222[1-9]|22[3-9][0-9]|2[3-6][0-9]{2}|27[01][0-9]|2720)[0-9]{12}$")),
    DINERS_CLUB(Regex("^3(?:0[0-5]|[68][0-9])[0-9]{11}$"));

    companion object {
        fun detect(number: String): CardType? = values().firstOrNull { it.pattern.matches(number) }
    }
}

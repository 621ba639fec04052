package it.calrafen.base.network.responses

/**
 * String constants for the two sign-in methods.
 */
object SignInType {

    const val THIRD_PARTY = "ThirdParty"
    const val EMAIL_PASSWORD = "EmailPassword"

}

// Stand-in for Didomi's consent SDK (io.didomi.sdk:android): thrown when the consent status is
// read before the SDK is initialised.
package io.didomi.sdk.exceptions

class DidomiNotReadyException : Exception("Didomi SDK is not ready")

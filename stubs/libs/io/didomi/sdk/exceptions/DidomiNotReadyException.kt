// Stand-in for the Didomi consent SDK's exception (io.didomi.sdk.exceptions): see io/didomi/sdk/Didomi.kt.
package io.didomi.sdk.exceptions

class DidomiNotReadyException : Exception("Didomi SDK is not ready")

// Stand-in for Didomi's consent SDK (io.didomi.sdk:android), which no registry serves: the
// initialisation parameters the app passes.
package io.didomi.sdk

class DidomiInitializeParameters(
    val apiKey: String,
    val noticeId: String? = null
)

// Stand-in for the Didomi consent SDK's events (io.didomi.sdk.events): see io/didomi/sdk/Didomi.kt.
package io.didomi.sdk.events

class NoticeClickAgreeEvent
class NoticeClickDisagreeEvent
class PreferencesClickSaveChoicesEvent
class PreferencesClickVendorSaveChoicesEvent

open class EventListener {
    open fun noticeClickAgree(event: NoticeClickAgreeEvent) {}
    open fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {}
    open fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {}
    open fun preferencesClickVendorSaveChoices(event: PreferencesClickVendorSaveChoicesEvent) {}
}

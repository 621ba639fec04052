// Stand-in for Didomi's consent SDK (io.didomi.sdk:android): the listener of the notice and
// preferences events, and the events themselves.
package io.didomi.sdk.events

open class EventListener {
    open fun noticeClickAgree(event: NoticeClickAgreeEvent) {}
    open fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {}
    open fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {}
    open fun preferencesClickVendorSaveChoices(event: PreferencesClickVendorSaveChoicesEvent) {}
}

class NoticeClickAgreeEvent
class NoticeClickDisagreeEvent
class PreferencesClickSaveChoicesEvent
class PreferencesClickVendorSaveChoicesEvent

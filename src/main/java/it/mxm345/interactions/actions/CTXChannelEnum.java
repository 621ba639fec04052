package it.mxm345.interactions.actions;

/**
 * Channel an interaction's fragment is shown in (see CTXBaseEntity.Action.getChannel).
 */
public enum CTXChannelEnum {
    SDK_STACK_CHANNEL,
    APP_CHANNEL,
    NOTIFICATION_CHANNEL,
    CALLBACK_CHANNEL,
    FEEDBACK_CHANNEL
}

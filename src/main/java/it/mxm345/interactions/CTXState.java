package it.mxm345.interactions;

/**
 * State of the app in which an interaction may run; read by name from the server's
 * interactionStates[].state.
 */
public enum CTXState {
    listening
}

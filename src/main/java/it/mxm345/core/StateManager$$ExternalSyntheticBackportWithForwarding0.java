/*
 * Declares an empty final class with no fields or methods.
 */
package it.mxm345.core;

public final class StateManager$$ExternalSyntheticBackportWithForwarding0 {}

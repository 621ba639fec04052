/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package it.calrafen;

public class DataBindingTriggerClass {
}

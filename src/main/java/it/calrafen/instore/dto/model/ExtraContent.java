/*
 * Common base type shared by the contributor and product extra-content holders.
 */
package it.calrafen.instore.dto.model;

public abstract class ExtraContent {
}

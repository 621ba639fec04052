/*
 * Lists the UI layout variants: timeline, nogeo, header, placeholder and logo.
 */
package it.mxm345.ui;

public enum Layout {
    timeline,
    nogeo,
    header,
    placeholder,
    logo
}

/*
 * Two namespaces, each holding its lowercase string in the field name.
 */
package it.mxm345.core;

public enum Namespace {
    PRIVATE("private"),
    PUBLIC("public");

    public final String name;

    Namespace(String name) {
        this.name = name;
    }
}

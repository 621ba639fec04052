/*
 * Connection-failure form of ContextException. The no-argument constructor supplies a fixed
 * message, and the other passes the caller's message on.
 */
package it.mxm345.core;

public class ContextConnectionException extends ContextException {

    public ContextConnectionException() {
        super("Failed initial connection to Context");
    }

    public ContextConnectionException(String detailMessage) {
        super(detailMessage);

    }

    ;
}

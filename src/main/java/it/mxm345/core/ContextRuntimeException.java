/*
 * Unchecked SDK error. ContextClient.instance throws it for missing setup arguments. Its
 * constructors cover RuntimeException's four usual forms.
 */
package it.mxm345.core;

public class ContextRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 6604361648138915185L;

    public ContextRuntimeException() {
        super();
    }

    public ContextRuntimeException(String detailMessage) {
        super(detailMessage);
    }

    public ContextRuntimeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ContextRuntimeException(Throwable throwable) {
        super(throwable);
    }

}

/*
 * Checked SDK error that can carry an HTTP-style status, a description and the raw remote
 * response. A status of -1 means none was given. The description is null for the no-argument and
 * cause-only constructors. The two-string constructor keeps the exception message and the
 * description separate.
 */
package it.mxm345.core;

public class ContextException extends Exception {

	private static final long serialVersionUID = -8064611826125579763L;
	private String mDescription;
	private final int mStatusCode;
	private Object mRemoteResponse;

	

	public ContextException() {
		super();
		mStatusCode = -1;
	}

	public ContextException(String detailMessage) {
		super(detailMessage);
		mStatusCode = -1;
		this.mDescription=detailMessage;
	}

	public ContextException(String buildMessage, String detailMessage) {
		super(buildMessage);
		mStatusCode = -1;
		this.mDescription=detailMessage;
	}

	public ContextException(String buildMessage, Throwable cause) {
		super(buildMessage,cause);
		mStatusCode = -1;
		this.mDescription=buildMessage;
	}

	public ContextException(Throwable cause) {
		super(cause);
		mStatusCode = -1;
	}
	 public ContextException(String detailmsg, int status) {
	        super(detailmsg);
	        mStatusCode = status;
	        this.mDescription=detailmsg;
	    }
	 
	 public ContextException(String detailmsg, int status,Object remoteResponse) {
	        super(detailmsg);
	        mStatusCode = status;
	        this.mDescription=detailmsg;
	        this.mRemoteResponse=remoteResponse;
	    }

	  /**
	   * Zero counts as a status; only the -1 default reads as absent.
	   */
	  public boolean hasStatus() {
	        return mStatusCode >= 0;
	    }

	    public int status() {
	        return mStatusCode;
	    }

		public String getDescription() {
			return mDescription;
		}
		public boolean hasDescription() {
		    // An empty description counts as absent, the same as null.
		    return null!=mDescription && !mDescription.equals("");
		}

		public Object getRemoteResponse() {
			return mRemoteResponse;
		}
		public boolean hasRemoteResponse() {
		    return null!=mRemoteResponse;
		}
	
}

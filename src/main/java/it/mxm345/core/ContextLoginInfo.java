/*
 * Holds the result of a login: four info strings, a message, an optional gender and the login
 * type. The type is taken from the constructor argument, so the NOT_LOGGED default does not apply
 * even when null is passed.
 */
package it.mxm345.core;

import it.mxm345.core.AuthManager.LoginType;

public class ContextLoginInfo {
	public final String info1;
	public final String info2;
	public final String info3;
	public final String info4;
	public String gender;
	public final String message;
	public LoginType loginType=LoginType.NOT_LOGGED;
	private String name;
	private String surname;
	private String birthday;

	public ContextLoginInfo(String info1, String info2, String info3, String info4, String message, String gender, LoginType type) {
		this.info1 = info1;
		this.info2 = info2;
		this.info3 = info3;
		this.info4 = info4;
		this.message = message;
		this.gender = gender;
		this.loginType = type;
	}
	
	/**
	 * Leaves gender null.
	 */
	public ContextLoginInfo(String info1, String info2, String info3, String info4, String message, LoginType type) {
		this.info1 = info1;
		this.info2 = info2;
		this.info3 = info3;
		this.info4 = info4;
		this.message = message;
		this.loginType = type;
	}
}

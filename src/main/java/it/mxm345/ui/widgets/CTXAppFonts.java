/*
 * Holds the app's four typefaces: light, regular, bold and medium. They are set once in the
 * constructor with no setters afterwards. The text widgets read them through
 * ContextClient.get().getAppFonts().
 */
package it.mxm345.ui.widgets;

import android.graphics.Typeface;

public class CTXAppFonts {
    
	private Typeface light;
	private Typeface regular;
	private Typeface bold;
	private Typeface medium;
	
	public  CTXAppFonts(Typeface light, Typeface regular, Typeface bold, Typeface medium) {
		this.light   = light;
		this.regular = regular;
		this.bold	 = bold;
		this.medium  = medium;
	}

	public Typeface getLight() {
		return light;
	}

	public Typeface getRegular() {
		return regular;
	}

	public Typeface getBold() {
		return bold;
	}
	
	public Typeface getMedium() {
		return medium;
	}

}

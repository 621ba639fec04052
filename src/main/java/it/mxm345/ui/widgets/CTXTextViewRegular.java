/*
 * A CTXBaseTextView, so it keeps the HTML bold handling, that uses the app's regular typeface.
 * Every constructor calls init after super.
 */
package it.mxm345.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import it.mxm345.core.ContextClient;

public class CTXTextViewRegular extends CTXBaseTextView {
	
	public CTXTextViewRegular(Context context){
		super(context);
		init();	
	}
	
	public CTXTextViewRegular(Context context, AttributeSet attrs){			
        super(context, attrs);
        init();	
    }
	
	public CTXTextViewRegular(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init();
    } 
	
	/**
	 * Asks for the BOLD style on top of the app's regular face.
	 */
	public void init() {
		setTypeface(ContextClient.get().getAppFonts().getRegular(), Typeface.BOLD);		
	}

}

/*
 * A CTXBaseTextView, so it keeps the HTML bold handling, that uses the app's medium typeface.
 * Every constructor calls init after super.
 */
package it.mxm345.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import it.mxm345.core.ContextClient;

public class CTXTextViewMedium extends CTXBaseTextView {

	public CTXTextViewMedium(Context context){
		super(context);
		init();	
	}
	
	public CTXTextViewMedium(Context context, AttributeSet attrs){			
        super(context, attrs);
        init();	
    }
	
	public CTXTextViewMedium(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init();
    } 
	
	/**
	 * Asks for the BOLD style on top of the app's medium face.
	 */
	public void init() {
		setTypeface(ContextClient.get().getAppFonts().getMedium(), Typeface.BOLD);		
	}
	
}

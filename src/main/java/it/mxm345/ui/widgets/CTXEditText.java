/*
 * An EditText that styles itself from every constructor through init. It applies the app's light
 * typeface with bold style, hint and text colors, a pixel text size, a background drawable and
 * fixed padding.
 */
package it.mxm345.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import it.mxm345.R;
import it.mxm345.core.ContextClient;

public class CTXEditText extends EditText {
	
	/**
	 * Raw pixel values, because setPadding takes pixels rather than dp.
	 */
	private static final int PADDING_HORIZONTAL = 10;
	private static final int PADDING_VERTICAL = 20;

	public CTXEditText(Context context){
		super(context);
		init();
	}
	
		
	public CTXEditText(Context context, AttributeSet attrs){			
        super(context, attrs);		
        init();	
    }
	
	
	public CTXEditText(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init();
    } 
	
	

	public void init(){
		setTypeface(ContextClient.get().getAppFonts().getLight(), Typeface.BOLD);
		setHintTextColor(getResources().getColor(R.color.edit_text_hint_color));
		setTextColor(getResources().getColor(R.color.edit_text_color));
		setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_ui_medium));
		setBackground(getResources().getDrawable(R.drawable.ui_edit_text_background));
		// This replaces any padding given in XML, since the background is set just before and init
		// runs from each constructor.
		setPadding(PADDING_HORIZONTAL, PADDING_VERTICAL, PADDING_HORIZONTAL, PADDING_VERTICAL);
	}
}

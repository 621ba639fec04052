/*
 * A Button styled entirely in onFinishInflate. It applies the enabled look, a pixel text size,
 * extra padding, the app's regular typeface with bold style, and a single line. Because
 * onFinishInflate runs only after inflation from XML, a button built in code gets none of this
 * styling. enable switches the state flags together with the matching background and text color.
 * The remaining methods restyle the button on demand.
 */
package it.mxm345.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import it.mxm345.R;
import it.mxm345.core.ContextClient;

public class CTXButton extends Button {
	
	public CTXButton(Context context) {
		super(context);		
	}
	
	public CTXButton(Context context, AttributeSet attrs){	
        super(context, attrs);	
    }
	
	public CTXButton(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
    } 
	
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		enable(true); 
		
		// getDimension already returns pixels, so the unit must be PX to avoid scaling the value a
		// second time.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_ui_large));
		
		//settaggio padding in px
		Resources r = getContext().getResources();   
		// Adding 0.5 before the int cast rounds to the nearest pixel. For example, 12.6 becomes
		// 13.
		int paddingHorizontal = (int) (r.getDimension(R.dimen.bt_padding_horizontal) + 0.5f);   
		int paddingVertical = (int) (r.getDimension(R.dimen.bt_padding_vertical) + 0.5f);   
		// The dimen padding is added to the padding already set in XML rather than replacing it.
		setPadding(paddingHorizontal + this.getPaddingLeft(), paddingVertical + this.getPaddingTop(), paddingHorizontal + this.getPaddingRight(), paddingVertical + this.getPaddingBottom());
		setTypeface(ContextClient.get().getAppFonts().getRegular(), Typeface.BOLD);
		setSingleLine(true);
	}
	
	
	/**
	 * Updates the enabled, clickable and focusable flags first, then swaps the background drawable
	 * and text color to match.
	 */
	public void enable(boolean enable){
		setViewEnable(this, enable);
		if(!enable){
			setBackground(getContext().getResources().getDrawable(R.drawable.ui_background_bt_disable));
			setTextColor(getContext().getResources().getColor(R.color.text_color_bt_disable));
		}
		else{
			setBackground(getContext().getResources().getDrawable(R.drawable.ui_background_bt_enable));
			setTextColor(getContext().getResources().getColor(R.color.text_color_bt_enable));
		}
	}
	
	
	/**
	 * Static so any View can be switched with the same three flags.
	 */
	public static void setViewEnable(View view, boolean enable){
		view.setEnabled(enable);
		view.setClickable(enable);
		view.setFocusable(enable);
	}
	
	
	public void setTransparent(){
		setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
		setTextColor(getContext().getResources().getColor(R.color.black));		
	}
	
	/**
	 * Each call loads a new Typeface from the asset file.
	 */
	public void setDinLight(){
		setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Light.ttf"), Typeface.BOLD);
	}
	
	public void setDinMedium(){
		setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Medium.ttf"), Typeface.BOLD);
	}
}

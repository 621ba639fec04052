/*
 * Draws a row of dots, one per page, with the current page shown white and the rest gray.
 * buildPagerLayout must run first: it records the page count and adds the dots. setPagerSelectorId
 * then recolors them, and it divides by that count, so calling it earlier throws
 * ArithmeticException.
 */
package it.mxm345.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import it.mxm345.R;

/**
 * This class characterizes the little line that show us in what
 * image of image gallery we are.
 * 
 */
public class PagerSelector extends LinearLayout {

	int totalElement;	
	private int numberOfCells;
	int lastElementSelected;	
	
	public PagerSelector(Context context) { 
		super(context);
	}
	
	
    public PagerSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    
    public PagerSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    
	/**
	 * Buils the layout to put in the gallery
	 * @param _nCells .
	 */
	public void buildPagerLayout(int _nCells){
		
	    // Dots are appended to any existing children without clearing them first.
	    totalElement = _nCells;
		numberOfCells = _nCells;
		
		// With one page or none, no dots are added and the view becomes INVISIBLE, so it still
		// takes up its space.
		if(_nCells > 1){
			for(int i = 0; i < numberOfCells; i++){
				if(i == 0)
					addView(getImageLineSelector(true));
				else
					addView(getImageLineSelector(false));		
			}			
		}
		else
			setVisibility(View.INVISIBLE);
												
	}
	
	
	/**
	 * Sets the little shape in the selector
	 * @param pos
	 */
	public void setPagerSelectorId(int pos){
		// The modulo wraps the position. For example, position 7 with 5 cells highlights dot 2. A
		// negative position gives a negative index, which matches no dot.
		colorSelector(pos %numberOfCells);
	}
	
	
	/**
	 * creates a little shape
	 * @return the little shape
	 */
	private ImageView getImageLineSelector(boolean white){
		ImageView imageView = new ImageView(getContext());
		imageView.setBackgroundColor(Color.TRANSPARENT);
		if(white)
			imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.circle_white));
		else
			imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.circle_gray));
		
		// Each dot gets only a right margin, which sets the spacing between dots.
		int margin = (int) getResources().getDimension(R.dimen.line_selector_1_margin);
		LinearLayout.LayoutParams pLine = new LinearLayout.LayoutParams(
		        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); 
		pLine.setMargins(0, 0, margin, 0);
		imageView.setLayoutParams(pLine);		
		return imageView;
	}
	
	
	/**
	 * Walks every child and makes only index k white, resetting all the others to gray.
	 */
	private void colorSelector(int k){
		for(int i = 0; i < getChildCount(); i++){
			if(i == k)
				((ImageView) getChildAt(i)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.circle_white));
			else
				((ImageView) getChildAt(i)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.circle_gray));
		}
	}


}

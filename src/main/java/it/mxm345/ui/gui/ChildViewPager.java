/*
 * ViewPager whose swiping can be switched off with setPagingEnabled.
 */
package it.mxm345.ui.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ChildViewPager extends ViewPager {

	private boolean scrollEnabled = true;

	public ChildViewPager(Context context) {
		super(context);
	}

	public ChildViewPager(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When disabled, false is returned before super is called, so the pager neither pages nor
		// takes touches, which stay with its children.
		return this.scrollEnabled && super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return this.scrollEnabled && super.onInterceptTouchEvent(event);
	}

	public void setPagingEnabled(boolean enabled) {
		this.scrollEnabled = enabled;
	}
}

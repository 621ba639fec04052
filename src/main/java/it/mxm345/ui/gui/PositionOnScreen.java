/*
 * Names the screen half a tap fell in. putExtraPositionOnIntent stores in the intent, under the
 * given key, the name of the short slide-in transition from that side.
 */
package it.mxm345.ui.gui;

import android.content.Intent;

import it.mxm345.ui.animation.core.TransitionType;

public enum PositionOnScreen {
	BOTTOM, TOP;
	public static void putExtraPositionOnIntent(PositionOnScreen position, String extraNameIdentifier, Intent intent) {
		switch (position) {
			case BOTTOM:
				intent.putExtra(extraNameIdentifier, TransitionType.SLIDE_IN_BOTTOM_SHORT.name());
				break;
			case TOP:
				intent.putExtra(extraNameIdentifier, TransitionType.SLIDE_IN_TOP_SHORT.name());
				break;
		}
	}
}

// Stand-in for FloatingActionButtonExpandable (com.tuann, served only by JitPack): a round action
// button whose label shows when expanded and hides when collapsed. Only what the app uses.
package com.tuann.floatingactionbuttonexpandable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class FloatingActionButtonExpandable extends AppCompatButton {
    private CharSequence label;
    private boolean expanded = true;

    public FloatingActionButtonExpandable(Context context) {
        this(context, null);
    }

    public FloatingActionButtonExpandable(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = getText();
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Shows the label beside the icon. */
    public void expand() {
        if (!expanded) {
            expanded = true;
            setText(label);
        }
    }

    /** Hides the label, leaving the bare button. */
    public void collapse() {
        if (expanded) {
            label = getText();
            expanded = false;
            setText("");
        }
    }
}

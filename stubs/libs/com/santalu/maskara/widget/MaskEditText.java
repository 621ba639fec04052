// Stand-in for santalu's maskara MaskEditText (served only by JitPack): an EditText that the
// layouts declare by this name; the app sets no mask on it, so it edits plain text.
package com.santalu.maskara.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskEditText extends AppCompatEditText {
    public MaskEditText(Context context) { super(context); }

    public MaskEditText(Context context, AttributeSet attrs) { super(context, attrs); }

    public MaskEditText(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}

// Stand-in for Smoolider's SmoothViewpager (com.av.smoothviewpager, served only by JitPack): a
// ViewPager that pages like the plain one. Only what the app uses.
package com.av.smoothviewpager.Smoolider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class SmoothViewpager extends ViewPager {
    public SmoothViewpager(Context context) {
        super(context);
    }

    public SmoothViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

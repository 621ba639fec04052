// Stand-in for the Smoolider library's SmoothViewpager (com.github.astrit-veliu:Smoolider, served
// only by JitPack): a ViewPager, which is all the app uses of it (a pager with an adapter).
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

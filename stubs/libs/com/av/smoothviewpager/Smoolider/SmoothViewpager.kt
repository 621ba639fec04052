// Stand-in for Smoolider's SmoothViewpager (com.av.smoothviewpager.Smoolider), served by no registry
// reached here: the ViewPager it extends.
package com.av.smoothviewpager.Smoolider

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class SmoothViewpager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs)

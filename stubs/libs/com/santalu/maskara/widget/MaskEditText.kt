// Stand-in for santalu's Maskara MaskEditText (com.santalu.maskara.widget), served by no registry reached
// here. The layouts set no mask, so it is the plain edit text it extends.
package com.santalu.maskara.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class MaskEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs)

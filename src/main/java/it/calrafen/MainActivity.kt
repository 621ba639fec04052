/*
 * Main screen: on creation it sets activity_main as its layout.
 */
package it.calrafen

import android.os.Bundle
import android.widget.ScrollView
import it.calrafen.databinding.ActivityMainBinding
import it.calrafen.ui.base.BaseActivity

class MainActivity : BaseActivity() {
    /**
     * These are lateinit, so reading binding or scrollProduct before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    lateinit var scrollProduct: ScrollView

    private var textList: List<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

}

/*
 * Hosts the welcome fragment in its container and decides how that fragment is created. An id
 * passed through startWithStoreId is handed to the fragment, which looks up that store at once,
 * while start shows the plain welcome screen. On re-creation nothing is added, and the restored
 * fragment stays in place.
 */
package it.calrafen.instore.prehome

import android.content.Context
import android.content.Intent
import android.os.Bundle

import it.calrafen.R
import it.calrafen.instore.base.BaseActivity
import it.calrafen.instore.base.EnumAnimation
import it.calrafen.instore.home.HomeViewModel

class PreHomeActivity : BaseActivity<HomeViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.instore_prehome_activity)
        // After re-creation the fragment manager restores the welcome fragment itself.
        if (savedInstanceState != null) return
        // Only the key's presence is checked, so an extra holding null still goes through
        // getInstanceForStoreId, where a null id simply means no immediate lookup.
        if (intent.hasExtra(STORE_ID_EXTRA)){
            addFragment(
                R.id.fl_container, InStoreWelcomeFragment.getInstanceForStoreId(intent.getStringExtra(
                    STORE_ID_EXTRA)),
                InStoreWelcomeFragment.javaClass.simpleName)
        }else {
            addFragment(
                R.id.fl_container,
                InStoreWelcomeFragment.getInstance(),
                InStoreWelcomeFragment.javaClass.simpleName
            )
        }
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun setAnimation() = EnumAnimation.FADE

    override fun getActivityTitle() = getString(R.string.app_name)

    override fun getViewModelClass() = HomeViewModel::class.java

    override fun hasHomeButton() = true

    override fun hasToolbar() = true

    companion object {
        val STORE_ID_EXTRA = "extraStoreId"
        fun start(context: Context) {
            context.startActivity(Intent(context, PreHomeActivity::class.java))
        }
        fun startWithStoreId(context: Context,storeId:String) {
            context.startActivity(Intent(context, PreHomeActivity::class.java).also {
                it.putExtra(STORE_ID_EXTRA,storeId)
            })
        }
    }

}

/*
 * Base for screens bound to one view model type. onCreate locks portrait mode, resolves the screen
 * animation, gets an activity-scoped view model of the class from getViewModelClass, and binds its
 * loader, error flag and error-message streams to a layout view and to dialogs. setContentView
 * also installs the support action bar when the subclass asks for a toolbar. The chosen animation
 * is replayed as a window transition on every resume. The fragment helpers all build their
 * transactions through one method that applies a custom animation, and they skip any fragment
 * instance that is already added or visible.
 */
package it.calrafen.instore.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.callafen.common.DialogHelper

abstract class BaseActivity<T : BaseViewModel> : AppCompatActivity() {

    /**
     * Keeps the last generic-error dialog so that a repeated error flag can check whether it is
     * still showing.
     */
    private var dialog: AlertDialog? = null
    /**
     * Stays null until onCreate fills it. While it is null, each viewModel?. call in this class
     * and in subclasses is skipped.
     */
    private var homeViewModel: T? = null
    /**
     * lateinit: assigned in onCreate, which always runs before onResume reads it.
     */
    private lateinit var mAnimation : EnumAnimation

    val viewModel: T?
        get() = homeViewModel

    protected abstract fun getActivityTitle(): String

    protected abstract fun hasHomeButton(): Boolean

    protected abstract fun hasToolbar(): Boolean

    abstract fun getViewModelClass(): Class<T>

    /**
     * A null return is replaced by FADE in onCreate.
     */
    protected abstract fun setAnimation() : EnumAnimation?


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        mAnimation = setAnimation() ?: EnumAnimation.FADE

        // ViewModelProviders.of(this) scopes the instance to this activity, so the same view model
        // is returned again after a configuration change.
        getViewModelClass()?.let {
            homeViewModel = ViewModelProviders.of(this).get(getViewModelClass())
        }

        // LiveData calls observers only once the activity is at least started. By then the
        // subclass must have set a layout that contains R.id.animatedLoader, because the result of
        // findViewById is used without a null check.
        viewModel?.showLoader()?.observe(this, Observer {
            if (it) {
                findViewById<View>(R.id.animatedLoader).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.animatedLoader).visibility = View.GONE
            }
        })

        viewModel?.showError()?.observe(this, Observer {
            if (it) {
                // Avoid stacking a new error dialog over one that is still visible
                if (dialog?.isShowing != true) {
                    dialog = DialogHelper.showGenericError(this, null)
                }
            }
        })

        // Unlike showError, these dialogs have no title and no duplicate check, so each emitted
        // message opens a new dialog.
        viewModel?.errors?.observe(this, Observer<String?> { message ->
            DialogHelper.showInfoDialog(this, null, message, null, null)
        })
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)

        // The toolbar is set up only when the subclass wants one and AppRepository.instoreCode is
        // null. A layout without R.id.intstoreToolbar leaves the action bar untouched.
        if (hasToolbar() && AppRepository.instoreCode == null) {
            val toolbar = findViewById<Toolbar>(R.id.intstoreToolbar)
            if (toolbar != null) {
                setSupportActionBar(toolbar)

                if (hasHomeButton()) {
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    supportActionBar?.setHomeButtonEnabled(true)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    private fun goBack() {
        onBackPressed()
    }

    override fun onResume() {
        super.onResume()

        // overridePendingTransition runs on every resume, so the transition also plays when the
        // user returns to this screen from another activity.
        when(mAnimation){
            EnumAnimation.SCALE -> scaleAnimation()
            EnumAnimation.FADE -> fadeAnimation()
            EnumAnimation.VERTICAL_SLIDE -> verticalSlideAnimation()
            EnumAnimation.HORIZONTAL_SLIDE -> horizontalSlideAnimation()
        }

    }

    private fun fadeAnimation() {
        overridePendingTransition(R.anim.ui_anim_fade_in_medium, R.anim.ui_anim_fade_out_medium)

    }

    private fun scaleAnimation() {
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out)
    }

    private fun verticalSlideAnimation() {
        overridePendingTransition(R.anim.anim_vertical_slide_in, R.anim.anim_vertical_slide_out)
    }
    private fun horizontalSlideAnimation() {
        overridePendingTransition(R.anim.anim_horizontal_slide_in, R.anim.anim_horizontal_slide_out)
    }

    /**
     * Goes through the manager's fragments in list order and keeps the last visible one. Returns
     * null if none is visible.
     */
    protected fun getCurrentFragment(): Fragment? {
        var result: Fragment? = null
        for (fragment in supportFragmentManager.fragments) {
            if (fragment != null && fragment.isVisible) {
                result = fragment
            }
        }
        return result
    }

    fun findFragmentByTag(tag: String): Fragment? {
        return supportFragmentManager.findFragmentByTag(tag)
    }

    /**
     * The guard makes a second call with the same instance do nothing. commit is asynchronous, so
     * the fragment is not added until the transaction runs.
     */
    protected fun addFragment(container: Int, fragment: Fragment, tag: String, animation: EnumAnimation? = null) {
        if (!fragment.isVisible && !fragment.isAdded) {
            getFragmentTransation(animation).add(container, fragment, tag).commit()
        }
    }

    /**
     * Records the transaction under the given back-stack name, so popBackStack undoes the add. A
     * null name still records an unnamed entry.
     */
    protected fun addFragment(container: Int, fragment: Fragment, tag: String, addToBackStack: String?, animation: EnumAnimation? = null) {
        if (!fragment.isVisible && !fragment.isAdded) {
            getFragmentTransation(animation).apply {
                addToBackStack(addToBackStack)
                add(container, fragment, tag).commit()
            }
        }
    }

    /**
     * replace removes whatever fragments the container holds before adding this one. Without a
     * back-stack entry, Back cannot restore them.
     */
    protected fun replaceFragment(container: Int, fragment: Fragment, tag: String, animation: EnumAnimation? = null) {
        if (!fragment.isVisible && !fragment.isAdded) {
            getFragmentTransation(animation).replace(container, fragment, tag).commit()
        }
    }

    protected fun replaceFragment(container: Int, fragment: Fragment, tag: String, addToBackStack: String?, animation: EnumAnimation? = null) {
        if (!fragment.isVisible && !fragment.isAdded) {
            getFragmentTransation(animation).apply {
                addToBackStack(addToBackStack)
                replace(container, fragment, tag).commit()
            }
        }
    }

    // Falls back to the horizontal slide when no animation is given
    private fun getFragmentTransation(animation: EnumAnimation? = null) : FragmentTransaction {
        // Each case passes the same pair for enter/exit and popEnter/popExit, so popping replays
        // the same animations. The let block returns the non-null transaction, so the elvis branch
        // runs only when animation is null.
        return supportFragmentManager.beginTransaction().apply {
            animation?.let {
                when(it){
                    EnumAnimation.SCALE -> setCustomAnimations(R.anim.anim_scale_in, R.anim.anim_scale_out, R.anim.anim_scale_in, R.anim.anim_scale_out)
                    EnumAnimation.FADE-> setCustomAnimations(R.anim.ui_anim_fade_in_medium, R.anim.ui_anim_fade_out_medium, R.anim.ui_anim_fade_in_medium, R.anim.ui_anim_fade_out_medium)
                    EnumAnimation.VERTICAL_SLIDE-> setCustomAnimations(R.anim.anim_vertical_slide_in, R.anim.anim_vertical_slide_out, R.anim.anim_vertical_slide_in, R.anim.anim_vertical_slide_out)
                    EnumAnimation.HORIZONTAL_SLIDE-> setCustomAnimations(R.anim.anim_horizontal_slide_in, R.anim.anim_horizontal_slide_out, R.anim.anim_horizontal_slide_in, R.anim.anim_horizontal_slide_out)

                }
            }?:setCustomAnimations(R.anim.anim_horizontal_slide_in, R.anim.anim_horizontal_slide_out, R.anim.anim_horizontal_slide_in, R.anim.anim_horizontal_slide_out)
        }
    }

    protected fun showFragment(fragment: Fragment) {
        // No animation is passed, so the horizontal slide is used. show only makes visible a
        // fragment that is already added but hidden.
        getFragmentTransation().show(fragment).commit()
    }
}

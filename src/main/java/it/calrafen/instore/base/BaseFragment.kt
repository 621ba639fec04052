/*
 * Base class for screen fragments that inflates a layout, optionally binds an activity-scoped view
 * model, keeps the host activity's toolbar in step and wraps fragment transactions. Subclasses
 * supply the layout, title and view model class through the abstract getters, which onCreate,
 * onCreateView and onViewCreated call in that lifecycle order. Top-level transactions go through
 * the activity's support fragment manager and nested ones through childFragmentManager, each built
 * with an enter, exit and pop animation set. Toolbar helpers look up the InStoreToolbar with id
 * toolbar in the host activity and do nothing when it is absent.
 */
package it.calrafen.instore.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders
import it.calrafen.R
import it.calrafen.instore.home.HomeActivity
import it.calrafen.instore.prehome.PreHomeActivity
import it.calrafen.instore.views.InStoreToolbar

/**
 * K is the view model type the subclass works with; viewModel may only be read when
 * getViewModelClass returned a class, since otherwise the lateinit field stays unset and reading
 * it throws.
 */
abstract class BaseFragment<K : BaseViewModel> : Fragment() {

    /**
     * Layout resource inflated by the final onCreateView; subclasses cannot override inflation and
     * change layouts only here.
     */
    abstract fun getLayoutToInflate(): Int
    /**
     * Read once in onViewCreated and passed to the toolbar with no color, so a null clears or
     * leaves the title as the toolbar decides.
     */
    abstract fun getToolbarTitle(): String?
    abstract fun getViewModelClass(): Class<K>?

    private lateinit var homeViewModel: K

    // ------------------- Lifecycle -----------------------------

    // --------------- OVERRIDE FRAGMENT METHODS: ----------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to the activity, so fragments of the same activity asking for the
        // same class get one shared instance; activity must be attached here or the non-null
        // assertion throws.
        getViewModelClass()?.let { modelClass ->
            homeViewModel = ViewModelProviders.of(activity!!).get(modelClass)
        }

        // Without this the fragment never receives onOptionsItemSelected, so the up-button
        // handling below would not run.
        setHasOptionsMenu(true)
    }

    /**
     * Subclasses must call super so the toolbar title is set for every screen.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getToolbarTitle(), null)
    }

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view to the
     * container itself.
     */
    final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // inflate the fragment layout, verify that all clicks are intercepted
        // it prevents that click are passed to the fragment lower level

        val view: View = inflater.inflate(getLayoutToInflate(), container, false)
        // A clickable, focusable root consumes touches, so taps on this screen do not reach a
        // fragment stacked underneath in the same container.
        view.isClickable = true
        view.isFocusable = true
        return view
    }

    /**
     * android.R.id.home is the up arrow that onResume enables through hasHomeButton(true); it is
     * treated like the back key and reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    // --------------- BASE FRAGMENT METHODS: ----------------

    val viewModel: K
        get() = homeViewModel

    /**
     * Looks only among nested fragments, not the activity's.
     */
    protected fun findFragment(fragmentId: Int): Fragment? {
        return childFragmentManager.findFragmentById(fragmentId)
    }

    protected fun addFragment(container: Int, f: Fragment, tag: String, animation: EnumAnimation? = null) {
        // Commits run asynchronously, so pending ones are flushed first to make isAdded below
        // reflect earlier calls; a flush failure is only logged and the add still proceeds.
        try {
            fragmentManager?.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Guard makes a second call with an already added instance a no-op instead of adding the
        // same fragment twice.
        if (!f.isVisible && !f.isAdded) {
            getFragmentTransation(animation).add(container, f, tag).commit()
        }
    }

    /**
     * Same as the overload above but the add is recorded on the back stack under backStackName, so
     * back or popBackStack undoes it.
     */
    protected fun addFragment(container: Int, f: Fragment, tag: String, backStackName: String?, animation: EnumAnimation? = null) {
        try {
            activity?.supportFragmentManager?.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!f.isVisible && !f.isAdded) {
            getFragmentTransation(animation).add(container, f, tag)
                    .addToBackStack(backStackName).commit()
        }
    }

    /**
     * Takes raw animation resources instead of an EnumAnimation; pop animations are applied only
     * when both pop ids are given.
     */
    protected fun addFragment(container: Int, f: Fragment, tag: String, backStackName: String?, animationIn: Int, animationOut: Int, animationPopIn: Int?, animationPopOut: Int?) {
        try {
            fragmentManager?.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!f.isVisible && !f.isAdded) {
            // This transaction already carries the default horizontal slide, which the
            // setCustomAnimations call below overrides.
            val transaction = getFragmentTransation()
            // Example: popIn 5 and popOut null uses only the enter and exit pair, so popping falls
            // back to no custom pop animation.
            if (animationPopIn != null && animationPopOut != null) {
                transaction.setCustomAnimations(animationIn, animationOut, animationPopIn, animationPopOut)
            } else {
                transaction.setCustomAnimations(animationIn, animationOut)
            }
            transaction.add(container, f, tag).addToBackStack(backStackName).commit()
        }
    }

    /**
     * No pending flush and no isAdded guard here, so calling twice with one instance reaches the
     * child manager twice.
     */
    protected fun addChildFragment(container: Int, f: Fragment, tag: String, animation: EnumAnimation? = null) {
        getChildFragmentTransaction(animation).add(container, f, tag).commit()
    }

    protected fun addChildFragment(container: Int, f: Fragment, tag: String, backStackName: String?, animation: EnumAnimation? = null) {
        getChildFragmentTransaction(animation).add(container, f, tag).addToBackStack(backStackName).commit()
    }

    /**
     * replace removes every fragment currently in the container before adding f; without a back
     * stack entry they cannot be restored by back.
     */
    protected fun replaceFragment(container: Int, f: Fragment, tag: String, animation: EnumAnimation? = null) {
        try {
            fragmentManager?.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!f.isVisible && !f.isAdded) {
            getFragmentTransation(animation).replace(container, f, tag).commit()
        }
    }

    /**
     * With a back stack entry, popping restores the fragments that replace removed.
     */
    protected fun replaceFragment(container: Int, f: Fragment, tag: String, backStackName: String?, animation: EnumAnimation? = null) {
        try {
            fragmentManager?.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!f.isVisible && !f.isAdded) {
            getFragmentTransation(animation).replace(container, f, tag).addToBackStack(backStackName).commit()
        }
    }

    /**
     * Unlike the add and replace helpers, there is no flush and no isAdded check before removing.
     */
    protected fun removeFragment(f: Fragment) {
            getFragmentTransation().remove(f).commit()
    }

    /**
     * Nested counterpart of replaceFragment, recorded on the child back stack, so
     * childPopBackStack reverses it.
     */
    protected fun replaceChildFragment(container: Int, f: Fragment, tag: String, backStackName: String?, animation: EnumAnimation? = null) {
        try {
            childFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!f.isVisible && !f.isAdded) {
            getChildFragmentTransaction(animation).replace(container, f, tag).addToBackStack(backStackName).commit()
        }
    }

    protected fun replaceChildFragment(container: Int, f: Fragment, tag: String, animation: EnumAnimation? = null) {
        try {
            childFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (!f.isVisible && !f.isAdded) {
            getChildFragmentTransaction(animation).replace(container, f, tag).commit()
        }
    }

    /**
     * Removal is skipped when f is not added after the flush, so removing an unknown fragment is
     * harmless.
     */
    protected fun removeChildFragment(f: Fragment) {
        try {
            childFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (f.isAdded) {
            getChildFragmentTransaction().remove(f).commit()
        }
    }

    /**
     * Pops asynchronously from the manager hosting this fragment; throws if the fragment is
     * detached.
     */
    fun popBackStack() {
        fragmentManager!!.popBackStack()
    }

    /**
     * Flag 0 pops every entry above the one named stackName but keeps that entry; a null name pops
     * only the top entry.
     */
    protected fun popBackStack(stackName: String?) {
        fragmentManager!!.popBackStack(stackName, 0)
    }

    fun childPopBackStack() {
        childFragmentManager.popBackStack()
    }

    protected fun childPopBackStack(stackName: String?) {
        childFragmentManager.popBackStack(stackName, 0)
    }

    /**
     * Passing FragmentManager.POP_BACK_STACK_INCLUSIVE as flag also pops the named entry itself.
     */
    protected fun popBackStack(name: String?, flag: Int) {
        fragmentManager!!.popBackStack(name, flag)
    }

    /**
     * Removes this fragment directly and then pops the activity's top back stack entry, both
     * queued asynchronously in that order.
     */
    protected fun popBackStackFromActivity() {
        val fm = activity!!.supportFragmentManager
        val transaction = fm.beginTransaction()

        transaction.remove(this)

        transaction.commit()
        fm.popBackStack()
    }

    private var mAnimation: EnumAnimation? = null

    /**
     * Returns an uncommitted transaction on the activity's manager with one animation set applied
     * to enter, exit, pop enter and pop exit.
     */
    private fun getFragmentTransation(animation: EnumAnimation? = null): FragmentTransaction {
        val transaction = activity!!.supportFragmentManager.beginTransaction()
        // setCustomAnimations returns the transaction, so animatedTransaction is null only when
        // animation itself was null.
        val animatedTransaction = animation?.let {
            when (it) {
                EnumAnimation.SCALE -> {
                    transaction.setCustomAnimations(R.anim.anim_scale_in,
                            R.anim.anim_scale_out,
                            R.anim.anim_scale_in,
                            R.anim.anim_scale_out)
                }

                EnumAnimation.VERTICAL_SLIDE -> {
                    transaction.setCustomAnimations(R.anim.anim_vertical_slide_in,
                            R.anim.anim_vertical_slide_out,
                            R.anim.anim_vertical_slide_in,
                            R.anim.anim_vertical_slide_out)
                }

                EnumAnimation.HORIZONTAL_SLIDE -> {
                    transaction.setCustomAnimations(R.anim.anim_horizontal_slide_in,
                            R.anim.anim_horizontal_slide_out,
                            R.anim.anim_horizontal_slide_in,
                            R.anim.anim_horizontal_slide_out)
                }

                else -> {
                    // Any enum value not matched above gets the medium fade for all four slots.
                    transaction.setCustomAnimations(R.anim.ui_anim_fade_in_medium,
                            R.anim.ui_anim_fade_out_medium,
                            R.anim.ui_anim_fade_in_medium,
                            R.anim.ui_anim_fade_out_medium)
                }
            }
        }

        // no animation requested: default to the horizontal slide
        if (animatedTransaction == null) {
            // Example: addFragment(id, f, tag) with no animation argument ends up here and slides
            // horizontally.
            transaction.setCustomAnimations(R.anim.anim_horizontal_slide_in,
                    R.anim.anim_horizontal_slide_out,
                    R.anim.anim_horizontal_slide_in,
                    R.anim.anim_horizontal_slide_out)
        }

        return transaction
    }

    /**
     * Same animation choice as getFragmentTransation, but the transaction belongs to
     * childFragmentManager and so affects only nested fragments.
     */
    private fun getChildFragmentTransaction(animation: EnumAnimation? = null): FragmentTransaction {
        val transaction = childFragmentManager.beginTransaction()
        val animatedTransaction = animation?.let {
            when (it) {
                EnumAnimation.SCALE -> {
                    transaction.setCustomAnimations(R.anim.anim_scale_in,
                            R.anim.anim_scale_out,
                            R.anim.anim_scale_in,
                            R.anim.anim_scale_out)
                }

                EnumAnimation.VERTICAL_SLIDE -> {
                    transaction.setCustomAnimations(R.anim.anim_vertical_slide_in,
                            R.anim.anim_vertical_slide_out,
                            R.anim.anim_vertical_slide_in,
                            R.anim.anim_vertical_slide_out)
                }

                EnumAnimation.HORIZONTAL_SLIDE -> {
                    transaction.setCustomAnimations(R.anim.anim_horizontal_slide_in,
                            R.anim.anim_horizontal_slide_out,
                            R.anim.anim_horizontal_slide_in,
                            R.anim.anim_horizontal_slide_out)
                }

                else -> {
                    transaction.setCustomAnimations(R.anim.ui_anim_fade_in_medium,
                            R.anim.ui_anim_fade_out_medium,
                            R.anim.ui_anim_fade_in_medium,
                            R.anim.ui_anim_fade_out_medium)
                }
            }
        }

        // no animation requested: default to the horizontal slide
        if (animatedTransaction == null) {
            transaction.setCustomAnimations(R.anim.anim_horizontal_slide_in,
                    R.anim.anim_horizontal_slide_out,
                    R.anim.anim_horizontal_slide_in,
                    R.anim.anim_horizontal_slide_out)
        }

        return transaction
    }

    // Toolbar
    open fun hasHomeButton(hasToolbar: Boolean) {
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(hasToolbar)
        (activity as AppCompatActivity).supportActionBar?.setHomeButtonEnabled(hasToolbar)
    }

    /**
     * Color is a color resource id, resolved through resources before being wrapped in a drawable;
     * the title display is turned off and on again after the background is set.
     */
    open fun setToolbarColor(color: Int) {
        (activity as AppCompatActivity).supportActionBar?.setBackgroundDrawable(ColorDrawable(resources.getColor(color)))
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(true)
    }

    /**
     * Only PreHomeActivity and HomeActivity hosts are searched; under any other activity the
     * toolbar is left as it is.
     */
    open fun showToolbar() {
        (if (activity is PreHomeActivity) {
            activity?.findViewById<InStoreToolbar>(R.id.toolbar)
        } else if(activity is HomeActivity) {
            activity?.findViewById<InStoreToolbar>(R.id.toolbar)
        } else {
            null
        })?.visibility = View.VISIBLE
    }

    open fun hideToolbar() {
        (if (activity is PreHomeActivity) {
            activity?.findViewById<InStoreToolbar>(R.id.toolbar)
        } else if(activity is HomeActivity) {
            activity?.findViewById<InStoreToolbar>(R.id.toolbar)
        } else {
            null
        })?.visibility = View.GONE
    }

    /**
     * A null count is shown as 0 products.
     */
    open fun setToolbarCartIcon(numberProductInCart: Int?) {
        activity?.findViewById<InStoreToolbar>(R.id.toolbar)?.let {
            it.setProductInCart(numberProductInCart ?: 0)
        }
    }

    fun setToolbarTitle(title: String?, color: Int?)  {
        activity?.findViewById<InStoreToolbar>(R.id.toolbar)?.setTitle(title, color)
    }

    /**
     * The cart and receipts icons are shown and hidden together.
     */
    fun showCartIcon() {
        activity?.findViewById<InStoreToolbar>(R.id.toolbar)?.showCartIcon()
        activity?.findViewById<InStoreToolbar>(R.id.toolbar)?.showReceiptstIcon()
    }

    fun hideCartIcon() {
        activity?.findViewById<InStoreToolbar>(R.id.toolbar)?.hideCartIcon()
        activity?.findViewById<InStoreToolbar>(R.id.toolbar)?.hideReceiptsIcon()
    }

    fun showExitIcon() {
        activity?.findViewById<InStoreToolbar>(R.id.toolbar)?.showExitIcon()
    }

    fun hideExitIcon() {
        activity?.findViewById<InStoreToolbar>(R.id.toolbar)?.hideExitIcon()
    }

    /**
     * Re-enables the up button each time the screen returns to the foreground, so a screen that
     * hid it earlier still gets it back.
     */
    override fun onResume() {
        super.onResume()

        hasHomeButton(true)
    }
}

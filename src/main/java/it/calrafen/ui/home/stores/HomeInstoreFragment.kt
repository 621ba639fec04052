/*
 * Shows the in-store home screen and turns its two buttons into navigation: one opens the store
 * list with a slide-in animation, the other hands off to the pre-home flow. Listeners are attached
 * in onViewCreated because setListener finds the buttons through requireView.
 */
package it.calrafen.ui.home.stores

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import it.calrafen.R
import it.calrafen.instore.prehome.PreHomeActivity
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.stores.StoresActivity

class HomeInstoreFragment : BaseFragment() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_home_instore, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initInterface()
    setListener()
  }

  override fun onResume() {
    super.onResume()
  }

  /**
   * Both lookups use requireView, which throws if there is no view yet or it was destroyed, so
   * this must run from onViewCreated or later.
   */
  private fun setListener(){

    requireView().findViewById<LinearLayout>(
        R.id.storeButton).setOnClickListener {
      startActivity(StoresActivity.newIntent(requireActivity()))
      // Called right after startActivity so that the opened screen uses slide_in_right and this
      // screen uses R.anim.nothing.
      requireActivity().overridePendingTransition(
          R.anim.slide_in_right, R.anim.nothing)
    }

    requireView().findViewById<LinearLayout>(
        R.id.scanAndGoButton).setOnClickListener {
      PreHomeActivity.start(requireContext())

    }
  }

  private fun initInterface(){

  }


  companion object {
    @JvmStatic
    fun newInstance() =
        HomeInstoreFragment()
  }
}

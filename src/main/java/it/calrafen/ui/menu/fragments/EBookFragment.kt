/*
 * Static menu page that inflates its layout through view binding and adds no listeners or data.
 */
package it.calrafen.ui.menu.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import it.calrafen.databinding.FragmentMenuEbookBinding

/**
 * Page of the department menu (MenuActivity): shows its layout.
 */
class EBookFragment : Fragment() {

    /**
     * Inflated with attachToParent false because the fragment manager adds the returned root to
     * the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMenuEbookBinding.inflate(inflater, container, false).root
}

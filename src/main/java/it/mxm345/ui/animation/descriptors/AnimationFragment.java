/*
 * Holds a fragment, the id of the container view it goes in, and whether to add, remove or replace
 * it. It does not implement AnimationDescriptor, so it cannot go into the
 * LinkedList<AnimationDescriptor> values that ListUtils sorts.
 */
package it.mxm345.ui.animation.descriptors;

import androidx.fragment.app.Fragment;

public class AnimationFragment {
    private int idViewContainer;
    private Fragment fragment;
    private FragsOperation fragsOperation;

    public enum FragsOperation {
        ADD,
        REMOVE,
        REPLACE
    }

    public AnimationFragment(int idViewContainer, Fragment fragment, FragsOperation fragsOperation) {
        this.idViewContainer = idViewContainer;
        this.fragment = fragment;
        this.fragsOperation = fragsOperation;
    }

    public int getIdViewContainer() {
        return idViewContainer;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public FragsOperation getFragsOperation() {
        return fragsOperation;
    }
}

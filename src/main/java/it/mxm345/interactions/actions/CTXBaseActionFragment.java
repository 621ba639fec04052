/*
 * Abstract base for a fragment that shows one action of an interaction. Subclasses supply the
 * interaction id, action and title, and the static equality helpers compare fragments and lists of
 * fragments by these values. Removal goes through popMe, which can fade the view out first. It
 * then hands the fragment to the nearest ActionFragmentListener host, or removes it directly if
 * there is none, and reports the outcome through FragmentPopFinish.
 */
package it.mxm345.interactions.actions;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import it.mxm345.core.CTXContextFragment;
import it.mxm345.interactions.actions.activitymanager.stackfragment.CTXStackFragment;
import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;
import it.mxm345.ui.animation.core.AnimationManager;
import it.mxm345.ui.animation.core.AnimationManagerListener;
import it.mxm345.ui.animation.core.TransitionType;
import it.mxm345.utils.Logger;

import java.util.ArrayList;

/**
 * Fragment of one interaction's action. It is shown by a host (a CTXStackFragment or a stack
 * activity, its ActionFragmentListener) and removes itself through popMe, animated or not.
 */
public abstract class CTXBaseActionFragment extends CTXContextFragment {

    public interface FragmentPopFinish {
        void onFinish();

        void onError();
    }

    public interface ActionFragmentListener {
        void popFragment(CTXBaseActionFragment fragment);

        void finish();
    }

    /**
     * Created in onCreate, so it is null before then; popMe builds its own separate manager for
     * the exit animation.
     */
    protected AnimationManager mAnimationManager;

    private boolean closable = true;
    private boolean animated = true;
    private boolean goBackNow = false;

    public abstract String getInteractionId();

    public abstract CTXBaseEntity.Action getAction();

    public abstract String getTitle();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAnimationManager = new AnimationManager(getActivity(), getChildFragmentManager());
    }

    public void popMe() {
        popMe(null);
    }

    /**
     * Plays the exit animation on this fragment's view, then asks the host to remove it.
     */
    public void popMe(final FragmentPopFinish fragmentPopFinish) {
        // The animation needs both a view and an activity. If either is missing, or animation is
        // turned off, removal happens at once.
        if (isAnimated() && getView() != null && getActivity() != null) {
            AnimationManager exit = new AnimationManager(getActivity(), getChildFragmentManager());
            // Dashboards use the medium fade-out transition; every other action uses the short
            // one.
            exit.animateView(getView(), isDashBoard() ? TransitionType.FADE_OUT_MEDIUM : TransitionType.FADE_OUT_SHORT, true, false, 0);
            exit.start(new AnimationManagerListener() {
                @Override
                public void onFinish() {
                    // Removal waits for the animation listener, so the fragment stays attached
                    // until the fade has finished.
                    removeMe(fragmentPopFinish);
                }
            });
        } else {
            removeMe(fragmentPopFinish);
        }
    }

    public void popMeNoAnimated() {
        popMeNoAnimated(null);
    }

    public void popMeNoAnimated(FragmentPopFinish fragmentPopFinish) {
        removeMe(fragmentPopFinish);
    }

    private void removeMe(FragmentPopFinish fragmentPopFinish) {
        try {
            ActionFragmentListener listener = getActionFragmentListener();
            // A host listener owns removal when there is one. Otherwise the fragment removes
            // itself from its parent manager, and only while it is still added;
            // commitAllowingStateLoss lets this run after state has been saved.
            if (listener != null) {
                listener.popFragment(this);
            } else if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            // Any failure is logged and reported through onError, and the early return means
            // onFinish runs only when nothing threw.
            Logger.error(e);
            if (fragmentPopFinish != null) fragmentPopFinish.onError();
            return;
        }
        if (fragmentPopFinish != null) fragmentPopFinish.onFinish();
    }

    /**
     * The nearest parent fragment that hosts action fragments, else the activity if it does.
     */
    private ActionFragmentListener getActionFragmentListener() {
        // Walks up from the direct parent, so the innermost hosting fragment wins over outer
        // fragments and over the activity.
        for (Fragment f = getParentFragment(); f != null; f = f.getParentFragment()) {
            if (f instanceof ActionFragmentListener) return (ActionFragmentListener) f;
        }
        if (getActivity() instanceof ActionFragmentListener) return (ActionFragmentListener) getActivity();
        return null;
    }

    public void setClosable(boolean closable) {
        this.closable = closable;
    }

    public boolean isClosable() {
        return closable;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public boolean isAnimated() {
        return animated;
    }

    protected boolean isDashBoard() {
        return false;
    }

    /**
     * Told by the host just before it closes this interaction; a subclass stops its work here.
     */
    public void signalImminentClosure() {
    }

    public boolean getGoBackNow() {
        return goBackNow;
    }

    public CTXStackFragment getStackFragment() {
        return CTXStackFragment.findParentSF(this);
    }

    /**
     * Same object, or the same interaction shown with the same action.
     */
    public static boolean areEquals(CTXBaseActionFragment a, CTXBaseActionFragment b) {
        // The identity check comes first, which also makes two nulls equal; equalsInteraction
        // alone returns false whenever either side is null.
        if (a == b) return true;
        return equalsInteraction(a, b);
    }

    public static boolean equalsInteraction(CTXBaseActionFragment a, CTXBaseActionFragment b) {
        if (a == null || b == null) return false;
        String idA = a.getInteractionId();
        // Comparison that tolerates null: two null ids match, while a null and a non-null id do
        // not. Actions are then compared the same way with equals.
        if (idA == null ? b.getInteractionId() != null : !idA.equals(b.getInteractionId())) return false;
        CTXBaseEntity.Action actionA = a.getAction();
        return actionA == null ? b.getAction() == null : actionA.equals(b.getAction());
    }

    public static boolean equalsArrayInteractions(ArrayList<CTXBaseActionFragment> a, ArrayList<CTXBaseActionFragment> b) {
        // Two null lists are equal, and a single null list is not. Otherwise the elements must
        // match pairwise in order, so [x, y] against [y, x] gives false.
        if (a == null || b == null) return a == b;
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) {
            if (!areEquals(a.get(i), b.get(i))) return false;
        }
        return true;
    }
}

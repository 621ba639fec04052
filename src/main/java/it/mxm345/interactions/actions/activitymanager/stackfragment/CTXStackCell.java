/*
 * Manages one frame container as a stack of interaction fragments, turning each push and removal
 * into a fragment transaction. An interaction can be added directly, or loaded by interaction id
 * in the background and then added. Adding an interaction already in the stack pops everything
 * above it instead of adding a duplicate. The bottom fragment acts as the base: haveActiveLinks,
 * popInteraction and popAllLinks only remove fragments above it.
 */
package it.mxm345.interactions.actions.activitymanager.stackfragment;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import it.mxm345.core.ApplicationManager;
import it.mxm345.core.ContextCallback;
import it.mxm345.core.ContextException;
import it.mxm345.interactions.actions.CTXBaseActionFragment;
import it.mxm345.interactions.actions.CTXChannelEnum;
import it.mxm345.interactions.queue.QueueTriggerHappened;
import it.mxm345.interactions.queue.TriggerBasket;
import it.mxm345.interactions.triggers.Trigger;
import it.mxm345.utils.Logger;

import java.util.Stack;

class CTXStackCell {

    private FragmentManager fragmentManager;
    private View viewContainer;
    private FrameLayout mContainer;
    private int viewId;
    /**
     * The top entry is the visible fragment; popInteraction removes the top here and leaves
     * removing it from the screen to the fragment's own popMe.
     */
    private Stack<CTXBaseActionFragment> fragsCellStack;


    protected CTXStackCell(FragmentManager fragmentManager, View container, int viewId) {
        this.fragmentManager = fragmentManager;
        this.viewContainer = container;
        this.viewId = viewId;
        // viewId must name a FrameLayout inside container, or this cast fails.
        this.mContainer = (FrameLayout) viewContainer.findViewById(viewId);
        this.fragsCellStack = new Stack<>();
    }

    protected FrameLayout getFrameContainer() {
        return this.mContainer;
    }

    protected void setVisibility(int visibility) {
        this.mContainer.setVisibility(visibility);
    }

    protected boolean haveActiveLinks() {
        // More than one entry means links are stacked above the base interaction.
        return fragsCellStack.size() > 1;
    }

    protected boolean popFragment(CTXBaseActionFragment fragment) {

        CTXBaseActionFragment fragToRemove = null;

        for (CTXBaseActionFragment frag : fragsCellStack) {
            // Matches with equals, while addInteraction and popToFindFragmentInStack match with
            // equalsInteraction.
            if (fragment.equals(frag)) {
                fragToRemove = frag;
                break;
            }
        }

        if (fragToRemove != null) {
            // When the fragment is not in this cell, nothing changes and false is returned.
            fragsCellStack.remove(fragToRemove);
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            return true;
        } else {
            return false;
        }
    }

    protected boolean popInteraction() {
        return popInteraction(null);
    }

    protected boolean popInteraction(CTXBaseActionFragment.FragmentPopFinish finish) {
        // The base fragment is never popped here: with one entry, or none, this returns false.
        if (haveActiveLinks()) {
            CTXBaseActionFragment frag = fragsCellStack.pop();
            if (finish != null)
                frag.popMe(finish);
            else frag.popMe();
            return true;
        }
        return false;
    }

    protected void addInteraction(CTXBaseActionFragment ctxBaseActionFragment, boolean animated) {
        addInteraction(ctxBaseActionFragment, animated, null);
    }


    protected void addInteraction(final CTXBaseActionFragment ctxBaseActionFragment, final boolean animated , final ContextCallback contextCallback) {
        // Example: with stack A, B, C, adding an interaction equal to B pops C and shows the
        // existing B; the new fragment object is not added.
        if (!isFragmentInStack(ctxBaseActionFragment)) {
            ctxBaseActionFragment.setAnimated(animated);
            fragmentManager.beginTransaction().add(viewId, ctxBaseActionFragment).commitAllowingStateLoss();
            fragsCellStack.push(ctxBaseActionFragment);
        } else {
            popToFindFragmentInStack(ctxBaseActionFragment);
        }
        // The callback receives the fragment now on top, which in the duplicate case is the
        // existing one.
        final CTXBaseActionFragment shownFragment = fragsCellStack.peek();
        if (contextCallback!=null) {
            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    contextCallback.onSuccess(shownFragment);
                }
            }, animated ? 1500: 200);
        }
    }

    protected void addInteraction(final String iid, final boolean animated, int height, int width, final ContextCallback contextCallback) {
        // Loading runs in a background task; the result is pushed in onSuccess, called from the
        // task's onPostExecute.
        startLoadLinkTask(iid, height, width, new ContextCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        if (object instanceof CTXBaseActionFragment) {
                            addInteraction((CTXBaseActionFragment) object, animated, contextCallback);
                        } else {
                            // A result that is not a fragment counts as a failure.
                            if (contextCallback != null)
                                contextCallback.onFailure(new ContextException());
                            Logger.info("Load Link error");
                        }
                    }

                    @Override
                    public void onFailure(ContextException error) {
                        if (contextCallback != null)
                            contextCallback.onFailure(error);
                        Logger.info("Load Link error");
                    }
                }
        );
    }

    protected void addInteraction(String iid, boolean animated, int height, int width) {
        addInteraction(iid, animated, height, width, null);
    }

    protected void popAllLinks() {
        // Pops from a copy because popFragment changes fragsCellStack; the bottom entry stays.
        // Example: A, B, C leaves A.
        Stack<CTXBaseActionFragment> tmpStack = new Stack<>();
        tmpStack.addAll(fragsCellStack);
        while (tmpStack.size() > 1) {
            popFragment(tmpStack.pop());
        }
    }

    private void popToFindFragmentInStack(CTXBaseActionFragment ctxBaseActionFragment) {
        Stack<CTXBaseActionFragment> tmpStack = new Stack<>();
        tmpStack.addAll(fragsCellStack);

        // Removes fragments from the top down to the first interaction match, which stays.
        // addInteraction calls this only after isFragmentInStack found a match.
        while (tmpStack.size() > 0) {
            CTXBaseActionFragment frag = tmpStack.pop();
            if (CTXBaseActionFragment.equalsInteraction(frag, ctxBaseActionFragment)) {
                break;
            }
            popFragment(frag);
        }
    }

    private boolean isFragmentInStack(CTXBaseActionFragment ctxBaseActionFragment) {

        for (CTXBaseActionFragment frag : fragsCellStack) {
            if (CTXBaseActionFragment.equalsInteraction(frag, ctxBaseActionFragment)) {
                return true;
            }
        }
        return false;
    }

    private void startLoadLinkTask(final String interactionId,
                                   final int height,
                                   final int width,
                                   final ContextCallback loadLinkCallback) {
        new AsyncTask<Void, Void, Void>() {
            CTXBaseActionFragment ctxBaseActionFragment;
            ContextException e = null;

            @Override
            protected Void doInBackground(Void... voids) {

                // For an unknown interaction id the fragment stays null, and onPostExecute reports
                // failure with a null exception.
                Trigger trigger = TriggerBasket.getInstance().getTrigger(interactionId, false);
                if (trigger != null) {

                    // Builds a valid-interaction object from the trigger's states so the manager
                    // can create the fragment for the SDK stack channel at the given size.
                    QueueTriggerHappened.CtxValidInteractionObj ctxInteraction = new QueueTriggerHappened.CtxValidInteractionObj(interactionId, null, null, trigger.getInteractionStates());
                    try {
                        ctxBaseActionFragment = ApplicationManager.getInstance().getActionFragmentForChannel(CTXChannelEnum.SDK_STACK_CHANNEL, ctxInteraction, height, width);

                    } catch (ContextException e) {
                        e.printStackTrace();
                        this.e = e;
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (ctxBaseActionFragment == null) {
                    loadLinkCallback.onFailure(e);
                } else {
                    loadLinkCallback.onSuccess(ctxBaseActionFragment);
                }
            }
        }.execute();

    }

    public int getStackSize(){
        return fragsCellStack.size();
    }
    public void clearStack(){
        // Clears only the bookkeeping; fragments already added stay in the fragment manager.
        fragsCellStack.clear();
    }
}

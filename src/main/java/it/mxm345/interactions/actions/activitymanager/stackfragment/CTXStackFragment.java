/*
 * Shows the interactions queued for one interaction state as a horizontal stack of up to eight
 * levels, each held in its own cell, with a navigation bar to move between levels and a separate
 * overlay for push-channel interactions kept on the child back stack. onStackChanged starts a
 * background task that turns queued interactions into action fragments. On the main thread,
 * drawStack and refreshStack compare that result with the current list and either rebuild every
 * level or keep the live fragment shown now and rebuild around it. mCurrentsStackFrags and
 * mCurrentLevel are shared by all of this: a list index is a level, and mCurrentLevel picks both
 * the list entry and the visible cell. onStackChanged lets only one update task run at a time, and
 * a later request waits in a single slot until the running one reports back and a delay passes.
 */
package it.mxm345.interactions.actions.activitymanager.stackfragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import it.mxm345.R;
import it.mxm345.core.ApplicationManager;
import it.mxm345.core.ContextCallback;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextException;
import it.mxm345.core.InteractionsStatusObservers;
import it.mxm345.interactions.actions.CTXBaseActionFragment;
import it.mxm345.interactions.actions.CTXChannelEnum;
import it.mxm345.interactions.actions.activitymanager.stackfragment.StackNavigationBar.ButtonsBarStatus;
import it.mxm345.interactions.actions.activitymanager.stackfragment.StackNavigationBar.StackBarConfiguration;
import it.mxm345.interactions.actions.dashboard.CTXDashBoardFragment;
import it.mxm345.interactions.actions.dashboard.DashIdsManager;
import it.mxm345.interactions.queue.QueueTriggerHappened;
import it.mxm345.interactions.triggers.Trigger.InteractionState;
import it.mxm345.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class CTXStackFragment extends Fragment implements
        StackNavigationBar.NavActionListener,
        CTXBaseActionFragment.ActionFragmentListener
{

    /**
     * Argument key under which the interaction state is stored, so a recreated instance reads it
     * back in onCreate.
     */
    private static final String           EXTRA_STATUS="EXTRA_STATUS";
    /**
     * Name given to the child back stack entries of push-channel interactions; onBackPressed,
     * askForClose and reset treat any child back stack entry as an open push interaction.
     */
    public static final String            PUSH_BACK_STACK="PUSH_BACK_STACK";

    /**
     * Interactions last read by the update task, after the open push interaction is filtered out,
     * or null once an update finds interactions disabled; onBackPressed returns false after
     * closing a push interaction when this is null or empty.
     */
    private ArrayList<QueueTriggerHappened.CtxValidInteractionObj> mInteractionInProgress;

    /**
     * Set in onSaveInstanceState and cleared by the next onViewStateRestored, which then
     * re-enables interactions if they were disabled.
     */
    private AtomicBoolean isOnSaveInstanceState = new AtomicBoolean(false);

    private ConfigStack mConfigStack=new ConfigStack();
    // Stack interaction
    private FrameLayout                                        mPushNotificationsContainer;
    /**
     * One cell per level; getCellContainerAtLevel maps levels 0 to 7 onto these fields, so the
     * stack can show at most eight levels.
     */
    private CTXStackCell mContainer0,mContainer1,mContainer2,mContainer3,mContainer4,mContainer5,mContainer6,mContainer7 ;
    /**
     * Fragments shown on the stack, where each index equals the level and cell it occupies; the
     * copy-on-write list lets loops over it continue while update code clears and refills it.
     */
    private CopyOnWriteArrayList<CTXBaseActionFragment> mCurrentsStackFrags = new CopyOnWriteArrayList<>();
    /**
     * Index of the visible level, used both into mCurrentsStackFrags and to pick the cell; set
     * back to 0 when all fragments are removed.
     */
    private int mCurrentLevel=0;
    private InteractionState                                   mStackState;
    private StackNavigationBar stackNavigationBar;
    private StackBarConfiguration mNavBarConfiguration;
    /**
     * Measured size of this fragment's view, filled by initFragsMeasures and passed to new action
     * fragments; stays 0 until a view has been measured.
     */
    private int mHeight;
    private int mWidth;
    private View mProgress;

    /**
     * Last push-channel fragment opened that is an action fragment; it is told of imminent closure
     * on back, and the update task filters its interaction out of the stack so it is not shown
     * twice.
     */
    private CTXBaseActionFragment currentNotification = null;

    /**
     * When false, onBackPressed consumes every back press and does nothing else.
     */
    private boolean closableStack = true;
    private boolean killApp = false;

    /**
     * Builds the fragment with the initial state in its arguments; onCreate applies it through
     * setStackState.
     */
    public static CTXStackFragment newInstance(InteractionState stackState)
    {
        CTXStackFragment sf = new CTXStackFragment();
        Bundle b = new Bundle();
        b.putSerializable(EXTRA_STATUS, stackState);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes, so the stack list, the level and
        // the pending update tasks survive activity recreation while the views are rebound in
        // onCreateView.
        setRetainInstance(true);

        Bundle args = getArguments();
        if (args != null)
        {
            setStackState((InteractionState) args.getSerializable(EXTRA_STATUS));
        }
        else
        {
            // An empty bundle ensures setStackState can always write the state into the arguments
            // later.
            setArguments(new Bundle());
        }
        mNavBarConfiguration = ContextClient.get().getDashBoardManagerInterface().getStackBarConfiguration();
        if (mNavBarConfiguration == null)
        {
            // Fallback used when the dashboard manager supplies no bar configuration.
            mNavBarConfiguration = StackBarConfiguration.BACK_NOT_RIGHT;
        }
    }

    /**
     * Set the navigation bar configuration: Which buttons has the navigation bar. Takes effect immediately.
     * @param cf: Configuration
     */
    public void setNavBarConfiguration(StackBarConfiguration cf)
    {
        this.mNavBarConfiguration = cf;
        // Needs the view to exist, since the bar is bound in onCreateView; the stored value is
        // also applied again on every later view creation.
        stackNavigationBar.setConfiguration(mNavBarConfiguration);
    }

    //******* Stack state **********//

    /**
     * Set current stack state. When is an state changed all queued interactions than could be showed in the stack at current state are showed.
     */
    public void setStackState(InteractionState state)
    {
        // Setting the same state again does nothing, so startVI runs only on a real change.
        if (mStackState!=null && mStackState.equals(state))
        {
            return;
        }
        else
        {
            mStackState = state;
            getArguments().putSerializable(EXTRA_STATUS, state);
            ApplicationManager.getInstance().startVI(false);
        }
    }

    public InteractionState getStackState()
    {
        return mStackState;
    }

    //******* Interaction views creation: Services and Priority Queue with interactions **********//

    /**
     * Inflated the fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.ctx_stack_fragment, container, false);
        // Views and cells are bound on every view creation: this fragment is retained, so after a
        // configuration change the fields would otherwise still point at the old view and at the
        // old child fragment manager.
        stackNavigationBar = (StackNavigationBar) v.findViewById(R.id.stack_frags_navigation_bar);
        stackNavigationBar.setActivity(getActivity());
        stackNavigationBar.setNavActionListener(this);
        stackNavigationBar.setConfiguration(mNavBarConfiguration);

        // Each cell wraps one container of the inflated layout together with this fragment's child
        // fragment manager, which is why all eight are rebuilt with the view.
        mContainer0 = new CTXStackCell(getChildFragmentManager(), v, R.id.stack_frags_container_0);
        mContainer1 = new CTXStackCell(getChildFragmentManager(), v, R.id.stack_frags_container_1);
        mContainer2 = new CTXStackCell(getChildFragmentManager(), v, R.id.stack_frags_container_2);
        mContainer3 = new CTXStackCell(getChildFragmentManager(), v, R.id.stack_frags_container_3);
        mContainer4 = new CTXStackCell(getChildFragmentManager(), v, R.id.stack_frags_container_4);
        mContainer5 = new CTXStackCell(getChildFragmentManager(), v, R.id.stack_frags_container_5);
        mContainer6 = new CTXStackCell(getChildFragmentManager(), v, R.id.stack_frags_container_6);
        mContainer7 = new CTXStackCell(getChildFragmentManager(), v, R.id.stack_frags_container_7);

        mPushNotificationsContainer = (FrameLayout) v.findViewById(R.id.stack_push_notifications_fs);

        mProgress = v.findViewById(R.id.progress_view_stack_fragment);

        return v;
    }

    public void showProgress(boolean show)
    {
        // The view may not be bound yet; with no view the call does nothing.
        if(mProgress == null)
        {
            if(getView()!=null)
                mProgress = getView().findViewById(R.id.progress_view_stack_fragment);
        }
        if(mProgress!=null)
        {
            mProgress.setVisibility(show?View.VISIBLE:View.INVISIBLE);
        }
    }

    /**
     * Open the fragment in push notification channel.
     * @param f : Fragment to open in push notification
     */
    public void openInPushNotificationsChannel(String interactionId, Fragment f)
    {
        // Check if interaction is yet shown
        int index = 0;
        // An interaction already on the stack is not opened again as a push: the stack switches to
        // the level that holds it instead, e.g. the id found at index 2 while level 0 is visible
        // shows level 2.
        for (CTXBaseActionFragment frag : mCurrentsStackFrags)
        {
            if (frag.getInteractionId()!=null && frag.getInteractionId().equals(interactionId))
            {
                // Interaction yet shown in stack
                if (mCurrentLevel !=index)
                {
                    showLevel(index,true);
                }
                return;
            }
            index++;
        }

        // Only action fragments are remembered, so onBackPressed can signal their closure and the
        // update task can keep their interaction out of the stack.
        if (f instanceof CTXBaseActionFragment)
        {
            currentNotification = (CTXBaseActionFragment) f;
        }

        // The back stack entry is what onBackPressed and reset count to detect an open push
        // interaction; allowing state loss lets the add go through even after the state has been
        // saved.
        getChildFragmentManager().beginTransaction().add(R.id.stack_push_notifications_fs, f).addToBackStack(PUSH_BACK_STACK).commitAllowingStateLoss();
    }

    public void openInAppChannel(CTXBaseActionFragment f)
    {
        // Adds the fragment on top of the cell at the visible level and shows it.
        getCellContainerAtLevel(mCurrentLevel).addInteraction(f,true);
    }

    //******* Manage interaction flow **********//

    /**
     * Method that handles the back button click
     * @return true if the fragment has consumed the back button, false otherwise
     */
    public boolean onBackPressed()
    {
        // Returns true when the press was consumed. Checks run in this order: open push
        // interaction, extra entries in the current cell, moving left, moving home, and only then
        // closing the stack.
        if(isClosableStack())
        {
            // Close an push interaction.
            if(getChildFragmentManager().getBackStackEntryCount()!=0)
            {
                if(currentNotification!=null)
                    currentNotification.signalImminentClosure();
                currentNotification = null;
                // Removing content customizable.
                List<Fragment> fragmentList = getChildFragmentManager().getFragments();
                // The last fragment in the child manager is taken as the push interaction; an
                // action fragment first runs its own pop and the back stack is popped when it
                // reports finish or error, any other fragment is popped at once.
                Fragment f = fragmentList.get(fragmentList.size()-1);
                if(f instanceof CTXBaseActionFragment)
                {
                    ((CTXBaseActionFragment)f).popMe(new CTXBaseActionFragment.FragmentPopFinish()
                    {
                        @Override
                        public void onFinish()
                        {
                            try
                            {
                                // The pop runs later from the pop callback, so any exception it
                                // throws is caught and printed instead of escaping the callback.
                                getChildFragmentManager().popBackStack();
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError()
                        {
                            try
                            {
                                getChildFragmentManager().popBackStack();
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                else
                {
                    getChildFragmentManager().popBackStackImmediate();
                }

                // With no interactions in progress the press is reported as not consumed, even
                // though the push interaction was closed.
                if(mInteractionInProgress == null || mInteractionInProgress.size() == 0)
                {
                    return false;
                }

                return true;
            }
            else if(getCellContainerAtLevel(mCurrentLevel).getStackSize()>1)
            {
                // Stack have interactions, maintain the back-stack
                getCellContainerAtLevel(mCurrentLevel).popInteraction();
                return true;
            }
            else
            {
                // With the left button enabled and a level above 0, moves one level left; e.g. a
                // press at level 2 shows level 1.
                if(stackNavigationBar.isLeftEnable() && mCurrentLevel!=0)
                {
                    // Back to left and consume back button (support for navigation bar)
                    signalClosureCurrentFragment();
                    showLevel(mCurrentLevel-1,true);

                    return true;
                }
                else
                {
                    // Otherwise, with the home button enabled, goes straight back to level 0 from
                    // any higher level.
                    if(stackNavigationBar.isHomeEnable() && mCurrentLevel!=0)
                    {
                        // Back to home and consume back button (support for navigation bar)
                        signalClosureCurrentFragment();
                        showLevel(0,true);
                        return true;
                    }
                    else
                    {
                        // Back pressed in stack fragment close it!
                        if(closableStack)
                        {
                            // Reached at level 0 or with neither button enabled: the current
                            // interaction is told it will close and false lets the caller close
                            // the stack.
                            signalClosureCurrentFragment();
                            return false;
                        }
                        else
                        {
                            signalClosureCurrentFragment();
                            return false;
                        }
                    }
                }
            }
        }
        else
        {
            return true;
        }

    }



    public void askForClose()
    {

        // Runs on the main looper; activity and child back stack are checked again inside because
        // the fragment may be detached before the runnable runs.
        if(getActivity()!=null)
        {
            new Handler(Looper.getMainLooper()).post(new Runnable()
            {
                @Override
                public void run()
                {
                    // Closing happens only while no push interaction is open on the child back
                    // stack.
                    if(getActivity()!=null && getChildFragmentManager()!=null && getChildFragmentManager().getBackStackEntryCount()==0)
                    {
                        if (mCurrentsStackFrags!=null && mCurrentsStackFrags.size()!=0)
                        {
                            // Stacked fragments are popped first and the activity is finished on
                            // onFinish or onError, so the animated pop gets to run; only a
                            // CTXSDKStackActivity host is finished.
                            removeAllFrags(new CTXBaseActionFragment.FragmentPopFinish()
                            {
                                @Override
                                public void onFinish()
                                {
                                    if (getActivity() instanceof CTXSDKStackActivity)
                                    {
                                        getActivity().finish();
                                    }
                                }

                                @Override
                                public void onError()
                                {
                                    if (getActivity() instanceof CTXSDKStackActivity)
                                    {
                                        getActivity().finish();
                                    }
                                }
                            });
                        }
                        else if(getActivity() instanceof CTXSDKStackActivity)
                        {
                            getActivity().finish();
                        }
                    }
                }
            });

        }
    }

    /**
     * Pops the push notification back stack entry, if any, and returns to the first level.
     */
    public void reset()
    {
        if (getChildFragmentManager().getBackStackEntryCount() != 0)
        {
            // Only one push entry is popped, immediately, before going home.
            getChildFragmentManager().popBackStackImmediate();
        }

        onNavHomeClick();
    }

    //******* Manage interaction flow **********//

    /**
     * Signal to the current interaction that it will be closed immediately.
     */
    private void signalClosureCurrentFragment()
    {
        // Guarded by the list size, since the level can point past the end of the list, e.g.
        // before the stack was filled.
        if (mCurrentsStackFrags.size() > mCurrentLevel
                && mCurrentsStackFrags.get(mCurrentLevel)!=null)
        {
            mCurrentsStackFrags.get(mCurrentLevel).signalImminentClosure();
        }
    }

    /**
     * Draw the stack with new interactions, removing all current ones first when needInvalidate is set.
     */
    private void drawStack(final ArrayList<CTXBaseActionFragment> newStackFrags,final ContextCallback contextCallback, boolean needInvalidate)
    {
        // With needInvalidate, contextCallback is called only after removeAllFrags reports
        // onFinish or onError.
        if(needInvalidate)
        {
            // Both outcomes of the removal continue with refreshStack, which then compares against
            // an empty current list.
            removeAllFrags(new CTXBaseActionFragment.FragmentPopFinish()
            {
                @Override
                public void onFinish()
                {
                    refreshStack(newStackFrags, contextCallback);
                }

                @Override
                public void onError()
                {
                    refreshStack(newStackFrags, contextCallback);
                }
            });
        }
        else
        {
            refreshStack(newStackFrags, contextCallback);
        }
    }

    private void refreshStack(final ArrayList<CTXBaseActionFragment> newStackFrags,final ContextCallback contextCallback)
    {
        // Compare new stack with old..
        if (!CTXBaseActionFragment.equalsArrayInteractions(newStackFrags, new ArrayList<>(mCurrentsStackFrags)))
        {
            if (newStackFrags.size()>0)
            {
                // New stack not empty
                int newLevelOnNewStack = newLevelOnNewStack(newStackFrags);
                // move always to maximum priority level when stack change.
                if (newLevelOnNewStack >=0 && mConfigStack.isMoveAlwaysToMaxPriorityLevelWhenStackChange()
                        && newLevelOnNewStack !=newStackFrags.size()-1)
                {
                    newLevelOnNewStack =-1; // Force to clear all and add as new Stack.
                }
                if (newLevelOnNewStack <0)
                {
                    // Remove all frags and create new stack
                    removeAllFrags(new CTXBaseActionFragment.FragmentPopFinish() {
                        @Override
                        public void onFinish()
                        {
                            update(newStackFrags,-1,contextCallback);
                        }

                        @Override
                        public void onError()
                        {
                            Logger.info("CTXStackFragment: removeAllFrags error");
                            update(newStackFrags,-1,contextCallback);
                        }
                    });
                }
                else
                {
                    // Move maximum to correct layer
                    removeAllMaintainLevel(mCurrentLevel);
                    update(newStackFrags,newLevelOnNewStack,contextCallback);
                }
            }
            else
            {
                // An empty new stack removes everything; the callback is delayed by 2000 ms, like
                // the one in updateLayout.
                removeAllFrags();
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {

                                contextCallback.onSuccess(null);
                            }
                        },
                        2000);
            }

        }
        else
        {
            contextCallback.onSuccess(null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        isOnSaveInstanceState.set(true);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // compareAndSet clears the flag, so interactions are re-enabled at most once per saved
        // state.
        if (isOnSaveInstanceState.compareAndSet(true, false)) {
            if(!InteractionsStatusObservers.getInstance().isInteractionsEnabled()){
                InteractionsStatusObservers.getInstance().enableInteractions();
            }
        }
    }

    private void update(ArrayList<CTXBaseActionFragment> newStackFrags,int newLevelOnNewStack,ContextCallback contextCallback )
    {
        if (newLevelOnNewStack >=0)
        {
            // The live fragment at the current level replaces the equal entry in the new list, so
            // the same instance stays on screen instead of a newly built copy.
            CTXBaseActionFragment maximum = mCurrentsStackFrags.get(mCurrentLevel);
            newStackFrags.remove(newLevelOnNewStack);
            newStackFrags.add(newLevelOnNewStack, maximum);
        }
        // The whole list is replaced here; from now on each index equals the level it will be
        // drawn at.
        mCurrentsStackFrags.clear();
        mCurrentsStackFrags.addAll(newStackFrags);

        updateLayout(newLevelOnNewStack,contextCallback);
    }

    private void updateLayout(int newLevelOnNewStack, ContextCallback contextCallback)
    {
        final ArrayList<String> idsManager = new ArrayList<>();
        // When the kept fragment changes index, the target cell is shown first without hiding the
        // others, then its view is moved into that cell, so it stays on screen during the move.
        if (newLevelOnNewStack >= 0 && newLevelOnNewStack!= mCurrentLevel)
        {
            // Show Step before moving..
            showLevel(newLevelOnNewStack, false);
            moveLayoutFragToLevel(mCurrentsStackFrags.get(newLevelOnNewStack), newLevelOnNewStack);
            if (ContextClient.get().getConfig().isDebugEnable)
            {
                if(getActivity()!=null)
                    Toast.makeText(getActivity(), "Moved fragment to new level: " + newLevelOnNewStack, Toast.LENGTH_SHORT).show();
            }

        }


        // No level kept: show the last level of the new stack
        int levelToShowAfter = newLevelOnNewStack;
        if (newLevelOnNewStack < 0)
        {
            // Example: a rebuilt stack of 3 fragments shows level 2.
            showLevel(mCurrentsStackFrags.size() - 1,true);
            levelToShowAfter = mCurrentsStackFrags.size() - 1;
        }
        else
        {
            showLevel(newLevelOnNewStack, true);
        }


        // Show and add others..
        int index = 0;
        for (CTXBaseActionFragment f : mCurrentsStackFrags)
        {
                // Every stacked fragment is marked not closable.
                f.setClosable(false);
                // The kept fragment already sits in its cell and is skipped; every other fragment
                // is added to the cell of its index, visible only when that index is the level
                // being shown.
                if (newLevelOnNewStack < 0 || index != newLevelOnNewStack)
                {
                    addToStack(index, f, levelToShowAfter == index);
                }
                addLayoutDashIds(idsManager,f);
            index++;
        }
        // The dashboard identifiers of the new stack are handed to DashIdsManager in one call,
        // after all fragments were added.
        DashIdsManager.getInstance().maintainIdentifiers(idsManager);

        // The callback fires 2000 ms later and the update task then waits another 2000 ms before a
        // queued update, so about 4 seconds or more separate two redraws.
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {

                        contextCallback.onSuccess(null);
                    }
                },
                2000);
    }

    //******* Manage interaction layout **********//

    private void showLevel(int level, boolean showOthers)
    {
        // Leaving a level can first pop the links of its cell, when the configuration asks for it
        // (off by default).
        if(mCurrentLevel != level)
        {
            if(mConfigStack.isClearActionLinkStackWhenChangeInteraction())
            {
                if(getCellContainerAtLevel(mCurrentLevel).haveActiveLinks())
                {
                    getCellContainerAtLevel(mCurrentLevel).popAllLinks();
                }
            }
            mCurrentLevel = level;
        }


        // Show
        if(level == 0)
        {
            // The chosen cell is made visible, and with showOthers the other seven are hidden; a
            // level outside 0 to 7 makes no cell visible but still updates the buttons.
            mContainer0.setVisibility(View.VISIBLE);
            if(showOthers)
            {
                mContainer1.setVisibility(View.INVISIBLE);
                mContainer2.setVisibility(View.INVISIBLE);
                mContainer3.setVisibility(View.INVISIBLE);
                mContainer4.setVisibility(View.INVISIBLE);
                mContainer5.setVisibility(View.INVISIBLE);
                mContainer6.setVisibility(View.INVISIBLE);
                mContainer7.setVisibility(View.INVISIBLE);
            }
        }
        else if(level == 1)
        {
            mContainer1.setVisibility(View.VISIBLE);
            if(showOthers)
            {
                mContainer0.setVisibility(View.INVISIBLE);
                mContainer2.setVisibility(View.INVISIBLE);
                mContainer3.setVisibility(View.INVISIBLE);
                mContainer4.setVisibility(View.INVISIBLE);
                mContainer5.setVisibility(View.INVISIBLE);
                mContainer6.setVisibility(View.INVISIBLE);
                mContainer7.setVisibility(View.INVISIBLE);
            }
        }
        else if(level == 2)
        {
            mContainer2.setVisibility(View.VISIBLE);
            if(showOthers)
            {
                mContainer0.setVisibility(View.INVISIBLE);
                mContainer1.setVisibility(View.INVISIBLE);
                mContainer3.setVisibility(View.INVISIBLE);
                mContainer4.setVisibility(View.INVISIBLE);
                mContainer5.setVisibility(View.INVISIBLE);
                mContainer6.setVisibility(View.INVISIBLE);
                mContainer7.setVisibility(View.INVISIBLE);
            }
        }
        else if(level == 3)
        {
            mContainer3.setVisibility(View.VISIBLE);
            if(showOthers)
            {
                mContainer0.setVisibility(View.INVISIBLE);
                mContainer1.setVisibility(View.INVISIBLE);
                mContainer2.setVisibility(View.INVISIBLE);
                mContainer4.setVisibility(View.INVISIBLE);
                mContainer5.setVisibility(View.INVISIBLE);
                mContainer6.setVisibility(View.INVISIBLE);
                mContainer7.setVisibility(View.INVISIBLE);
            }
        }
        else if(level == 4)
        {
            mContainer4.setVisibility(View.VISIBLE);
            if(showOthers)
            {
                mContainer0.setVisibility(View.INVISIBLE);
                mContainer1.setVisibility(View.INVISIBLE);
                mContainer2.setVisibility(View.INVISIBLE);
                mContainer3.setVisibility(View.INVISIBLE);
                mContainer5.setVisibility(View.INVISIBLE);
                mContainer6.setVisibility(View.INVISIBLE);
                mContainer7.setVisibility(View.INVISIBLE);
            }
        }
        else if(level == 5)
        {
            mContainer5.setVisibility(View.VISIBLE);
            if(showOthers)
            {
                mContainer0.setVisibility(View.INVISIBLE);
                mContainer1.setVisibility(View.INVISIBLE);
                mContainer2.setVisibility(View.INVISIBLE);
                mContainer3.setVisibility(View.INVISIBLE);
                mContainer4.setVisibility(View.INVISIBLE);
                mContainer6.setVisibility(View.INVISIBLE);
                mContainer7.setVisibility(View.INVISIBLE);
            }
        }
        else if(level == 6)
        {
            mContainer6.setVisibility(View.VISIBLE);
            if(showOthers)
            {
                mContainer0.setVisibility(View.INVISIBLE);
                mContainer1.setVisibility(View.INVISIBLE);
                mContainer2.setVisibility(View.INVISIBLE);
                mContainer3.setVisibility(View.INVISIBLE);
                mContainer4.setVisibility(View.INVISIBLE);
                mContainer5.setVisibility(View.INVISIBLE);
                mContainer7.setVisibility(View.INVISIBLE);
            }
        }
        else if(level == 7)
        {
            mContainer7.setVisibility(View.VISIBLE);
            if(showOthers)
            {
                mContainer0.setVisibility(View.INVISIBLE);
                mContainer1.setVisibility(View.INVISIBLE);
                mContainer2.setVisibility(View.INVISIBLE);
                mContainer3.setVisibility(View.INVISIBLE);
                mContainer4.setVisibility(View.INVISIBLE);
                mContainer5.setVisibility(View.INVISIBLE);
                mContainer6.setVisibility(View.INVISIBLE);
            }
        }

        // Update the button layout

        updateButtonsLayout();
    }

    private void updateButtonsLayout()
    {

        if(mNavBarConfiguration == StackBarConfiguration.NONE)
        {
            stackNavigationBar.updateButtonsLayout(ButtonsBarStatus.NONE);
        }
        else
        {
            // Buttons follow the position in the stack. Example with 3 fragments: level 0 gets
            // ONLY_RIGHT, level 1 ALL, level 2 ONLY_LEFT; a stack of one or no fragment gets NONE.
            if(mCurrentLevel == 0 && mCurrentLevel < (mCurrentsStackFrags.size() - 1))
            {
                stackNavigationBar.updateButtonsLayout(ButtonsBarStatus.ONLY_RIGHT);
            }
            else if(mCurrentLevel > 0 && mCurrentLevel < mCurrentsStackFrags.size() - 1)
            {
                stackNavigationBar.updateButtonsLayout(ButtonsBarStatus.ALL);
            }
            else if(mCurrentLevel > 0 && mCurrentLevel == mCurrentsStackFrags.size() - 1)
            {
                stackNavigationBar.updateButtonsLayout(ButtonsBarStatus.ONLY_LEFT);
            }
            else
            {
                stackNavigationBar.updateButtonsLayout(ButtonsBarStatus.NONE);
            }
        }
        // Active links in the current cell force the left and home buttons visible, overriding the
        // position-based layout chosen above.
        if(getCellContainerAtLevel(mCurrentLevel).haveActiveLinks())
        {
            stackNavigationBar.forceLeftBtVisible(true);
            stackNavigationBar.forceLeftHomeBtVisible(true);
        }

    }

    private void moveLayoutFragToLevel(CTXBaseActionFragment f,int level)
    {
        // With no view there is nothing to move.
        View v = f.getView();
        FrameLayout  parentView = getCellContainerAtLevel(level).getFrameContainer();
        if(v!=null)
        {
            ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
            ViewGroup oldParent = (ViewGroup)v.getParent();
            // The view is moved only when it sits in another container: it is detached, all cells
            // are cleared, and it is attached to the target cell's frame with its old layout
            // params.
            if(oldParent.getId()!=parentView.getId())
            {
                oldParent.removeView(v);
                clearAllCellContainers();
                getCellContainerAtLevel(level).getFrameContainer().addView(v,layoutParams);
            }
        }
    }

    private void clearAllCellContainers()
    {
        for(int i = 0; i<= 7;++i)
        {
            clearStackCell(i);
        }
    }

    //******* Manage list **********//

    private CTXStackCell getCellContainerAtLevel(int index)
    {
        // Indices outside 0 to 7 fall back to the first cell.
        if(index == 0)
            return mContainer0;
        else if(index == 1)
            return mContainer1;
        else if(index == 2)
            return mContainer2;
        else if(index == 3)
            return mContainer3;
        else if(index == 4)
            return mContainer4;
        else if(index == 5)
            return mContainer5;
        else if(index == 6)
            return mContainer6;
        else if(index == 7)
            return mContainer7;

        return mContainer0;
    }

    /**
     * Add the dashboard identifier of the fragment, if it is a dashboard with an interaction id.
     */
    private void addLayoutDashIds(ArrayList<String> currentDash,CTXBaseActionFragment f)
    {
        // Only dashboard fragments with a non-empty interaction id contribute an identifier.
        if(f.getInteractionId()!=null && !f.getInteractionId().equals("") && f instanceof CTXDashBoardFragment)
            currentDash.add(((CTXDashBoardFragment)f).getRandomIdentificator());
    }

    /**
     * Search for one interaction with the same id on newStackFrags
     * @return newLevel if some interaction i equal to old maximum level on the new stack, -1 otherwise.
     */
    private int newLevelOnNewStack(ArrayList<CTXBaseActionFragment> newStackFrags)
    {
        // Returns -1 when the current list is empty; otherwise the first new entry that areEquals
        // the fragment at mCurrentLevel gives the index, which requires mCurrentLevel to be a
        // valid index of the current list.
        int newMaxAt=-1;
        if(mCurrentsStackFrags.size()!=0)
        {
            CTXBaseActionFragment maximum = mCurrentsStackFrags.get(mCurrentLevel);
            for (int i = 0; i < newStackFrags.size(); i++)
            {
                CTXBaseActionFragment target = newStackFrags.get(i);

                if (CTXBaseActionFragment.areEquals(maximum, target))
                {
                    newMaxAt = i;
                    break;
                }
            }
        }
        return newMaxAt;
    }

    private void addToStack(int levelPlace,CTXBaseActionFragment target, boolean visible)
    {

        // A failure to add one fragment is logged and does not stop the remaining fragments from
        // being added.
        try
        {
            getCellContainerAtLevel(levelPlace).addInteraction(target,visible);
        }
        catch(Exception e)
        {
            Logger.error(e);
        }

    }

    /**
     * Pop all interactions, except the interaction at the given level.
     * @param levelToMaintain: All others.
     */
    private void removeAllMaintainLevel(int levelToMaintain)
    {
        // Stops at the end of the list or after level 7, whichever comes first; the list itself is
        // left unchanged here and is replaced afterwards by update.
        for(int index = 0 ;index <=7 ; ++index)
        {
            if (mCurrentsStackFrags.size()>index)
            {
                if(index!=levelToMaintain)
                {
                    clearStackCell(index);
                    mCurrentsStackFrags.get(index).popMeNoAnimated();
                }
            }
            else
            {
                break;
            }

        }
    }

    private void removeAllFrags()
    {
        // Same removal with no completion callback.
        removeAllFrags(null);
    }
    /**
     * Pop all interactions; the one at the current level is popped with animation.
     * The callback's onFinish runs once both the animated pop and the clearing are done.
     */
    private void removeAllFrags(final CTXBaseActionFragment.FragmentPopFinish fragmentPopFinish)
    {
        // The callback waits for two events: the animated pop of the current level and the end of
        // this method. Whichever comes first only sets this flag; the second finds it already set
        // and calls onFinish.
        final AtomicBoolean isMethodExecuted = new AtomicBoolean();
        boolean someAnimated =false;
        // All eight levels are popped here, and their cells are cleared below.
        for(int i = 0; i<=7 && mCurrentsStackFrags.size()>i; ++i)
        {
            // Only the visible level is popped with animation; the others are popped at once.
            if(i == mCurrentLevel)
            {
                    mCurrentsStackFrags.get(i).popMe(new CTXBaseActionFragment.FragmentPopFinish()
                    {
                        @Override
                        public void onFinish()
                        {
                            if(fragmentPopFinish!=null)
                            {
                                if( !isMethodExecuted.compareAndSet(false, true))
                                {
                                    fragmentPopFinish.onFinish();
                                }
                            }

                        }

                        @Override
                        public void onError()
                        {
                            if (fragmentPopFinish != null)
                            {

                                // Errors are passed on directly, without waiting on the flag.
                                fragmentPopFinish.onError();
                            }
                        }
                    });
                    someAnimated =true;
            }
            else
            {
                mCurrentsStackFrags.get(i).popMeNoAnimated();
            }
        }
        // Cells, list and level are reset right away, before the animated pop finishes.
        clearStackCells();
        mCurrentsStackFrags.clear();
        mCurrentLevel = 0;
        // With nothing animated, e.g. when the current level lies past the end of the list,
        // onFinish runs immediately.
        if(!someAnimated && fragmentPopFinish!=null)
        {
            fragmentPopFinish.onFinish();
        }
        else
        {
            if( !isMethodExecuted.compareAndSet(false, true) && fragmentPopFinish!=null)
            {
                fragmentPopFinish.onFinish();
            }
        }
    }

    private void clearStackCells()
    {
        for(int i = 0; i<= 7;++i)
        {
            clearStackCell(i);
        }
    }

    private void clearStackCell(int index)
    {
        if(index == 0)
        {
            mContainer0.clearStack();
        }
        else if(index == 1)
        {
            mContainer1.clearStack();
        }
        else if(index == 2)
        {
            mContainer2.clearStack();
        }
        else if(index == 3)
        {
            mContainer3.clearStack();
        }
        else if(index == 4)
        {
            mContainer4.clearStack();
        }
        else if(index == 5)
        {
            mContainer5.clearStack();
        }
        else if(index == 6)
        {
            mContainer6.clearStack();
        }
        else if(index == 7)
        {
            mContainer7.clearStack();
        }
    }

    //******* Listeners **********//

    @Override
    public void onNavRightClick()
    {
        // Moves right only while a next level exists; e.g. at level 1 of a 2-fragment stack
        // nothing happens.
        if(mCurrentLevel < (mCurrentsStackFrags.size() -1))
        {
            showLevel(mCurrentLevel + 1, true);
        }
    }

    @Override
    public void onNavLeftClick()
    {
        // The left button shares the back logic, so it may also close a push interaction or pop a
        // cell entry; the returned value is ignored.
        onBackPressed();
    }

    @Override
    public void onNavHomeClick()
    {
        // Links of the current cell are popped before leaving it, regardless of the configuration
        // that showLevel checks.
        if(getCellContainerAtLevel(mCurrentLevel).haveActiveLinks())
        {
            getCellContainerAtLevel(mCurrentLevel).popAllLinks();
        }
        if(mCurrentLevel!=0)
        {
            signalClosureCurrentFragment();
        }
        showLevel(0,true);

    }

    @Override
    public void popFragment(CTXBaseActionFragment fragment)
    {
        // The cell pops the fragment if it holds it; otherwise the fragment is removed directly
        // through the child fragment manager, allowing state loss.
        if(!getCellContainerAtLevel(mCurrentLevel).popFragment(fragment))
        {
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void finish()
    {
        getActivity().finish();
    }

    //******* Manager **********//

    private void updateStack()
    {
        // Reads the queue for the current state again and starts at once, outside the running and
        // waiting slots that onStackChanged uses.
        new UpdateFragmentsAsyncTask(true).execute();
    }

    /**
     * Update stack fragments on background
     */

    private UpdateFragmentsAsyncTask updateFragmentsAsyncTask;
    /**
     * Holds only the latest request made while a task runs; each new request replaces the previous
     * waiting one.
     */
    private UpdateFragmentsAsyncTask waitingUpdateFragmentsAsyncTask;


    public void onStackChanged(final ArrayList<QueueTriggerHappened.CtxValidInteractionObj> array,boolean needInvalidate)
    {
        // Updates are ignored until a stack state is set.
        if (mStackState != null)
        {
            if (updateFragmentsAsyncTask == null)
            {
                updateFragmentsAsyncTask = new UpdateFragmentsAsyncTask(array, needInvalidate);
                updateFragmentsAsyncTask.execute();
            }
            else
            {
                // Example: requests B and C arrive while A runs; C replaces B here, so after A
                // only C runs.
                waitingUpdateFragmentsAsyncTask = new UpdateFragmentsAsyncTask(array, needInvalidate);
            }
        }
    }

    public ArrayList<QueueTriggerHappened.CtxValidInteractionObj> getInteractionInProgress()
    {
        return mInteractionInProgress;
    }

    private class UpdateFragmentsAsyncTask extends AsyncTask<Object, Void, Void>
    {
        /**
         * Built in the background and handed to drawStack on the main thread.
         */
        private ArrayList<CTXBaseActionFragment> fragments = new ArrayList<>();
        private ArrayList<QueueTriggerHappened.CtxValidInteractionObj> validInteractions;
        private boolean needInvalidate;

        public UpdateFragmentsAsyncTask( ArrayList<QueueTriggerHappened.CtxValidInteractionObj> array, boolean needInvalidate) {
            this.validInteractions = array;
            this.needInvalidate = needInvalidate;

        }
        /**
         * Without a list, doInBackground reads the interactions for the current state from the
         * queue.
         */
        public UpdateFragmentsAsyncTask( boolean needInvalidate) {

            this.needInvalidate = needInvalidate;

        }
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Object... params)
        {

            if(validInteractions==null){
                validInteractions = QueueTriggerHappened.getInstance().getStateInteractions(mStackState);

            }
            // The interaction already open as a push is taken out of the list so it is not also
            // placed on the stack; only the first matching entry is removed.
            if(currentNotification!=null)
            {
                QueueTriggerHappened.CtxValidInteractionObj interactionObjToRemove = null;
                for (QueueTriggerHappened.CtxValidInteractionObj validInteractionObj : validInteractions)
                {
                    if (validInteractionObj.getInteractionId().equals( currentNotification.getInteractionId()))
                    {
                        interactionObjToRemove = validInteractionObj;
                        break;
                    }
                }
                if (interactionObjToRemove != null)
                {
                    validInteractions.remove(interactionObjToRemove);
                }
            }

           mInteractionInProgress=validInteractions;
            for (QueueTriggerHappened.CtxValidInteractionObj validInteractionObj : validInteractions)
            {
                // Only SDK_STACK_CHANNEL produces a fragment; the size is measured first so each
                // fragment is created with the current height and width.
                for (CTXChannelEnum channelKey : CTXChannelEnum.values())
                {
                    if(channelKey == CTXChannelEnum.SDK_STACK_CHANNEL)
                    {
                        initFragsMeasures();

                        CTXBaseActionFragment f = null;
                        // A fragment that cannot be created is skipped, so the new stack can be
                        // shorter than the list of interactions.
                        try
                        {
                            f = ApplicationManager.getInstance().getActionFragmentForChannel(channelKey,validInteractionObj,mHeight,mWidth);
                        }
                        catch (ContextException e)
                        {
                            e.printStackTrace();
                        }

                        if(f!=null)
                        {
                            fragments.add(f);
                        }
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);

            // With interactions disabled nothing is drawn, the in-progress list is cleared, and
            // the waiting update is still scheduled after 2000 ms.
            if (InteractionsStatusObservers.getInstance().isInteractionsEnabled())
            {
                // Success and failure both lead to checkForUpdates after the same delay, so a
                // failed draw also lets the waiting request run.
                drawStack(fragments, new ContextCallback()
                {
                    @Override
                    public void onSuccess(Object o) {
                        // Wait 2 seconds before running a queued update.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                checkForUpdates();
                            }
                        }, 2000);
                    }

                    @Override
                    public void onFailure(ContextException e) {
                        // Wait 2 seconds before running a queued update.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                checkForUpdates();
                            }
                        }, 2000);
                    }
                }, needInvalidate);
            }
            else{
                // Wait 2 seconds before running a queued update.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        checkForUpdates();
                    }
                }, 2000);
                mInteractionInProgress=null;
            }

        }

        private void checkForUpdates(){
            // Clearing the running slot first lets onStackChanged start a task directly when
            // nothing is waiting; a waiting task becomes the running one and starts at once.
            updateFragmentsAsyncTask = null ;
            if (waitingUpdateFragmentsAsyncTask != null) {
                updateFragmentsAsyncTask = waitingUpdateFragmentsAsyncTask;
                updateFragmentsAsyncTask.execute();
                waitingUpdateFragmentsAsyncTask = null;
            }
        }
    }

    //******* Lifecycle **********//

    /**
     * Actualiza los datos para el manejo de animacion.
     */
    private void initFragsMeasures()
    {
        try
        {
            // Throws and is logged when there is no view yet, leaving the previous size, 0 at
            // first.
            mHeight = this.getView().getMeasuredHeight();
            mWidth = this.getView().getMeasuredWidth();
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Registered with the application manager while attached and removed again in onDetach.
        ApplicationManager.getInstance().stackFragmentsActive.add(this);

        // A host activity implementing CTXStackFragmentInterface is told once the fragment is
        // attached.
        if(getActivity() instanceof CTXStackFragmentInterface)
        {
            ((CTXStackFragmentInterface)getActivity()).onLoaded();
        }
    }

    @Override
    public void onDetach()
    {
        ApplicationManager.getInstance().stackFragmentsActive.remove(this);
        super.onDetach();
    }

    //**** Exposition to child fragments ****//
    public static CTXStackFragment findParentSF(Fragment f)
    {
        // Walks up the parent fragment chain and returns the nearest CTXStackFragment ancestor, or
        // null when there is none or f is null.
        CTXStackFragment parent = null;
        Fragment pf = null;
        if(f!=null)
        {
            pf = f.getParentFragment();
            if(pf instanceof CTXStackFragment)
            {
                parent = (CTXStackFragment) pf;
            }
            else
            {
                if(pf!=null)
                {
                    parent =findParentSF(pf);
                }
            }

        }
        return parent;
    }

    //**************//
    public void actionLink(final String interactionId, final ContextClient.Callback callback)
    {

        // Progress stays visible until the link resolves; every path below hides it before calling
        // back.
        showProgress(true);

        int index = 0;
        // A linked interaction already on the stack is shown at its level instead of being loaded
        // again.
        for (CTXBaseActionFragment frag : mCurrentsStackFrags)
        {
            if (frag.getInteractionId()!=null && frag.getInteractionId().equals(interactionId))
            {
                // Interaction yet shown in stack
                if (mCurrentLevel !=index)
                {
                    showLevel(index,true);
                }
                showProgress(false);
                callback.onFinish();
                return;
            }
            index++;
        }

        // Otherwise the cell at the current level loads the interaction by id with the measured
        // size; on success the buttons are recomputed against the changed cell before the
        // callback.
        getCellContainerAtLevel(mCurrentLevel).addInteraction(interactionId,true,mHeight,mWidth,
                new ContextCallback() {
                    @Override
                    public void onSuccess(Object o) {

                        updateButtonsLayout();
                        showProgress(false);

                        callback.onFinish();
                    }

                    @Override
                    public void onFailure(ContextException e) {
                        showProgress(false);

                        callback.onError(e);
                    }
                });

    }

    public void configMoveAlwaysToMaxPriorityLevelWhenStackChange(boolean enable)
    {
        mConfigStack.setMoveAlwaysToMaxPriorityLevelWhenStackChange(enable);
    }

    public void configClearActionLinkStackWhenChangeInteraction(boolean enable)
    {
        mConfigStack.setClearActionLinkStackWhenChangeInteraction(enable);
    }

    public void closeIfEmpty()
    {
        // Back handling runs once; if it did not consume the press, the activity is finished.
        if(! onBackPressed())
        {
            getActivity().finish();
        }

    }

    public interface CTXStackFragmentInterface
    {
        public void onLoaded();
    }

    public boolean isClosableStack() {
        return closableStack;
    }

    public void setClosableStack(boolean closable) {
        this.closableStack = closable;
    }

    /**
     * Settings read by refreshStack and showLevel; by default a changed stack jumps to its last
     * level and links are kept when the level changes.
     */
    private class ConfigStack
    {
        private boolean moveAlwaysToMaxPriorityLevelWhenStackChange = true;
        private boolean clearActionLinkStackWhenChangeInteraction = false;

        public boolean isMoveAlwaysToMaxPriorityLevelWhenStackChange()
        {
            return moveAlwaysToMaxPriorityLevelWhenStackChange;
        }

        public void setMoveAlwaysToMaxPriorityLevelWhenStackChange(boolean moveAlwaysToMaxPriorityLevelWhenStackChange)
        {
            this.moveAlwaysToMaxPriorityLevelWhenStackChange = moveAlwaysToMaxPriorityLevelWhenStackChange;
        }

        public boolean isClearActionLinkStackWhenChangeInteraction()
        {
            return clearActionLinkStackWhenChangeInteraction;
        }

        public void setClearActionLinkStackWhenChangeInteraction(boolean clearActionLinkStackWhenChangeInteraction)
        {
            this.clearActionLinkStackWhenChangeInteraction = clearActionLinkStackWhenChangeInteraction;
        }
    }

    public boolean isKillApp()
    {
        return killApp;
    }

    public void setKillApp(boolean killApp)
    {
        this.killApp = killApp;
    }
}

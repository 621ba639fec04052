/*
 * Handles clicks on a dashboard tile by building the tile's action fragment and either opening it
 * in the parent stack or going back. A two-second lock drops repeated clicks.
 */
package it.mxm345.interactions.actions.dashboard;

import android.os.Handler;
import android.view.View;

import it.mxm345.core.ContextClient;
import it.mxm345.core.InteractionInterface;
import it.mxm345.core.InteractionManager;
import it.mxm345.interactions.actions.CTXBaseActionFragment;
import it.mxm345.interactions.actions.activitymanager.stackfragment.CTXStackFragment;

import java.util.concurrent.atomic.AtomicBoolean;

public class TileEvents implements View.OnClickListener {

    /**
     * Public, so other code can read or set the lock. It is true while clicks are accepted.
     */
    public AtomicBoolean clickEnabled = new AtomicBoolean(true);
    DashBoardBlock block;
    CTXDashBoardFragment ctxDashBoardFragment;
    private ContextClient contextClient;

    public TileEvents(CTXDashBoardFragment dashBoardFragment, DashBoardBlock block, ContextClient contextClient) {
        this.block = block;
        this.contextClient =   contextClient;
        this.ctxDashBoardFragment = dashBoardFragment;

    }

    private boolean isClickable(){
        boolean res = false;
        // Only the caller that flips true to false gets true. Every click in the next 2000 ms
        // fails the compareAndSet until the posted runnable sets the flag back on the handler's
        // looper thread.
        if(res = clickEnabled.compareAndSet(true,false)){
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    clickEnabled.set(true);
                }
            }, 2000);
        }
        return res ;
    }


    @Override
    public void onClick(View view) {
        if(isClickable() && ctxDashBoardFragment !=null){
            CTXStackFragment stackFragment = ctxDashBoardFragment.getParentSF();
            CTXBaseActionFragment frag = getFragAction(block);
            // Nothing happens unless the parent stack fragment, its stack state and the action
            // fragment all exist. A click that passes the lock but fails here still starts the
            // two-second wait.
            if (stackFragment != null && stackFragment.getStackState()!=null &&frag!=null) {
                // A fragment marked to go back presses back on the hosting activity instead of
                // being opened.
                if(frag.getGoBackNow()){
                    ctxDashBoardFragment.getActivity().onBackPressed();
                }else{
                    //open new tile fragment
                    contextClient.getApplicationInterface().openInAppChannel(stackFragment.getStackState(), frag);
                }

            }
        }
    }


    public CTXBaseActionFragment getFragAction(DashBoardBlock dashBoard) {
        CTXBaseActionFragment actionFragment = null;
        String mod = dashBoard.getActionType();
        InteractionInterface interactionInterface = InteractionManager.getInstance().interactionInterface;
        // Resolves the plugin for the block's action type and asks the interaction interface for a
        // fullscreen fragment. Any exception is printed and gives null, which onClick treats as
        // nothing to open.
        try {
            actionFragment = interactionInterface.getFullscreenFragment(ContextClient.get().getPlugin(mod), dashBoard.getEntity(),
                    contextClient.getApplicationInterface(), dashBoard.getPositionOnScreen());
        } catch (Exception e) {
            e.printStackTrace();
            actionFragment = null;
        }
        return actionFragment;
    }
}

/*
 * Shows a dashboard as a grid of tiles, with each tile holding a child fragment. newInstance packs
 * the grid sizes, the blocks and a fresh random UUID into the arguments, and onCreate unpacks
 * them. onCreateView then runs calcolaLayout to turn grid units into pixel tiles and builds the
 * DashBoardLayout over a background view. onViewCreated fills each tile either with a
 * DefaultFragment (failed blocks) or with a fragment from the dashboard delegate. It then either
 * animates them in through mAnimationManager or adds them in one child transaction, and enables
 * clicks once the tiles are shown. Tile view ids are stored in DashIdsManager under the random id
 * and the block index. They are registered in calcolaLayout and looked up later, so layout must be
 * computed before onViewCreated.
 */
package it.mxm345.interactions.actions.dashboard;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import it.mxm345.R;
import it.mxm345.core.ContextClient;
import it.mxm345.generics.ActionPlugin;
import it.mxm345.interactions.actions.CTXBaseActionFragment;
import it.mxm345.interactions.actions.activitymanager.stackfragment.CTXStackFragment;
import it.mxm345.ui.animation.core.AnimationManagerListener;
import it.mxm345.ui.animation.core.TransitionType;

import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;

public class CTXDashBoardFragment extends CTXBaseActionFragment implements DefaultFragment.OnDefaultFragmentListener {

    /**
     * Taken from ContextClient in onCreateView; when it is null, no layout is built and
     * onCreateView returns a null view.
     */
    DashBoardManagerDelegate dashBoardManagerDelegate;

    String interactionId;
    int dashBoardWidth;
    int dashBoardHeight;
    /**
     * Pixel size of the dashboard area; when both are non-zero they replace the display size in
     * calcolaLayout.
     */
    int pxHeight;
    int pxWidth;
    double dashBoardScreenWidth;
    double dashBoardScreenHeight;
    ArrayList<DashBoardBlock> dashBoardBlocks;

    ImageView background;
    private DashBoardLayout dashBoardLayout;
    private ContextClient client;

    private boolean closable;

    private static final String EXTRA_INTERACTION_ID = "EXTRA_INTERACTION_ID";
    private static final String EXTRA_DASH_WIDTH = "EXTRA_DASH_WIDTH";
    private static final String EXTRA_DASH_HEIGHT = "EXTRA_DASH_HEIGHT";
    private static final String EXTRA_DASH_SCREEN_WIDTH = "EXTRA_DASH_SCREEN_WIDTH";
    private static final String EXTRA_DASH_SCREEN_HEIGHT = "EXTRA_DASH_SCREEN_HEIGHT";
    private static final String EXTRA_DASH_BLOCKS = "EXTRA_DASH_BLOCKS";
    private static final String EXTRA_PX_WIDTH = "EXTRA_PX_WIDTH";
    private static final String EXTRA_PX_HEIGHT = "EXTRA_PX_HEIGHT";
    private static final String EXTRA_RANDOM_UUID = "EXTRA_RANDOM_UUID";
    /**
     * Key passed to DashIdsManager, together with each block index, whenever a tile view id is set
     * or looked up.
     */
    private String randomIdentificator;


    /**
     * Callback from a DefaultFragment tile; it only shows a short toast naming the action type and
     * tile index and reloads nothing.
     */
    @Override
    public void onFragmentInteraction(String actionType, int index) {
        Toast.makeText(getActivity(),
                "Request Reload for actionType: "+actionType+" - index: "+String.valueOf(index),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment CTXDashBoardFragment.
     */
    public static CTXDashBoardFragment newInstance(String interactionId,
                                                   int dashBoardWidth,
                                                   int dashBoardHeight,
                                                   double dashBoardScreenWidth,
                                                   double dashBoardScreenHeight,
                                                   ArrayList<DashBoardBlock> dashBoardBlockArrayList,
                                                   int pxHeight,
                                                   int pxWidth)
    {
        CTXDashBoardFragment fragment = new CTXDashBoardFragment();
        Bundle args = new Bundle();
        // Also stored in the arguments below; onCreate reads it back from there, so the arguments
        // are what persist if the fragment is recreated.
        fragment.interactionId = interactionId;

        args.putString(EXTRA_INTERACTION_ID, interactionId);
        args.putInt(EXTRA_DASH_WIDTH, dashBoardWidth);
        args.putInt(EXTRA_DASH_HEIGHT, dashBoardHeight);
        args.putDouble(EXTRA_DASH_SCREEN_WIDTH, dashBoardScreenWidth);
        args.putDouble(EXTRA_DASH_SCREEN_HEIGHT, dashBoardScreenHeight);
        args.putInt(EXTRA_PX_HEIGHT, pxHeight);
        args.putInt(EXTRA_PX_WIDTH, pxWidth);
        // Requires DashBoardBlock to be Parcelable; onCreate gets the list back from the same key.
        args.putParcelableArrayList(EXTRA_DASH_BLOCKS, dashBoardBlockArrayList);
        // A new UUID for each instance, kept in the arguments so it survives recreation and later
        // id lookups still match the ids registered in calcolaLayout.
        String randomID = UUID.randomUUID().toString();
        args.putString(EXTRA_RANDOM_UUID, randomID);

        fragment.setArguments(args);
        return fragment;
    }

    public CTXDashBoardFragment() {
        // Required empty public constructor

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every field keeps its default of 0 or null.
        if (getArguments() != null) {
            interactionId = getArguments().getString(EXTRA_INTERACTION_ID);
            dashBoardWidth = getArguments().getInt(EXTRA_DASH_WIDTH);
            dashBoardHeight = getArguments().getInt(EXTRA_DASH_HEIGHT);
            dashBoardScreenWidth = getArguments().getDouble(EXTRA_DASH_SCREEN_WIDTH);
            dashBoardScreenHeight = getArguments().getDouble(EXTRA_DASH_SCREEN_HEIGHT);
            dashBoardBlocks = getArguments().getParcelableArrayList(EXTRA_DASH_BLOCKS);
            randomIdentificator = getArguments().getString(EXTRA_RANDOM_UUID);
            pxHeight = getArguments().getInt(EXTRA_PX_HEIGHT);
            pxWidth = getArguments().getInt(EXTRA_PX_WIDTH);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        client = ContextClient.get();
        dashBoardManagerDelegate = client.getDashBoardManagerInterface();
        DashBoardLayout dashBoardLayout = null;
        if(dashBoardManagerDelegate != null) {
            // Must be set before the DashBoardLayout is built, because the value is passed to its
            // constructor.
            setClosable(getStackFragment().isClosableStack());
            if(client.getConfig().isDebugEnable){
                Toast.makeText(getActivity(), interactionId, Toast.LENGTH_LONG).show();
            }

            //definisco il background per godere dell'ordinamento
            background = new ImageView(getActivity());

            // -1 in either dimension marks an unusable dashboard and fails view creation with a
            // RuntimeException.
            if(dashBoardHeight != -1 && dashBoardWidth != -1){
                ArrayList<DashBoardTile> dashBoardTiles = calcolaLayout(dashBoardBlocks,
                        dashBoardWidth,
                        dashBoardHeight,
                        dashBoardScreenWidth,
                        dashBoardScreenHeight,
                        pxHeight,
                        pxWidth);

                background.setVisibility(View.INVISIBLE);
                background.setBackgroundColor(getResources().getColor(dashBoardManagerDelegate.getMarginColorResId()));
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                background.setLayoutParams(lp);

                // The delegate gets the background view before the layout that contains it is
                // built.
                dashBoardManagerDelegate.setDashboardBackground(background);

                dashBoardLayout = new DashBoardLayout(getActivity(),
                        dashBoardTiles, closable,
                        getActivity(), getActivity().getWindowManager().getDefaultDisplay(),background);
                this.dashBoardLayout = dashBoardLayout;

            }else{
                throw new RuntimeException("DashBoardLayout error");
            }

        }

        // The background stays hidden until onViewCreated fades it in or makes it visible.
        if(background != null) {
            background.setVisibility(View.INVISIBLE);
        }
        return dashBoardLayout;
    }

    /**
     * Disables every tile view first so nothing can be clicked while tiles load or animate, then
     * fills the tiles and enables them again at the end.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //verifico il failed
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        for(int i = 0 ; i < dashBoardBlocks.size(); i++){
            if(getView() != null) {
                // Looked up through the activity using the id stored for this instance and index
                // i; tile views are hidden when animated and shown at once otherwise.
                View view_background = (getActivity()).findViewById(DashIdsManager.getInstance().getDashId(randomIdentificator, i));
                if(isAnimated()) {
                    view_background.setVisibility(View.INVISIBLE);
                } else { view_background.setVisibility(View.VISIBLE); }
                view_background.setFocusable(false);
                view_background.setClickable(false);
                view_background.setEnabled(false);
            }
        }
        for(int i = 0 ; i < dashBoardBlocks.size(); i++){
            DashBoardBlock dashBlock = dashBoardBlocks.get(i);
            // setScreenPosition takes the dashboard's width and height as arguments. A block it
            // places at "bottom" or "center" slides in from the bottom; any other position slides
            // in from the top.
            dashBlock.setScreenPosition(dashBoardWidth, dashBoardHeight);
            TransitionType currentTransition;
            if(dashBlock.getScreenPosition().equals("bottom") || dashBlock.getScreenPosition().equals("center")){
                   currentTransition = TransitionType.SLIDE_IN_BOTTOM;
            }else{
                  currentTransition = TransitionType.SLIDE_IN_TOP;
            }

            int delay = 0;
            if(isAnimated()){
                Random rand = new Random();
                // Gives each tile its own delay of 400 to 799 ms so tiles enter at different
                // times; nextInt returning 123 gives 523 ms. Without animation the delay stays 0.
                delay = rand.nextInt(400) + 400;
            }

            // A block marked failed (value 1) gets a DefaultFragment placeholder that reports back
            // to this fragment through onFragmentInteraction.
            if(dashBlock.getFailed() == 1){
                //primo fragment da mettere il defaultfragment
                DefaultFragment defaultFragment = DefaultFragment.newInstance(dashBlock,i,this);
                if(defaultFragment != null)
                {
                    if(isAnimated()) {
                          View childView = view.findViewById(DashIdsManager.getInstance().getDashId(randomIdentificator, i));
                          mAnimationManager.addFragment(childView, defaultFragment, currentTransition, false, true, delay);
                    }else
                          fragmentTransaction.add(DashIdsManager.getInstance().getDashId(randomIdentificator,i), defaultFragment);
                }
            }else {
                //get Fragment della action
                Fragment currentFragment = null;
                // Any exception from the plugin lookup or from the delegate is printed and the
                // tile is left empty; the other tiles still load.
                try {
                    ActionPlugin actionPlugin = ContextClient.get().getPlugin(dashBlock.getActionType());
                    currentFragment = dashBoardManagerDelegate.getTileFragment(actionPlugin,dashBlock);
                    if(currentFragment != null){
                        if(isAnimated()) {
                            View childView = view.findViewById(DashIdsManager.getInstance().getDashId(randomIdentificator, i));
                            mAnimationManager.addFragment(childView, currentFragment, currentTransition, false, true, delay);
                        }else
                               fragmentTransaction.add(DashIdsManager.getInstance().getDashId(randomIdentificator, i), currentFragment);
                    }
                } catch (Exception e) {
                        e.printStackTrace();
                }

            }
        }

        //add Close Button and fading Background
        if(isAnimated()) {
            // The background fades in over 1200, while the close button below uses 200.
            mAnimationManager.animateView(background, TransitionType.FADE_IN_MEDIUM, false, true, 1200);
        }else {
            background.setVisibility(View.VISIBLE);
        }

        // The close button fades in or appears only when the stack is closable; otherwise it is
        // kept invisible but still takes space in the layout.
        if(dashBoardLayout.getCloseButtonView() != null) {
            if (isClosable()) {
                if (isAnimated())
                    mAnimationManager.animateView(dashBoardLayout.getCloseButtonView(), TransitionType.FADE_IN_MEDIUM, false, true, 200);
                else
                    dashBoardLayout.getCloseButtonView().setVisibility(View.VISIBLE);
            }
            else {
                dashBoardLayout.getCloseButtonView().setVisibility(View.INVISIBLE);
            }
        }

        if(isAnimated()) {
            // When animated, clicks are enabled only after all queued animations finish.
            mAnimationManager.start(new AnimationManagerListener() {
                @Override
                public void onFinish() {
                    enableAllViewClick();
                }
            });
        }else{
            // commitAllowingStateLoss lets the commit go ahead even after the activity state has
            // been saved. The tile views are then shown and enabled at once.
            fragmentTransaction.commitAllowingStateLoss();
            for(int i = 0 ; i < dashBoardBlocks.size(); i++){
                if(getView() != null) {
                    View view_background = (getView()).findViewById(DashIdsManager.getInstance().getDashId(randomIdentificator, i));
                    view_background.setVisibility(View.VISIBLE);
                }
            }
            enableAllViewClick();
        }

        // Called as soon as the tiles are scheduled, which with animation is before they finish
        // appearing.
        dashBoardManagerDelegate.dashboardOpened(); //call the delegate
    }

    /**
     * Turns focus, clicks and enabled state back on for every tile view that can still be found,
     * skipping any id that no longer resolves.
     */
    private void enableAllViewClick() {
        for(int i = 0; i < dashBoardBlocks.size(); i++) {
            if (getView() != null) {
                View view_background = (getActivity()).findViewById(DashIdsManager.getInstance().getDashId(randomIdentificator, i));
                if(view_background != null) {
                    view_background.setFocusable(true);
                    view_background.setClickable(true);
                    view_background.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void popMeNoAnimated(FragmentPopFinish fragmentPopFinish) {
        super.popMeNoAnimated(fragmentPopFinish);
    }

    @Override
    public void popMe(FragmentPopFinish fragmentPopFinish) {
        super.popMe(fragmentPopFinish);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings menu item is consumed here and does nothing else.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    protected boolean isDashBoard() {
        return true;
    }

    /**
     * A dashboard is not tied to a single action, so callers of getAction get null here.
     */
    @Override
    public CTXBaseEntity.Action getAction() {
        return null;
    }

    @Override
    public void setClosable(boolean closable){
        this.closable = closable;
    }

    @Override
    public String getInteractionId() {
        return interactionId;
    }

    @Override
    public String getTitle() {
        return "Dashboard";
    }


    /**
     * Turns grid units into pixel tiles. The height divisor is screenHeightUnits, or heightUnits
     * when that is 0.0, truncated to int. For example, a 1080x1920 display with widthUnits 4,
     * heightUnits 6, screenHeightUnits 0 and a 10 px margin gives tiles of 1080/4 = 270 by 1920/6
     * - 10 = 310. When pxWidth and pxHeight are 800 and 1200, the tiles are 200 by 200 and no
     * margin is subtracted. Integer division drops any remainder, and a zero divisor throws
     * ArithmeticException.
     */
    public ArrayList<DashBoardTile> calcolaLayout(ArrayList<DashBoardBlock> dashBlocks,
                                                  int widthUnits,
                                                  int heightUnits,
                                                  double screenWidthUnits,
                                                  double screenHeightUnits,
                                                  int pxHeight,
                                                  int pxWidth)
    {
        ArrayList<DashBoardTile> dashBoardTiles = new ArrayList<>();
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        int tileWidthPixel;
        int tileHeightPixel;
        int paddingBetweenTiles = client.getDashBoardManagerInterface().getMarginPx();

        // vertical units the screen is split into; falls back to the dashboard height
        int heightDivisor = (int) (screenHeightUnits == 0.0 ? heightUnits : screenHeightUnits);

        if(pxHeight != 0 && pxWidth != 0) {
            tileWidthPixel = pxWidth / widthUnits;
            tileHeightPixel = pxHeight / heightDivisor;
        }
        else{
            Point size = new Point();
            d.getSize(size);// definisco in width e height i valori dello schermo
            tileWidthPixel = size.x / widthUnits;
            tileHeightPixel = size.y / heightDivisor - paddingBetweenTiles;
        }


        for(int i = 0; i<dashBlocks.size() ; i++){
            DashBoardTile currentBlock = neighboorHood(dashBlocks.get(i),
                    tileWidthPixel,
                    tileHeightPixel,
                    widthUnits,
                    DashIdsManager.getInstance().setDashId(randomIdentificator,i));
            dashBoardTiles.add(currentBlock);
            // Stores the block's size in pixels as units times the tile size; a block 2 units wide
            // with 270 px tiles gets 540.
            dashBlocks.get(i).setPixelWidth(dashBlocks.get(i).getWidth() * tileWidthPixel);
            dashBlocks.get(i).setPixelEight(dashBlocks.get(i).getHeight() * tileHeightPixel);
            // Each tile gets its own click handler holding this fragment, its block and the
            // client.
            currentBlock.setOnClickListener(new TileEvents(this,dashBlocks.get(i),client));
        }

        return dashBoardTiles;
    }

    /**
     * Places a block from its 1-based grid position, read row by row. With widthUnits 4, position
     * 6 becomes index 5, which is column 1 and row 1, so with 270x310 tiles it sits at x 270 and y
     * 310. Its size is the tile size times the block's width and height in units.
     */
    public DashBoardTile neighboorHood(DashBoardBlock dbb, int tileWidthPixel, int tileHeightPixel, int widthUnits, int id){
        int xPos = (dbb.getPosition() -1)%widthUnits;
        int yPos = (dbb.getPosition() -1)/widthUnits;

        xPos = tileWidthPixel * xPos;
        yPos = tileHeightPixel * yPos;

        DashBoardTile tile = new DashBoardTile(getActivity(), tileWidthPixel * dbb.getWidth(), tileHeightPixel * dbb.getHeight(),xPos,yPos,id);
        tile.setUnit(dbb.getWidth(),dbb.getHeight());
        return tile;

    }

    public String getRandomIdentificator() {
        return randomIdentificator;
    }

    /**
     * Finds the enclosing stack fragment.
     */
    public CTXStackFragment getParentSF(){
        return CTXStackFragment.findParentSF(this);
    }

    public interface Callback{
        void onFinish();

    }



}

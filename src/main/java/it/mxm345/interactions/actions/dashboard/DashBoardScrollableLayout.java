/*
 * Wraps a DashBoardLayout in a vertical ScrollView through a LinearLayout column, so extra views
 * passed to addLayout stack below the dashboard and scroll with it.
 */
package it.mxm345.interactions.actions.dashboard;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class DashBoardScrollableLayout extends ScrollView {


    private LinearLayout mMainContainer;
    private DashBoardLayout mDashBoardLayout;

    public DashBoardScrollableLayout(Context context, ArrayList<DashBoardTile> dashBoardTiles, boolean closable, Activity activity, Display display, ImageView dashboardBackground) {
        super(context);
        this.setFillViewport(true);
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));

        // The dashboard is built with the activity as its context and sized from the activity's
        // default display.
        mDashBoardLayout = new DashBoardLayout(activity, dashBoardTiles, closable, activity, activity.getWindowManager().getDefaultDisplay(), dashboardBackground);

        mMainContainer = new LinearLayout(context);
        mMainContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT));
        mMainContainer.setOrientation(LinearLayout.VERTICAL);
        mMainContainer.addView(mDashBoardLayout);

        addView(mMainContainer);
    }

    /**
     * Views appear below the dashboard in call order, all in one vertically scrolling column.
     */
    public void addLayout(View layout){
        mMainContainer.addView(layout);
    }
}

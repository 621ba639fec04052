/*
 * Abstract base with default hooks for dashboard behaviour: tile fragments come from the given
 * plugin, the margin is 0 px with a white colour resource, and the stack bar configuration is
 * NONE. Only the timeline alarm offset has a setter; the margin and colour change only by
 * overriding their getters.
 */
package it.mxm345.interactions.actions.dashboard;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import it.mxm345.R;
import it.mxm345.generics.ActionPlugin;
import it.mxm345.interactions.actions.activitymanager.stackfragment.StackNavigationBar;

public abstract class DashBoardManagerDelegate {

    private int dashBoardMargin = 0;
    private int marginColor = R.color.white;
    private boolean closableDashBoard = false;
    private int timelineAlarmOffset = 0;

    /**
     * Delegates to the plugin's own getTileFragment; override to supply a different fragment.
     */
    public <T extends ActionPlugin> Fragment getTileFragment(T actionCls, DashBoardBlock dashBoardAction) {
        return actionCls.getTileFragment(dashBoardAction);
    }

    final public void setTimelineAlarmOffset(int min) {
        timelineAlarmOffset = min;
    }

    final public int getTimelineAlarmOffset() {
        return timelineAlarmOffset;
    }

    protected int getMarginPx() {
        return dashBoardMargin;
    }

    protected int getMarginColorResId() {
        return marginColor;
    }

    public void setDashboardBackground(ImageView imageView){}

    /**
     * The dashboard was opened
     */
    public void dashboardOpened(){

    }

    public StackNavigationBar.StackBarConfiguration getStackBarConfiguration() {
        return StackNavigationBar.StackBarConfiguration.NONE;
    }
}

/*
 * Builds the full-screen dashboard view: an optional background image, then a vertical ScrollView
 * holding a HorizontalScrollView, which holds one RelativeLayout container. Each tile is wrapped
 * in its own RelativeLayout, whose left and top padding place the tile at its pixel offset, while
 * the tile's own padding draws the margin between tiles. When closable, an invisible close image
 * is added to the container, and clicking its wrapper calls the activity's onBackPressed. After
 * the first layout pass both scroll views jump back to their start.
 */
package it.mxm345.interactions.actions.dashboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import it.mxm345.R;
import it.mxm345.core.ContextClient;
import it.mxm345.utils.Utils;

import java.util.ArrayList;

public class DashBoardLayout extends RelativeLayout {

    private ImageView close;

    private RelativeLayout closableLayout;
    private RelativeLayout mContainer;

    private HorizontalScrollView horizontalScrollView;
    private ScrollView scrollView;

    public DashBoardLayout(Context context, ArrayList<DashBoardTile> dashBoardTiles, boolean closable, final Activity activity, Display display, ImageView dashboardBackground) {
        super(context);
        // The scroll views and container are created before initDashBoard, which adds tiles into
        // mContainer and nests it in them.
        horizontalScrollView = new HorizontalScrollView(context);
        horizontalScrollView.setFillViewport(true);

        scrollView = new ScrollView(context);
        scrollView.setFillViewport(true);

        mContainer = new RelativeLayout(context);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mContainer.setLayoutParams(params);

        initDashBoard(context, dashBoardTiles, closable, activity, display, dashboardBackground);
    }

    private void initDashBoard(Context context, ArrayList<DashBoardTile> dashBoardTiles, boolean closable, final Activity activity, Display display, ImageView dashboardBackground) {
        // Added before the scroll view so that later children draw over it.
        if (dashboardBackground != null)
            addView(dashboardBackground);

        Point point = new Point();
        display.getSize(point);

        int width = point.x;
        int height = point.y;

        // Tiles are added in list order, so later tiles draw over earlier ones where they overlap.
        for (int i = 0; i < dashBoardTiles.size(); i++) {
            DashBoardTile dashBoardTile = dashBoardTiles.get(i);
            addRule(context, width, height, dashBoardTile);
        }

        if (closable) {
            Point size = new Point();
            display.getSize(size);
            int minValue = size.x / 9;
            closableLayout = new RelativeLayout(context);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,getId());
            // The left margin is the display width minus a dimension resource, so the button sits
            // that many pixels from the right edge.
            params.setMargins((int)(Utils.getDisplayWidth(context)-context.getResources().getDimension(R.dimen.close_bt_margin_right_dashboard)),0,0,0);
            closableLayout.setLayoutParams(params);
            closableLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
            close = new ImageView(context);
            // Starts invisible; getCloseButtonView exposes it so other code can change that.
            close.setVisibility(INVISIBLE);
            close.setImageDrawable(getResources().getDrawable(R.drawable.close));
            closableLayout.addView(close);
            mContainer.addView(closableLayout);

        }

        horizontalScrollView.addView(mContainer);
        scrollView.addView(horizontalScrollView);
        addView(scrollView);

        // Each listener removes itself after its first call, so the scroll reset happens once and
        // later layout passes keep the user's scroll position.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
                scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        horizontalScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                horizontalScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    protected View getCloseButtonView(){
        return this.close;
    }


    private void addRule(Context context, int width, int height, DashBoardTile dashBoardTile) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        int widthTile = dashBoardTile.getTileWidth();
        int heightTile = dashBoardTile.getTileHeight();
        int left = dashBoardTile.getFromLeft();
        int top = dashBoardTile.getFromTop();
        // Margin in pixels, taken from the dashboard manager registered with ContextClient.
        int margin = ContextClient.get().getDashBoardManagerInterface().getMarginPx();

        LayoutParams params = new LayoutParams(widthTile, heightTile);
        dashBoardTile.setLayoutParams(params);

        // An edge counts as the screen border when left or top is exactly 0, or when the right or
        // bottom edge comes within 10 px of the display size, and those sides get no margin. With
        // a width of 1080, a tile at left 540 with width 535 ends at 1075 >= 1070, so its right
        // padding is 0.
        boolean l = left == 0;
        boolean t = top == 0;
        boolean r = left + widthTile >= width - 10;
        boolean b = top + heightTile >= height - 10;


        int pLeft = l ? 0 : margin;
        int pTop = t ? 0 : margin;
        int pRight = r ? 0 : margin;
        int pBottom = b ? 0 : margin;

        // The margin is padding inside the tile's own bounds, so two adjacent inner edges together
        // leave a gap of twice the margin.
        dashBoardTile.setPadding(pLeft, pTop, pRight, pBottom);
        // The wrapper's padding, not layout rules, sets the tile's position inside mContainer.
        relativeLayout.setPadding(left, top, 0, 0);
        relativeLayout.addView(dashBoardTile);
        mContainer.addView(relativeLayout);
    }
}

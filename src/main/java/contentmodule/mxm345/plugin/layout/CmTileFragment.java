/*
 * Builds dashboard tiles for media entities on top of GLayoutParentFragment. newInstance may
 * rewrite the entity's titles from the dashboard block. When arguments are present, onCreate reads
 * the media entity, the click flag and the layout size from them.
 */
package contentmodule.mxm345.plugin.layout;

import android.os.Bundle;

import contentmodule.mxm345.plugin.def.CmEntity;
import contentmodule.mxm345.plugin.def.CmMediaEntity;

import it.mxm345.interactions.actions.dashboard.DashBoardBlock;
import it.mxm345.ui.Layout;
import it.mxm345.ui.gui.GLayoutParentFragment;
import it.mxm345.ui.gui.PositionOnScreen;

import java.util.ArrayList;

public class CmTileFragment extends GLayoutParentFragment {

    private CmMediaEntity mediaEntity;
    private boolean        clickable;
    private Layout           size;

    /**
     * With at most one title and a non-empty block title, the block title replaces the first
     * title, or becomes its only title. The returned fragment has no arguments, so
     * onCreate leaves its fields unset.
     */
    public static CmTileFragment newInstance(CmMediaEntity ctxMediaEntity, CmEntity entity, DashBoardBlock dashboardBlock) {

        ArrayList<String>       titles        = entity.getTitles();

        // Example: titles ["A"] with the block title "News" becomes ["News"], and an empty list
        // becomes ["News"]. With two or more titles, or with a null or empty block title, nothing
        // changes. The list returned by getTitles is modified directly.
        if (titles != null && titles.size() <= 1 && dashboardBlock.getTitle() != null && !dashboardBlock.getTitle().equals("")) {
            if (titles.isEmpty()) {
                titles.add(dashboardBlock.getTitle());
            } else {
                titles.set(0, dashboardBlock.getTitle());
            }
        }
        return new CmTileFragment();
    }

    @Override protected void actionFullscreen(int position,
            PositionOnScreen blockPositionOnScreen) {
        super.actionFullscreen(position, blockPositionOnScreen);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mediaEntity     = (CmMediaEntity) getArguments().getSerializable("CTXMediaEntity");
            clickable       = getArguments().getBoolean("Clickable");
            try {
                // Layout.valueOf throws on a null or unknown name, and the catch turns both cases
                // into a null size.
                size        = Layout.valueOf(getArguments().getString("size"));
            } catch (Exception ne) {
                size = null;
            }
        }
    }

}

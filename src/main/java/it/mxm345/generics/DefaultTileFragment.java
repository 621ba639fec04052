/*
 * Shows one dashboard block as a tile. newInstance stores the block in the argument bundle,
 * onCreate restores it, and onCreateView inflates the layout and fills in the title, subtitle,
 * background image and colours. Colours come first from a StylePlugin given through setStyle,
 * which must happen before onCreateView to have any effect. The block's own colour strings then
 * override those colours whenever they parse.
 */
package it.mxm345.generics;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.mxm345.R;
import it.mxm345.core.CTXContextFragment;
import it.mxm345.interactions.actions.dashboard.DashBoardBlock;
import it.mxm345.ui.Layout;
import it.mxm345.utils.Utils;

public class DefaultTileFragment extends CTXContextFragment {

    public static final String ARGS_DASHBOARD_BLOCK = "dashboardBlock";

    private StylePlugin style;

    public DashBoardBlock dashBoardBlock;

    private LinearLayout blocksContainer;

    public static DefaultTileFragment newInstance(DashBoardBlock dashBoardBlock) {

        DefaultTileFragment fragment = new DefaultTileFragment();
        Bundle bundle = new Bundle();
        // putSerializable requires DashBoardBlock to be Serializable.
        bundle.putSerializable(ARGS_DASHBOARD_BLOCK, dashBoardBlock);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments dashBoardBlock stays as it was. It must be non-null, set here or
        // through the public field, before onCreateView reads it.
        if (getArguments() != null)
            dashBoardBlock = (DashBoardBlock) getArguments().getSerializable(ARGS_DASHBOARD_BLOCK);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.fragment_default_tile, container, false);

        TextView title = (TextView) fragmentView.findViewById(R.id.block_name);
        TextView subTitle = (TextView) fragmentView.findViewById(R.id.block_subtitle);
        ImageView background = (ImageView) fragmentView.findViewById(R.id.block_image_background);
        ImageView divider = (ImageView) fragmentView.findViewById(R.id.line_separator);
        blocksContainer = (LinearLayout) fragmentView.findViewById(R.id.blocks_container);

        title.setText(dashBoardBlock.getTitle());
        // A null or empty subtitle hides both the subtitle and the divider, removing them from the
        // layout.
        if (dashBoardBlock.getSubTitle() != null && !dashBoardBlock.getSubTitle().isEmpty())
            subTitle.setText(dashBoardBlock.getSubTitle());
        else {
            subTitle.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        // A header block shows the whole image. Every other layout crops the image to fill the
        // view.
        if (dashBoardBlock.getLayout() != null && dashBoardBlock.getLayout().equals(Layout.header))
            background.setScaleType(ImageView.ScaleType.FIT_CENTER);
        else
            background.setScaleType(ImageView.ScaleType.CENTER_CROP);

        Utils.getImage(background, dashBoardBlock.getPreviewImageId());

        if (style != null) {
            title.setTextColor(style.getTitleColor());
            subTitle.setTextColor(style.getDescriptionColor());
            divider.setBackgroundColor(style.getSeparatorColor());

            title.setTextSize(style.getTitleSize());
            subTitle.setTextSize(style.getDescriptionSize());
        }

        // parseColor throws on null or malformed strings. The exception is swallowed so the style
        // colour, or the layout default, remains; "#FF0000", for example, makes the title red.
        try {
            title.setTextColor(Color.parseColor(dashBoardBlock.getTitleColor()));
        } catch (Exception e) {
        }
        try {
            subTitle.setTextColor(Color.parseColor(dashBoardBlock.getSubTitleColor()));
        } catch (Exception e) {
        }
        try {
            // The divider takes the title colour, not the subtitle colour.
            divider.setBackgroundColor(Color.parseColor(dashBoardBlock.getTitleColor()));
        } catch (Exception e) {
        }
        // This check runs after the subtitle check, so when both texts are empty the divider ends
        // up INVISIBLE, still taking space, rather than GONE.
        if (dashBoardBlock.getTitle() == null || "".equals(dashBoardBlock.getTitle())) {
            divider.setVisibility(View.INVISIBLE);
        }

        Utils.applyTileGravity(blocksContainer, dashBoardBlock.getTilePosition());

        return fragmentView;
    }

    public void setStyle(StylePlugin style) {
        this.style = style;
    }

}

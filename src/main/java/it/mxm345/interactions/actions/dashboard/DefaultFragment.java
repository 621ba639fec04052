/*
 * Builds a dashboard tile fragment from a DashBoardBlock by gathering its title and preview image
 * key and handing them to GLayoutParentFragment.buildLayout. Image keys are resolved first from
 * the image cache and otherwise turned into a server media address.
 */
package it.mxm345.interactions.actions.dashboard;

import android.widget.ImageView;

import it.mxm345.core.CacheManager;
import it.mxm345.core.ManifestReader;
import it.mxm345.ui.Layout;
import it.mxm345.ui.gui.GLayoutParentFragment;
import it.mxm345.ui.gui.ImagesManagerInterface;
import it.mxm345.utils.Logger;

import java.util.ArrayList;

/**
 * Use the {@link  DefaultFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DefaultFragment extends GLayoutParentFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    public interface OnDefaultFragmentListener {
        void onFragmentInteraction(String type,int id);
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static DefaultFragment newInstance(DashBoardBlock dashBoardBlock,int numColumnsBlock, OnDefaultFragmentListener listener ) {

        DefaultFragment fragment = new DefaultFragment();
        Layout l = dashBoardBlock.getLayout();
        ArrayList<String> images = new ArrayList<>();
        ArrayList<String> bt_title = new ArrayList<>();
        ArrayList<String> bt_images = new ArrayList<>();
        ArrayList<Integer> bt_icons = new ArrayList<>();

        // A null or empty title adds nothing, so the title list passed on stays empty.
        if(dashBoardBlock.getTitle()!=null && !dashBoardBlock.getTitle().equals("")){
            bt_title.add(dashBoardBlock.getTitle());
        }

        // Only positive preview ids produce a key, and the id is placed last in the key so
        // getImage can split it back out.
        if(dashBoardBlock.getPreviewImageId()>0)
            images.add("context_image_id_"+String.valueOf(dashBoardBlock.getPreviewImageId()));





        // Header layouts fit the whole image inside the view, and every other layout, or a null
        // one, crops the image to fill it.
        GLayoutParentFragment.buildLayout(fragment,
                images,
                bt_title,
                bt_images,
                bt_icons,
                null,
                false,
                false,
                false,
                l!=null && l.equals(Layout.header)?ImageView.ScaleType.FIT_CENTER: ImageView.ScaleType.CENTER_CROP,
                true,new ImagesManagerInterface() {
                    @Override
                    public String getImage(String key) {
                        String value=null;
                        try {
                            value = CacheManager.getInstance().getImageCache().getObject(key);
                            // On a cache miss, a key such as "context_image_id_42" splits on
                            // underscores to the last part "42", which becomes the id in the media
                            // address.
                            if(value==null){
                                Logger.info("CTXDashBoardContentModule image not cached");
                                // the media id is the last part of the key
                                String split[] = key.split("_");
                                if (split != null && split.length-1>=0) {
                                    String id = split[split.length-1];
                                    value = ManifestReader.sServerUrl + "/private/a.media?id=" + id;
                                }
                            }
                        } catch (Exception e) {
                            // Any failure is only logged, and whatever value was set before the
                            // failure, possibly null, is returned.
                            Logger.error(e);
                        }
                        return value;
                    }
                });


        return fragment;
    }


}

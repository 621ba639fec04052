/*
 * Registers the content module with the ActionPlugin framework: the super constructor receives the
 * keys the framework uses for this action type, plus CmMediaEntity as the entity class. Parsing is
 * delegated to CmMediaEntity.jsonToCTXMediaEntity, tiles use the default tile fragment, and
 * full-screen display opens a closable CmScollPagerFragment. updateActionCache passes the block
 * image and every medium's full and preview images to storeImageOnCache.
 */
package contentmodule.mxm345.plugin.def;

import androidx.fragment.app.Fragment;

import contentmodule.mxm345.plugin.layout.CmScollPagerFragment;

import it.mxm345.core.ContextClient;
import it.mxm345.generics.ActionPlugin;
import it.mxm345.generics.DefaultTileFragment;
import it.mxm345.interactions.actions.CTXBaseActionFragment;
import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;
import it.mxm345.interactions.actions.dashboard.DashBoardBlock;
import it.mxm345.ui.Layout;
import it.mxm345.ui.animation.core.TransitionType;
import it.mxm345.ui.gui.PositionOnScreen;
import it.mxm345.ui.gui.StyleGLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CmPlugin extends ActionPlugin {

    @Override
    public <T extends CTXBaseEntity> CTXBaseActionFragment getFullscreenFragment(T object) {
        // The entity is cast to CmMediaEntity, so any other entity type raises ClassCastException
        // here.
        CTXBaseActionFragment fragment =
                CmScollPagerFragment.newInstance((CmMediaEntity) object, TransitionType.SLIDE_IN_BOTTOM);
        fragment.setClosable(true);
        return fragment;
    }

    public CmPlugin() {
        super("actionWorkflow", "actionGetContentModuleAction", "contentmodule",
                        "actionGetContentModuleActions", "contentModuleActionsCount",
                        "contentModuleActionsLastUpdate", CmMediaEntity.class);
    }

    @Override
    public <T extends DashBoardBlock> Fragment getTileFragment(T object) {
        return DefaultTileFragment.newInstance(object);
    }

    @Override
    public<T extends CTXBaseEntity> T jsonToEntity(JSONObject jsonObject, Layout layout) {
        // Unchecked cast: the returned object is a CmMediaEntity whatever T the caller expects.
        return (T) CmMediaEntity.jsonToCTXMediaEntity(jsonObject,layout);
    }

    @Override
    protected void updateActionCache(JSONObject jsonObject) {
        storeImageOnCache(jsonObject, "imageId");
        if (jsonObject.has("media")) {
            try {
                JSONArray mediaArray = jsonObject.getJSONArray("media");
                for (int i = 0; i < mediaArray.length(); i++) {
                    JSONObject mediumObject = mediaArray.getJSONObject(i);
                    storeImageOnCache(mediumObject, "imageId");
                    storeImageOnCache(mediumObject, "previewImageId");
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
    }

    @Override
    protected StyleGLayout getStyle() {
        return new StyleGLayout(ContextClient.getApplication());
    }

    @Override
    public <T extends CTXBaseEntity> CTXBaseActionFragment getFullscreenFragment(T object, PositionOnScreen position) {
        CTXBaseActionFragment fragment =
                CmScollPagerFragment.newInstance((CmMediaEntity) object, position == PositionOnScreen.TOP
                                ? TransitionType.SLIDE_IN_TOP : TransitionType.SLIDE_IN_BOTTOM);
        fragment.setClosable(true);
        return fragment;
    }
}

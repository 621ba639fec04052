/*
 * Shows one medium of a CmMediaEntity fullscreen, either an image module or a video, with an
 * optional top fragment above it. Callers create it with newInstance and then call initCm, which
 * picks the medium position, the top fragment, the first action and the interaction id. They may
 * also call setClosable and setGLayoutGrafix before the view is built. onViewCreated reads the
 * mediaType chosen by initCm and adds the child fragments, either through the inherited animation
 * manager or through a plain child transaction, then starts video playback once the video fragment
 * is in place. forcePop and the close button both leave through the activity's back press.
 */
package contentmodule.mxm345.plugin.layout;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import contentmodule.mxm345.plugin.R;
import contentmodule.mxm345.plugin.def.CmEntity;
import contentmodule.mxm345.plugin.def.CmMediaEntity;

import it.mxm345.interactions.actions.CTXBaseActionFragment;
import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;
import it.mxm345.ui.animation.core.AnimationManagerListener;
import it.mxm345.ui.animation.core.TransitionType;
import it.mxm345.ui.gui.GLayoutParentFragment;
import it.mxm345.ui.gui.ImagesManagerInterface;
import it.mxm345.ui.gui.StyleGLayout;
import it.mxm345.utils.Utils;

import java.util.ArrayList;

public class CmFullscreenFragment extends CTXBaseActionFragment {

    private boolean closable = false;
    private ImageView closeButton;
    private CTXBaseEntity.Action action;
    private String interactionId;

    private CmEntity entity;
    private String mediaType;
    private int mediaPosition = 0;
    private CmMediaEntity mediaEntity;
    private StyleGLayout styleLayout;
    private TransitionType transitionType;
    private Fragment topFragment;
    private VideoFragment videoFragment;

    public CmFullscreenFragment() {
    }

    /**
     * The CmEntity is built from the same media entity, so titles and video uris come from it.
     * mediaType stays null until initCm runs.
     */
    public static CmFullscreenFragment newInstance(CmMediaEntity mediaEntity, TransitionType transitionType) {
        CmFullscreenFragment fragment = new CmFullscreenFragment();
        fragment.mediaEntity = mediaEntity;
        fragment.entity = new CmEntity(mediaEntity);
        fragment.transitionType = transitionType;
        return fragment;
    }

    /**
     * When a video fragment exists, the back press waits for its destroyed callback, so the video
     * is torn down before leaving. With no activity attached, nothing happens.
     */
    public void forcePop() {
        if (videoFragment != null) {
            videoFragment.destroyVideo(new VideoFragment.VideoFragmentListener() {
                @Override
                public void destroyed() {
                    if (getActivity() != null)
                        getActivity().onBackPressed();
                }
            });
        } else {
            if (getActivity() != null)
                getActivity().onBackPressed();
        }
    }

    @Override
    public CTXBaseEntity.Action getAction() {
        return action;
    }

    @Override
    public String getInteractionId() {
        return interactionId;
    }

    public StyleGLayout getStyleGLayout() {
        return styleLayout;
    }

    @Override
    public String getTitle() {
        return entity.getMainTitle();
    }

    /**
     * mediaPosition, mediaType and action change only when the position lies inside the medium
     * list. For example, with 3 media, position 3 is ignored and the earlier values stay. Only the
     * first action is kept. The interaction id is read whatever the position check gives.
     */
    public void initCm(int mediaPosition,Fragment topFragment) {
        if (null != mediaEntity && null != mediaEntity.getMediumEntities() && mediaPosition < mediaEntity.getMediumEntities().size()) {
            this.mediaPosition = mediaPosition;
            mediaType = mediaEntity.getMediumEntities().get(mediaPosition).getType();
            if(null!=mediaEntity.getActions()&&mediaEntity.getActions().size()!=0){
                action=mediaEntity.getActions().get(0);
            }
        }
        interactionId=mediaEntity.getInteractionId();
        this.topFragment = topFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.actions_content_module_activity, container, false);
        // A default style is made here when setGLayoutGrafix was not called before the view was
        // built.
        if (styleLayout == null) styleLayout = new StyleGLayout(getActivity());
        ((ImageView) root.findViewById(R.id.imgbtn_close)).setImageDrawable(styleLayout.getCloseIcoDrawable());
        // The top container takes no space when there is no top fragment to put in it.
        if (topFragment == null) {
            root.findViewById(R.id.top_fragment_container).setVisibility(View.GONE);
        } else {
            root.findViewById(R.id.top_fragment_container).setVisibility(View.VISIBLE);
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an entity there is nothing to show, so the fragment leaves at once and skips all
        // setup below.
        if (entity == null) {
            if (getActivity() != null)
                getActivity().onBackPressed();
            else
                forcePop();
            return;
        }

        String title = "";
        if (entity.getTitles().size() != 0)
            title = entity.getTitles().get(mediaPosition);

        // SLIDE_IN_TOP is used unless newInstance was given a transition.
        TransitionType transitionType = TransitionType.SLIDE_IN_TOP;
        if (this.transitionType != null)
            transitionType = this.transitionType;

        closeButton = view.findViewById(R.id.imgbtn_close);
        // The close button stays invisible unless the fragment was made closable.
        closeButton.setVisibility(View.INVISIBLE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null)
                    getActivity().onBackPressed();
                else
                    forcePop();
            }
        });

        // Only "image" and "video" add content. With any other type the container stays empty.
        if (mediaType.equals("image")) {
            CTXFragmentContentModule module = CTXFragmentContentModule.newInstance(entity, styleLayout);
            // animation
            if (isAnimated()) {
                // Both fragments are queued on the same animation manager with the same
                // transition, so they enter together.
                if (topFragment != null)
                    mAnimationManager.addFragment(view.findViewById(R.id.top_fragment_container), topFragment, transitionType, 0);

                mAnimationManager.addFragment(view.findViewById(R.id.content_module_container), module, transitionType, 0);

                closeButton.setVisibility(View.INVISIBLE);
                mAnimationManager.start(null);
            } else {
                FragmentTransaction t = getChildFragmentManager().beginTransaction();
                if (topFragment != null)
                    t.add(R.id.top_fragment_container, topFragment);
                t.add(R.id.content_module_container, module);
                t.commit();
                closeButton.setVisibility(View.INVISIBLE);
            }
        } else if (mediaType.equals("video")) {
            // The video uri is taken at the same index as the medium position chosen in initCm.
            String id = entity.getVideoUris().get(mediaPosition);
            videoFragment = VideoFragment.newInstance(entity.getMainTitle(), id, false);

            if (isAnimated()) {
                if (topFragment != null)
                    mAnimationManager.addFragment(view.findViewById(R.id.top_fragment_container), topFragment, transitionType, 0);

                mAnimationManager.addFragment(view.findViewById(R.id.content_module_container), videoFragment, transitionType, 0);

                closeButton.setVisibility(View.INVISIBLE);
                // In the animated path, playback waits until the entry animation finishes.
                mAnimationManager.start(new AnimationManagerListener() {
                    @Override
                    public void onFinish() {
                        videoFragment.play();
                    }
                });
            } else {
                FragmentTransaction t = getChildFragmentManager().beginTransaction();
                if (topFragment != null)
                    t.add(R.id.top_fragment_container, topFragment);
                t.add(R.id.content_module_container, videoFragment);
                t.commit();
                // commit only schedules the transaction, so play is delayed by 1000 ms to give the
                // video fragment time to attach.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        videoFragment.play();
                    }
                }, 1000);
            }
        }
        // This final step decides visibility and overrides the INVISIBLE set above. setClosable
        // therefore only takes effect if it is called before the view is created.
        closeButton.setVisibility(closable ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setClosable(boolean b) {
        this.closable = b;
    }

    /**
     * Has effect only if called before onCreateView, which otherwise creates a default style.
     */
    public void setGLayoutGrafix(StyleGLayout styleLayout) {
        this.styleLayout = styleLayout;
    }

    /**
     * Content fragment showing the entity's images, titles and descriptions in the given style.
     */
    public static class CTXFragmentContentModule extends GLayoutParentFragment {
        /**
         * A new module is built from the entity's image ids, titles and descriptions. The given
         * style is applied after buildLayout has run.
         */
        public static CTXFragmentContentModule newInstance(CmEntity entity, StyleGLayout style) {
            CTXFragmentContentModule module = new CTXFragmentContentModule();
            // Each image is given by its server address, which the images manager hands back as
            // it is. The titles are copied, since building the layout upper-cases them.
            ArrayList<String> imageUris = new ArrayList<>();
            for (Long imageId : entity.getImageIds())
                imageUris.add(Utils.getImageUrlRemote(imageId));
            buildLayout(module, imageUris, new ArrayList<>(entity.getTitles()), entity.getDescriptions(), null, null,
                    false, true, false, ImageView.ScaleType.FIT_CENTER, new ImagesManagerInterface() {
                        @Override
                        public String getImage(String imageUri) {
                            return imageUri;
                        }
                    });
            module.setGLayoutGrafix(style);
            return module;
        }
    }
}

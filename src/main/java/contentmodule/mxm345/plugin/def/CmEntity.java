/*
 * Flattens a CmMediaEntity into parallel lists with one entry per medium, so index i in every list
 * describes the i-th medium in getMediumEntities() order. The constructor does all the work: it
 * merges each medium's call-to-actions with the block's global one, picks a preview or full image
 * id, falls back to the block title for untitled media, and copies colors, URLs and media types.
 * The getters return the stored lists themselves, so a change a caller makes to one is seen by
 * every other holder of this object.
 */
package contentmodule.mxm345.plugin.def;

import it.mxm345.R;
import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;
import it.mxm345.ui.Layout;

import java.io.Serializable;
import java.util.ArrayList;

public class CmEntity implements Serializable {
    private ArrayList callToActions;

    private ArrayList colors;

    private ArrayList descriptions;

    private String dotsPosition;

    private ArrayList iconVideo;

    private ArrayList imageIds;

    private Layout layout;

    private CmMediaEntity mediaEntity;

    private ArrayList mediaTypes;

    private String mainTitle = "";

    private ArrayList titles;

    private ArrayList videoUris;

    public CmEntity(CmMediaEntity ctxMediaEntity) {
        mediaEntity = ctxMediaEntity;
        ArrayList<CmMediumEntity> mediumEntities = ctxMediaEntity.getMediumEntities();
        descriptions = new ArrayList();
        titles = new ArrayList();
        videoUris = new ArrayList();
        iconVideo = new ArrayList();
        callToActions = new ArrayList();
        imageIds = new ArrayList();
        colors = new ArrayList();
        mediaTypes = new ArrayList();
        // Every pass appends exactly one item to each list, which keeps the lists the same length
        // and aligned by index.
        for (CmMediumEntity next : mediumEntities) {
            // Merge rule: medium call-to-actions whose order equals the global one's are dropped,
            // and the global one is appended last. For example, medium orders 1 and 2 with a
            // global order of 2 give [medium 1, global]. No medium list gives [global], and
            // neither gives an empty list, which is still added so indexes stay aligned.
            ArrayList<CTXBaseEntity.GlobalCallToAction> entityCallToActions = new ArrayList<>();
            if (next.getCallToActions() != null) {
                if (ctxMediaEntity.getGlobalCallToAction() != null) {
                    // The global call to action replaces any entry with the same order
                    for (CTXBaseEntity.GlobalCallToAction globalCallToAction : next.getCallToActions()) {
                        if (globalCallToAction.order != ctxMediaEntity.getGlobalCallToAction().order)
                            entityCallToActions.add(globalCallToAction);
                    }
                } else {
                    entityCallToActions.addAll(next.getCallToActions());
                }
                if (ctxMediaEntity.getGlobalCallToAction() != null)
                    entityCallToActions.add(ctxMediaEntity.getGlobalCallToAction());
            } else if (ctxMediaEntity.getGlobalCallToAction() != null) {
                entityCallToActions.add(ctxMediaEntity.getGlobalCallToAction());
            }
            this.callToActions.add(entityCallToActions);
            this.descriptions.add(next.getDescription());
            // A positive preview id wins; 0, the default when the JSON has no previewImageId,
            // falls back to imageId.
            if (next.getPreviewImageId() > 0L) {
                this.imageIds.add(Long.valueOf(next.getPreviewImageId()));
            } else {
                this.imageIds.add(Long.valueOf(next.getImageId()));
            }
            this.videoUris.add(next.getUrl());
            // An empty medium title takes the block title, so a medium titled "" in a block titled
            // "News" shows "News".
            if (next.getTitle().length() > 0) {
                this.titles.add(next.getTitle());
            } else {
                this.titles.add(ctxMediaEntity.getTitle());
            }
            // Every medium gets the same play-icon resource id, whatever its media type.
            this.iconVideo.add(Integer.valueOf(R.drawable.ic_play));
            this.colors.add(next.getColors());
            this.mediaTypes.add(next.getMediaType());
        }
        this.mainTitle = ctxMediaEntity.getTitle();
        this.layout = ctxMediaEntity.getLayout();
        this.dotsPosition = ctxMediaEntity.getDotsPosition();
    }

    public ArrayList<ArrayList<CTXBaseEntity.GlobalCallToAction>> getCallToActions() {
        return this.callToActions;
    }

    public ArrayList<CmMediumEntityColors> getColors() {
        return this.colors;
    }

    public ArrayList<String> getDescriptions() {
        return this.descriptions;
    }

    public String getDotsPosition() {
        return this.dotsPosition;
    }

    public ArrayList<Integer> getIconVideo() {
        return this.iconVideo;
    }

    public ArrayList<Long> getImageIds() {
        return this.imageIds;
    }

    public Layout getLayout() {
        return this.layout;
    }

    public String getMainTitle() {
        return this.mainTitle;
    }

    public CmMediaEntity getMediaEntity() {
        return this.mediaEntity;
    }

    public ArrayList<String> getMediaTypes() {
        return this.mediaTypes;
    }

    public ArrayList<String> getTitles() {
        return this.titles;
    }

    public ArrayList<String> getVideoUris() {
        return this.videoUris;
    }

    /**
     * Only dotsPosition and mediaTypes can be replaced after construction. setMediaTypes swaps the
     * whole list, so the new list must match the others in length to keep index alignment.
     */
    public void setDotsPosition(String position) {
        this.dotsPosition = position;
    }

    public void setMediaTypes(ArrayList<String> mediaTypes) {
        this.mediaTypes = mediaTypes;
    }
}

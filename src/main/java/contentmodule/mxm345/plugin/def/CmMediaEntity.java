/*
 * Holds one dashboard block of media and builds it from JSON. jsonToCTXMediaEntity reads each
 * optional key through a setter and parses every element of "media" with
 * CmMediumEntity.jsonToCTXMediumEntity. It then sorts the media by their order values, so
 * consumers such as CmEntity see them in ascending order. The two dots color getters normalise
 * stored values to a leading "#" when read.
 */
package contentmodule.mxm345.plugin.def;

import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;
import it.mxm345.ui.Layout;
import it.mxm345.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dashboard block entity wrapped by json array media tag. It contains the medias (images and
 * videos)
 */
public class CmMediaEntity extends CTXBaseEntity implements Serializable {
    public static final String DOTS_POSITION_BOTTOM = "bottom";

    public static final String DOTS_POSITION_TOP = "top";

    private String dotsColor;

    private String dotsPosition;

    private String dotsSelectedColor;

    private long imageId;

    private ArrayList mediumEntities = new ArrayList<CmMediumEntity>();

    private String text = "";

    private String title = "";

    public CmMediaEntity(Layout layout) {
        super(layout);
    }

    /**
     * A null object yields an entity with only the layout set. Missing keys keep the field
     * defaults: empty title and text, imageId 0 and null dots values. A JSONException, such as a
     * key holding the wrong type, is logged and ends parsing, and the entity is returned with
     * whatever was set before that key.
     */
    public static CmMediaEntity jsonToCTXMediaEntity(JSONObject jsonObject, Layout layout) {
        CmMediaEntity ctxMediaEntity = new CmMediaEntity(layout);
        if (jsonObject != null)
            try {
                if (jsonObject.has("dotsColor"))
                    ctxMediaEntity.setDotsColor(jsonObject.getString("dotsColor"));
                if (jsonObject.has("dotsSelectedColor"))
                    ctxMediaEntity.setDotsSelectedColor(jsonObject.getString("dotsSelectedColor"));
                if (jsonObject.has("dotsPosition"))
                    ctxMediaEntity.setDotsPosition(jsonObject.getString("dotsPosition"));
                if (jsonObject.has("title"))
                    ctxMediaEntity.setTitle(jsonObject.getString("title"));
                if (jsonObject.has("text"))
                    ctxMediaEntity.setText(jsonObject.getString("text"));
                if (jsonObject.has("imageId"))
                    ctxMediaEntity.setImageId(jsonObject.getLong("imageId"));
                if (jsonObject.has("globalCallToAction")) {
                    JSONObject callToActionObject = jsonObject.getJSONObject("globalCallToAction");
                    ctxMediaEntity.setGlobalCallToAction(new GlobalCallToAction(callToActionObject));
                }
                // The media list is replaced only when "media" is present; otherwise the empty
                // list created with the field stays.
                if (jsonObject.has("media")) {
                    JSONArray mediaArray = jsonObject.getJSONArray("media");
                    ArrayList<CmMediumEntity> mediumEntities = new ArrayList();
                    for (int i = 0; i < mediaArray.length(); i++) {
                        JSONObject mediumObject = mediaArray.getJSONObject(i);
                        mediumEntities.add(CmMediumEntity.jsonToCTXMediumEntity(mediumObject));
                    }
                    ctxMediaEntity.setMediumEntities(mediumEntities);
                    // Sorting right after parsing means the stored order comes from each medium's
                    // "order" value, not from its position in the JSON array.
                    ctxMediaEntity.reorderMediumEntity();
                }
                if (jsonObject.has("globalCallToAction"))
                    ctxMediaEntity.setGlobalCallToAction(
                                    new GlobalCallToAction(jsonObject.getJSONObject("globalCallToAction")));
            } catch (JSONException jsonException) {
                Logger.error(jsonException);
            }
        return ctxMediaEntity;
    }

    public String getDotsColor() {
        // A value without "#" is prefixed and written back, so "ff0000" becomes "#ff0000" on the
        // first call and later calls return it unchanged. A null or empty value gives null.
        if (this.dotsColor != null && this.dotsColor.length() > 0) {
            if (!this.dotsColor.startsWith("#"))
                this.dotsColor = "#" + this.dotsColor;
            return this.dotsColor;
        }
        return null;
    }

    public String getDotsPosition() {
        return this.dotsPosition;
    }

    public String getDotsSelectedColor() {
        // Same normalisation as getDotsColor, applied to the selected-dot color.
        if (this.dotsSelectedColor != null && this.dotsSelectedColor.length() > 0) {
            if (!this.dotsSelectedColor.startsWith("#"))
                this.dotsSelectedColor = "#" + this.dotsSelectedColor;
            return this.dotsSelectedColor;
        }
        return null;
    }

    public long getImageId() {
        return this.imageId;
    }

    public synchronized ArrayList<CmMediumEntity> getMediumEntities() {
        return this.mediumEntities;
    }

    public String getText() {
        return this.text;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Collections.sort is stable, so media with equal order keep their JSON order. Media without
     * an "order" key hold 0 and sort before any positive order; for example, orders 3, 1 and 2
     * become 1, 2, 3. A null or empty list is left as it is.
     */
    public void reorderMediumEntity() {
        if (this.mediumEntities != null && this.mediumEntities.size() != 0)
            Collections.sort(this.mediumEntities, new Comparator<CmMediumEntity>() {
                    public int compareEntities(CmMediumEntity first, CmMediumEntity second) {
                        return first.getOrder() - second.getOrder();
                    }

                    @Override
                    public int compare(CmMediumEntity first, CmMediumEntity second) {
                        return compareEntities(first, second);
                    }
                });
    }

    public void setDotsColor(String dotsColor) {
        this.dotsColor = dotsColor;
    }

    public void setDotsPosition(String dotsPosition) {
        this.dotsPosition = dotsPosition;
    }

    public void setDotsSelectedColor(String dotsSelectedColor) {
        this.dotsSelectedColor = dotsSelectedColor;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    /**
     * Replacing the list does not re-sort it; call reorderMediumEntity afterwards if order
     * matters.
     */
    public void setMediumEntities(ArrayList<CmMediumEntity> mediumEntities) {
        this.mediumEntities = mediumEntities;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

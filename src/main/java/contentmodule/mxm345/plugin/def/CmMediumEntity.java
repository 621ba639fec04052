/*
 * Holds one image or video of a media block and builds it from a JSON object.
 * jsonToCTXMediumEntity copies each optional key through its setter, gathers call-to-actions into
 * a list, and turns the three optional crop objects into CmCrop corners using parseDoubleArray.
 * The four color keys are stored in this object's CmMediumEntityColors rather than in fields of
 * its own, and CmEntity later collects that object once per medium. The order value is what
 * CmMediaEntity sorts by, and the preview image id is what CmEntity prefers for display.
 */
package contentmodule.mxm345.plugin.def;

import contentmodule.mxm345.plugin.layout.CmCrop;

import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;
import it.mxm345.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** DTO Container for ctx media content information */
public class CmMediumEntity implements Serializable {

    public static final String MEDIA_TYPE_GIF = "gif";

    /**
     * Null until a "callToActions" or "callToAction" key is parsed; CmEntity checks for null
     * before merging.
     */
    private ArrayList callToActions;

    /**
     * Created with the entity, so the color setters can always write into it even when no color
     * key is present.
     */
    private CmMediumEntityColors colors = new CmMediumEntityColors();

    private String comment = "";

    private CmCrop cropHorizontal;

    private CmCrop cropSquare;

    private CmCrop cropVertical;

    private String description = "";

    /**
     * showText and downloadable stay false when their keys are missing.
     */
    private boolean downloadable;

    private long id;

    private long imageId;

    private String mediaType = "";

    /**
     * Sort key used by CmMediaEntity.reorderMediumEntity; it is 0 when the JSON omits "order".
     */
    private int order;

    /**
     * A value of 0 means no preview, and CmEntity then uses imageId instead.
     */
    private long previewImageId;

    private boolean showText;

    private String source = "";

    private String title = "";

    private String type = "";

    private String url = "";

    /**
     * Reads each element as a Double, or as an Integer when the JSON holds an integral number, so
     * [0.5, 1] gives {0.5, 1.0}. A JSONException on one element is printed, leaves that slot at
     * 0.0, and the loop goes on with the next element. The result always has the same length as
     * the array, and an empty array gives an empty one.
     */
    private static double[] parseDoubleArray(JSONArray jsonArray) {
        double[] values = new double[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                try {
                    values[i] = ((Double) jsonArray.get(i)).doubleValue();
                } catch (ClassCastException classCastException) {
                    values[i] = ((Integer) jsonArray.get(i)).intValue();
                }
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
        return values;
    }

    /**
     * A null object returns an entity with every default. Keys are read in a fixed order, and a
     * JSONException ends parsing, is logged, and returns what was filled so far. For example, a
     * non-numeric "order" also leaves description, comment, call-to-actions and crops unset.
     */
    public static CmMediumEntity jsonToCTXMediumEntity(JSONObject jsonObject) {
        CmMediumEntity ctxMediumEntity = new CmMediumEntity();
        if (jsonObject != null)
            try {
                if (jsonObject.has("id"))
                    ctxMediumEntity.setId(jsonObject.getLong("id"));
                if (jsonObject.has("type"))
                    ctxMediumEntity.setType(jsonObject.getString("type"));
                if (jsonObject.has("source"))
                    ctxMediumEntity.setSource(jsonObject.getString("source"));
                if (jsonObject.has("title"))
                    ctxMediumEntity.setTitle(jsonObject.getString("title"));
                // Color keys go into the colors object, and any color whose key is absent stays
                // null there.
                if (jsonObject.has("titleColor"))
                    ctxMediumEntity.setTitleColor(jsonObject.getString("titleColor"));
                if (jsonObject.has("descriptionColor"))
                    ctxMediumEntity.setDescriptionColor(jsonObject.getString("descriptionColor"));
                if (jsonObject.has("commentColor"))
                    ctxMediumEntity.setCommentColor(jsonObject.getString("commentColor"));
                if (jsonObject.has("bgColor"))
                    ctxMediumEntity.setBgColor(jsonObject.getString("bgColor"));
                if (jsonObject.has("showText"))
                    ctxMediumEntity.setShowText(jsonObject.getBoolean("showText"));
                if (jsonObject.has("downloadable"))
                    ctxMediumEntity.setDownloadable(jsonObject.getBoolean("downloadable"));
                if (jsonObject.has("previewImageId"))
                    ctxMediumEntity.setPreviewImageId(jsonObject.getLong("previewImageId"));
                if (jsonObject.has("imageId"))
                    ctxMediumEntity.setImageId(jsonObject.getLong("imageId"));
                if (jsonObject.has("url"))
                    ctxMediumEntity.setUrl(jsonObject.getString("url"));
                if (jsonObject.has("order"))
                    ctxMediumEntity.setOrder(jsonObject.getInt("order"));
                if (jsonObject.has("description"))
                    ctxMediumEntity.setDescription(jsonObject.getString("description"));
                if (jsonObject.has("comment"))
                    ctxMediumEntity.setComment(jsonObject.getString("comment"));
                // Each element of the array becomes one call-to-action, kept in array order.
                if (jsonObject.has("callToActions")) {
                    JSONArray callToActionArray = jsonObject.getJSONArray("callToActions");
                    ArrayList<CTXBaseEntity.GlobalCallToAction> callToActionList = new ArrayList();
                    for (int i = 0; i < callToActionArray.length(); i++) {
                        JSONObject callToActionObject = callToActionArray.getJSONObject(i);
                        callToActionList.add(new CTXBaseEntity.GlobalCallToAction(callToActionObject));
                    }
                    ctxMediumEntity.setCallToAction(callToActionList);
                }
                // Read after the array, so when both keys exist the single "callToAction" replaces
                // the list with a one-item list.
                if (jsonObject.has("callToAction")) {
                    JSONObject callToActionObject = jsonObject.getJSONObject("callToAction");
                    ArrayList<CTXBaseEntity.GlobalCallToAction> callToActionList = new ArrayList();
                    callToActionList.add(new CTXBaseEntity.GlobalCallToAction(callToActionObject));
                    ctxMediumEntity.setCallToAction(callToActionList);
                }
                // Each corner is read only if present; a missing corner leaves its CmCrop setter
                // uncalled. The same steps repeat below for the vertical and horizontal crops,
                // each stored in its own field, and a crop key that is absent leaves its field
                // null.
                if (jsonObject.has("cropSquare")) {
                    CmCrop ctxCrop = new CmCrop();
                    JSONObject cropObject = jsonObject.getJSONObject("cropSquare");
                    if (cropObject.has("topLeft"))
                        ctxCrop.setTopLeft(parseDoubleArray(cropObject.getJSONArray("topLeft")));
                    if (cropObject.has("topRight"))
                        ctxCrop.setTopRight(parseDoubleArray(cropObject.getJSONArray("topRight")));
                    if (cropObject.has("bottomLeft"))
                        ctxCrop.setBottomLeft(parseDoubleArray(cropObject.getJSONArray("bottomLeft")));
                    if (cropObject.has("bottomRight"))
                        ctxCrop.setBottomRight(parseDoubleArray(cropObject.getJSONArray("bottomRight")));
                    ctxMediumEntity.setCropSquare(ctxCrop);
                }
                if (jsonObject.has("cropVertical")) {
                    CmCrop ctxCrop = new CmCrop();
                    JSONObject cropObject = jsonObject.getJSONObject("cropVertical");
                    if (cropObject.has("topLeft"))
                        ctxCrop.setTopLeft(parseDoubleArray(cropObject.getJSONArray("topLeft")));
                    if (cropObject.has("topRight"))
                        ctxCrop.setTopRight(parseDoubleArray(cropObject.getJSONArray("topRight")));
                    if (cropObject.has("bottomLeft"))
                        ctxCrop.setBottomLeft(parseDoubleArray(cropObject.getJSONArray("bottomLeft")));
                    if (cropObject.has("bottomRight"))
                        ctxCrop.setBottomRight(parseDoubleArray(cropObject.getJSONArray("bottomRight")));
                    ctxMediumEntity.setCropVertical(ctxCrop);
                }
                if (jsonObject.has("cropHorizontal")) {
                    CmCrop ctxCrop = new CmCrop();
                    JSONObject cropObject = jsonObject.getJSONObject("cropHorizontal");
                    if (cropObject.has("topLeft"))
                        ctxCrop.setTopLeft(parseDoubleArray(cropObject.getJSONArray("topLeft")));
                    if (cropObject.has("topRight"))
                        ctxCrop.setTopRight(parseDoubleArray(cropObject.getJSONArray("topRight")));
                    if (cropObject.has("bottomLeft"))
                        ctxCrop.setBottomLeft(parseDoubleArray(cropObject.getJSONArray("bottomLeft")));
                    if (cropObject.has("bottomRight"))
                        ctxCrop.setBottomRight(parseDoubleArray(cropObject.getJSONArray("bottomRight")));
                    ctxMediumEntity.setCropHorizontal(ctxCrop);
                }
            } catch (JSONException jsonException) {
                Logger.error(jsonException);
            }
        return ctxMediumEntity;
    }

    public ArrayList<CTXBaseEntity.GlobalCallToAction> getCallToActions() {
        return this.callToActions;
    }

    public CmMediumEntityColors getColors() {
        return this.colors;
    }

    public String getComment() {
        return this.comment;
    }

    public CmCrop getCropHorizontal() {
        return this.cropHorizontal;
    }

    public CmCrop getCropSquare() {
        return this.cropSquare;
    }

    public CmCrop getCropVertical() {
        return this.cropVertical;
    }

    public String getDescription() {
        return this.description;
    }

    public boolean getDownloadable() {
        return this.downloadable;
    }

    public long getId() {
        return this.id;
    }

    public long getImageId() {
        return this.imageId;
    }

    public String getMediaType() {
        return this.mediaType;
    }

    public int getOrder() {
        return this.order;
    }

    public long getPreviewImageId() {
        return this.previewImageId;
    }

    public boolean getShowText() {
        return this.showText;
    }

    public String getSource() {
        return this.source;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * The color setters write into the colors object rather than into fields of this class, so
     * getColors reflects them.
     */
    public void setBgColor(String bgColor) {
        this.colors.bgColor = bgColor;
    }

    /**
     * Stores the given list itself. CmEntity only reads it and builds its own merged list, so the
     * stored list is not changed there.
     */
    public void setCallToAction(ArrayList<CTXBaseEntity.GlobalCallToAction> callToActions) {
        this.callToActions = callToActions;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentColor(String commentColor) {
        this.colors.commentColor = commentColor;
    }

    public void setCropHorizontal(CmCrop cropHorizontal) {
        this.cropHorizontal = cropHorizontal;
    }

    public void setCropSquare(CmCrop cropSquare) {
        this.cropSquare = cropSquare;
    }

    public void setCropVertical(CmCrop cropVertical) {
        this.cropVertical = cropVertical;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionColor(String descriptionColor) {
        this.colors.descriptionColor = descriptionColor;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    /**
     * No JSON key feeds mediaType in jsonToCTXMediumEntity, so it holds "" unless this setter is
     * called.
     */
    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPreviewImageId(long previewImageId) {
        this.previewImageId = previewImageId;
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.colors.titleColor = titleColor;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

/*
 * Holds one interaction as parsed from JSON: cache and executeNow flags, an optional dashboard
 * grid of DashBoardBlock tiles with its screen size, a list of actions and beacon trigger data.
 * jsonToCTXInteractionEntity is the factory. It fills these fields through the setters and turns
 * JSON errors into ContextException.
 */
package it.mxm345.core;

import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;
import it.mxm345.interactions.actions.dashboard.DashBoardBlock;
import it.mxm345.ui.Layout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CTXInteractionEntity extends CTXBaseEntity {

    /**
     * Copied from the JSON "cache" boolean when present; otherwise false.
     */
    private boolean cache;
    private boolean executeNow;
    /**
     * Becomes true only through setIsDashBoard or setDashboard. The parser sets it only when both
     * grid dimensions are non-zero.
     */
    private boolean isDashboard = false;
    /**
     * Grid dimensions from dashboard.width and dashboard.height; 0 when absent or not numeric.
     */
    private int width;
    private int height;
    /**
     * Screen size copied from the dashboard object as doubles. The parser stores it only for a
     * dashboard entity.
     */
    private double screenWidth;
    private double screenHeight;
    private ArrayList<DashBoardBlock> dashBoardBlocks;
    private String beaconTriggerId;
    private String beaconMacAddress;


    public CTXInteractionEntity(Layout layout) {
        super(layout);
    }


    public void setExecuteNow(boolean executeNow) {
        this.executeNow = executeNow;
    }

    /**
     * Maps the integer form: only 1 gives true, and any other value, including 0 and 2, gives
     * false.
     */
    protected void setExecuteNow(int executeNow) {

        if (executeNow == 1) {
            this.executeNow = true;
        } else {
            this.executeNow = false;
        }

    }


    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    @Override
    public String getBeaconTriggerId() {
        return beaconTriggerId;
    }

    @Override
    public void setBeaconTriggerId(String beaconTriggerId) {
        this.beaconTriggerId = beaconTriggerId;
    }

    @Override
    public String getBeaconMacAddress() {
        return beaconMacAddress;
    }

    @Override
    public void setBeaconMacAddress(String beaconMacAddress) {
        this.beaconMacAddress = beaconMacAddress;
    }

    protected boolean getExecuteNow() {
      return executeNow;
    }

    protected boolean isDashboard() {
      return isDashboard;
    }

    protected ArrayList<DashBoardBlock> getDashBoardBlocks() {
      return dashBoardBlocks;
    }

    protected int getWidth() {
      return width;
    }

    protected int getHeight() {
      return height;
    }


    public void setIsDashBoard() {
        this.isDashboard = true;
    }

    @Override
    public ArrayList<Action> getActions() {
      return actions;
    }

  @Override
  public void setActions(ArrayList<Action> actions) {
    this.actions = actions;
  }

  public boolean isExecuteNow() {
      return executeNow;
    }

    public void setDashboard(boolean dashboard) {
        isDashboard = dashboard;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDashBoardBlocks(ArrayList<DashBoardBlock> dashBoardBlocks) {
        this.dashBoardBlocks = dashBoardBlocks;
    }

    public double getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(double screenWidth) {
        this.screenWidth = screenWidth;
    }

    public double getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(double screenHeight) {
        this.screenHeight = screenHeight;
    }

    /**
     * The entity is created with a null Layout. Top-level flags are read only when their keys
     * exist. "dashboard" is required: a missing key throws a JSONException, which is rethrown as a
     * ContextException.
     */
    public static CTXInteractionEntity jsonToCTXInteractionEntity(JSONObject json) throws ContextException {
        CTXInteractionEntity entity = new CTXInteractionEntity(null);

        try {

            if (json.has("cache"))
                entity.setCache(json.getBoolean("cache"));

            if (json.has("updated")) {
                entity.setUpdated(json.getLong("updated"));
            }

            if (json.has("executeNow")) {
                entity.setExecuteNow(json.getBoolean("executeNow"));
            }

            JSONObject dashboardObj = (JSONObject) json.get("dashboard");

            int width = 0;
            if (dashboardObj.has("width")) {
                // optInt gives 0 for a value that is not a number, which is the same as leaving
                // the key out.
                width = dashboardObj.optInt("width");
            }

            int height = 0;
            if (dashboardObj.has("height")) {
                height = dashboardObj.optInt("height");
            }

            double screenWidth = 0;
            if (dashboardObj.has("screenWidth")) {
                screenWidth = dashboardObj.getDouble("screenWidth");
            }

            double screenHeight = 0;
            if (dashboardObj.has("screenHeight")) {
                screenHeight = dashboardObj.getDouble("screenHeight");
            }


            // Both dimensions must be non-zero. For example, width 4 with height 0 stores no
            // blocks, size or dashboard flag. In that case "dashboardBlocks" is never read.
            if (width != 0 && height != 0) {

                ArrayList<DashBoardBlock> dashboardBlocksList = new ArrayList<>();

                // Once the dashboard is accepted, this array is required and a missing one aborts
                // the whole parse with a ContextException.
                JSONArray dashboardBlocks = dashboardObj.getJSONArray("dashboardBlocks");

                for (int i = 0; i < dashboardBlocks.length(); i++) {
                    JSONObject dashboardBlockJSON = dashboardBlocks.getJSONObject(i);

                    String type = dashboardBlockJSON.optString("actionType");
                    String id = dashboardBlockJSON.optString("actionId");
                    // Missing block fields fall back to optInt's 0, optLong's 0 and optString's
                    // empty string, so a block is created even from an empty JSON object.
                    int position = dashboardBlockJSON.optInt("position");
                    int blockWidth = dashboardBlockJSON.optInt("width");
                    int blockHeight = dashboardBlockJSON.optInt("height");
                    String size = dashboardBlockJSON.optString("size");
                    Layout blockLayout = null;
                    if (dashboardBlockJSON.has("layout")) {
                        try {
                            // An unknown layout name makes Layout.valueOf throw. The exception is
                            // swallowed and the block keeps a null layout.
                            blockLayout = Layout.valueOf(dashboardBlockJSON.getString("layout"));
                        } catch (Exception ignore) {
                        }
                    }

                    String title = dashboardBlockJSON.optString("title");
                    long previewImageId = dashboardBlockJSON.optLong("previewImageId");
                    String subTitle = dashboardBlockJSON.optString("subTitle");
                    String titleColor = dashboardBlockJSON.optString("titleColor");
                    String subTitleColor = dashboardBlockJSON.optString("subTitleColor");
                    String titleHorizontalPositionStr = dashboardBlockJSON.optString("titleHorizontalPosition");
                    String titleVerticalPositionStr = dashboardBlockJSON.optString("titleVerticalPosition");

                    // The tile position is derived from the vertical and horizontal title
                    // positions together, and each may be an empty string.
                    DashBoardBlock.TilePosition tilePosition = DashBoardBlock.TilePosition.getTilePosition(titleVerticalPositionStr, titleHorizontalPositionStr);

                    DashBoardBlock block = new DashBoardBlock(position, blockWidth, blockHeight, type, id,
                            blockLayout, title, previewImageId, subTitle, titleColor, subTitleColor, tilePosition);

                    dashboardBlocksList.add(block);
                }


                entity.setDashBoardBlocks(dashboardBlocksList);

                entity.setWidth(width);
                entity.setHeight(height);

                entity.setScreenHeight(screenHeight);
                entity.setScreenWidth(screenWidth);

                // Blocks, size and the flag are set together, so a dashboard entity always has a
                // block list, possibly an empty one.
                entity.setIsDashBoard();
            }


            JSONArray actionArray = null;
            if (json.has("actions")) {
                // optJSONArray returns null when "actions" is not an array, and then no actions
                // are added.
                actionArray = json.optJSONArray("actions");
            }

            if (actionArray != null && actionArray.length() > 0) {
                for (int i = 0; i < actionArray.length(); i++) {
                    JSONObject actionObject = actionArray.getJSONObject(i);

                    String actionType = "";
                    if (actionObject.has("actionType")) {
                        actionType = actionObject.optString("actionType");
                    }

                    String actionId = "";
                    if (actionObject.has("actionId")) {
                        actionId = actionObject.optString("actionId");
                    }
                    Layout actionLayout = null;
                    if (actionObject.has("layout")) {
                        try {
                            // Unlike the block loop, this uses optString, so a non-string layout
                            // becomes "" and then valueOf fails, leaving the layout null.
                            actionLayout = Layout.valueOf(actionObject.optString("layout"));
                        } catch (Exception ignore) {
                        }
                    }

                    // Adds to the list held by the base class field, in JSON order. Type and id
                    // default to "" when absent.
                    entity.getActions().add(new Action(actionId, actionType, actionLayout));
                }
            }


        } catch (JSONException e) {
            throw new ContextException("CTXInteractionEntity jsonToCTXInteractionEntity: Error parsing json", e);
        }

        return entity;
    }


}

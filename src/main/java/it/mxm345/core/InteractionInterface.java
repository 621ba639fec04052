/*
 * Declares what the core needs from the host application: re-authentication, and building the
 * fragments that show an action fullscreen or a dashboard.
 */
package it.mxm345.core;

import it.mxm345.generics.ActionPlugin;
import it.mxm345.interactions.actions.CTXBaseActionFragment;
import it.mxm345.interactions.actions.dashboard.CTXBaseEntity;
import it.mxm345.interactions.actions.dashboard.DashBoardBlock;
import it.mxm345.ui.gui.PositionOnScreen;

import java.util.ArrayList;

public interface InteractionInterface {
     /**
      * The outcome comes back through the callback's onSuccess with login info or onFailure with
      * the exception.
      */
     void reAuthenticate(ApplicationManagerDelegate applicationInterface, ContextCallback<ContextLoginInfo> callback);

     <T extends ActionPlugin, S extends CTXBaseEntity> CTXBaseActionFragment getFullscreenFragment(T entity, final S action, ApplicationManagerDelegate applicationInterface);

     <T extends ActionPlugin, S extends CTXBaseEntity> CTXBaseActionFragment getFullscreenFragment(T entity, final S action, ApplicationManagerDelegate applicationInterface, PositionOnScreen positionOnScreen);

     /**
      * The dashboard size arrives in three forms: int width and height, double screen width and
      * height, and pixels with pxHeight before pxWidth.
      */
     CTXBaseActionFragment getFragDashBoard(final String interactionId, ArrayList<DashBoardBlock> dashBoardBlocks, int dashBoardWidth, final int dashBoardHeight, final double dashBoardScreenWidth, final double dashBoardScreenHeight, final int pxHeight, final int pxWidth);
}

/*
 * Maps an image uri to a local file path or a web address, which GLayoutFragment then loads.
 */
package it.mxm345.ui.gui;

public interface ImagesManagerInterface {
    String getImage(String imageUri);
}

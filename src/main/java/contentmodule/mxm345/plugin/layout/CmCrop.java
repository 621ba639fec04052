package contentmodule.mxm345.plugin.layout;

import java.io.Serializable;

/**
 * Crop of one medium: the four corners read from the server's crop object, each a double array
 * (absent corners stay null).
 */
public class CmCrop implements Serializable {

    private double[] topLeft;
    private double[] topRight;
    private double[] bottomLeft;
    private double[] bottomRight;

    public double[] getTopLeft() {
        return topLeft;
    }

    public void setTopLeft(double[] topLeft) {
        this.topLeft = topLeft;
    }

    public double[] getTopRight() {
        return topRight;
    }

    public void setTopRight(double[] topRight) {
        this.topRight = topRight;
    }

    public double[] getBottomLeft() {
        return bottomLeft;
    }

    public void setBottomLeft(double[] bottomLeft) {
        this.bottomLeft = bottomLeft;
    }

    public double[] getBottomRight() {
        return bottomRight;
    }

    public void setBottomRight(double[] bottomRight) {
        this.bottomRight = bottomRight;
    }
}

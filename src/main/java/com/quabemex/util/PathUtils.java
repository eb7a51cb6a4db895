package com.quabemex.util;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import com.quabemex.pathparser.PathDataNode;

/**
 * A class with pre-defined methods to perform common operations on Path.
 */

public class PathUtils {

    /**
     * Returns the height of the path.
     *
     * @param path The path whose height to be returned.
     * @return the height of the path.
     */
    public static float getHeight(Path path) {
        // An empty path gives an empty rect, so the height is 0.
        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);
        return pathBounds.height();
    }

    /**
     * Returns the width of the path.
     *
     * @param path The path whose width to be returned.
     * @return the width of the path.
     */
    public static float getWidth(Path path) {
        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);
        return pathBounds.width();
    }

    /**
     * Checks whether the point, or one of four points 10 units diagonally around it, lies inside the path.
     */
    public static boolean containsPoint(Path path, float x, float y) {
        // The region and every probe use whole-pixel ints, so fractional coordinates and bounds
        // are truncated toward zero.
        Region r = new Region();
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        r.setPath(path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
        // Also probes the four diagonal neighbours at ±10 on both axes, so a near miss still
        // counts. For example, (50,50) hits if (60,60) is inside the path.
        return r.contains((int) x, (int) y) ||
                (r.contains((int) x + 10, (int) y + 10) ||
                        (r.contains((int) x + 10, (int) y - 10) ||
                                (r.contains((int) x - 10, (int) y - 10) ||
                                        r.contains((int) x - 10, (int) y + 10))));
    }

    /**
     * Sets the nodes to the path. The nodes containing path data will be converted to path and then
     * will be set to the path given.
     *
     * @param path  The path to which the nodes to be set.
     * @param nodes The nodes with path data to be converted to path.
     */
    public static void setNodes(Path path, PathDataNode[] nodes) {
        // Clears the old contours first, so the nodes replace the path rather than append to it.
        path.reset();
        PathDataNode.nodesToPath(nodes, path);
    }

    /**
     * Stretches the path so that its height becomes the given amount, keeping its top edge in place.
     *
     * @param path The path to be transformed.
     * @param amount The new height of the path.
     */
    public static void scaleHeight(Path path, float amount) {
        RectF imageBounds = new RectF();
        path.computeBounds(imageBounds, true);
        Matrix matrix = new Matrix();
        // Keeps left, right and top, and moves bottom to top + amount. With FILL each axis scales
        // on its own: height 40 with amount 80 doubles every y distance from the top.
        RectF dstRectf = new RectF(imageBounds.left, imageBounds.top, imageBounds.right, imageBounds.top + amount);
        matrix.setRectToRect(imageBounds, dstRectf, Matrix.ScaleToFit.FILL);
        path.transform(matrix);
    }

    /**
     * Rotates the path on the centered-point with the degreeAmount.
     *
     * @param path The path to be transformed.
     * @param degreeAmount The given amount in degree for the animation or transformation
     */
    public static void rotateCentered(Path path, float degreeAmount) {
        RectF imageBounds = new RectF();
        path.computeBounds(imageBounds, true);
        // The pivot is the current bounds centre, recomputed on each call so it follows the path
        // wherever it has moved.
        rotate(path, degreeAmount, imageBounds.centerX(), imageBounds.centerY());
    }

    /**
     * Rotates the path on a given point of (px, py) with the degreeAmount.
     *
     * @param path The path to be transformed.
     * @param degreeAmount The given amount in degree for the animation or transformation
     * @param px The pivot point of the x coordinate for the rotation.
     * @param py The pivot point of the y coordinate for the rotation.
     */
    public static void rotate(Path path, float degreeAmount, float px, float py) {
        Matrix matrix = new Matrix();
        // setRotate replaces the identity rather than composing. Positive degrees turn clockwise
        // on screen because y grows downward.
        matrix.setRotate(degreeAmount, px, py);
        path.transform(matrix);
    }

    /**
     * Stretches the path so that its width becomes the given amount, keeping its left edge in place.
     *
     * @param path The path to be scaled.
     * @param amount The new width of the path.
     */
    public static void scaleWidth(Path path, float amount) {
        RectF imageBounds = new RectF();
        path.computeBounds(imageBounds, true);
        Matrix matrix = new Matrix();
        // Keeps top, bottom and left, and moves right to left + amount. Width 20 with amount 60
        // triples every x distance from the left edge.
        RectF dstRectf = new RectF(imageBounds.left, imageBounds.top, imageBounds.left + amount, imageBounds.bottom);
        matrix.setRectToRect(imageBounds, dstRectf, Matrix.ScaleToFit.FILL);
        path.transform(matrix);
    }

    /**
     * Scales the x-axis of the path by the given factor with respect to the centered-point.
     *
     * @param path The path to be scaling on the x-axis
     * @param amount The scale factor on the x-axis
     */
    public static void scaleXCentered(Path path, float amount) {
        RectF imageBounds = new RectF();
        path.computeBounds(imageBounds, true);
        // The y pivot has no effect here because scaleXAt uses a y factor of 1.
        scaleXAt(path, amount, imageBounds.centerX(), imageBounds.centerY());
    }

    /**
     * Scales the x-axis of the path by the given factor at a given point of (px, py)
     *
     * @param path The path to be scaling on the x-axis
     * @param amount The scale factor on the x-axis
     * @param px The pivot point of the x coordinate for the scaling.
     * @param py The pivot point of the y coordinate for the scaling.
     */
    public static void scaleXAt(Path path, float amount, float px, float py) {
        Matrix matrix = new Matrix();
        // x' = px + (x - px) * amount. With amount 2 and px 10, x = 15 maps to 20; y is unchanged.
        matrix.setScale(amount, 1.0f, px, py);
        path.transform(matrix);
    }

    /**
     * Scales the y-axis of the path by the given factor with respect to the centered-point.
     *
     * @param path The path to be scaling on the y-axis
     * @param amount The scale factor on the y-axis
     */
    public static void scaleYCentered(Path path, float amount) {
        RectF imageBounds = new RectF();
        path.computeBounds(imageBounds, true);
        scaleYAt(path, amount, imageBounds.centerX(), imageBounds.centerY());
    }

    /**
     * Scales the y-axis of the path by the given factor at a given point of (px, py)
     *
     * @param path The path to be scaling on the y-axis
     * @param amount The scale factor on the y-axis
     * @param px The pivot point of the x coordinate for the scaling.
     * @param py The pivot point of the y coordinate for the scaling.
     */
    public static void scaleYAt(Path path, float amount, float px, float py) {
        Matrix matrix = new Matrix();
        // y' = py + (y - py) * amount. With amount 0.5 and py 100, y = 140 maps to 120; x is
        // unchanged.
        matrix.setScale(1.0f, amount, px, py);
        path.transform(matrix);
    }

    /**
     * Translates the path on x-axis with given amount
     * @param path The path that needs to be translated on the x-axis
     * @param amount The given amount for the translation
     */
    public static void translateX(Path path, float amount) {
        Matrix matrix = new Matrix();
        // On a fresh identity matrix, postTranslate gives the same result as setTranslate.
        matrix.postTranslate(amount, 0.0f);
        path.transform(matrix);
    }

    /**
     * Translates the path on the y-axis with given amount
     * @param path The path that needs to be translated on the y-axis
     * @param amount The given amount for the translation
     */
    public static void translateY(Path path, float amount) {
        Matrix matrix = new Matrix();
        matrix.setTranslate(0.0f, amount);
        path.transform(matrix);
    }
}

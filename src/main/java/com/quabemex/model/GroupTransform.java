/*
 * Reads a vector group's rotation, scale, translation and pivot attributes at construction and
 * turns them into a cached Matrix. Callers get that same Matrix object back, so concatenate
 * changes what every later getMatrix call returns.
 */
package com.quabemex.model;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Matrix;

import com.quabemex.util.VectorXmlUtils;

/**
 * Holds one vector group's transform attributes and the matrix built from them.
 */
public class GroupTransform {

    /**
     * These defaults give an identity transform for any attribute the group omits.
     */
    private float rotation = 0.0f;
    private float pivotX = 0.0f;
    private float pivotY = 0.0f;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private float translateX = 0.0f;
    private float translateY = 0.0f;
    private Matrix matrix;
    private String name;

    public GroupTransform(Context context, XmlResourceParser parser) {
        parseAttributes(context, parser);
    }

    private void parseAttributes(Context context, XmlResourceParser parser) {
        name = VectorXmlUtils.getStringAttribute(context, parser, "name", name);
        rotation = VectorXmlUtils.getFloatAttribute(parser, "rotation", rotation);
        scaleX = VectorXmlUtils.getFloatAttribute(parser, "scaleX", scaleX);
        scaleY = VectorXmlUtils.getFloatAttribute(parser, "scaleY", scaleY);
        translateX = VectorXmlUtils.getFloatAttribute(parser, "translateX", translateX);
        translateY = VectorXmlUtils.getFloatAttribute(parser, "translateY", translateY);

        // The pivot is kept as given; the matrix adds the translation once.
        pivotX = VectorXmlUtils.getFloatAttribute(parser, "pivotX", pivotX);
        pivotY = VectorXmlUtils.getFloatAttribute(parser, "pivotY", pivotY);

        // Called only after every field is read, because the matrix is cached and never rebuilt.
        getMatrix();
    }

    public float getPivotX() {
        return pivotX;
    }

    public float getPivotY() {
        return pivotY;
    }

    /**
     * Built once: move the pivot to the origin, scale, rotate, then move back plus the
     * translation. With pivot (10,0) and scaleX 2, point (12,0) goes to (2,0), then (4,0), then
     * (14,0), while the pivot stays put.
     */
    public Matrix getMatrix() {
        if (matrix == null) {
            matrix = new Matrix();

            matrix.postTranslate(-pivotX, -pivotY);

            matrix.postScale(scaleX, scaleY);

            matrix.postRotate(rotation, 0, 0);

            matrix.postTranslate(translateX + pivotX, translateY + pivotY);
        }
        return matrix;
    }

    public void concatenate(Matrix childMatrix) {
        // postConcat applies the given matrix after this group's own transform, changing the
        // cached matrix in place.
        getMatrix().postConcat(childMatrix);
    }
}

/*
 * Holds the viewport width and height and the list of paths for one vector element. QuabeMexView
 * passes it to VectorXmlUtils.parseVectorXml, then reads the viewport for its scaling and walks
 * richPaths to draw them and hook its invalidate into them.
 */
package com.quabemex.model;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.quabemex.QuabeMex;
import com.quabemex.util.VectorXmlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The parsed vector element: its viewport and its paths in document order.
 */
public class VectorModel {

    public final List<QuabeMex> richPaths = new ArrayList<>();
    private float viewportWidth;
    private float viewportHeight;

    public void inflate(XmlResourceParser parser, Context context) {
        // Both sizes start at 0, which QuabeMexView treats as having no viewport, so it draws
        // nothing.
        viewportWidth = VectorXmlUtils.getFloatAttribute(parser, "viewportWidth", viewportWidth);
        viewportHeight = VectorXmlUtils.getFloatAttribute(parser, "viewportHeight", viewportHeight);
    }

    public float getViewportWidth() {
        return viewportWidth;
    }

    public float getViewportHeight() {
        return viewportHeight;
    }
}

/*
 * A Path filled from SVG path data that also carries the name, fill and stroke of a vector
 * drawable's path element. QuabeMexView keeps these in VectorModel.richPaths and draws each one
 * under its viewport matrix. It also registers its invalidate as each path's listener, so
 * setFillColor makes the view redraw.
 */
package com.quabemex;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.quabemex.listener.PathUpdateListener;
import com.quabemex.model.GroupTransform;
import com.quabemex.pathparser.PathDataNode;
import com.quabemex.util.PathUtils;
import com.quabemex.util.VectorXmlUtils;

/**
 * One path of a vector drawable, with its name, fill and stroke. A change of colour tells the
 * listener, so the view showing it redraws.
 */
public class QuabeMex extends Path {

    private String name;
    private int fillColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private float strokeWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PathUpdateListener pathUpdateListener;

    public QuabeMex(String pathData) {
        // A null string leaves the path empty instead of being handed to the parser.
        if (pathData != null) {
            PathUtils.setNodes(this, PathDataNode.createNodesFromPathData(pathData));
        }
    }

    /**
     * Reads the path element's name, colours, stroke width and fill type.
     */
    public void inflate(Context context, XmlResourceParser parser) {
        // Each read is passed the field's current value, which before the first inflate is
        // transparent for both colours and 0 for the stroke width.
        name = VectorXmlUtils.getStringAttribute(context, parser, "name", name);
        fillColor = VectorXmlUtils.getColorAttribute(context, parser, "fillColor", fillColor);
        strokeColor = VectorXmlUtils.getColorAttribute(context, parser, "strokeColor", strokeColor);
        strokeWidth = VectorXmlUtils.getFloatAttribute(parser, "strokeWidth", strokeWidth);
        setFillType(VectorXmlUtils.getFillTypeAttribute(parser, "fillType", getFillType()));
    }

    /**
     * Moves the path by the transform of the group that holds it.
     */
    public void applyGroup(GroupTransform groupTransform) {
        // Path.transform moves every point in place, so applying the same group twice moves the
        // path twice.
        transform(groupTransform.getMatrix());
    }

    public void draw(Canvas canvas) {
        // The fill is drawn first and the stroke over it, with the same Paint reconfigured in
        // between, so the stroke sits on top of the fill's edge.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(this, paint);
        // A width of 0, the starting value, skips the stroke entirely; with Paint, a stroke width
        // of 0 would otherwise draw a hairline.
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawPath(this, paint);
        }
    }

    public String getName() {
        return name;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        // QuabeMexView sets the listener to its own invalidate. Without a listener, the new colour
        // appears only when something else causes a redraw. The stroke has no setter, so only fill
        // changes notify.
        if (pathUpdateListener != null) pathUpdateListener.onChanged();
    }

    public void setPathUpdateListener(PathUpdateListener pathUpdateListener) {
        this.pathUpdateListener = pathUpdateListener;
    }
}

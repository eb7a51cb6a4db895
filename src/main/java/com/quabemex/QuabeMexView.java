/*
 * A View that parses the vector drawable named by its app:vector attribute into a VectorModel. It
 * draws each path in order, scaled by a matrix that fits the viewport into the padded area and
 * centres it. Each path's fill-colour change calls invalidate, so recolouring a path found through
 * findPathByName redraws the view.
 */
package com.quabemex;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.quabemex.R;
import com.quabemex.model.VectorModel;
import com.quabemex.util.VectorXmlUtils;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Shows the vector drawable given by app:vector, scaled into the view; its paths can be looked up
 * by name and recoloured one by one.
 */
public class QuabeMexView extends View {

    private VectorModel vectorModel;
    private final Matrix matrix = new Matrix();

    public QuabeMexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QuabeMexView);
        int vector = a.getResourceId(R.styleable.QuabeMexView_vector, 0);
        a.recycle();
        // Without the attribute the id is 0 and the view stays empty: vectorModel stays null,
        // findPathByName returns null and onDraw draws nothing.
        if (vector != 0) setVectorDrawable(vector);
    }

    private void setVectorDrawable(int resId) {
        vectorModel = new VectorModel();
        try {
            VectorXmlUtils.parseVectorXml(vectorModel, getResources().getXml(resId), getContext());
        } catch (IOException | XmlPullParserException e) {
            // A resource that cannot be read as vector XML ends construction with
            // IllegalArgumentException, which carries the id and the cause.
            throw new IllegalArgumentException("Not a vector drawable: " + resId, e);
        }
        for (QuabeMex path : vectorModel.richPaths) {
            // Wiring invalidate into each path means a caller can recolour a found path without
            // invalidating the view itself.
            path.setPathUpdateListener(this::invalidate);
        }
    }

    /**
     * The first path with the given name, or null when the vector has none.
     */
    public QuabeMex findPathByName(String name) {
        if (vectorModel == null) return null;
        for (QuabeMex path : vectorModel.richPaths) {
            // The argument is the receiver of equals, so a path whose name is null never matches.
            if (name.equals(path.getName())) return path;
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until both viewport sizes are positive, and VectorModel starts them at 0, there is no
        // source rectangle to scale from, so nothing is drawn.
        if (vectorModel == null || vectorModel.getViewportWidth() <= 0
                || vectorModel.getViewportHeight() <= 0) return;
        // Example: a 24×24 viewport in a 100×50 view without padding scales by min(100/24, 50/24)
        // ≈ 2.08, giving a 50×50 image with 25 px free on the left and on the right.
        matrix.setRectToRect(
                new RectF(0, 0, vectorModel.getViewportWidth(), vectorModel.getViewportHeight()),
                new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                        getHeight() - getPaddingBottom()),
                Matrix.ScaleToFit.CENTER);
        // save and restore keep the matrix from affecting anything drawn on this canvas after
        // onDraw.
        canvas.save();
        canvas.concat(matrix);
        for (QuabeMex path : vectorModel.richPaths) {
            path.draw(canvas);
        }
        canvas.restore();
    }
}

package com.dordavo.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dordavo.R;
import com.dordavo.model.BorderColorModel;
import com.dordavo.utils.ColorPresets;

import java.util.Arrays;

/**
 * Draws a rounded border stroked with a rotating sweep gradient, with an optional notch cut down
 * from the top edge. Each time the view becomes visible, the border grows in with an overshoot
 * over one second, after a 300 ms delay.
 */
public class EdgeView extends View {

    private SharedPreferences.OnSharedPreferenceChangeListener listener;
    private SharedPreferences prefs;

    private int borderSize;

    private int cycleSpeed;

    private boolean enableNotch = true; // whether to draw the notch or not

    private int height; // height of the view

    private int notchHeight; // height of the whole notch

    private int notchRadiusBottom; // radius of the bottom corners of the notch

    private int notchRadiusTop; // radius of the top corners of the notch

    private int radiusBottom; // radius of the bottom corners of the view

    private int radiusTop; // radius of the top corners of the view

    private int notchWidth; // half the width of the notch

    private int width; // width of the view
    private int notchFullnessBottom;
    private SweepGradient gradient;
    private Paint strokePaint;
    private Paint fillPaint;
    private Path outlinePath;
    private Path clipPath;
    /**
     * Stays 0 until the view first becomes visible. onDraw measures elapsed time from this value.
     */
    private long startTime = 0;
    private final Matrix matrix = new Matrix();
    private final OvershootInterpolator interpolator = new OvershootInterpolator();

    public EdgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }



    public EdgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // The gradient is rebuilt on every change to this preference file, whatever key changed.
        prefs = context.getSharedPreferences("edge_ledge_shared_pref", Context.MODE_PRIVATE);
        TypedArray dim = getContext().obtainStyledAttributes(attrs, R.styleable.EdgeView,
                defStyleAttr, 0);
        // Must run before updateGradient, which reads ColorPresets.getSelected().
        ColorPresets.INSTANCE.init(getContext());
        cycleSpeed = dim.getInt(R.styleable.EdgeView_mCycleSpeed, 15);
        borderSize = dim.getInt(R.styleable.EdgeView_mBorderSize, 40);
        radiusBottom = dim.getInt(R.styleable.EdgeView_mRadiusBottom, 76);
        radiusTop = dim.getInt(R.styleable.EdgeView_mRadiusTop, 96);
        notchWidth = dim.getInt(R.styleable.EdgeView_mNotchWidth, 150);
        notchHeight = dim.getInt(R.styleable.EdgeView_mNotchHeight, 60);
        notchRadiusTop = dim.getInt(R.styleable.EdgeView_mNotchRadiusTop, 0);
        notchRadiusBottom = dim.getInt(R.styleable.EdgeView_mNotchRadiusBottom, 0);
        notchFullnessBottom = dim.getInt(R.styleable.EdgeView_mNotchFullnessBottom, 20);
        enableNotch = dim.getBoolean(R.styleable.EdgeView_mEnableNotch, true);
        dim.recycle();
    }

    private void onPreferenceChanged(SharedPreferences shared_pref, String key) {
        updateGradient();
    }

    /**
     * Rebuilds both paths from the current fields. onDraw calls this every frame, so setter
     * changes show on the next frame. The outline starts at the top-right corner and runs left
     * across the top, down the left edge, along the bottom and back up the right edge.
     */
    private void makePath() {
        Log.d("CustomEdgeView", "makePath: started");
        // Calc all the variables used to create the path
        final float radiusTop = this.radiusTop; // radius of the top corners
        final float radiusBottom = this.radiusBottom; // radius of the bottom corners
        final float notchH = this.notchHeight; // height of the whole notch
        // The notchWidth field holds half the notch width, so it is doubled here.
        final float notchW = 2 * this.notchWidth; // width of the notch
        final float notchRT = this.notchRadiusTop; // radius of the top notch
        final float notchRB = this.notchRadiusBottom; // radius of the bottom notch
        // Converts a percentage to a fraction, for example 20 to 0.2.
        final float notchPullBottom = notchFullnessBottom / 100f;
        // The extra 2 pixels, with the start at w - 1, place the outline one pixel outside every
        // edge of the view. For example, with width 1080 the left edge lands at x = -1 and the
        // right edge at x = 1081.
        final float w = this.width + 2; // width of the view
        final float h = this.height + 2; // height of the view
        final float straightWidth = w - 2 * radiusTop; // width without corners
        // Example with width 1080 and the defaults: w = 1082, straightWidth = 1082 - 192 = 890,
        // notchW = 300, so 295 on each side.
        final float bottomNotchWidth = (straightWidth - notchW) / 2; // width of the top edge on each side of the notch
        // Example: notchRB 30 with fullness 20 gives 30 * 0.8 = 24. A higher fullness pulls the
        // control point toward the corner.
        final float bottomNotchBottomWidth = notchRB * (1 - notchPullBottom); // control point offset for the bottom notch corners

        // make path
        outlinePath = new Path();
        // start at the top right corner
        // start path and move to start pos
        outlinePath.moveTo(w - 1, radiusTop - 1);
        // top right corner
        outlinePath.rQuadTo(0, -radiusTop, -radiusTop, -radiusTop);
        // The horizontal notch segments add up to exactly straightWidth, so both branches end at
        // the same point before the top-left corner. The shape holds only while notchW <=
        // straightWidth and notchRT + notchRB <= notchH. Beyond that, the segments run backwards.
        if (enableNotch) {
            // (-x,0) the next part is the notch which will be mirrored on both sides
            // notch top
            outlinePath.rLineTo(-bottomNotchWidth + notchRT, 0);
            // top right corner of notch
            outlinePath.rQuadTo(-notchRT, 0, -notchRT, notchRT);
            // (0,+y) notch right edge
            outlinePath.rLineTo(0, notchH - notchRT - notchRB);
            // bottom right corner of notch
            outlinePath.rQuadTo(-bottomNotchBottomWidth, notchRB - bottomNotchBottomWidth,
                    -notchRB, notchRB);
            // (-x,0) notch bottom
            outlinePath.rLineTo(notchRB + notchRB - notchW, 0);
            // bottom left corner of notch
            outlinePath.rQuadTo(-notchRB + bottomNotchBottomWidth,
                    -bottomNotchBottomWidth, -notchRB, -notchRB);
            // (0,-y) notch left edge
            outlinePath.rLineTo(0, -notchH + notchRT + notchRB);
            // top left corner of notch
            outlinePath.rQuadTo(0, -notchRT, -notchRT, -notchRT);
            // (-x,0) notch top
            outlinePath.rLineTo(-bottomNotchWidth + notchRT, 0);
            // end of notch
        } else
            // Don't make the notch
            outlinePath.rLineTo(-straightWidth, 0);
        // top left corner
        outlinePath.rQuadTo(-radiusTop, 0, -radiusTop, radiusTop);
        // (0,+y) left edge
        outlinePath.rLineTo(0, h - radiusTop - radiusBottom);
        // bottom left corner
        outlinePath.rQuadTo(0, radiusBottom, radiusBottom, radiusBottom);
        // (+x,0) bottom
        outlinePath.rLineTo(w - radiusBottom - radiusBottom, 0);
        // bottom right corner
        outlinePath.rQuadTo(radiusBottom, 0, radiusBottom, -radiusBottom);
        // (0,-y) final right edge
        outlinePath.rLineTo(0, -h + radiusTop + radiusBottom);
        // loop around to the start
        outlinePath.close();
        // copy path to be used as a clip later
        clipPath = new Path(outlinePath);
        // make clip so that the edge glow is on the inside
        clipPath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
    }

    /**
     * Adds the first color again at the end so the sweep meets itself without a seam at 0/360
     * degrees. For example, [red, green, blue] becomes [red, green, blue, red]. The duplicate also
     * gives a one-color preset the two colors SweepGradient requires. The preset needs at least
     * one color.
     */
    private void updateGradient() {
        BorderColorModel select = ColorPresets.getSelectedModel();
        int[] ccc = new int[select.getColors().size()];
        for (int i = 0; i < ccc.length; i++)
            ccc[i] = select.getColors().get(i);
        ccc = Arrays.copyOf(ccc, ccc.length + 1);
        ccc[ccc.length - 1] = ccc[0];
        // The gradient is centered on the current size, so it is rebuilt in onSizeChanged.
        gradient = new SweepGradient(width / 2f, height / 2f, ccc, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d("CustomEdgeView", "onDraw: started");
        // Milliseconds elapsed since startTime plus a 300 ms delay. The value is negative during
        // the delay. For example, 800 ms after becoming visible this gives 500.
        long currentTimeMillis = (System.nanoTime() - (startTime + 300000000)) / 1000000;
        final int time = (int) currentTimeMillis;
        // Clamped to 0..1000 so the grow-in lasts one second. The overshoot briefly pushes the
        // stroke past borderSize before it settles.
        int clippedTime = Math.max(Math.min(time, 1000), 0);
        float borderProgress = interpolator.getInterpolation(clippedTime / 1000f);
        float progressBorderSize = borderProgress * borderSize;

        // Draws edge glow into the screen.
        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.edge_main_bg_color), PorterDuff.Mode.DARKEN);
        // The rotation in degrees grows with time, divided by (21 - cycleSpeed)^1.3. With
        // cycleSpeed 15 the divisor is about 10.3, which is roughly 97 degrees per second.
        final float angle = (float) (time / Math.pow(21 - cycleSpeed, 1.3));

        matrix.reset();
        matrix.preRotate(angle, width / 2, height / 2);
        gradient.setLocalMatrix(matrix);

        strokePaint.setStrokeWidth(progressBorderSize);
        strokePaint.setShader(gradient);
        // A stroke width of 0 draws a hairline, so a near-zero border is skipped entirely.
        if (progressBorderSize > 0.001f) {
            canvas.drawPath(outlinePath, strokePaint);
        }
        // The inverse fill paints everything outside the outline black. This hides the outer half
        // of the stroke so the glow appears only inside.
        canvas.drawPath(clipPath, fillPaint);
        makePath();
        // Requests the next frame, which keeps the animation running continuously.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d("CustomEdgeView", "onSizeChanged: started");
        // view has been resized, recreate edge
        width = w;
        height = h;

        // The paints, gradient and path are created here, so onDraw depends on the view having
        // been sized first.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        updateGradient();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.BLACK);
        makePath();
        // SharedPreferences holds listeners weakly, so this field keeps the listener alive.
        listener = this::onPreferenceChanged;
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            // Resetting the start time replays the grow-in each time the view becomes visible.
            startTime = System.nanoTime();
        }
    }

    /**
     * The setters only store values. They take effect when onDraw next calls makePath.
     */
    public void setBorderSize(int borderSize) {
        this.borderSize = borderSize;
    }

    public void setCycleSpeed(int cycleSpeed) {
        this.cycleSpeed = cycleSpeed;
    }

    public void setEnableNotch(boolean enableNotch) {
        this.enableNotch = enableNotch;
    }

    public void setNotchFullnessBottom(int notchFullnessBottom) {
        this.notchFullnessBottom = notchFullnessBottom;
    }

    public void setNotchHeight(int notchHeight) {
        this.notchHeight = notchHeight;
    }

    public void setNotchRadiusBottom(int notchRadiusBottom) {
        this.notchRadiusBottom = notchRadiusBottom;
    }

    public void setNotchRadiusTop(int notchRadiusTop) {
        this.notchRadiusTop = notchRadiusTop;
    }

    public void setNotchWidth(int notchWidth) {
        this.notchWidth = notchWidth;
    }

    public void setRadiusBottom(int radiusBottom) {
        this.radiusBottom = radiusBottom;
    }

    public void setRadiusTop(int radiusTop) {
        this.radiusTop = radiusTop;
    }
}

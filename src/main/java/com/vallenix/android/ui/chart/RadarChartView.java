/*
 * Draws a radar chart and places text labels around its corners. The inner RadarView works around
 * its own center. It paints a background polygon, concentric rings and spokes, then one filled and
 * outlined polygon per series with each vertex scaled by that series' value, plus an icon on the
 * selected axis. A touch selects the axis nearest to the touch angle. RadarChartView hosts that
 * view and the label views, sizes itself from how far the labels reach past the vertices, and
 * stores each child's position in its LayoutParams during onMeasure for onLayout to apply. A
 * selection change goes from the radar view's listener to dispatchSelect, which notifies the
 * outside listener and moves the selected state from the old label to the new one.
 */
package com.vallenix.android.ui.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.vallenix.android.ui.R;

/**
 * Container that needs no layout pass of its own beyond reading posX and posY, because onMeasure
 * computes every child's offset from the measured size and the vertex coordinates.
 */
public class RadarChartView extends ViewGroup {
    /**
     * Style fields start at UNSET so applyDefaults can tell a value left unset from one the caller
     * chose; values holds one entry per axis, read as a fraction of the full radius.
     */
    public static class RadarSeries {
        /**
         * 表示属性没设置
         */
        public static int UNSET = -1;

        /**
         * 表示该系列没有选中图标
         */
        public static int NO_ICON;

        /**
         * 每个项目对应的值
         */
        public List<Float> values;

        /**
         * 该系列填充颜色
         */
        public int fillColor = UNSET;

        /**
         * 该系列描边宽度
         */
        public int strokeWidth = UNSET;

        /**
         * 该系列描边颜色
         */
        public int strokeColor = UNSET;

        /**
         * 用于选中的图标, 选中某一项后，该图标显示在对应值的位置
         */
        public int iconRes = UNSET;

        /**
         * Fills only the fields still equal to UNSET, so calling it on every draw is harmless once
         * the fields are set. A series colour that really equals UNSET as an int would be
         * overwritten.
         */
        public final void applyDefaults(int defaultFillColor, int defaultStrokeWidth,
                                        int defaultStroke, int defaultIconRes) {
            if (fillColor == UNSET) {
                fillColor = defaultFillColor;
            }
            if (strokeWidth == UNSET) {
                strokeWidth = defaultStrokeWidth;
            }
            if (strokeColor == UNSET) {
                strokeColor = defaultStroke;
            }
            if (iconRes == UNSET) {
                iconRes = defaultIconRes;
            }
        }
    }

    /**
     * Called with the index selected before and the index selected now, and only when the two
     * differ.
     */
    public interface OnSelectListener {
        /**
         * 选定了某一项
         *
         * @param last  之前选中的项
         * @param index 新选中的项
         */
        void onSelect(int last, int index);
    }

    /**
     * Draws with its origin moved to the view center, so vertices and radarBounds are in
     * center-relative coordinates: a vertex (0, -radius) is straight up.
     */
    public static class RadarView extends View {
        public final Paint solidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        /**
         * Each series is drawn in list order, so later series paint over earlier ones.
         */
        public List<RadarSeries> series = new ArrayList<>();
        /**
         * Half of the measured side; the view is always a square of radius * 2 and the center sits
         * at (radius, radius).
         */
        public int radius;
        /**
         * 雷达图的轴数
         */
        public int axisCount;
        /**
         * 背景分为多少份
         */
        public int roundCount;

        /**
         * 背景内部的填充颜色
         */
        public int bgSolidColor;

        /**
         * 背景内部的线条颜色
         */
        public int bgLineColor;

        /**
         * 背景内部的线条宽度
         */
        public int bgLineStroke;
        /**
         * 背景放射线的宽度
         */
        public int radiationStroke;
        /**
         * 背景中心原点宽度
         */
        public int centerDotWidth;
        /**
         * 默认填充颜色，优先级小于 series 中单项的值
         */
        public int defaultSolidColor;
        /**
         * 默认线条颜色，优先级小于 series 中单项的值
         */
        public int defaultLineColor;
        /**
         * 默认线条宽度，优先级小于 series 中单项的值
         */
        public int defaultLineStroke;
        /**
         * 默认使用的 icon，优先级小于 series 中单项的值
         */
        public int defaultSelectIcon;
        /**
         * 各顶点坐标
         */
        public List<Pair<Float, Float>> vertices;
        /**
         * Compared against vertex coordinates in the outer onMeasure, so it must use the same
         * center-relative frame as vertices.
         */
        public final RectF radarBounds = new RectF();
        /**
         * Axis whose icon is drawn; starts at the first axis, which the touch math puts straight
         * above the center.
         */
        public int selectedIndex = 0;
        public OnSelectListener selectListener;
        /**
         * Reused by drawScaledPolygon so each ring does not allocate a new list.
         */
        public final List<Float> scratchValues = new ArrayList<>();

        public RadarView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        /**
         * Every default passed to the TypedArray getters is the field's current value, which is 0
         * here, so a missing attribute leaves 0: a zero radius gives a 0 x 0 view, and a zero
         * roundCount draws no rings.
         */
        @SuppressLint("CustomViewStyleable")
        public RadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadarChartView);
            radius = typedArray.getDimensionPixelSize(R.styleable.RadarChartView_radarRadius, radius);
            roundCount = typedArray.getInteger(R.styleable.RadarChartView_radarBgRoundCount, roundCount);
            bgSolidColor = typedArray.getColor(R.styleable.RadarChartView_radarBgSolidColor, bgSolidColor);
            bgLineColor = typedArray.getColor(R.styleable.RadarChartView_radarBgLineColor, bgLineColor);
            bgLineStroke = typedArray.getDimensionPixelSize(R.styleable.RadarChartView_radarBgLineStroke, bgLineStroke);
            radiationStroke = typedArray.getDimensionPixelSize(R.styleable.RadarChartView_radarBgRadiationStroke, radiationStroke);
            centerDotWidth = typedArray.getDimensionPixelSize(R.styleable.RadarChartView_radarBgCenterPointWidth, centerDotWidth);
            defaultSolidColor = typedArray.getColor(R.styleable.RadarChartView_radarDefaultSolidColor, defaultSolidColor);
            defaultLineColor = typedArray.getColor(R.styleable.RadarChartView_radarDefaultLineColor, defaultLineColor);
            defaultLineStroke = typedArray.getDimensionPixelSize(R.styleable.RadarChartView_radarBgLineStroke, defaultLineStroke);
            defaultSelectIcon = typedArray.getResourceId(R.styleable.RadarChartView_radarDefaultSelectIcon, defaultSelectIcon);
            typedArray.recycle();

            configurePaints();
        }

        /**
         * Static accessors let the outer view read and set these fields through the class name.
         */
        public static List<Pair<Float, Float>> getVertices(RadarView view) {
            return view.vertices;
        }

        public static RectF getRadarBounds(RadarView view) {
            return view.radarBounds;
        }

        public static int getRadius(RadarView view) {
            return view.radius;
        }

        public static void setSelectListener(RadarView view, OnSelectListener listener) {
            view.selectListener = listener;
        }

        /**
         * Draws the whole polygon at one uniform scale, for example factor 0.5 for a ring halfway
         * out.
         */
        public final void drawScaledPolygon(Canvas canvas, float factor, Paint paint) {
            scratchValues.clear();
            for (int i = 0; i < axisCount; i++) {
                scratchValues.add(factor);
            }
            drawPolygon(canvas, scratchValues, paint);
        }

        /**
         * Multiplies each vertex by the value at the same index, so values needs at least as many
         * entries as vertices. A value of 1 reaches the outer edge, and 0 collapses that corner to
         * the center.
         */
        public final void drawPolygon(Canvas canvas, List<Float> values, Paint paint) {
            Path path = new Path();
            path.moveTo(vertices.get(0).first * values.get(0), vertices.get(0).second * values.get(0));
            for (int i = 1; i < vertices.size(); i++) {
                path.lineTo(vertices.get(i).first * values.get(i), vertices.get(i).second * values.get(i));
            }
            path.close();
            canvas.drawPath(path, paint);
        }

        /**
         * Two paints split fill from outline; colours and widths are set again before each use in
         * onDraw.
         */
        public final void configurePaints() {
            solidPaint.setStyle(Paint.Style.FILL);
            strokePaint.setStyle(Paint.Style.STROKE);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Fewer than three axes cannot form a polygon, so nothing is drawn.
            if (axisCount < 3) {
                return;
            }
            // Moves the origin to the center so every later coordinate can be taken straight from
            // vertices.
            canvas.translate(radius, radius);
            // solid bg
            solidPaint.setColor(bgSolidColor);
            // The background is painted first so the rings, spokes and series all appear on top of
            // it.
            drawScaledPolygon(canvas, 1f, solidPaint);
            // center dot
            if (centerDotWidth > 0) {
                solidPaint.setColor(bgLineColor);
                canvas.drawCircle(0, 0, centerDotWidth / 2f, solidPaint);
            }

            // line bg
            strokePaint.setColor(bgLineColor);
            strokePaint.setStrokeWidth(bgLineStroke);
            // Rings run from 1/roundCount out to the full size, for example 0.25, 0.5, 0.75 and 1
            // when roundCount is 4.
            for (int i = 1; i <= roundCount; i++) {
                drawScaledPolygon(canvas, (float) i / roundCount, strokePaint);
            }

            // radiation
            if (radiationStroke > 0) {
                strokePaint.setColor(bgLineColor);
                strokePaint.setStrokeWidth(radiationStroke);
                for (int i = 0; i < axisCount; i++) {
                    canvas.drawLine(0, 0, vertices.get(i).first, vertices.get(i).second, strokePaint);
                }
            }

            // Fill is drawn before the outline so the stroke stays visible over the fill's edge.
            for (RadarSeries item : series) {
                item.applyDefaults(defaultSolidColor, defaultLineStroke,
                        defaultLineColor, defaultSelectIcon);
                solidPaint.setColor(item.fillColor);
                drawPolygon(canvas, item.values, solidPaint);
                strokePaint.setStrokeWidth(item.strokeWidth);
                strokePaint.setColor(item.strokeColor);
                drawPolygon(canvas, item.values, strokePaint);
                // The icon is centered on the selected axis's point for this series: the vertex
                // scaled by the series value, minus half the bitmap's width and height.
                if (item.iconRes != RadarSeries.NO_ICON) {
                    Pair<Float, Float> xy = vertices.get(selectedIndex);
                    float factor = item.values.get(selectedIndex);
                    // The resource must be a bitmap drawable, or the cast fails.
                    Bitmap icon = ((BitmapDrawable) getResources().getDrawable(item.iconRes)).getBitmap();
                    canvas.drawBitmap(icon,
                            xy.first * factor - icon.getWidth() / 2f,
                            xy.second * factor - icon.getHeight() / 2f,
                            iconPaint);
                }
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Ignores the measure specs and always asks for the full radar diameter.
            setMeasuredDimension(radius * 2, radius * 2);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Use (x,y) and the center (radius, radius) to calculate the angle in degrees
            float x = event.getX();
            float y = event.getY();
            float dx = x - radius;
            float dy = y - radius;
            // atan2 with screen y pointing down gives 0 degrees to the right and 90 below. Adding
            // 90 moves straight up to 0, and the angles then grow clockwise; the +360 and % 360
            // step keeps the result in 0 to 360.
            double angle = Math.toDegrees(Math.atan2(dy, dx));
            // 0点开始
            angle -= -90;
            // 调整范围
            angle = (angle + 360) % 360;
            // Rounds to the nearest axis. With 5 axes each sector is 72 degrees, so a touch at 100
            // degrees gives 1.39, which rounds to axis 1.
            int touchPosition = (int) Math.round(angle / (360f / axisCount));
            // An angle near 360 rounds up to axisCount, which is the same axis as 0, so it wraps
            // back to 0.
            if (touchPosition == axisCount) {
                touchPosition = 0;
            }
            // The listener sees the old index before selectedIndex is overwritten, and a redraw
            // moves the icon.
            if (touchPosition != selectedIndex) {
                if (selectListener != null) {
                    selectListener.onSelect(selectedIndex, touchPosition);
                }
                selectedIndex = touchPosition;
                invalidate();
            }
            // Every touch event is consumed, so dragging across the chart keeps updating the
            // selection.
            return true;
        }
    }

    /**
     * Added in the constructor as the first child and positioned in onMeasure so it sits at the
     * container's center.
     */
    public final RadarView radarView;

    public int textSize;
    public int textColor;
    public boolean textBold;

    /**
     * Index i belongs to axis i; onMeasure reads vertices.get(i) for each label, and
     * updateLabelSelection indexes it by axis.
     */
    public final List<TextView> labels = new ArrayList<>();
    public OnSelectListener listener;

    public RadarChartView(Context context) {
        this(context, null);
    }

    public RadarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The same attrs go on to the RadarView, so one XML tag sets both the label text attributes
     * and the radar attributes.
     */
    public RadarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadarChartView);
        textSize = typedArray.getDimensionPixelSize(R.styleable.RadarChartView_textSize, textSize);
        textColor = typedArray.getColor(R.styleable.RadarChartView_textColor, textColor);
        textBold = typedArray.getBoolean(R.styleable.RadarChartView_textBold, textBold);
        typedArray.recycle();

        radarView = new RadarView(context, attrs);
        radarView.setId(View.NO_ID);
        radarView.setBackground(null);
        radarView.setPadding(0, 0, 0, 0);
        // Sends the radar's selection changes through dispatchSelect rather than straight to the
        // outside listener.
        RadarView.setSelectListener(radarView, (last, index) -> dispatchSelect(last, index));
        addView(radarView);
    }

    /**
     * The outside listener runs first, then the selected state moves from the old label to the new
     * one.
     */
    private void dispatchSelect(int last, int index) {
        if (listener != null) {
            listener.onSelect(last, index);
        }
        updateLabelSelection(last, index);
    }

    /**
     * Both indices must be valid positions in labels. setSelected drives the selected state that
     * state-list resources respond to.
     */
    public final void updateLabelSelection(int last, int index) {
        TextView lastView = labels.get(last);
        TextView currentView = labels.get(index);
        lastView.setSelected(false);
        currentView.setSelected(true);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Keeps only the width and height of foreign params; their margins are not carried over.
        return new LayoutParams(p.width, p.height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each child is placed at the posX and posY that onMeasure stored, ignoring the bounds
        // passed in.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            view.layout(lp.posX, lp.posY,
                    lp.posX + view.getMeasuredWidth(), lp.posY + view.getMeasuredHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Child sizes are needed before the label extents below can be computed.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int itemCount = labels.size();
        List<Pair<Float, Float>> vertices = RadarView.getVertices(radarView);
        float left = 0;
        float top = 0;
        float right = 0;
        float bottom = 0;

        // Tracks how far each label can reach past its vertex in every direction, measured from
        // the radar center, which acts as 0.
        for (int i = 0; i < labels.size(); i++) {
            View view = labels.get(i);
            float x = vertices.get(i).first;
            float y = vertices.get(i).second;

            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();

            left = Math.min(left, x - measuredWidth - lp.rightMargin);
            top = Math.min(top, y - measuredHeight - lp.bottomMargin);

            right = Math.max(right, x + measuredWidth + lp.leftMargin);
            bottom = Math.max(bottom, y + measuredHeight + lp.topMargin);
        }

        // Twice the larger side keeps the center in the middle. For example, labels 40 wide with 4
        // margin at x = ±100 give left -144 and right 144, so width is 288.
        int width = (int) Math.ceil(2 * Math.max(Math.abs(left), Math.abs(right)));
        int height = (int) Math.ceil(2 * Math.max(Math.abs(top), Math.abs(bottom)));
        setMeasuredDimension(width, height);

        // center radar view
        LayoutParams lp1 = (LayoutParams) radarView.getLayoutParams();
        // Offsets the radar so its own center matches the container's center.
        LayoutParams.setPosX(lp1, (width / 2 - RadarView.getRadius(radarView)));
        LayoutParams.setPosY(lp1, (height / 2 - RadarView.getRadius(radarView)));

        // reset label position
        for (int i = 0; i < itemCount; i++) {
            View view = labels.get(i);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            float posX;
            float posY;
            float x = vertices.get(i).first;
            float y = vertices.get(i).second;
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            // Vertices on an edge of radarBounds get a label centered beside them, using a
            // tolerance of 0.01 for float rounding; the first matching edge wins.
            if (Math.abs(y - RadarView.getRadarBounds(radarView).top) < 0.01f) { // top
                posX = x - measuredWidth / 2f;
                posY = y - (measuredHeight + lp.bottomMargin);
            } else if (Math.abs(y - RadarView.getRadarBounds(radarView).bottom) < 0.01f) { // bottom
                posX = x - measuredWidth / 2f;
                posY = y + lp.topMargin;
            } else if (Math.abs(x - RadarView.getRadarBounds(radarView).right) < 0.01f) { // right
                posX = x + lp.leftMargin;
                posY = y - measuredHeight / 2f;
            } else if (Math.abs(x - RadarView.getRadarBounds(radarView).left) < 0.01f) { // left
                posX = x - (measuredWidth + lp.rightMargin);
                posY = y - measuredHeight / 2f;
            } else if (x > 0 && y < 0) {// top right
                posX = x + lp.bottomRightGap;
                posY = y - measuredHeight - lp.bottomRightGap;
            } else if (x > 0 && y > 0) {// bottom right
                posX = x + lp.topRightGap;
                posY = y + lp.topRightGap;
            } else if (x < 0 && y > 0) {// bottom left
                posX = x - measuredWidth - lp.topLeftGap;
                posY = y + lp.topLeftGap;
            } else if (x < 0 && y < 0) {// top left
                posX = x - measuredWidth - lp.bottomLeftGap;
                posY = y - measuredHeight - lp.bottomLeftGap;
            } else {
                // A vertex with x or y exactly 0 that matched no edge puts the label's corner at
                // the center.
                posX = 0;
                posY = 0;
            }
            // Converts from center-relative coordinates to the container's own coordinates.
            posX += width / 2f;
            posY += height / 2f;
            LayoutParams.setPosX(lp, Math.round(posX));
            LayoutParams.setPosY(lp, Math.round(posY));
        }
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other params types keeps the LayoutParams casts in onMeasure and onLayout
        // valid.
        return p instanceof LayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * posX and posY are written in onMeasure and read in onLayout; they hold absolute offsets
     * inside the container.
     */
    public static class LayoutParams extends MarginLayoutParams {
        public int posX;
        public int posY;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /**
         * Extra diagonal offsets for labels at corner vertices; they are 0 unless set in code,
         * since the XML constructor does not read them.
         */
        public int topRightGap;
        public int topLeftGap;
        public int bottomRightGap;
        public int bottomLeftGap;

        public static int getPosX(LayoutParams lp) {
            return lp.posX;
        }

        public static int getPosY(LayoutParams lp) {
            return lp.posY;
        }

        public static void setPosX(LayoutParams lp, int posX) {
            lp.posX = posX;
        }

        public static void setPosY(LayoutParams lp, int posY) {
            lp.posY = posY;
        }
    }
}

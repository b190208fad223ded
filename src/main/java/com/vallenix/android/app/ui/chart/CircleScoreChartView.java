/*
 * Draws a score badge: a background bitmap, a round-capped ring whose length is a ratio of a full
 * circle, a large score whose decimal part is drawn smaller, and a small caption underneath. init
 * sets sizes, colors, the bitmap and a one-decimal floor formatter once. setData stores the texts
 * and ratio and asks for a redraw. onDraw recomputes the center from the current size and draws
 * the ring, then the text, with one shared Paint that each step reconfigures.
 */
package com.vallenix.android.app.ui.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

import com.blankj.utilcode.util.StringUtils;
import com.vallenix.android.app.ui.R;
import unnamed.DensityUtils;

/**
 * @description 圆形进度的评分表
 */
public class CircleScoreChartView extends View {

    /**
     * 圆心坐标
     */
    public int centerX;
    public int centerY;

    /**
     * Offset from the top for the large text; its baseline is this plus mainTextSize, independent
     * of view height.
     */
    public int textBaseline;
    /**
     * 圆的半径
     */
    public int radius;

    /**
     * bitmap的绘制偏移
     */
    public int bitmapOffset;

    /**
     * 圆环宽度
     */
    public int strokeWidth;

    /**
     * 上面大字、下面小字的字号
     */
    public int mainTextSize;
    public int suffixTextSize;
    public int bottomTextSize;

    /**
     * 文字及圆环颜色
     */
    public int textColor;
    public int bottomTextColor;
    public int circleColor;

    /**
     * 进度占比
     */
    public float ratio;

    /**
     * 默认初始分数及底部字符串，类似"/200"
     */
    public String scoreText = "A";
    /**
     * Empty caption until setData is called.
     */
    public String totalText = "";

    /**
     * Y坐标偏移量
     */
    public int bottomTextY;

    /**
     * 底部背景
     */
    public Bitmap background;

    /**
     * 画笔
     */
    public Paint paint;

    /**
     * double转字符串
     */
    public DecimalFormat format;

    public CircleScoreChartView(Context context) {
        super(context);
        init();
    }

    public CircleScoreChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleScoreChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 字符串是否数字
     */
    public final boolean isNumeric(String str) {
        // Null or empty is not numeric; otherwise an optional sign and digits with an optional
        // point, so "12.", ".5" and "-3" match while "1e3" and " 1" do not.
        if (StringUtils.isEmpty(str)) return false;
        Pattern pattern = Pattern.compile("^[-\\+]?(\\d+\\.?\\d*|\\.\\d+)$");
        return pattern.matcher(str).matches();
    }

    /**
     * 初始化view
     */
    public final void init() {
        // Text sizes come from spToPx and distances from dpToPx; all fields hold pixels
        // afterwards.
        mainTextSize = DensityUtils.spToPx(getContext(), 50);
        suffixTextSize = DensityUtils.spToPx(getContext(), 30);
        bottomTextSize = DensityUtils.spToPx(getContext(), 12);
        radius = DensityUtils.dpToPx(75);
        bitmapOffset = DensityUtils.dpToPx(20);
        textBaseline = DensityUtils.dpToPx(35);
        // The caption starts 12 dp below the large text's baseline.
        bottomTextY = textBaseline + mainTextSize + DensityUtils.dpToPx(12);
        strokeWidth = DensityUtils.dpToPx(10);

        textColor = getResources().getColor(R.color.chart_circle_score_circle_text_color);
        bottomTextColor = getResources().getColor(R.color.chart_circle_score_bottom_text_color);
        circleColor = getResources().getColor(R.color.chart_circle_score_circle_color);

        background = BitmapFactory.decodeResource(getResources(), R.drawable.chart_circle_score_bg);

        paint = new Paint();
        // At most one decimal, truncated downward: 88.86 gives "88.8", 90.0 gives "90", -1.25
        // gives "-1.3".
        format = new DecimalFormat("#.#");
        format.setRoundingMode(RoundingMode.FLOOR);
    }

    /**
     * setData only redraws when this is true, i.e. at least one of the two strings is non-empty.
     */
    public final boolean hasText() {
        return !StringUtils.isEmpty(scoreText) || !StringUtils.isEmpty(totalText);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Recomputed each draw so the ring follows resizes; the text Y positions stay fixed
        // offsets from the top.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        // 1. 绘制进度和背面bitmap
        drawProgressArc(canvas);

        // 2. 绘制文字
        drawScoreText(canvas);
    }

    /**
     * 绘制背景和进度圆弧
     */
    public final void drawProgressArc(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // The background sits at a fixed offset from the top-left corner, not centered.
        canvas.drawBitmap(background, bitmapOffset, bitmapOffset, paint);
        RectF rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Starting at -90 (twelve o'clock) with a negative sweep runs counterclockwise; ratio 0.25
        // ends at nine o'clock and 1 closes the circle.
        canvas.drawArc(rectF, -90, ratio * -360f, false, paint);
    }

    /**
     * 绘制两个字符串，控制字符串在view里居中
     */
    public final void drawScoreText(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);

        // 如果scoreText是数字类型，上面以xx.x形式展示
        String text1;
        String text2;
        // Only numeric text with a point is split: "88.8" becomes "88" large and ".8" small; "90"
        // or "S" stays whole with an empty suffix.
        if (isNumeric(scoreText) && scoreText.contains(".")) {
            text1 = scoreText.substring(0, scoreText.indexOf("."));
            text2 = scoreText.substring(text1.length());
        } else {
            text1 = scoreText;
            text2 = "";
        }

        // 两个字符串整体水平居中
        paint.setTextSize(mainTextSize);
        // Each part is measured at its own size so their sum centers the pair; the suffix starts
        // where the integer part ends.
        float length1 = paint.measureText(text1);
        paint.setTextSize(suffixTextSize);
        float totalLength = paint.measureText(text2) + length1;
        float startX = centerX - totalLength / 2f;
        float baseLineY = textBaseline + mainTextSize;// Y为baseline坐标， textY + textSize为Y坐标
        // Both parts share one baseline, so the smaller suffix lines up with the bottom of the
        // large digits; the size is set back before drawing the integer part.
        canvas.drawText(text2, length1 + startX, baseLineY, paint);
        paint.setTextSize(mainTextSize);
        canvas.drawText(text1, startX, baseLineY, paint);

        // 小字号字符串
        paint.setColor(bottomTextColor);
        paint.setTextSize(bottomTextSize);
        float length2 = paint.measureText(totalText);
        // The caption is centered on its own width, with its baseline at bottomTextY plus its
        // size.
        canvas.drawText(totalText, centerX - length2 / 2f, bottomTextY + bottomTextSize, paint);
    }

    /**
     * 重新设置view的数据
     *
     * @param scoreText   显示分数 如"88.8"，或者直接是得分等级，如"S"
     * @param totalText   底部小字描述，如“/200”
     * @param progressRatio 进度占比
     */
    public void setData(String scoreText, String totalText, float progressRatio) {
        // Numeric strings are reformatted, e.g. "88.86" becomes "88.8"; grade letters are kept as
        // given.
        if (isNumeric(scoreText)) {
            this.scoreText = format.format(Double.valueOf(scoreText));
        } else {
            this.scoreText = scoreText;
        }

        if (isNumeric(totalText)) {
            this.totalText = format.format(Double.valueOf(totalText));
        } else {
            this.totalText = totalText;
        }

        // Ratios above 1 are clamped so the arc never passes a full circle.
        if (progressRatio > 1) {
            this.ratio = 1;
        } else {
            this.ratio = progressRatio;
        }

        // If both strings are empty, no redraw is requested even though the ratio changed.
        if (hasText()) {
            requestLayout();
            invalidate();
        }
    }

    /**
     * 传入double格式的分数
     *
     * @param score 分数
     * @param total 总分
     */
    public void setData(double score, double total) {
        // Produces text like "88.8" over "/200" for (88.86, 200).
        scoreText = format.format(score);
        totalText = format.format(total);
        totalText = "/" + totalText;

        // A score above total fills the ring; otherwise e.g. 150 of 200 gives 0.75.
        if (score > total) this.ratio = 1;
        else this.ratio = (float) (score / total);

        if (hasText()) {
            requestLayout();
            invalidate();
        }
    }
}

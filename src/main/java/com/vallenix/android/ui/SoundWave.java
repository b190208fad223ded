/*
 * Draws an animated sine line across the view's vertical center. Each onDraw advances the phase,
 * rescales the amplitude from the public amplitude field, refills samples and strokes them as
 * quadratic curves. It then calls invalidate so the next frame follows at once. Callers change the
 * wave by writing amplitude and clampToMin and by using the color and stroke setters.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class SoundWave extends View {
    /*
     * view的属性相关变量
     * */
    public int waveColor = Color.parseColor("#3C7CFC");//画笔的颜色
    public int strokeWidth = SizeUtils.dp2px(0.5f);

    public Path wavePath;
    public Paint paint;

    public DisplayMetrics displayMetrics;
    public float screenWidth;
    public float screenHeight;
    public final int MAX_AMPLITUDE = 30;
    /**
     * These initializers call dpToPx after the View constructor has run, so getResources is
     * available; at density 3 they come to 15 and 105 px.
     */
    public final float minAmplitude = dpToPx(5);  // 最小振幅
    public final float maxAmplitude = dpToPx(35); // 最大振幅
    /*
     * view的真正的逻辑实现的相关变量。
     * */
    public boolean clampToMin = true;  // 是否当音量为0时也显示一条横线，默认显示
    public int amplitude = 0; // 存储input的音量大小
    public float currentAmplitude;     // 最终传入的振幅
    public float xScale = 1F;          // 横坐标
    public float phase = 0F;           // 偏移常量
    public float wavelength;           // 波长
    public float angularStep;          // 角频常量

    public float[] samples;

    public Context context;

    public SoundWave(Context context, AttributeSet attrs) {
        super(context, attrs);

        displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // 计算波长
        wavelength = screenWidth / 1.5f;
        currentAmplitude = minAmplitude;
        // 角频常量，角频 = 2 * PI / 周期，此处周期为波长
        angularStep = (float) (2 * Math.PI) / wavelength * xScale;

        // One sample per pixel of screen width at xScale 1. A 1080px-wide screen gives 1080
        // samples and a 720px wavelength, that is 1.5 periods across the screen, with angularStep
        // about 0.0087 rad per sample.
        samples = new float[(int) (screenWidth / xScale)];
        this.context = context;
        wavePath = new Path();

        //实例化画笔
        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(waveColor);//波形的画笔颜色
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(strokeWidth);

    }

    public void updateSamples() {
        // The phase moves 0.2 rad per frame, which shifts the wave sideways.
        phase += 0.2;
        getAmplitudeValue();
        // 遍历全屏来计算所有值并保存
        float xOffset = phase;
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (float) Math.sin(xOffset) * currentAmplitude;
            xOffset += angularStep;
        }
    }

    public void drawWave(Canvas canvas) {
        float halfHeight = getHeight() / 2;
        // 绘制二次贝塞尔曲线
        wavePath.moveTo(0, samples[0] + halfHeight);
        // Each segment uses an odd sample as its control point and the next even sample as its end
        // point, so 1080 samples give segments ending at x = 2, 4, … 1078.
        for (int i = 1; i < samples.length - 1; i += 2) {
            wavePath.quadTo(i * xScale, samples[i] + halfHeight, (i + 1) * xScale, samples[i + 1] + halfHeight);
        }
        canvas.drawPath(wavePath, paint);

        // The path is reset after drawing; without this, every frame would append to the previous
        // curves.
        wavePath.reset();

    }

    public void getAmplitudeValue() {
        // This is float division: at density 3, scale is 105 / 30 = 3.5 px per unit. An amplitude
        // of 40 is first capped to 30 in the field itself, giving 105. An amplitude of 2 gives 7,
        // which is raised to 15 while clampToMin is true; with clampToMin false, an amplitude of 0
        // gives a flat line.
        float scale = maxAmplitude / MAX_AMPLITUDE;
        // 控制最大值
        if (amplitude > MAX_AMPLITUDE) {
            amplitude = MAX_AMPLITUDE;
        }
        currentAmplitude = scale * amplitude;
        if (currentAmplitude < minAmplitude && clampToMin) {
            currentAmplitude = minAmplitude;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateSamples();
        drawWave(canvas);
        // Calling invalidate inside onDraw schedules another draw, so the wave redraws frame after
        // frame.
        invalidate();
    }

    public final int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    //设置波形的颜色
    public void setSoundWaveColor(int color) {
        waveColor = color;
        paint.setColor(waveColor);
    }

    public void setSoundWaveStrokeWidth(int width) {
        strokeWidth = width;
        paint.setStrokeWidth(strokeWidth);
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 在宿主视图背后画圆角阴影（Paint.setShadowLayer）。
 */
public class ShadowDelegate {
    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int radius;
    private int offsetX;
    private int offsetY;
    private int blur;
    private int color = Color.TRANSPARENT;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean enabled = true;
    private int[] gradient;
    private View maskView;
    private boolean clip;
    private View target;

    public ShadowDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        paint.setColor(Color.TRANSPARENT);
        fillPaint.setColor(Color.TRANSPARENT);
    }

    public void drawBackground(Canvas canvas) {
        if (maskView != null && maskView.getBackground() != null) {
            int[] mask = new int[2];
            int[] self = new int[2];
            maskView.getLocationInWindow(mask);
            view.getLocationInWindow(self);
            canvas.save();
            if (clip) {
                Path path = new Path();
                path.addRoundRect(rect, radius, radius, Path.Direction.CW);
                canvas.clipPath(path);
            }
            canvas.translate(mask[0] - self[0], mask[1] - self[1]);
            maskView.getBackground().draw(canvas);
            canvas.restore();
        }
        if (gradient != null && rect.width() > 0) {
            double angle = Math.toRadians(gradient[2]);
            float dx = (float) Math.cos(angle) * rect.width() / 2;
            float dy = (float) -Math.sin(angle) * rect.height() / 2;
            fillPaint.setShader(new LinearGradient(rect.centerX() - dx, rect.centerY() - dy, rect.centerX() + dx,
                    rect.centerY() + dy, gradient[0], gradient[1], Shader.TileMode.CLAMP));
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
        } else if (fillPaint.getColor() != Color.TRANSPARENT) {
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
        }
    }

    public void drawShadow(Canvas canvas) {
        if (!enabled || color == Color.TRANSPARENT || blur <= 0) {
            return;
        }
        paint.setColor(color);
        paint.setShadowLayer(blur, offsetX, offsetY, color);
        RectF area = target == null ? rect
                : this.bounds != null ? this.bounds : new RectF(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
        canvas.drawRoundRect(area, radius, radius, paint);
    }

    public void drawForeground(Canvas canvas) {
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        rect.set(0, 0, w, h);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        view.invalidate();
    }

    public void setPosition(int shadow, int foreground, int background) {
        view.invalidate();
    }

    public void setOffset(int offsetX, int offsetY, int radius) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.blur = radius;
        view.invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        view.invalidate();
    }

    public void setGradient(int startColor, int endColor, int angle) {
        gradient = new int[]{startColor, endColor, angle};
        view.invalidate();
    }

    public void setMaskView(View maskView) {
        this.maskView = maskView;
        view.invalidate();
    }

    public void setClipEnabled(boolean clip) {
        this.clip = clip;
        view.invalidate();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        view.invalidate();
    }

    /** Draws the shadow behind target (a child of the view), in bounds or else the target's own. */
    public void setTarget(View target, RectF bounds) {
        this.target = target;
        this.bounds = bounds;
        view.invalidate();
    }

    private RectF bounds;

    public void setColor(int color) {
        this.color = color;
        view.invalidate();
    }
}

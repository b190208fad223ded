package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Blurs a view behind a {@link RoundCornerBlurDrawable} ({@link RoundCornerBlurDrawable#setupWithImpl}): a snapshot of
 * the blurred view scaled down by the downsample factor, box-blurred by the blur radius (in snapshot pixels), drawn
 * scaled up where that view lies relative to the root view, the view whose background the drawable is.
 */
public class ViewBlurAlgorithm implements BlurAlgorithm {
    private final View rootView;
    private final View blurredView;
    private final BlurConfig config;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] rootLocation = new int[2];
    private final int[] blurredLocation = new int[2];
    private int blurRadius;
    private int downsampleFactor = 1;
    private boolean enabled = true;
    private boolean attached;
    private boolean rendering;
    private Bitmap bitmap;
    private Canvas bitmapCanvas;

    public ViewBlurAlgorithm(View rootView, View blurredView, BlurConfig config) {
        this.rootView = rootView;
        this.blurredView = blurredView;
        this.config = config;
    }

    @Override
    public void setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
    }

    @Override
    public void setDownsampleFactor(int downsampleFactor) {
        this.downsampleFactor = Math.max(1, downsampleFactor);
    }

    @Override
    public void setBlurEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setAttached(boolean attached) {
        this.attached = attached;
    }

    @Override
    public void draw(Canvas canvas) {
        // rendering: the blurred view holds the root view, whose background asks again while it is drawn
        if (!enabled || !attached || rendering) {
            return;
        }
        int width = blurredView.getWidth() / downsampleFactor;
        int height = blurredView.getHeight() / downsampleFactor;
        if (width <= 0 || height <= 0) {
            return;
        }
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            destroy();
            bitmap = Bitmap.createBitmap(width, height, config.bitmapConfig);
            bitmapCanvas = new Canvas(bitmap);
        }
        bitmap.eraseColor(Color.TRANSPARENT);
        rendering = true;
        try {
            bitmapCanvas.save();
            bitmapCanvas.scale(1f / downsampleFactor, 1f / downsampleFactor);
            bitmapCanvas.translate(-blurredView.getScrollX(), -blurredView.getScrollY());
            blurredView.draw(bitmapCanvas);
            bitmapCanvas.restore();
        } finally {
            rendering = false;
        }
        boxBlur(bitmap, blurRadius);
        rootView.getLocationInWindow(rootLocation);
        blurredView.getLocationInWindow(blurredLocation);
        canvas.save();
        canvas.translate(blurredLocation[0] - rootLocation[0], blurredLocation[1] - rootLocation[1]);
        canvas.scale(downsampleFactor, downsampleFactor);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    @Override
    public void destroy() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
            bitmapCanvas = null;
        }
    }

    /** Each pixel becomes the mean of the pixels at most radius away, along rows and then along columns. */
    static void boxBlur(Bitmap bitmap, int radius) {
        if (radius <= 0) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] rows = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        blurLines(pixels, rows, h, w, w, 1, radius);
        blurLines(rows, pixels, w, h, 1, w, radius);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static void blurLines(int[] in, int[] out, int lines, int length, int lineStep, int step, int radius) {
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0, count = 0;
            for (int i = -radius; i < length; i++) {
                int enter = i + radius;
                if (enter < length) {
                    int c = in[start + enter * step];
                    a += c >>> 24; r += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF;
                    count++;
                }
                int leave = i - radius - 1;
                if (leave >= 0) {
                    int c = in[start + leave * step];
                    a -= c >>> 24; r -= (c >> 16) & 0xFF; g -= (c >> 8) & 0xFF; b -= c & 0xFF;
                    count--;
                }
                if (i >= 0) {
                    out[start + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | b / count;
                }
            }
        }
    }
}

package unnamed;

import android.graphics.Canvas;

/**
 * The blurred background of a {@link RoundCornerBlurDrawable}: {@link NoOpBlurAlgorithm} until the drawable is set up
 * with a view to blur ({@link ViewBlurAlgorithm}).
 */
public interface BlurAlgorithm {
    /** The blur config of a context, read by {@link RoundCornerBlurDrawable#setupWith}. */
    BlurConfig.Provider configProvider = context -> BlurConfig.DEFAULT;

    void setBlurRadius(int blurRadius);

    void setDownsampleFactor(int downsampleFactor);

    void setBlurEnabled(boolean enabled);

    /** Whether the blurred view is attached to a (hardware-accelerated) window. */
    void setAttached(boolean attached);

    /** Draws the blurred background (the drawable has clipped the canvas to its shape). */
    void draw(Canvas canvas);

    /** Frees what it holds. */
    void destroy();
}

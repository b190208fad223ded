package unnamed;

import android.graphics.Canvas;

/** No blurred background (a {@link RoundCornerBlurDrawable} not set up with a view to blur). */
public class NoOpBlurAlgorithm implements BlurAlgorithm {
    @Override
    public void setBlurRadius(int blurRadius) {
    }

    @Override
    public void setDownsampleFactor(int downsampleFactor) {
    }

    @Override
    public void setBlurEnabled(boolean enabled) {
    }

    @Override
    public void setAttached(boolean attached) {
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void destroy() {
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** How a context's views are blurred ({@link BlurAlgorithm#configProvider}): the pixel format of the snapshot. */
public class BlurConfig {
    public static final BlurConfig DEFAULT = new BlurConfig(Bitmap.Config.ARGB_8888);

    public final Bitmap.Config bitmapConfig;

    public BlurConfig(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
    }

    /** Gives a context's blur config. */
    public interface Provider {
        BlurConfig getConfig(Context context);
    }
}

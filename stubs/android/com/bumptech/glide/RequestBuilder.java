// Stand-in for Glide's RequestBuilder (see Glide.java): loads a drawable resource, a file or an http(s) image
// into an ImageView; transformations are recorded but not applied.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class RequestBuilder<T> {
    private final RequestManager manager;
    private final Object model;
    final List<Transformation<?>> transformations = new ArrayList<>();
    RequestOptions options = new RequestOptions();

    RequestBuilder(RequestManager manager, Object model) {
        this.manager = manager;
        this.model = model;
    }

    public RequestBuilder<T> transform(Transformation<Bitmap> transformation) {
        transformations.add(transformation);
        return this;
    }

    public <Y> RequestBuilder<T> optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
        transformations.add(transformation);
        return this;
    }

    public RequestBuilder<T> centerCrop() {
        return this;
    }

    /** Loads the model off the main thread and hands the Bitmap or the File (as asked for) to the target. */
    @SuppressWarnings("unchecked")
    public <Y> void into(CustomTarget<Y> target) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File file = model instanceof File ? (File) model : null;
                if (file == null && String.valueOf(model).startsWith("http")) {
                    file = File.createTempFile("glide", ".img", manager.context.getCacheDir());
                    try (InputStream in = new URL((String) model).openStream(); FileOutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                        }
                    }
                } else if (file == null && model instanceof String) {
                    file = new File((String) model);
                }
                Object resource = manager.as == File.class ? file : decodeFile(file.getPath());
                if (resource != null && (manager.as != File.class || file.length() > 0)) {
                    main.post(() -> target.onResourceReady((Y) resource, null));
                }
            } catch (Exception ignored) {
                // 加载失败时不回调
            }
        }).start();
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        if (options.placeholder != 0) {
            view.setImageResource(options.placeholder);
        }
        if ((model == null || "".equals(model)) && options.error != 0) {
            view.setImageResource(options.error);
        } else if (model instanceof Integer) {
            view.setImageResource((Integer) model);
        } else if (model instanceof File) {
            view.setImageBitmap(decodeFile(((File) model).getPath()));
        } else if (model instanceof String && ((String) model).startsWith("http")) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try (InputStream in = new URL((String) model).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    main.post(() -> view.setImageBitmap(bitmap));
                } catch (Exception ignored) {
                    // 加载失败时保持原图
                }
            }).start();
        } else if (model instanceof String) {
            view.setImageBitmap(decodeFile((String) model));
        }
    }

    /** Decodes the file from a stream (BitmapFactory.decodeFile needs java.io opened to Robolectric's native graphics). */
    private static Bitmap decodeFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}

// Stand-in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer), which no registry here serves: only the members
// the app calls. It shows no SVGA animation; startAnimation() only marks it as playing.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        animating = true;
    }

    public boolean isAnimating() {
        return animating;
    }
}

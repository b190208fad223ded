package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Browser 的视图容器：网页请求全屏（视频）时隐藏页面内容，把全屏视图放进 fullScreenView，退出全屏时还原。
 */
public class BrowserViewHolder {
    public final Activity activity;
    public final ConstraintLayout content;
    public final FrameLayout fullScreenView;

    public BrowserViewHolder(Activity activity, ConstraintLayout content, FrameLayout fullScreenView) {
        this.activity = activity;
        this.content = content;
        this.fullScreenView = fullScreenView;
    }

    public boolean isFullScreen() {
        return fullScreenView.getChildCount() > 0;
    }

    public void showFullScreen(View view) {
        fullScreenView.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullScreenView.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
    }

    public void hideFullScreen() {
        fullScreenView.removeAllViews();
        fullScreenView.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }
}

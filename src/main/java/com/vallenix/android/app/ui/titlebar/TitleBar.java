package com.vallenix.android.app.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.vallenix.android.app.ui.R;

/**
 * 页面标题栏：返回、居中标题、关闭。返回交给 TitleBarListener.onBackClick()，未处理时按返回键处理。
 */
public class TitleBar extends FrameLayout {

    public interface TitleBarListener {
        boolean onBackClick();

        void onCloseClick();
    }

    private final TextView titleView;
    private TitleBarListener listener;

    public TitleBar(@NonNull Context context) {
        this(context, null);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int height = getResources().getDimensionPixelSize(R.dimen.web_browser_title_bar_height);

        ImageView back = new ImageView(context);
        back.setImageResource(R.drawable.web_browser_back);
        back.setScaleType(ImageView.ScaleType.CENTER);
        back.setOnClickListener(v -> onBackClick());
        addView(back, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        TextView close = new TextView(context);
        close.setText(R.string.web_browser_close);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCloseClick();
            }
        });
        addView(close, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));
        ((LayoutParams) close.getLayoutParams()).setMarginStart(height);

        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.web_browser_title_text));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleParams.setMarginStart(2 * height);
        titleParams.setMarginEnd(2 * height);
        addView(titleView, titleParams);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleBarListener(TitleBarListener listener) {
        this.listener = listener;
    }

    private void onBackClick() {
        if (listener != null && listener.onBackClick()) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(getContext());
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}

/*
 * Shows a full-screen, transparent loading indicator that plays an animated drawable and can show
 * a message. Its binding is inflated in the constructor, so setMessage works whether or not
 * onCreate has run, as DialogManager.showProgress relies on after show(). dismiss() also disposes
 * any Rx subscription stored in disposable.
 */
package com.vallenix.android.app.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.vallenix.android.app.ui.databinding.DialogProgressBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;
import com.vallenix.android.app.ui.R;

import io.reactivex.disposables.Disposable;
import unnamed.StatusBarUtil;

public class ProgressDialog extends BaseDialog {

    public Activity activity;

    /**
     * Set by callers; dismiss disposes it if it is still active.
     */
    public Disposable disposable;

    public DialogProgressBinding binding;

    public ProgressDialog(@NonNull Activity activity, DialogManager manager, DialogCallback callback) {
        super(activity, manager, callback, R.style.Fb_Transparent_Dialog);
        this.activity = activity;

        initBinding();
    }

    public final void initBinding() {
        binding = DialogProgressBinding.inflate(LayoutInflater.from(getContext()));
    }

    /**
     * 关闭 Dialog，并取消尚未结束的订阅
     */
    @Override
    public void dismiss() {
        // BaseDialog's dismiss may skip closing when the host Activity is no longer alive, yet the
        // subscription below is disposed either way.
        super.dismiss();
        //取消订阅
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 设置加载提示文字，文字为空时隐藏文字并缩小背景
     *
     * @param message 加载提示文字
     */
    public void setMessage(String message) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.backgroundView.getLayoutParams();
        // With no message the background shrinks to 90 by 90 dp; with a message it is 160 dp wide
        // and 120 dp tall.
        lp.width = SizeUtils.dp2px(StringUtils.isEmpty(message) ? 90 : 160);
        lp.height = SizeUtils.dp2px(StringUtils.isEmpty(message) ? 90 : 120);

        binding.messageView.setText(message);
        binding.messageView.setVisibility(StringUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Match-parent content and window sizes, with a transparent window background, make the
        // dialog cover the whole screen.
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Uses light status bar styling where supported, otherwise dark.
        if (StatusBarUtil.isLightStatusBarSupported(getWindow())) {
            StatusBarUtil.setLightStatusBar(getWindow());
        } else {
            StatusBarUtil.setDarkStatusBar(getWindow());
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        CenterInside frameAnimation = new CenterInside();
        // CenterInside applies to static images and, through optionalTransform, to each frame when
        // the drawable loads as a GIF.
        Glide.with(getContext())
                .load(R.drawable.loading_dialog_anim)
                .transform(frameAnimation)
                .optionalTransform(GifDrawable.class, new GifDrawableTransformation(frameAnimation))
                .into(binding.animView);
    }
}

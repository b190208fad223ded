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

import unnamed.AnimIds;
import unnamed.DensityUtils2;
import unnamed.DisposableTask;
import unnamed.FrameAnimation;
import unnamed.FrameDecoder;
import unnamed.FrameTransform;
import unnamed.StatusBarUtil;
import unnamed.StyleIds;
import unnamed.TextEmptyUtils;

public class ProgressDialog extends BaseDialog {

    public Activity activity;

    public DisposableTask disposable;

    public DialogProgressBinding binding;

    public ProgressDialog(@NonNull Activity activity, DialogManager manager, DialogCallback callback) {
        super(activity, manager, callback, StyleIds.Fb_Transparent_Dialog);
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
        lp.width = DensityUtils2.toPx(TextEmptyUtils.isEmpty(message) ? 90 : 160);
        lp.height = DensityUtils2.toPx(TextEmptyUtils.isEmpty(message) ? 90 : 120);

        binding.messageView.setText(message);
        binding.messageView.setVisibility(TextEmptyUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (StatusBarUtil.isLightStatusBarSupported(getWindow())) {
            StatusBarUtil.setLightStatusBar(getWindow());
        } else {
            StatusBarUtil.setDarkStatusBar(getWindow());
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        FrameAnimation frameAnimation = new FrameAnimation();
        Glide.with(getContext())
                .load(AnimIds.loading_dialog_anim)
                .f0(frameAnimation)
                .h0(FrameDecoder.class, new FrameTransform(frameAnimation))
                .into(binding.animView);
    }
}

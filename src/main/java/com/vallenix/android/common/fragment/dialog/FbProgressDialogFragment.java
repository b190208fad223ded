package com.vallenix.android.common.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import unnamed.AnimTransitionFactory;
import unnamed.DrawableRes3;
import unnamed.GifDrawable;
import unnamed.LayoutRes2;
import unnamed.LoadingAnimListener;
import unnamed.StringRes;
import unnamed.StyleRes;
import unnamed.ViewIds7;

@Deprecated
public abstract class FbProgressDialogFragment extends FbDialogFragment {

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getFbActivity(), getDialogTheme());
        final View view = LayoutInflater.from(getFbActivity()).inflate(LayoutRes2.dialog_progress, null);
        ImageView animView = (ImageView) view.findViewById(ViewIds7.anim_view);
        TextView messageView = (TextView) view.findViewById(ViewIds7.message_view);
        messageView.setText(getLoadingText());
        dialog.setContentView(view);
        dialog.setCancelable(k());
        dialog.setCanceledOnTouchOutside(false);

        LoadingAnimListener listener = new LoadingAnimListener();
        Glide.with(getContext())
                .load(DrawableRes3.loading_dialog_anim)
                .f0(listener)
                .h0(GifDrawable.class, new AnimTransitionFactory(listener))
                .into(animView);
        return dialog;
    }

    public String getLoadingText() {
        return getString(StringRes.loading);
    }

    public int getDialogTheme() {
        return StyleRes.Fb_Dialog;
    }
}

/*
 * Loading dialog that shows an animated loading drawable above a text label. It inflates the
 * progress layout, sets the label from getLoadingText and uses the theme from getDialogTheme.
 * Outside touches never cancel it, and Glide loads the animation with CenterInside scaling whether
 * the resource decodes as a still bitmap or a GIF.
 */
package com.vallenix.android.common.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;
import com.vallenix.android.ui.R;

import unnamed.ViewIds7;

@Deprecated
public abstract class FbProgressDialogFragment extends FbDialogFragment {

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getFbActivity(), getDialogTheme());
        final View view = LayoutInflater.from(getFbActivity()).inflate(R.layout.dialog_progress, null);
        ImageView animView = (ImageView) view.findViewById(ViewIds7.anim_view);
        TextView messageView = (TextView) view.findViewById(ViewIds7.message_view);
        messageView.setText(getLoadingText());
        dialog.setContentView(view);
        dialog.setCancelable(isCancelable());
        // Outside taps never cancel it even when cancelable; the back key still follows
        // isCancelable.
        dialog.setCanceledOnTouchOutside(false);

        // The same CenterInside is applied to still bitmaps directly and wrapped in
        // GifDrawableTransformation so each GIF frame is scaled the same way.
        CenterInside listener = new CenterInside();
        Glide.with(getContext())
                .load(R.drawable.loading_dialog_anim)
                .transform(listener)
                .optionalTransform(GifDrawable.class, new GifDrawableTransformation(listener))
                .into(animView);
        return dialog;
    }

    /**
     * Override either getter to change the label or the dialog style.
     */
    public String getLoadingText() {
        return getString(R.string.loading);
    }

    public int getDialogTheme() {
        return R.style.Fb_Dialog;
    }
}

/*
 * Wraps one inflated slider-verification layout, holding its root ConstraintLayout plus the
 * loading view and web view found inside it. Both inflate overloads inflate the layout resource
 * and pass the root to bind. bind looks up each child by id and throws when one is absent, naming
 * that id's resource, so a binding that is returned always holds all three views.
 */
package com.vallenix.android.business.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ui.FbContentLoadingProgressView;
import com.vallenix.android.webview.FbWebView;

import androidx.viewbinding.ViewBinding;
import com.vallenix.android.business.common.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds5;

public final class CommonSliderVerificationViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FbContentLoadingProgressView loadingView;

    @NonNull
    public final FbWebView webView;

    public CommonSliderVerificationViewBinding(@NonNull ConstraintLayout rootView, @NonNull FbContentLoadingProgressView loadingView, @NonNull FbWebView webView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonSliderVerificationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonSliderVerificationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so that adding to the parent happens only below.
        // parent may be null unless attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.common_slider_verification_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonSliderVerificationViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id
        // naming the first view not found. For example, if the loading view is present but the web
        // view is not, the message names the web view's id.
        missingId: {
            id = ViewIds5.loading;
            FbContentLoadingProgressView loadingView = (FbContentLoadingProgressView) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ViewIds5.web_view;
            FbWebView webView = (FbWebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so passing a root of any other type throws
            // ClassCastException.
            return new CommonSliderVerificationViewBinding((ConstraintLayout) rootView, loadingView,
                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the payment channel container: a FrameLayout root that holds one ShadowLinearLayout list.
 * inflate builds it detached and can add it to the parent by hand, and bind checks that the list
 * exists before wrapping it. GongwenPayVipSaleActivityBinding also calls this bind on an included
 * view, so that view must itself be a FrameLayout with a channel_list inside it.
 */
package com.fenronia.android.gongwen.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.ui.shadow.ShadowLinearLayout;

import unnamed.IdConstants;
import com.fenronia.android.gongwen.module.pay.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GongwenPayChannelViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is the only child the binding requires, and bind checks only that it is present, not what
   * it contains.
   */
  @NonNull
  public final ShadowLinearLayout channelList;

  public GongwenPayChannelViewBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLinearLayout channelList) {
    this.rootView = rootView;
    this.channelList = channelList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenPayChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenPayChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, while
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.gongwen_pay_channel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenPayChannelViewBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = IdConstants.channel_list;
      ShadowLinearLayout channelList = ViewBindings.findChildViewById(rootView, id);
      // A missing list throws with channel_list named, and the FrameLayout cast below is never
      // reached.
      if (channelList == null) {
        break missingId;
      }

      return new GongwenPayChannelViewBinding((FrameLayout) rootView, channelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one payment channel row, which holds a checkbox image, a channel icon and a channel name
 * text under a FrameLayout root. inflate always inflates the row detached, attaches it by hand if
 * asked, and then hands the root to bind. bind resolves the three children in a fixed order and
 * builds the holder only when all of them exist; otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.fenronia.android.gongwen.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.IdConstants;
import com.fenronia.android.gongwen.module.pay.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GongwenPayChannelItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root view to it. A row whose root is another view
   * class fails with ClassCastException before the holder exists.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView channelCheckbox;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final TextView channelName;

  public GongwenPayChannelItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView channelCheckbox, @NonNull ImageView channelIcon,
      @NonNull TextView channelName) {
    this.rootView = rootView;
    this.channelCheckbox = channelCheckbox;
    this.channelIcon = channelIcon;
    this.channelName = channelName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenPayChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the row stays
    // detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenPayChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gongwen_pay_channel_item, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenPayChannelItemBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. If channel_checkbox and
      // channel_name are both absent, the error names channel_checkbox, because the first break
      // ends the block.
      id = IdConstants.channel_checkbox;
      ImageView channelCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (channelCheckbox == null) {
        break missingId;
      }

      id = IdConstants.channel_icon;
      ImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = IdConstants.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      return new GongwenPayChannelItemBinding((FrameLayout) rootView, channelCheckbox, channelIcon,
          channelName);
    }
    // Thanks to the labeled block, this line runs only after a failed lookup, since a successful
    // bind has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

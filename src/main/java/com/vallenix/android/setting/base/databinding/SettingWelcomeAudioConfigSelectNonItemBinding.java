/*
 * Binds the layout of a list row holding a name text and a checkbox image in a FrameLayout root.
 * The inflate overloads build the row and hand it to bind. bind requires both views and either
 * returns a new binding holding them with the root or throws naming the missing id. The binding's
 * fields are final, so the row's view references stay fixed once bound.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.vallenix.android.setting.base.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class SettingWelcomeAudioConfigSelectNonItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Label text view of the row, found under the audio_name id.
   */
  @NonNull
  public final TextView audioName;

  @NonNull
  public final ImageView checkbox;

  public SettingWelcomeAudioConfigSelectNonItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView audioName, @NonNull ImageView checkbox) {
    this.rootView = rootView;
    this.audioName = audioName;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingWelcomeAudioConfigSelectNonItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingWelcomeAudioConfigSelectNonItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the inflated root is what bind receives even when a parent is
    // supplied. The parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.setting_welcome_audio_config_select_non_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingWelcomeAudioConfigSelectNonItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // audio_name is checked before checkbox. If both are missing, only audio_name appears in the
      // error.
      id = ViewIds.audio_name;
      TextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      id = ViewIds.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout, otherwise this cast throws
      // ClassCastException.
      return new SettingWelcomeAudioConfigSelectNonItemBinding((FrameLayout) rootView, audioName,
          checkbox);
    }
    // Resolves id, left at the failed lookup, to its resource name. For example, a missing
    // checkbox yields that name in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

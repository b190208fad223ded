/*
 * Gives typed access to the welcome-audio configuration screen: an audio list, a back button, an
 * empty-state tip and a title inside a FrameLayout root. The inflate overloads create the screen's
 * view tree and delegate to bind. bind checks the four required views one after another and
 * returns a binding holding all of them. If a view is missing, it throws and names that view's id.
 * Each view reference is fixed at construction and never replaced.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.vallenix.android.setting.base.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class SettingWelcomeAudioConfigActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The list that presents the audio entries; its row views come from other layouts.
   */
  @NonNull
  public final RecyclerView audioList;

  @NonNull
  public final ImageView back;

  /**
   * A text view held alongside the list; the layout may show it in place of the list when there
   * are no entries.
   */
  @NonNull
  public final TextView emptyTip;

  @NonNull
  public final TextView title;

  public SettingWelcomeAudioConfigActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView audioList, @NonNull ImageView back, @NonNull TextView emptyTip,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.audioList = audioList;
    this.back = back;
    this.emptyTip = emptyTip;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingWelcomeAudioConfigActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingWelcomeAudioConfigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned root is the layout's own root and not the
    // parent, which bind needs for its lookups and its FrameLayout cast.
    View root = inflater.inflate(R.layout.setting_welcome_audio_config_activity, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingWelcomeAudioConfigActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order of checks: audio_list, back, empty_tip, title. Only the first missing one is
      // reported.
      id = ViewIds.audio_list;
      RecyclerView audioList = ViewBindings.findChildViewById(rootView, id);
      if (audioList == null) {
        break missingId;
      }

      id = ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.empty_tip;
      TextView emptyTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyTip == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view must be a FrameLayout, or the cast throws ClassCastException instead of the
      // missing-view error.
      return new SettingWelcomeAudioConfigActivityBinding((FrameLayout) rootView, audioList, back,
          emptyTip, title);
    }
    // Example: if audio_list and back resolve but empty_tip does not, id still equals the
    // empty_tip id here and its resource name goes into the message. title is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

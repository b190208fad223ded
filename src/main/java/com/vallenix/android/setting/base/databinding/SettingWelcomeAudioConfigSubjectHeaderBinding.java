/*
 * Binds a header layout made of a single subject title text view inside a FrameLayout root.
 * inflate creates the header and calls bind. bind looks up the one required view and throws if it
 * is absent, so any returned binding holds a non-null title.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import com.vallenix.android.setting.base.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class SettingWelcomeAudioConfigSubjectHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView subjectTitle;

  public SettingWelcomeAudioConfigSubjectHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView subjectTitle) {
    this.rootView = rootView;
    this.subjectTitle = subjectTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingWelcomeAudioConfigSubjectHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The overload that others delegate to; it inflates without attaching and then decides on
   * attachment itself.
   */
  @NonNull
  public static SettingWelcomeAudioConfigSubjectHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_welcome_audio_config_subject_header, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingWelcomeAudioConfigSubjectHeaderBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block: the lookup result is checked once
    // and the error is raised in place.
    int id = ViewIds.subject_title;
    TextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
    if (subjectTitle == null) {
      // The id is turned into its resource name so the message says which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a FrameLayout for this cast to succeed.
    return new SettingWelcomeAudioConfigSubjectHeaderBinding((FrameLayout) rootView, subjectTitle);
  }
}

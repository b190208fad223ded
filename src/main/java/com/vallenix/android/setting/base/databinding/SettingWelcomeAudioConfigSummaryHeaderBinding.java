/*
 * Binds the summary header of the welcome-audio screen: description and time text views, each
 * paired with a plain View used as a dot, inside a ConstraintLayout root. The inflate overloads
 * create the header and call bind. bind verifies all four children in order and returns a binding
 * holding them, or throws for the first one not found. The fields are final and assigned once by
 * the constructor.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.vallenix.android.setting.base.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class SettingWelcomeAudioConfigSummaryHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * Declared as a plain View, so any view class at desc_dot satisfies the lookup.
   */
  @NonNull
  public final View descDot;

  @NonNull
  public final TextView time;

  /**
   * Also a plain View, like descDot, so its lookup needs only a view with the time_dot id.
   */
  @NonNull
  public final View timeDot;

  public SettingWelcomeAudioConfigSummaryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull View descDot, @NonNull TextView time,
      @NonNull View timeDot) {
    this.rootView = rootView;
    this.desc = desc;
    this.descDot = descDot;
    this.time = time;
    this.timeDot = timeDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingWelcomeAudioConfigSummaryHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingWelcomeAudioConfigSummaryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the header detached while the parent supplies layout parameters.
    // Attaching, if asked for, happens just below.
    View root = inflater.inflate(R.layout.setting_welcome_audio_config_summary_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is used directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingWelcomeAudioConfigSummaryHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order: desc, desc_dot, time, time_dot. Stopping at the first null means only one missing
      // view is reported per call.
      id = ViewIds.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ViewIds.desc_dot;
      View descDot = ViewBindings.findChildViewById(rootView, id);
      if (descDot == null) {
        break missingId;
      }

      id = ViewIds.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = ViewIds.time_dot;
      View timeDot = ViewBindings.findChildViewById(rootView, id);
      if (timeDot == null) {
        break missingId;
      }

      // All four views were found. The root must be a ConstraintLayout or the cast throws.
      return new SettingWelcomeAudioConfigSummaryHeaderBinding((ConstraintLayout) rootView, desc,
          descDot, time, timeDot);
    }
    // For example, if desc and desc_dot resolve but time does not, id equals the time id at this
    // point. The message names time, and time_dot is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

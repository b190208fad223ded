/*
 * Binds one audio row of the welcome-audio list. The row holds an image, a name, an SVGA animation
 * view shown while playing, a checkbox image, a download-finished label and a download-state icon,
 * all inside a ConstraintLayout. inflate creates the row and passes its root to bind. bind
 * resolves the six views in declaration order. It either returns a binding whose final fields hold
 * them or throws for the first absent one. Callers that reuse rows can call bind on an existing
 * root instead of inflating again.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import com.vallenix.android.setting.base.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class SettingWelcomeAudioConfigAudioItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioImg;

  @NonNull
  public final TextView audioName;

  /**
   * An SVGAImageView from the SVGA player library; bind requires this exact type, so the layout
   * must declare that view class at this id.
   */
  @NonNull
  public final SVGAImageView audioPlayingSvga;

  @NonNull
  public final ImageView checkbox;

  /**
   * Text view for the finished-download state, looked up separately from downloadStateIcon.
   */
  @NonNull
  public final TextView downloadFinishText;

  @NonNull
  public final ImageView downloadStateIcon;

  public SettingWelcomeAudioConfigAudioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioImg, @NonNull TextView audioName,
      @NonNull SVGAImageView audioPlayingSvga, @NonNull ImageView checkbox,
      @NonNull TextView downloadFinishText, @NonNull ImageView downloadStateIcon) {
    this.rootView = rootView;
    this.audioImg = audioImg;
    this.audioName = audioName;
    this.audioPlayingSvga = audioPlayingSvga;
    this.checkbox = checkbox;
    this.downloadFinishText = downloadFinishText;
    this.downloadStateIcon = downloadStateIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingWelcomeAudioConfigAudioItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingWelcomeAudioConfigAudioItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only influences layout parameters here, because attach is false. The row
    // is never added to parent unless attachToParent asks for it.
    View root = inflater.inflate(R.layout.setting_welcome_audio_config_audio_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingWelcomeAudioConfigAudioItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run audio_img, audio_name, audio_playing_svga, checkbox, download_finish_text,
      // download_state_icon. Each failed lookup leaves id at that view so the error names it.
      id = ViewIds.audio_img;
      ImageView audioImg = ViewBindings.findChildViewById(rootView, id);
      if (audioImg == null) {
        break missingId;
      }

      id = ViewIds.audio_name;
      TextView audioName = ViewBindings.findChildViewById(rootView, id);
      if (audioName == null) {
        break missingId;
      }

      // findChildViewById returns the found view as the requested type. A view at this id that is
      // not an SVGAImageView surfaces as a ClassCastException, not as the missing-view error.
      id = ViewIds.audio_playing_svga;
      SVGAImageView audioPlayingSvga = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayingSvga == null) {
        break missingId;
      }

      id = ViewIds.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.download_finish_text;
      TextView downloadFinishText = ViewBindings.findChildViewById(rootView, id);
      if (downloadFinishText == null) {
        break missingId;
      }

      id = ViewIds.download_state_icon;
      ImageView downloadStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadStateIcon == null) {
        break missingId;
      }

      // All six lookups succeeded. The root must be a ConstraintLayout for this cast.
      return new SettingWelcomeAudioConfigAudioItemBinding((ConstraintLayout) rootView, audioImg,
          audioName, audioPlayingSvga, checkbox, downloadFinishText, downloadStateIcon);
    }
    // For example, a row layout missing checkbox fails after three successful lookups. The message
    // carries checkbox's resource name, and the last two views are never looked for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

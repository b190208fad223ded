/*
 * Gives typed access to the views of R.layout.gongwen_home_nav_bar through final fields, so
 * callers avoid repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up fourteen child views by ID in a fixed order and builds the binding only when
 * all of them are found. The first missing view ends the lookups with a NullPointerException that
 * names that ID's resource. An instance keeps no state beyond the view references the constructor
 * stores.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.vallenix.android.ui.shadow.ShadowLinearLayout;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeNavBarBinding implements ViewBinding {
  @NonNull
  public final ShadowLinearLayout rootView;

  @NonNull
  public final LottieAnimationView aiWritingAnim;

  @NonNull
  public final TextView navAiZhushou;

  @NonNull
  public final FrameLayout navAiZhushouContainer;

  @NonNull
  public final ImageView navAiZhushouIcon;

  @NonNull
  public final FrameLayout navBaodianContainer;

  @NonNull
  public final ImageView navBaodianIcon;

  @NonNull
  public final TextView navBaodianText;

  @NonNull
  public final FrameLayout navMainContainer;

  @NonNull
  public final ImageView navMainIcon;

  @NonNull
  public final TextView navMainText;

  @NonNull
  public final FrameLayout navMyContainer;

  @NonNull
  public final ImageView navMyIcon;

  @NonNull
  public final TextView navMyText;

  @NonNull
  public final FrameLayout navWritingContainer;

  /**
   * Stores each reference as given without checking it; bind is what ensures the arguments are
   * non-null views found under the same root.
   */
  public GongwenHomeNavBarBinding(@NonNull ShadowLinearLayout rootView,
      @NonNull LottieAnimationView aiWritingAnim, @NonNull TextView navAiZhushou,
      @NonNull FrameLayout navAiZhushouContainer, @NonNull ImageView navAiZhushouIcon,
      @NonNull FrameLayout navBaodianContainer, @NonNull ImageView navBaodianIcon,
      @NonNull TextView navBaodianText, @NonNull FrameLayout navMainContainer,
      @NonNull ImageView navMainIcon, @NonNull TextView navMainText,
      @NonNull FrameLayout navMyContainer, @NonNull ImageView navMyIcon,
      @NonNull TextView navMyText, @NonNull FrameLayout navWritingContainer) {
    this.rootView = rootView;
    this.aiWritingAnim = aiWritingAnim;
    this.navAiZhushou = navAiZhushou;
    this.navAiZhushouContainer = navAiZhushouContainer;
    this.navAiZhushouIcon = navAiZhushouIcon;
    this.navBaodianContainer = navBaodianContainer;
    this.navBaodianIcon = navBaodianIcon;
    this.navBaodianText = navBaodianText;
    this.navMainContainer = navMainContainer;
    this.navMainIcon = navMainIcon;
    this.navMainText = navMainText;
    this.navMyContainer = navMyContainer;
    this.navMyIcon = navMyIcon;
    this.navMyText = navMyText;
    this.navWritingContainer = navWritingContainer;
  }

  /**
   * Narrows the ViewBinding return type to the concrete root class so callers need no cast.
   */
  @Override
  @NonNull
  public ShadowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not applied, and the view is
    // attached nowhere; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies LayoutParams; with true, inflate would
    // return the parent, and bind would receive the parent instead of the layout root.
    View root = inflater.inflate(R.layout.gongwen_home_nav_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeNavBarBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // A break skips the return and falls to the error path with id still holding the failed
    // lookup; e.g. if nav_main_icon is absent, the first eight lookups succeed, id becomes
    // ViewIds3.nav_main_icon, and the exception names that resource.
    missingId: {
      id = ViewIds3.ai_writing_anim;
      // findChildViewById searches the children of rootView rather than rootView itself, and
      // yields null when no view carries the ID or the type fits the assignment.
      LottieAnimationView aiWritingAnim = ViewBindings.findChildViewById(rootView, id);
      if (aiWritingAnim == null) {
        break missingId;
      }

      id = ViewIds3.nav_ai_zhushou;
      TextView navAiZhushou = ViewBindings.findChildViewById(rootView, id);
      if (navAiZhushou == null) {
        break missingId;
      }

      id = ViewIds3.nav_ai_zhushou_container;
      FrameLayout navAiZhushouContainer = ViewBindings.findChildViewById(rootView, id);
      if (navAiZhushouContainer == null) {
        break missingId;
      }

      id = ViewIds3.nav_ai_zhushou_icon;
      ImageView navAiZhushouIcon = ViewBindings.findChildViewById(rootView, id);
      if (navAiZhushouIcon == null) {
        break missingId;
      }

      id = ViewIds3.nav_baodian_container;
      FrameLayout navBaodianContainer = ViewBindings.findChildViewById(rootView, id);
      if (navBaodianContainer == null) {
        break missingId;
      }

      id = ViewIds3.nav_baodian_icon;
      ImageView navBaodianIcon = ViewBindings.findChildViewById(rootView, id);
      if (navBaodianIcon == null) {
        break missingId;
      }

      id = ViewIds3.nav_baodian_text;
      TextView navBaodianText = ViewBindings.findChildViewById(rootView, id);
      if (navBaodianText == null) {
        break missingId;
      }

      id = ViewIds3.nav_main_container;
      FrameLayout navMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (navMainContainer == null) {
        break missingId;
      }

      id = ViewIds3.nav_main_icon;
      ImageView navMainIcon = ViewBindings.findChildViewById(rootView, id);
      if (navMainIcon == null) {
        break missingId;
      }

      id = ViewIds3.nav_main_text;
      TextView navMainText = ViewBindings.findChildViewById(rootView, id);
      if (navMainText == null) {
        break missingId;
      }

      id = ViewIds3.nav_my_container;
      FrameLayout navMyContainer = ViewBindings.findChildViewById(rootView, id);
      if (navMyContainer == null) {
        break missingId;
      }

      id = ViewIds3.nav_my_icon;
      ImageView navMyIcon = ViewBindings.findChildViewById(rootView, id);
      if (navMyIcon == null) {
        break missingId;
      }

      id = ViewIds3.nav_my_text;
      TextView navMyText = ViewBindings.findChildViewById(rootView, id);
      if (navMyText == null) {
        break missingId;
      }

      id = ViewIds3.nav_writing_container;
      FrameLayout navWritingContainer = ViewBindings.findChildViewById(rootView, id);
      if (navWritingContainer == null) {
        break missingId;
      }

      // The cast requires rootView to be a ShadowLinearLayout; any other root throws
      // ClassCastException, but only after all fourteen lookups have passed.
      return new GongwenHomeNavBarBinding((ShadowLinearLayout) rootView, aiWritingAnim, navAiZhushou,
          navAiZhushouContainer, navAiZhushouIcon, navBaodianContainer, navBaodianIcon, navBaodianText,
          navMainContainer, navMainIcon, navMainText, navMyContainer, navMyIcon, navMyText,
          navWritingContainer);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

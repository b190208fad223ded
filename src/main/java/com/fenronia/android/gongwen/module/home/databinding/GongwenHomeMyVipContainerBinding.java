/*
 * Binds a container layout rooted in a ShadowConstraintLayout to an object holding six required
 * parts. Two of these parts are themselves bindings. bind finds their root views by id and passes
 * each one to that binding's own bind, which wraps it without further lookups. The remaining four
 * views are found by id and cast directly. Any id not found ends the lookup with a
 * NullPointerException that names it.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeMyVipContainerBinding implements ViewBinding {
  @NonNull
  public final ShadowConstraintLayout rootView;

  /**
   * Wraps the view found under bg_disable; that binding's own bind casts the view to
   * ShadowFrameLayout.
   */
  @NonNull
  public final GongwenHomeMyVipDisableBgBinding bgDisable;

  /**
   * Wraps the view found under bg_enable; that binding's own bind casts the view to FrameLayout.
   */
  @NonNull
  public final GongwenHomeMyVipEnableBgBinding bgEnable;

  @NonNull
  public final ShadowButton learnMore;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final RecyclerView vipQuotaList;

  @NonNull
  public final TextView vipSubtitle;

  public GongwenHomeMyVipContainerBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull GongwenHomeMyVipDisableBgBinding bgDisable,
      @NonNull GongwenHomeMyVipEnableBgBinding bgEnable, @NonNull ShadowButton learnMore,
      @NonNull ImageView vipIcon, @NonNull RecyclerView vipQuotaList,
      @NonNull TextView vipSubtitle) {
    this.rootView = rootView;
    this.bgDisable = bgDisable;
    this.bgEnable = bgEnable;
    this.learnMore = learnMore;
    this.vipIcon = vipIcon;
    this.vipQuotaList = vipQuotaList;
    this.vipSubtitle = vipSubtitle;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMyVipContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMyVipContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, and only with a non-null parent, so bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.gongwen_home_my_vip_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMyVipContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds3.bg_disable;
      // Looked up as a plain View because the nested binding, not this class, decides the view's
      // type.
      View bgDisableView = ViewBindings.findChildViewById(rootView, id);
      if (bgDisableView == null) {
        break missingId;
      }
      // Built before the remaining lookups. If a later id is missing, this nested binding is
      // discarded when the exception is thrown.
      GongwenHomeMyVipDisableBgBinding bgDisable = GongwenHomeMyVipDisableBgBinding.bind(bgDisableView);

      id = ViewIds3.bg_enable;
      View bgEnableView = ViewBindings.findChildViewById(rootView, id);
      if (bgEnableView == null) {
        break missingId;
      }
      GongwenHomeMyVipEnableBgBinding bgEnable = GongwenHomeMyVipEnableBgBinding.bind(bgEnableView);

      id = ViewIds3.learn_more;
      ShadowButton learnMore = (ShadowButton) ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = ViewIds3.vip_icon;
      ImageView vipIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = ViewIds3.vip_quota_list;
      // The list is only located and cast here; this class sets no adapter or items on it.
      RecyclerView vipQuotaList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (vipQuotaList == null) {
        break missingId;
      }

      id = ViewIds3.vip_subtitle;
      TextView vipSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipSubtitle == null) {
        break missingId;
      }

      // Reached only when all six parts were found. The root cast requires a
      // ShadowConstraintLayout.
      return new GongwenHomeMyVipContainerBinding((ShadowConstraintLayout) rootView, bgDisable,
          bgEnable, learnMore, vipIcon, vipQuotaList, vipSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenronia.android.gongwen.module.home.main.widget.ArticleModularView;
import com.fenronia.android.gongwen.module.home.main.widget.CustomConstraintLayout;
import com.fenronia.android.gongwen.module.home.main.widget.MenuModularView;
import com.fenronia.android.gongwen.module.home.main.widget.TemplateModularView;
import com.fenronia.android.gongwen.module.home.main.widget.WritingModularView;
import com.vallenix.android.paging2.pulldownrefresh.PullDownRefreshLayout;

import androidx.viewbinding.ViewBinding;
import unnamed.LayoutIds2;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeMainFragmentBinding implements ViewBinding {
  @NonNull
  public final CustomConstraintLayout a;

  @NonNull
  public final ViewPager2 b;

  @NonNull
  public final PullDownRefreshLayout c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final GongwenHomeMainToppingEntryBinding e;

  @NonNull
  public final GongwenHomeMainPcTipBinding f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final ArticleModularView h;

  @NonNull
  public final GongwenHomeMainBottomBinding i;

  @NonNull
  public final ArticleModularView j;

  @NonNull
  public final MenuModularView k;

  @NonNull
  public final NestedScrollView l;

  @NonNull
  public final TemplateModularView m;

  @NonNull
  public final WritingModularView n;

  public GongwenHomeMainFragmentBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull ViewPager2 b, @NonNull PullDownRefreshLayout c, @NonNull ImageView d,
      @NonNull GongwenHomeMainToppingEntryBinding e, @NonNull GongwenHomeMainPcTipBinding f,
      @NonNull ImageView g, @NonNull ArticleModularView h, @NonNull GongwenHomeMainBottomBinding i,
      @NonNull ArticleModularView j, @NonNull MenuModularView k, @NonNull NestedScrollView l,
      @NonNull TemplateModularView m, @NonNull WritingModularView n) {
    this.a = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return a;
  }

  @NonNull
  public static GongwenHomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.gongwen_home_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds3.main_banner;
      ViewPager2 b = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = ViewIds3.main_pull_refresh;
      PullDownRefreshLayout c = (PullDownRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = ViewIds3.main_title;
      ImageView d = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = ViewIds3.main_topping_entry;
      View maintoppingEntry = ViewBindings.findChildViewById(rootView, id);
      if (maintoppingEntry == null) {
        break missingId;
      }
      GongwenHomeMainToppingEntryBinding e = GongwenHomeMainToppingEntryBinding.bind(maintoppingEntry);

      id = ViewIds3.pc_tip;
      View pcTip = ViewBindings.findChildViewById(rootView, id);
      if (pcTip == null) {
        break missingId;
      }
      GongwenHomeMainPcTipBinding f = GongwenHomeMainPcTipBinding.bind(pcTip);

      id = ViewIds3.top_advert;
      ImageView g = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = ViewIds3.viewInspirationArticleModular;
      ArticleModularView h = (ArticleModularView) ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = ViewIds3.viewMainBottom;
      View viewMainBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewMainBottom == null) {
        break missingId;
      }
      GongwenHomeMainBottomBinding i = GongwenHomeMainBottomBinding.bind(viewMainBottom);

      id = ViewIds3.viewMaterialArticleModular;
      ArticleModularView j = (ArticleModularView) ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = ViewIds3.viewMenuModular;
      MenuModularView k = (MenuModularView) ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = ViewIds3.viewScrollRoot;
      NestedScrollView l = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = ViewIds3.viewTemplateModular;
      TemplateModularView m = (TemplateModularView) ViewBindings.findChildViewById(rootView, id);
      if (m == null) {
        break missingId;
      }

      id = ViewIds3.viewWritingModular;
      WritingModularView n = (WritingModularView) ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      return new GongwenHomeMainFragmentBinding((CustomConstraintLayout) rootView, b, c, d, e, f,
          g, h, i, j, k, l, m, n);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the home main fragment layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each required child by id in a fixed
 * order and hands them to the constructor, so callers use fields instead of repeated lookups.
 * Three children are included sub-layouts, and each goes to its own binding class's bind, so a
 * view missing inside them also stops binding here. bind either returns an instance with every
 * field set or throws NullPointerException naming the first id it could not find.
 */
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
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

/**
 * Every field is non-null once constructed. mainToppingEntry, pcTip and bottom hold nested
 * bindings rather than views, so their children are reached through them, for example
 * pcTip.tipTitle.
 */
public final class GongwenHomeMainFragmentBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the given view to this type only after all
   * child lookups succeed, so a root of another class fails with ClassCastException at that point.
   */
  @NonNull
  public final CustomConstraintLayout rootView;

  @NonNull
  public final ViewPager2 mainBanner;

  @NonNull
  public final PullDownRefreshLayout pullRefresh;

  @NonNull
  public final ImageView mainTitle;

  @NonNull
  public final GongwenHomeMainToppingEntryBinding mainToppingEntry;

  @NonNull
  public final GongwenHomeMainPcTipBinding pcTip;

  @NonNull
  public final ImageView topAdvert;

  @NonNull
  public final ArticleModularView viewInspirationArticleModular;

  @NonNull
  public final GongwenHomeMainBottomBinding bottom;

  @NonNull
  public final ArticleModularView viewMaterialArticleModular;

  @NonNull
  public final MenuModularView menu;

  @NonNull
  public final NestedScrollView viewScrollRoot;

  @NonNull
  public final TemplateModularView templateModular;

  @NonNull
  public final WritingModularView viewWritingModular;

  /**
   * Stores the arguments as given without checking them. Only bind guarantees that each one was
   * found in the tree.
   */
  public GongwenHomeMainFragmentBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull ViewPager2 mainBanner, @NonNull PullDownRefreshLayout pullRefresh, @NonNull ImageView mainTitle,
      @NonNull GongwenHomeMainToppingEntryBinding mainToppingEntry, @NonNull GongwenHomeMainPcTipBinding pcTip,
      @NonNull ImageView topAdvert, @NonNull ArticleModularView viewInspirationArticleModular, @NonNull GongwenHomeMainBottomBinding bottom,
      @NonNull ArticleModularView viewMaterialArticleModular, @NonNull MenuModularView menu, @NonNull NestedScrollView viewScrollRoot,
      @NonNull TemplateModularView templateModular, @NonNull WritingModularView viewWritingModular) {
    this.rootView = rootView;
    this.mainBanner = mainBanner;
    this.pullRefresh = pullRefresh;
    this.mainTitle = mainTitle;
    this.mainToppingEntry = mainToppingEntry;
    this.pcTip = pcTip;
    this.topAdvert = topAdvert;
    this.viewInspirationArticleModular = viewInspirationArticleModular;
    this.bottom = bottom;
    this.viewMaterialArticleModular = viewMaterialArticleModular;
    this.menu = menu;
    this.viewScrollRoot = viewScrollRoot;
    this.templateModular = templateModular;
    this.viewWritingModular = viewWritingModular;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent's type but leaves attaching to the next step. addView then attaches that same
    // root, so getRoot on the result is the view that was added.
    View root = inflater.inflate(R.layout.gongwen_home_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMainFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. When a check leaves the labeled block, the
    // code after it can name exactly that view.
    int id;
    // Lookups stop at the first null. For example, if main_banner is found but main_pull_refresh
    // is not, the error names main_pull_refresh and no later id is checked.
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
      // An included layout is fetched as a plain View and null-checked like the others. It is then
      // wrapped by its own binding, whose bind can throw for ids missing inside it.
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

      // Reached only when all thirteen lookups returned non-null. The arguments must follow the
      // constructor's order, because some share a type and would compile if swapped, such as h and
      // j, both ArticleModularView.
      return new GongwenHomeMainFragmentBinding((CustomConstraintLayout) rootView, b, c, d, e, f,
          g, h, i, j, k, l, m, n);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

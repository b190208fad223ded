/*
 * Binds the my-page fragment layout: a FrameLayout root holding a NestedScrollView list, three
 * beian TextViews, five MyEntryCell rows and three included containers that each get their own
 * binding. bind resolves every child by ID from ViewIds3 in field order. For the account, user and
 * vip containers it finds the included root view and passes it to that container class's bind, so
 * their children are checked too. The first missing view ends the lookups with a
 * NullPointerException naming it, and a binding is returned only when every lookup succeeds.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.fenronia.android.gongwen.module.home.my.MyEntryCell;

import unnamed.ViewIds3;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GongwenHomeMyFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested binding for the included account container, built by
   * GongwenHomeMyAccountContainerBinding.bind from the view at account_entry. Reach its children
   * through this field.
   */
  @NonNull
  public final GongwenHomeMyAccountContainerBinding accountEntry;

  @NonNull
  public final TextView beianIcp;

  @NonNull
  public final TextView beianLabel;

  @NonNull
  public final TextView beianWangxin;

  /**
   * The five MyEntryCell fields are custom views from the my package, found and cast directly
   * rather than through a nested binding.
   */
  @NonNull
  public final MyEntryCell credentialEntry;

  @NonNull
  public final MyEntryCell customServiceEntry;

  @NonNull
  public final MyEntryCell giftKeyEntry;

  @NonNull
  public final NestedScrollView myList;

  @NonNull
  public final MyEntryCell orderListEntry;

  @NonNull
  public final MyEntryCell settingEntry;

  @NonNull
  public final GongwenHomeMyUserEntryContainerBinding userEntry;

  @NonNull
  public final GongwenHomeMyVipContainerBinding vipEntry;

  public GongwenHomeMyFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull GongwenHomeMyAccountContainerBinding accountEntry, @NonNull TextView beianIcp,
      @NonNull TextView beianLabel, @NonNull TextView beianWangxin,
      @NonNull MyEntryCell credentialEntry, @NonNull MyEntryCell customServiceEntry,
      @NonNull MyEntryCell giftKeyEntry, @NonNull NestedScrollView myList,
      @NonNull MyEntryCell orderListEntry, @NonNull MyEntryCell settingEntry,
      @NonNull GongwenHomeMyUserEntryContainerBinding userEntry,
      @NonNull GongwenHomeMyVipContainerBinding vipEntry) {
    this.rootView = rootView;
    this.accountEntry = accountEntry;
    this.beianIcp = beianIcp;
    this.beianLabel = beianLabel;
    this.beianWangxin = beianWangxin;
    this.credentialEntry = credentialEntry;
    this.customServiceEntry = customServiceEntry;
    this.giftKeyEntry = giftKeyEntry;
    this.myList = myList;
    this.orderListEntry = orderListEntry;
    this.settingEntry = settingEntry;
    this.userEntry = userEntry;
    this.vipEntry = vipEntry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching happens in the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.gongwen_home_my_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the shared error path after the block reports the
    // last one tried, which is the one that failed.
    missingId: {
      id = ViewIds3.account_entry;
      View accountEntry = ViewBindings.findChildViewById(rootView, id);
      if (accountEntry == null) {
        break missingId;
      }
      // If the included container lacks one of its own children, this nested bind throws its own
      // NullPointerException naming that child. The lookups here then stop before beian_icp.
      GongwenHomeMyAccountContainerBinding binding_accountEntry = GongwenHomeMyAccountContainerBinding.bind(accountEntry);

      id = ViewIds3.beian_icp;
      TextView beianIcp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (beianIcp == null) {
        break missingId;
      }

      id = ViewIds3.beian_label;
      TextView beianLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (beianLabel == null) {
        break missingId;
      }

      id = ViewIds3.beian_wangxin;
      TextView beianWangxin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (beianWangxin == null) {
        break missingId;
      }

      id = ViewIds3.credential_entry;
      MyEntryCell credentialEntry = (MyEntryCell) ViewBindings.findChildViewById(rootView, id);
      if (credentialEntry == null) {
        break missingId;
      }

      id = ViewIds3.custom_service_entry;
      MyEntryCell customServiceEntry = (MyEntryCell) ViewBindings.findChildViewById(rootView, id);
      if (customServiceEntry == null) {
        break missingId;
      }

      id = ViewIds3.gift_key_entry;
      MyEntryCell giftKeyEntry = (MyEntryCell) ViewBindings.findChildViewById(rootView, id);
      if (giftKeyEntry == null) {
        break missingId;
      }

      id = ViewIds3.my_list;
      NestedScrollView myList = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (myList == null) {
        break missingId;
      }

      id = ViewIds3.order_list_entry;
      MyEntryCell orderListEntry = (MyEntryCell) ViewBindings.findChildViewById(rootView, id);
      if (orderListEntry == null) {
        break missingId;
      }

      id = ViewIds3.setting_entry;
      MyEntryCell settingEntry = (MyEntryCell) ViewBindings.findChildViewById(rootView, id);
      if (settingEntry == null) {
        break missingId;
      }

      id = ViewIds3.user_entry;
      View userEntry = ViewBindings.findChildViewById(rootView, id);
      if (userEntry == null) {
        break missingId;
      }
      // The user and vip containers follow the same pattern as account_entry: find the included
      // root, then delegate to that container's bind.
      GongwenHomeMyUserEntryContainerBinding binding_userEntry = GongwenHomeMyUserEntryContainerBinding.bind(userEntry);

      id = ViewIds3.vip_entry;
      View vipEntry = ViewBindings.findChildViewById(rootView, id);
      if (vipEntry == null) {
        break missingId;
      }
      GongwenHomeMyVipContainerBinding binding_vipEntry = GongwenHomeMyVipContainerBinding.bind(vipEntry);

      // For the three containers, the nested bindings are stored rather than their root views, so
      // callers reach the avatar, for example, as accountEntry.avatar.
      return new GongwenHomeMyFragmentBinding((FrameLayout) rootView, binding_accountEntry, beianIcp,
          beianLabel, beianWangxin, credentialEntry, customServiceEntry, giftKeyEntry, myList,
          orderListEntry, settingEntry, binding_userEntry, binding_vipEntry);
    }
    // Only failures from this method's own lookups reach here; a missing child inside a container
    // is reported by that container's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

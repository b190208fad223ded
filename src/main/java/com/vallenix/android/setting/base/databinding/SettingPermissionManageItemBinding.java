/*
 * Binds a permission row layout to its three text views: the grant status, the description and the
 * name. inflate creates the row from its layout and passes the root to bind. bind looks up the
 * three views in a fixed order and builds an instance only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id. The fields are final, so a row
 * binding keeps the same views for its whole life.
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

public final class SettingPermissionManageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView grantStatus;

  @NonNull
  public final TextView permissionDesc;

  @NonNull
  public final TextView permissionName;

  public SettingPermissionManageItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView grantStatus, @NonNull TextView permissionDesc,
      @NonNull TextView permissionName) {
    this.rootView = rootView;
    this.grantStatus = grantStatus;
    this.permissionDesc = permissionDesc;
    this.permissionName = permissionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPermissionManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPermissionManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent shape the layout parameters
    // without adding the row. The one-argument overload passes a null parent, so no parent
    // parameters apply there.
    View root = inflater.inflate(R.layout.setting_permission_manage_item, parent, false);
    if (attachToParent) {
      // This branch dereferences parent, so a true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPermissionManageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run grant_status, then permission_desc, then permission_name. The first null stops
      // the search, so later ids are never checked once one is missing.
      id = ViewIds.grant_status;
      TextView grantStatus = ViewBindings.findChildViewById(rootView, id);
      if (grantStatus == null) {
        break missingId;
      }

      id = ViewIds.permission_desc;
      TextView permissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (permissionDesc == null) {
        break missingId;
      }

      id = ViewIds.permission_name;
      TextView permissionName = ViewBindings.findChildViewById(rootView, id);
      if (permissionName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The root must be a FrameLayout for the
      // cast to succeed.
      return new SettingPermissionManageItemBinding((FrameLayout) rootView, grantStatus,
          permissionDesc, permissionName);
    }
    // Turns the numeric id left in id into its resource name for the error. For example, a row
    // lacking only permission_name reports that name, since the first two lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a search-style title bar found under a root the caller already holds: cancel text, delete
 * icon, an input field with its background, a start-side frame and a search icon. There is no
 * inflate method, so the caller always supplies the root to bind. bind checks six ids in order and
 * throws a NullPointerException with the resource name of the first one missing.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds;

public final class TitleBarSearchBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final ImageView deleteView;

  /**
   * Declared as a plain View, so any view carrying edit_bg_view satisfies the lookup regardless of
   * its class.
   */
  @NonNull
  public final View editBackground;

  @NonNull
  public final EditText editView;

  @NonNull
  public final FrameLayout startSwitcher;

  @NonNull
  public final ImageView searchIcon;

  public TitleBarSearchBinding(@NonNull View rootView, @NonNull TextView cancelView,
      @NonNull ImageView deleteView, @NonNull View editBackground, @NonNull EditText editView,
      @NonNull FrameLayout startSwitcher, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.deleteView = deleteView;
    this.editBackground = editBackground;
    this.editView = editView;
    this.startSwitcher = startSwitcher;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarSearchBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress; for example, if cancel_view is found and delete_view
    // is not, id holds ViewIds.delete_view when the break lands.
    int id;
    missingId: {
      id = ViewIds.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = ViewIds.delete_view;
      ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = ViewIds.edit_bg_view;
      View editBackground = ViewBindings.findChildViewById(rootView, id);
      if (editBackground == null) {
        break missingId;
      }

      id = ViewIds.edit_view;
      // The typed local means a child with edit_view that is not an EditText raises
      // ClassCastException here.
      EditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = ViewIds.search_bar_start_switcher;
      FrameLayout startSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (startSwitcher == null) {
        break missingId;
      }

      id = ViewIds.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // rootView is stored without a cast, so the root's own type is never checked.
      return new TitleBarSearchBinding(rootView, cancelView, deleteView, editBackground, editView,
          startSwitcher, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

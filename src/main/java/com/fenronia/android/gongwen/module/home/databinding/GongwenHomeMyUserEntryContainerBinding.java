/*
 * Binds a layout whose root is a ConstraintLayout to an object exposing that root and three
 * required child views. inflate builds the layout and hands its root to bind. bind resolves each
 * view by id and either returns the filled object or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.fenronia.android.gongwen.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.fenronia.android.gongwen.module.home.R;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewIds3;

public final class GongwenHomeMyUserEntryContainerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so the layout must start with
   * one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView myDocument;

  @NonNull
  public final ImageView myDocumentIcon;

  @NonNull
  public final TextView myFavorite;

  public GongwenHomeMyUserEntryContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView myDocument, @NonNull ImageView myDocumentIcon,
      @NonNull TextView myFavorite) {
    this.rootView = rootView;
    this.myDocument = myDocument;
    this.myDocumentIcon = myDocumentIcon;
    this.myFavorite = myFavorite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongwenHomeMyUserEntryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongwenHomeMyUserEntryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from that parent while still returning the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.gongwen_home_my_user_entry_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongwenHomeMyUserEntryContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order is my_document, my_document_icon, my_favorite. A later view is looked up
      // only if all earlier ones were found.
      id = ViewIds3.my_document;
      TextView myDocument = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myDocument == null) {
        break missingId;
      }

      id = ViewIds3.my_document_icon;
      ImageView myDocumentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myDocumentIcon == null) {
        break missingId;
      }

      id = ViewIds3.my_favorite;
      TextView myFavorite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myFavorite == null) {
        break missingId;
      }

      return new GongwenHomeMyUserEntryContainerBinding((ConstraintLayout) rootView, myDocument,
          myDocumentIcon, myFavorite);
    }
    // For example, with only my_favorite missing, the first two lookups succeed and the message
    // carries my_favorite's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

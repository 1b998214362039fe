/*
 * Binds item_message: a ConstraintLayout root exposed as both rootView and cl, a CircleImageView,
 * and four TextViews. inflate passes the new root to bind, which resolves civ, content_view,
 * name_view, time_view and unread_view in that order; the first absent one aborts the block and is
 * reported by resource name in a NullPointerException.
 */
package com.talrolia.club.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrolia.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civ;

  /**
   * Refers to the root view itself, the same instance getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView unreadView;

  private ItemMessageBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView civ,
      @NonNull ConstraintLayout cl, @NonNull TextView contentView, @NonNull TextView nameView,
      @NonNull TextView timeView, @NonNull TextView unreadView) {
    this.rootView = rootView;
    this.civ = civ;
    this.cl = cl;
    this.contentView = contentView;
    this.nameView = nameView;
    this.timeView = timeView;
    this.unreadView = unreadView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate makes the inflater return this item's root, not the parent;
    // attaching, if asked, happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.civ;
      CircleImageView civ = ViewBindings.findChildViewById(rootView, id);
      if (civ == null) {
        break missingId;
      }

      // No id is set for this step because it casts the root rather than looking up a child; a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.unread_view;
      TextView unreadView = ViewBindings.findChildViewById(rootView, id);
      if (unreadView == null) {
        break missingId;
      }

      return new ItemMessageBinding((ConstraintLayout) rootView, civ, cl, contentView, nameView,
          timeView, unreadView);
    }
    // Example: if civ and content_view are found but name_view is absent, time_view and
    // unread_view are never searched and the message names name_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
